/*
 * Header item for a fans list: it shows a title chosen from the fans type and uses the count
 * string as the subtitle.
 */
package com.garledex.huamao.module.myfans;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.databinding.MyFansHeaderBinding;

/**
 * 推广页面-我的粉丝列表Header
 */
public class MyFansHeaderViewModel extends LayoutItemModel<MyFansHeaderBinding, Object> {
    /**
     * Returned by getLayoutId.
     */
    public static int itemId = 118;
    public static int layoutRes = R.layout.hm_my_fans_header;

    private BaseActivity activity;

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();

    public MyFansHeaderViewModel(@NonNull BaseActivity activity, String fansType, String count) {
        this.activity = activity;
        subtitle.set(count);
        // Example: "SVIP" gives the partner title, "VIP" the super member title, and anything
        // else, including "ALL", the all-fans title; a null fansType throws NullPointerException
        // in the string switch.
        switch(fansType) {
            case "VIP":
                title.set("我的超级会员粉丝");
                break;
            case "SVIP":
                title.set("我的合伙人粉丝");
                break;
            default:
                title.set("我的全部粉丝");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return itemId;
    }

}
