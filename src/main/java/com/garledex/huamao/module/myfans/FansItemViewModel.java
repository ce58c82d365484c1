/*
 * Presents one fan in the fans list. The constructor copies the avatar, nickname, member link and
 * inviter from an InviteMember into observable fields. It also keeps the invite count both as
 * display text and as an int. A click reports the fan's nickname and user id to the listener when
 * one was given.
 */
package com.garledex.huamao.module.myfans;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.model.InviteMember;
import com.garledex.huamao.databinding.FansItemBinding;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

/**
 * 推广页面-我的粉丝列表item
 */
public class FansItemViewModel extends LayoutItemModel<FansItemBinding, FansItemViewModel.OnFanClickListener> {
    /**
     * Binding variable id for this item; getLayoutId returns this value.
     */
    public static int variableId = 119;
    public static int layoutRes = R.layout.hm_fans_item;

    public ObservableField<String> headImgUrl = new ObservableField<>();
    public ObservableField<String> nickName = new ObservableField<>();
    public ObservableField<String> inviteText = new ObservableField<>();
    public ObservableInt inviteCount = new ObservableInt();
    public ObservableField<String> memberUrl = new ObservableField<>();
    public ObservableField<String> inviteBy = new ObservableField<>();

    public ObservableBoolean checked = new ObservableBoolean(false);

    private BaseActivity activity;
    private InviteMember fanInfo;

    /**
     * The listener is only set when non-null, so onItemClick checks getData before using it.
     */
    public FansItemViewModel(@NonNull BaseActivity activity, @NonNull InviteMember fanInfo, boolean isChecked, OnFanClickListener listener) {
        if (listener != null) {
            setData(listener);
        }
        this.activity = activity;
        this.fanInfo = fanInfo;
        this.headImgUrl.set(fanInfo.headImgUrl);
        this.nickName.set(fanInfo.nick);
        // Uses the raw inviteCount value, so "5" gives "邀请5人"; the int field is converted
        // separately through ImageTypeUtils.toInt.
        this.inviteText.set("邀请" + fanInfo.inviteCount + "人");
        this.inviteCount.set(ImageTypeUtils.toInt(fanInfo.inviteCount));
        this.memberUrl.set(fanInfo.memberUrl);
        // String concatenation turns a null inviteNick into the text "null" after the prefix.
        this.inviteBy.set("邀请人:" + fanInfo.inviteNick);
        // The shorter constructor passes false here.
        this.checked.set(isChecked);
    }

    public FansItemViewModel(@NonNull BaseActivity activity, @NonNull InviteMember fanInfo, OnFanClickListener listener) {
        this(activity, fanInfo, false, listener);
    }

    @Override
    public int getLayoutId() {
        return variableId;
    }

    public void onItemClick() {
        if(getData() != null) {
            // Nickname and user id are read from fanInfo at click time, not copied at
            // construction.
            getData().onFanClick(fanInfo.nick, fanInfo.fansUserId);
        }
    }

    public interface OnFanClickListener {
        void onFanClick(String nick, String fansUserId);
    }
}
