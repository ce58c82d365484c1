/*
 * Provides the header row of the VIP page. bind stores the binding, sets up the paged benefits
 * list and its page indicator, then calls refreshView. refreshView turns the VipInfoResponse into
 * level flags, background, icon, texts and one VipFuncItemViewModel per benefit. Page changes from
 * PagingScrollHelper move the indicator. The VIP and SVIP click handlers and each benefit row
 * start a skip event taken from the response. binding is only set in bind, which is also where the
 * page listener is registered, so onPageChange always finds it set.
 */
package com.garledex.huamao.module.vipinfo;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.BaseRecyclerAdapter;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.base.adapter.ModelAdapter;
import com.garledex.huamao.data.network.api.VipInfoApi;
import com.garledex.huamao.databinding.VipFuncItemBinding;
import com.garledex.huamao.databinding.VipTopUserInfoBinding;
import com.garledex.huamao.log.ListUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.horizontalpage.HorizontalPageLayoutManager;
import com.garledex.huamao.widget.horizontalpage.PagingScrollHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * VIP用户信息展示
 */
public class VipUserInfoViewModel extends LayoutItemModel<VipTopUserInfoBinding, Object> implements PagingScrollHelper.onPageChangeListener {

    /**
     * Built in refreshView from updatesToSVip, with updatesToSVipTip colored apart from the rest
     * of the text.
     */
    public ObservableField<SpannableStringBuilder> upgradeTipText = new ObservableField<>();

    public ObservableInt bgRes = new ObservableInt(R.drawable.vip_member_pri_bg);
    public ObservableInt levelIcon = new ObservableInt(R.drawable.vip_user_info_star_membber_ic);

    public ObservableBoolean hasMultiplePages = new ObservableBoolean(false);

    /**
     * Exactly one of isVip, isSvip and isMember is true after refreshView.
     */
    public ObservableBoolean isVip = new ObservableBoolean(false);
    public ObservableBoolean isSvip = new ObservableBoolean(false);
    public ObservableBoolean isMember = new ObservableBoolean(false);
    /**
     * Set true only for a vip level that has an SVIP skip event; refreshView never sets it back to
     * false.
     */
    public ObservableBoolean hasSvipUpgrade = new ObservableBoolean(false);

    public ObservableField<String> nick = new ObservableField<>();

    public ObservableField<String> levelName = new ObservableField<>();
    public ObservableField<String> remainDate = new ObservableField<>();

    public ObservableField<String> contentTitle = new ObservableField<>();
    public ObservableField<String> avatarUrl = new ObservableField<>();

    /**
     * True when the response has no skip event for that level; recomputed on each refreshView.
     */
    public ObservableBoolean noVipSkip = new ObservableBoolean(false);
    public ObservableBoolean noSvipSkip = new ObservableBoolean(false);

    public VipInfoApi.VipInfoResponse vipInfo;

    /**
     * Holds the paged benefit rows; its items are replaced on every refreshView.
     */
    public ModelAdapter<VipFuncItemBinding, VipFuncItemViewModel.ItemClickListener, VipFuncItemViewModel> adapter;

    public PagingScrollHelper pagingHelper;
    public VipTopUserInfoBinding binding;

    private BaseActivity activity;

    public VipUserInfoViewModel(VipInfoApi.VipInfoResponse vipInfo, BaseActivity activity) {
        this.vipInfo = vipInfo;
        this.activity = activity;
        adapter = new ModelAdapter<VipFuncItemBinding, VipFuncItemViewModel.ItemClickListener, VipFuncItemViewModel>(activity, R.layout.hm_item_vip_func);
    }

    @Override
    public int getLayoutId() {
        // Must match the key under which VipInfoViewModel's adapter maps hm_vip_top_user_info.
        return 129;
    }

    @Override
    public void bind(@NonNull VipTopUserInfoBinding viewBinding) {
        super.bind(viewBinding);

        binding = viewBinding;
        binding.setViewModel(this);

        // pageCount rounds the item count up to whole pages of 8. For example, 8 items give (8 -
        // 1) / 8 + 1 = 1 and 9 items give 8 / 8 + 1 = 2. A size of 0 gives -1 / 8 + 1 = 1, because
        // integer division truncates toward zero, so an empty list still gets one page.
        int pageSize = 8;
        int pageCount = (ListUtils.size(vipInfo.vipInfoList) - 1) / pageSize + 1;
        hasMultiplePages.set(pageCount > 1);

        viewBinding.indicator.initViews(pageCount);

        viewBinding.rvBenefits.setLayoutManager(new HorizontalPageLayoutManager(2, 4));

        // A new helper is created on each bind and starts at page 0, so rebinding the view returns
        // to the first page.
        pagingHelper = new PagingScrollHelper();
        pagingHelper.setUpRecycleView(viewBinding.rvBenefits);
        pagingHelper.setOnPageChangeListener(this);
        pagingHelper.scrollToPosition(0);

        refreshView();
    }

