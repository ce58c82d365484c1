/*
 * init stores the Application. connect and Push.getToken then answer their handler at once on the
 * caller's thread. They pick the code only from whether that Application is set and, for connect,
 * whether the Activity is usable.
 */
package com.belvara.android.hwpush.agent;

import android.app.Activity;
import android.app.Application;

import com.belvara.android.hwpush.agent.common.handler.ConnectHandler;
import com.belvara.android.hwpush.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.TokenResult;

/**
 * Entry to the Huawei push service: init once with the Application, connect from an Activity,
 * then ask for the token (delivered to the app's PushReceiver).
 */
public final class HMSAgent {

    public static final class AgentResultCode {
        public static final int HMSAGENT_SUCCESS = 0;
        public static final int HMSAGENT_NO_INIT = -1000;
        public static final int NO_ACTIVITY_FOR_USE = -1001;
    }

    private static Application application;

    private HMSAgent() {
    }

    /**
     * A later call replaces the stored Application, and a null argument clears it so later calls
     * report HMSAGENT_NO_INIT.
     */
    public static boolean init(Application app) {
        application = app;
        return app != null;
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        int code;
        // The init check comes first, so an uninitialised agent reports -1000 even for a finishing
        // Activity.
        if (application == null) {
            code = AgentResultCode.HMSAGENT_NO_INIT;
        } else if (activity == null || activity.isFinishing()) {
            code = AgentResultCode.NO_ACTIVITY_FOR_USE;
        } else {
            code = AgentResultCode.HMSAGENT_SUCCESS;
        }
        if (handler != null) {
            handler.onConnect(code);
        }
    }

    public static final class Push {

        private Push() {
        }

        /**
         * A null handler returns without any work; on success a newly constructed TokenResult is
         * passed.
         */
        public static void getToken(GetTokenHandler handler) {
            if (handler == null) {
                return;
            }
            if (application == null) {
                handler.onResult(AgentResultCode.HMSAGENT_NO_INIT, null);
            } else {
                handler.onResult(AgentResultCode.HMSAGENT_SUCCESS, new TokenResult());
            }
        }
    }
}
