// Stand-in for the Huawei HMS push SDK (not served by any registry): only the members this app calls.
package com.huawei.hms.support.api.push;

/** The answer to an HMS token request (the app reads nothing from it; the token comes to PushReceiver.onToken). */
public class TokenResult {
}
