/*
 * Header row for the fan detail list, filled once from a fan info response with avatar, nickname,
 * member URL and income values. The invite code and register time are shown with fixed label
 * prefixes. Its row type is 121, which the adapter maps to layoutId through registerLayout.
 */
package com.garledex.huamao.module.myfans.detail;

import android.databinding.ObservableField;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.FansInfo;
import com.garledex.huamao.databinding.MyFansDetailHeaderItemBinding;

public class MyFansHeaderItem extends LayoutItemModel<MyFansDetailHeaderItemBinding, Object> {

    public static int viewType = 121;
    public static int layoutId = R.layout.hm_my_fans_detail_header_item;

    public ObservableField<String> avatarUrl = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> memberUrl = new ObservableField<>();
    public ObservableField<String> inviteCodeText = new ObservableField<>();

    public ObservableField<String> registerTimeText = new ObservableField<>();

    public ObservableField<String> monthIncome = new ObservableField<>();
    public ObservableField<String> totalIncome = new ObservableField<>();

    /**
     * Values are copied only at construction, so a new response needs a new header item, as
     * bindFans does on page 1.
     */
    public MyFansHeaderItem(BaseActivity activity, FansInfo.FansInfoResponse item) {
        avatarUrl.set(item.headImgUrl);
        nickname.set(item.nick);
        inviteCodeText.set("邀请码：" + item.inviteCode);
        memberUrl.set(item.memberUrl);
        monthIncome.set(item.monthIncome);
        totalIncome.set(item.totalIncome);
        // The register time is shown as sent, after the label; no date formatting happens here.
        registerTimeText.set("注册时间:" + item.registerTime);
    }

    @Override
    public int getLayoutId() {
        // Returns the view type, not the layout resource, like the empty item does.
        return viewType;
    }


}
