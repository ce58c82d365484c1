package com.garledex.huamao.module.main;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import rx.Subscription;

import com.garledex.huamao.R;
import com.garledex.huamao.bus.EventSubscriber;
import com.garledex.huamao.bus.RxBus;
import com.garledex.huamao.control.EventRouter;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.event.CodeMessageEvent;
import com.garledex.huamao.event.EqualityEvent;
import com.garledex.huamao.module.home.HomeActivity;
import com.garledex.huamao.module.mine.MineActivity;
import com.garledex.huamao.module.redpoint.RedPointManager;
import com.garledex.huamao.module.share.cycle.ShareCycleActivity;
import com.garledex.huamao.module.vipinfo.VipInfoActivity;
import com.garledex.huamao.sdk.router.TfRouter;
import com.garledex.huamao.sdk.util.JsonUtils;

/**
 * Tab host. The tab pages are activities, so they run embedded through the local activity
 * manager; the bottom bar switches them. Tab keys are the ones routes pass in "tab"
 * ("tj?tab=tab_home" ...): tab_home, tab_vip, tab_share_cycle, tab_mine.
 */
public class MainActivity extends ActivityGroup {

    private static final String[] TABS = {"tab_home", "tab_vip", "tab_share_cycle", "tab_mine"};
    private static final Class[] PAGES = {HomeActivity.class, VipInfoActivity.class, ShareCycleActivity.class, MineActivity.class};
    private static final int[] TAB_VIEWS = {R.id.tab_home, R.id.tab_vip, R.id.tab_share_cycle, R.id.tab_mine};

    private FrameLayout content;
    private int currentIndex = -1;
    private Subscription homePointSubscription;
    private Subscription minePointSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hm_activity_main);
        content = (FrameLayout) findViewById(R.id.main_tab_content);
        for (int i = 0; i < TAB_VIEWS.length; i++) {
            final int index = i;
            findViewById(TAB_VIEWS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == 0) {
                        // HomePresenterImpl scrolls back to the top when home is tapped while shown
                        com.garledex.huamao.rxbus.RxBus.getInstance().post(0, new EqualityEvent(currentIndex, index));
                    }
                    showTab(index);
                }
            });
        }
        homePointSubscription = observeRedPoint(0, (TextView) findViewById(R.id.tab_home_point));
        minePointSubscription = observeRedPoint(RedPointManager.getDefaultRedPointType(), (TextView) findViewById(R.id.tab_mine_point));
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        if (homePointSubscription != null) homePointSubscription.unsubscribe();
        if (minePointSubscription != null) minePointSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * A tab page that finishes (login refused, swipe back) brings back the home tab; only the home
     * page closes the app.
     */
    @Override
    public void finishFromChild(Activity child) {
        if (currentIndex > 0 && child == getLocalActivityManager().getActivity(TABS[currentIndex])) {
            content.removeAllViews();
            getLocalActivityManager().destroyActivity(TABS[currentIndex], true);
            currentIndex = -1;
            showTab(0);
        } else {
            finish();
        }
    }

    private void handleIntent(Intent intent) {
        int index = currentIndex < 0 ? 0 : currentIndex;
        String tab = intent.getStringExtra("tab");
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i].equals(tab)) index = i;
        }
        showTab(index);

        // Handed on by LoadActivity/GuideActivity: an event or route that arrived before the app
        // was loaded. They run from the shown tab page, a BaseActivity, which the handlers that
        // show a dialog or the share panel (wcp, sh, login) need.
        Activity page = getLocalActivityManager().getActivity(TABS[currentIndex]);
        String router = intent.getStringExtra("router");
        if (!TextUtils.isEmpty(router)) {
            intent.removeExtra("router");
            TfRouter.build(page, router).navigateWithoutCallback();
        }
        String skipEvent = intent.getStringExtra("skipEvent");
        if (!TextUtils.isEmpty(skipEvent)) {
            intent.removeExtra("skipEvent");
            ActionEvent event = JsonUtils.fromJson(skipEvent, ActionEvent.class);
            if (event != null) EventRouter.dispatchEvent(page, true, "", "", event);
        }
    }

    private void showTab(int index) {
        if (index == currentIndex) return;
        Intent page = new Intent(this, PAGES[index]);
        Window window = getLocalActivityManager().startActivity(TABS[index], page);
        View view = window.getDecorView();
        content.removeAllViews();
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < TAB_VIEWS.length; i++) {
            findViewById(TAB_VIEWS[i]).setSelected(i == index);
        }
        currentIndex = index;
    }

    /**
     * Bottom-bar badge for the counts RedPointManager posts (home on code 0, mine on the default
     * type). Hidden for an empty text or "0", as RedPointView does.
     */
    private Subscription observeRedPoint(int code, final TextView pointView) {
        return RxBus.getInstance().toObservable(code, CodeMessageEvent.class).subscribe(new EventSubscriber<CodeMessageEvent>() {
            @Override
            protected void onEvent(CodeMessageEvent event) {
                String text = event == null ? null : event.getMessage();
                boolean shown = !TextUtils.isEmpty(text) && !"0".equals(text.trim());
                pointView.setVisibility(shown ? View.VISIBLE : View.GONE);
                pointView.setText(shown ? text.trim() : "");
            }
        });
    }
}
