package com.android.sdklibrary.session;

/** Names of the events the SDK reports to its server. */
public class EventNames {
    public static final String tag = "sdk";
    public static final String appOpenFirstEvent = "appOpenFirst";
    public static final String appOpenEvent = "appOpen";
    public static final String loginSuccessEvent = "loginSuccess";
    public static final String loginFailEvent = "loginFail";
}
