/*
 * Hosts the home screen. onCreate binds the layout, makes a HomeViewController that is both the
 * binding's view model and the presenter's view, wraps it in a HomePresenterImpl and starts
 * loading page one. Each resume has the presenter recheck the account, red point and activity
 * note. Pause and resume toggle a flag that the controller reads before it shows the note dialog.
 */
package com.garledex.huamao.module.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.Pasteboard;
import com.garledex.huamao.databinding.HomeBinding;
import com.garledex.huamao.log.UserSessionManager;
import com.garledex.huamao.module.home.HomeContract.HomePresenter;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.belvara.android.bar.StatusBarHelper;

public class HomeActivity extends BaseActivity {

    private HomePresenter presenter;
    private HomeBinding binding;
    private HomeViewController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_home);
        controller = new HomeViewController(this,binding);
        binding.setViewModel(controller);
        // The presenter takes the controller as its view, and the controller gets the presenter
        // only through setPresenter on the next line. The controller's refresh and scroll
        // listeners call the presenter, so this pairing must finish before they can run.
        presenter = new HomePresenterImpl(ApiClient.getInstance(), controller, getMobilePage());
        controller.setPresenter(presenter);

        // Loading is shown first because the page-one request hides it when it completes or fails.
        controller.showLoading();
        presenter.loadFirstPage();
        // Lifecycle events reach the controller, which hands them on to the feed's blocks.
        addOnLifeCycleChangedListener(controller);
        UserSessionManager.getInstance().startSession();
    }

    @Override
    protected void setupStatusBar() {
        try {
            final int statusBarHeight = ScreenUtils.getStatusBarHeight();
            // The top bar background is 48 dp plus the status bar, and the label container is
            // pushed down by the same height.
            final int actionBarHeight = ScreenUtils.dpToPx(48.0F) + statusBarHeight;

            statusBar = StatusBarHelper.with(this);
            statusBar.darkFont(false).apply();

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height = actionBarHeight;
            findViewById(R.id.iv_home_top_bar_bg).setLayoutParams(params);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.fl_label_container).getLayoutParams();
            layoutParams.topMargin = actionBarHeight;
            findViewById(R.id.fl_label_container).setLayoutParams(layoutParams);

            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) findViewById(R.id.ll_home_top_bar).getLayoutParams();
            // Places the top bar row 2 dp above the bottom edge of the status bar.
            layoutParams1.topMargin = ScreenUtils.getStatusBarHeight() - ScreenUtils.dpToPx(2.0F);
            findViewById(R.id.ll_home_top_bar).setLayoutParams(layoutParams1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isStatusBarHidden() {
        return true;
    }

    @Override
    public void onResult(Pasteboard.PasteboardResponse response) {
        presenter.setPasteboardResponse(response);
        super.onResult(response);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * True between onPause and onResume. The controller's note-image callback does not show the
     * dialog while it is set.
     */
    private boolean paused;

    @Override
    protected void onResume() {
        paused = false;
        super.onResume();
        presenter.onAccountChanged();
        presenter.loadRedPoint();
        presenter.loadActivityNote();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // This clears the note flags and any pending pasteboard response. No note is shown until
        // setPasteboardResponse runs again.
        presenter.onPageHidden();
    }

    public boolean resetScroll() {
        return paused;
    }

    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
    }
}
