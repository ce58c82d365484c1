package com.garledex.huamao.base;

import com.garledex.huamao.data.network.report.ReportRequest;

public interface MvpContract {

    /**
     * View2 also extends ReleaseCallbacks.Releasable, so implementers must supply that type's
     * methods as well as these.
     */
    interface View2 extends ReleaseCallbacks.Releasable {
        void trackEvent(String msg, String EventKey, String UserId, String UserName,
                                   String pageName, String attribute);

        void report(ReportRequest report);

        void start();

        void stop();
    }

    interface Presenter<P extends ReleaseCallbacks.Releasable> {
        boolean isActive();

        void showLoading();

        void hideLoading();

        void showMessage(String msg);

    }
}
