/*
 * Builds a small dropdown menu of three fan filter choices that is anchored below a view. While
 * the menu exists, the host activity's window is dimmed. Picking an entry dismisses the menu and
 * reports one of the keys "ALL", "SVIP" or "VIP" to the listener. The constructor applies the dim
 * and the dismiss listener removes it, and both work on the same activity window attributes.
 */
package com.garledex.huamao.module.myfans;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.garledex.huamao.R;
import com.garledex.huamao.sdk.platform.PopupHelper;
import com.garledex.huamao.sdk.util.KeyboardUtil;
import com.garledex.huamao.sdk.util.ScreenUtils;

/**
 * 粉丝筛选菜单
 */
public class FansFilterPopup extends PopupWindow {
    /**
     * Kept so setBackgroundAlpha can still reach this activity's window from the dismiss listener,
     * after the constructor has returned.
     */
    private Activity activity;

    public FansFilterPopup(Activity context, final OnFilterSelectListener listener) {
        super(context);
        this.activity = context;
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.hm_fans_filter_pop, null);
        setContentView(contentView);

        // Fixed width of 110 dp, converted to pixels; the height follows the menu content.
        setWidth(ScreenUtils.dip2px(110.0F));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // With focus and outside touches enabled, a tap outside the menu or the back key dismisses
        // it, which runs the dismiss listener that removes the dim.
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.hm_fans_pop_bg));
        // Dimming happens at construction, not at show time, and only the dismiss listener sets
        // alpha back to 1, so each constructed popup needs to be shown and later dismissed to keep
        // the two paired.
        setBackgroundAlpha(0.6f);

        setOnDismissListener(new OnDismissListener() {
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        PopupHelper.enableLayoutInScreen(this);

        KeyboardUtil.setOnClickListeners(new View.OnClickListener() {
            public void onClick(final View view) {
                // The menu is dismissed, and the window undimmed, before the listener is told, so
                // a reload triggered by the listener runs with the menu already closed.
                dismiss();
                switch (view.getId()) {
                    // The first entry and any view id not listed here both report "ALL".
                    case R.id.hm_fans_filter_tips1:
                    default:
                        if(listener != null){
                            listener.onFilterSelected("ALL");
                        }
                        break;

                    case R.id.hm_fans_filter_tips2:
                        if(listener != null){
                            listener.onFilterSelected("SVIP");
                        }
                        break;

                    case R.id.hm_fans_filter_tips3:
                        if(listener != null){
                            listener.onFilterSelected("VIP");
                        }
                        break;
                }
            }
        }, new View[]{contentView.findViewById(R.id.hm_fans_filter_tips1),
                contentView.findViewById(R.id.hm_fans_filter_tips2),
                contentView.findViewById(R.id.hm_fans_filter_tips3)});
    }

    public void showAt(final View view, final int xOffset, final int yOffset) {
        showAsDropDown(view, xOffset, yOffset);
    }

    // 设置添加屏幕的背景透明度
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    public interface OnFilterSelectListener {
        void onFilterSelected(String content);
    }
}
