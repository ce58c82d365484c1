/*
 * Bridges a BaseActivity and its presenter: the presenter calls back here to show or hide the
 * activity's progress indicator and error dialog, and this model forwards user actions (retry,
 * page opening, event tracking) to the presenter or to EventRouter. setPresenter must run before
 * any retry click or openPage, since both call presenter methods without a null check. Each UI
 * call is skipped when activity is null.
 */
package com.garledex.huamao.base;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.garledex.huamao.control.EventRouter;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.report.ReportRequest;
import com.garledex.huamao.module.login.LoginCallback;
import com.garledex.huamao.module.login.LoginManager;

/**
 * Model for BaseActivity, responsible for displaying message, initiating network request and responding display logic.
 */
@Deprecated
public abstract class BaseBindingModel<T extends BaseActivity, B extends ViewDataBinding, P extends MvpContract.View2> extends BaseObservable implements MvpContract.Presenter<P> {

    /**
     * Fully qualified activity class names that need a login before openPage starts them; matched
     * exactly against the intent component's class name.
     */
    private static final String[] excludedActivities = {

    };
    protected T activity;
    protected B binding;
    protected P presenter;

    public BaseBindingModel(@NonNull T activity, @NonNull B binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * Also hands the presenter to activity.setReleasable; with a null activity only the field is
     * set.
     */
    public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
        if (activity != null) {
            activity.setReleasable(presenter);
        }
    }

    @Override
    public void showLoading() {
        if (activity != null) {
            activity.showProgress();
        }
    }

    @Override
    public void hideLoading() {
        if (activity != null) {
            activity.hideProgress();
        }
    }

    public boolean isRefreshInProgress() {
        return activity != null && activity.isProgressShowing();
    }

    @Override
    public void showError(String message) {
        if (activity != null) {
            // The dialog button retries: it dismisses the dialog, shows progress, then fetches a
            // cookie first if DeviceInfo holds none, otherwise calls loadFirstPage directly; with
            // SessionPresenter a successful cookie fetch also ends in loadFirstPage.
            activity.showDialogWithButton(0, message, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetry();
                    showLoading();
                    if (TextUtils.isEmpty(DeviceInfo.getCookie())) {
                        presenter.fetchCookie();
                    } else {
                        presenter.loadFirstPage();
                    }
                }
            });
        }
    }

    public void onRetry() {
        if (activity != null) {
            activity.dismissDialog();
        }
    }

    @Override
    public boolean isErrorDialogShowing() {
        return activity != null && activity.isDialogShowing();
    }

    /**
     * Intents without an explicit component return false, since only a component class name can
     * match the list.
     */
    public static boolean isExcluded(@NonNull Intent intent) {
        if (intent.getComponent() != null) {
            String className = intent.getComponent().getClassName();
            for(String activityName : excludedActivities){
                if(activityName.equals(className)){
                    return true;
                }
            }
        }
        return false;
    }

    public void openPage(@NonNull final ReportRequest request, @NonNull final Intent intent) {
        if (activity != null) {
            // Login runs first only when the user is logged out and the target is listed; the
            // event is then logged and the page opened only from onSuccess, so a failed login does
            // neither.
            if (!LoginManager.getInstance().isLoggedIn() && isExcluded(intent)) {
                LoginManager.getInstance().login(activity, request.getParam1(), request.getParam2(), new LoginCallback() {
                    @Override
                    public void onSuccess(LoginResult extra) {
                        presenter.logEvent(request);
                        activity.startActivityWithFrom(intent, request.getParam1(), request.getParam2());
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
            } else {
                presenter.logEvent(request);
                activity.startActivityWithFrom(intent, request.getParam1(), request.getParam2());
            }
        }
    }

    public void trackEvent(String pageName, String pageId, ActionEvent actionEvent) {
        if (activity != null) {
            if (!TextUtils.isEmpty(activity.getFromPage())) {
                // The source page is prefixed with '#' as separator, e.g. source page "home" and
                // pageName "detail" give "home#detail".
                pageName = activity.getFromPage() + "#" + pageName;
            }
            if (!TextUtils.isEmpty(activity.getFromPage())) {
                pageId = activity.getFromPageId() + "#" + pageId;
            }
            // Events without a type are dropped, as is a null actionEvent.
            if (actionEvent != null && !TextUtils.isEmpty(actionEvent.eventType)) {
                EventRouter.dispatchEvent(activity, true, pageName, pageId, actionEvent);
            }
        }
    }
}