    private void refreshView() {
        nick.set(vipInfo.nick);
        avatarUrl.set(vipInfo.imgUrl);

        // All three flags are cleared before exactly one is set, so a rebind with a different
        // level leaves no stale flag.
        isVip.set(false);
        isSvip.set(false);
        isMember.set(false);

        noVipSkip.set(vipInfo.vipSkipEvent == null);
        noSvipSkip.set(vipInfo.svipSkipEvent == null);

        // The level is compared ignoring case, so "VIP" counts as vip, while null or any other
        // value falls to the member branch.
        if ("vip".equalsIgnoreCase(vipInfo.level)) {
            levelName.set(activity.getResources().getString(R.string.user_level_vip));
            isVip.set(true);
            if (vipInfo.svipSkipEvent != null) {
                hasSvipUpgrade.set(true);
            }
            bgRes.set(R.drawable.vip_vip_pri_bg);
            levelIcon.set(R.drawable.vip_user_info_star_vip_ic);
        } else if ("svip".equalsIgnoreCase(vipInfo.level)) {
            levelName.set(activity.getResources().getString(R.string.user_level_svip));
            isSvip.set(true);
            bgRes.set(R.drawable.vip_svip_pri_bg);
            levelIcon.set(R.drawable.vip_user_info_star_svip_ic);
        } else {
            levelName.set(activity.getResources().getString(R.string.user_level_member));
            isMember.set(true);
            bgRes.set(R.drawable.vip_member_pri_bg);
            levelIcon.set(R.drawable.vip_user_info_star_membber_ic);
        }

        // 升级到svip动态处理
        String updatesToSVip = vipInfo.updatesToSVip;
        String updatesToSVipTip = vipInfo.updatesToSVipTip;
        // Any exception thrown while splitting or coloring is caught below and printed, and
        // refreshView carries on with the remaining fields.
        try {
            if (ValidationUtils.isNotEmpty(updatesToSVip)) {
                if (ValidationUtils.isEmpty(updatesToSVipTip)) {
                    upgradeTipText.set(new SpannableStringBuilder(updatesToSVip));
                } else {
                    // The tip is quoted so characters such as "." or "*" in it match literally.
                    // update[0] holds the text before the first occurrence, and its length is
                    // where the tip starts. For example, "Get SVIP now" with tip "SVIP" gives
                    // tipStart 4, tipEnd 8 and allTextEnd 12.
                    String[] update = updatesToSVip.split(Pattern.quote(updatesToSVipTip));
                    // upgradeTipText is not set in three cases: the tip is absent, the text is
                    // only the tip (split then returns no elements), or the tip starts the text
                    // (update[0] is then empty).
                    if (updatesToSVip.contains(updatesToSVipTip) && update.length > 0
                            && ValidationUtils.isNotEmpty(update[0])) {
                        int tipStart = update[0].length();
                        int tipEnd = tipStart + updatesToSVipTip.length();
                        int allTextEnd = updatesToSVip.length();

                        SpannableStringBuilder hintStyle = new SpannableStringBuilder(updatesToSVip);
                        hintStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0,
                                tipStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        hintStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF00")), tipStart,
                                tipEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        hintStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), tipEnd,
                                allTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        upgradeTipText.set(hintStyle);
                    }
                }
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        remainDate.set(vipInfo.remainDateStr);
        contentTitle.set(vipInfo.contentTitle);

        // The list is rebuilt on each refresh. Benefit rows open their skip event with empty
        // from-page values, unlike onVipClick and onSvipClick.
        adapter.clear();
        List<VipFuncItemViewModel> funcList = new ArrayList<>();
        if (ListUtils.isNotEmpty(vipInfo.vipInfoList)) {
            for (final VipInfoApi.VipInfo info : vipInfo.vipInfoList) {
                funcList.add(new VipFuncItemViewModel(info,
                        new VipFuncItemViewModel.ItemClickListener() {

                    @Override
                    public void onClick() {
                        activity.startActivityWithFrom("", "", info.skipEvent);
                    }
                }));
            }
        }
        adapter.setItems(funcList);
    }

    @Override
    public void bind(@NonNull BaseRecyclerAdapter recyclerAdapter, @NonNull VipTopUserInfoBinding viewBinding, int position, int offset) {
        super.bind(recyclerAdapter, viewBinding, position, offset);
    }

    /**
     * Keeps the indicator in step with the page that PagingScrollHelper reports.
     */
    @Override
    public void onPageChange(int index) {
        binding.indicator.changePosition(index);
    }

    /**
     * Opens the VIP skip event, passing along the activity's own from page and from page id.
     */
    public void onVipClick() {
        if (vipInfo != null) {
            activity.startActivityWithFrom(activity.getFromPage(), activity.getFromPageId(), vipInfo.vipSkipEvent);
        }
    }

    public void onSvipClick() {
        if (vipInfo != null) {
            activity.startActivityWithFrom(activity.getFromPage(), activity.getFromPageId(), vipInfo.svipSkipEvent);
        }
    }
}
