/*
 * Block that rotates its cells through a FreeSwitcherView, one cell per switch, showing each
 * cell's three extension strings in fixed colours and routing taps to the BlockListener. bind
 * shows the title image when one is set, installs the per-switch listener, sets the item layout
 * and starts switching. The switcher is kept in a field so lifecycle events can pause and resume
 * it later.
 */
package com.garledex.huamao.module.common.block;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.databinding.TfBlockTextSliderBinding;
import com.garledex.huamao.sdk.util.ImageTypeUtils;
import com.belvara.android.viewswitcher.FreeSwitcherView;

public class HomeSwitcherBlock extends BaseBlockPresenter<TfBlockTextSliderBinding> implements LifecycleListener {
    private FreeSwitcherView switcher;

    public HomeSwitcherBlock(@NonNull Activity activity, @NonNull Block block, @NonNull BlockListener blockListener) {
        super(activity, block, blockListener);
    }

    @Override
    public int getLayoutId() {
        return 53;
    }

    @Override
    public void bind(@NonNull TfBlockTextSliderBinding binding, int position, int count) {
        super.bind(binding, position, count);

        if (block != null && !TextUtils.isEmpty(block.titleImage)) {
            binding.imageView.setVisibility(View.VISIBLE);
            // The placeholder and the error image are the same slider background drawable.
            binding.imageView.setImageUrl(block.titleImage, R.drawable.tf_block_slider_bg, R.drawable.tf_block_slider_bg);
        }

        switcher = binding.viewSwitcher;
        binding.viewSwitcher.setSwitcheNextViewListener(new FreeSwitcherView.SwitchNextViewListener() {
            @Override
            public void onSwitchNextView(View viewScroller, int currentLoop) {
                // Skips a null view or an empty cell list, which also keeps the modulo below from
                // dividing by zero.
                if (viewScroller == null || block.cellList == null || block.cellList.size() == 0)
                    return;

                // The loop counter wraps over the cells, e.g. loop 7 with 3 cells shows cell 1.
                final int cellIndex = currentLoop % block.cellList.size();

                final Cell cell = getCell(cellIndex);

                if (cell != null) {
                    TextView textView = (TextView) (viewScroller.findViewById(R.id.tv_content));
                    TextView textView1 = (TextView) (viewScroller.findViewById(R.id.tv_content2));
                    TextView textView2 = (TextView) (viewScroller.findViewById(R.id.tv_content3));
                    textView.setText(cell.cellExtension.frontStr);
                    textView1.setText(cell.cellExtension.middleStr);
                    textView2.setText(cell.cellExtension.afterStr);

                    textView.setTextColor(ImageTypeUtils.parseColor("#C8161D", 0));
                    textView1.setTextColor(ImageTypeUtils.parseColor("#666666", 0));
                    textView2.setTextColor(ImageTypeUtils.parseColor("#C8161D", 0));
                }

                // A new listener is attached on each switch, so a tap goes to the cell last shown
                // in that view; cells without a skip event are not reported.
                viewScroller.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ignore external cell click if not specify event type
                        if (getData() != null && cell != null && cell.skipEvent != null) {
                            getData().onCellClick(view, block, getCell(cellIndex));
                        }
                    }
                });
            }
        });

        // The item layout must provide the tv_content, tv_content2 and tv_content3 text views that
        // the switch listener looks up.
        binding.viewSwitcher.setItemLayout(R.layout.home_switch_view);
        binding.viewSwitcher.startSwitching();
    }

    public void onItemClick(View view) {
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {
        // The same startSwitching call that ends bind is repeated on resume; stopSwitching is called
        // only on pause.
        if (switcher != null) {
            // Reached only once bind has stored the switcher; events that arrive earlier are
            // dropped by the null check.
            switch (event) {
                case ON_RESUME:
                    switcher.startSwitching();
                    break;
                case ON_PAUSE:
                    switcher.stopSwitching();
                default:
                    break;
            }
        }
    }

}
