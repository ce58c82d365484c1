/*
 * Groups the view and presenter contracts of the MVP layer. Every view extends
 * ReleaseCallbacks.Releasable through BaseView. View2 adds event logging, either from separate
 * fields or from one ReportRequest, plus first-page loading and cookie fetching.
 */
package com.garledex.huamao.base;

import com.garledex.huamao.data.network.report.ReportRequest;

public interface MvpContract {

    interface View2 extends BaseView {
        void logEvent(String msg, String EventKey, String UserId, String UserName,
                                   String pageName, String attribute);

        void logEvent(ReportRequest report);

        void loadFirstPage();

        void fetchCookie();
    }

    interface Presenter<P extends ReleaseCallbacks.Releasable> {
        boolean isErrorDialogShowing();

        void showLoading();

        void hideLoading();

        void showError(String msg);

    }

    interface BaseView extends ReleaseCallbacks.Releasable {
    }

    interface BasePresenter<P extends BaseView> {
    }
}
