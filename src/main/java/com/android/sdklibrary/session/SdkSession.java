package com.android.sdklibrary.session;

import com.android.sdklibrary.model.SessionInfo;

/** The SDK's process-wide state: the current session and the app key it was started with. */
public class SdkSession {
    public static SessionInfo userInfo = new SessionInfo();
    /** The host app's key; events are only sent once it is set. */
    public static String pendingMessage = "";
}
