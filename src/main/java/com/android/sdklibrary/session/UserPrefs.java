/*
 * Persists the partner session in a private SharedPreferences file so a restarted process can
 * restore it, and keeps a one-shot first-open flag. One lazily created instance wraps the
 * application context, so the Activity passed to getInstance is not held. saveUser writes in the
 * background with apply, and loadUser rebuilds a SessionInfo field by field from the same keys.
 */
package com.android.sdklibrary.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.sdklibrary.model.SessionInfo;

/** The saved partner session, so a restart keeps the login; and whether the SDK ever opened. */
public class UserPrefs {
    private static UserPrefs instance;
    private final SharedPreferences prefs;

    private UserPrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("kdf_sdk_user", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads calling first cannot build two instances; later calls ignore
     * their context argument.
     */
    public static synchronized UserPrefs getInstance(Context context) {
        if (instance == null) instance = new UserPrefs(context);
        return instance;
    }

    /** True the first time it is asked on this install. */
    public boolean isFirstOpen() {
        boolean first = prefs.getBoolean("firstOpen", true);
        // The flag flips to false on the first read; apply writes it in the background, and the
        // in-memory preferences already return false to the next call.
        if (first) prefs.edit().putBoolean("firstOpen", false).apply();
        return first;
    }

    public void saveUser(String cipherText, String accessKey, String token, String uid, String thirdPartyUid,
                         String sessionTicket, long startTime, long validityMillis, String extraData, String nickname,
                         String email, String mobile, String address, String remark, String signature) {
        // Because apply commits asynchronously, a loadUser right after this in the same process
        // still sees the new values from memory.
        prefs.edit().putString("cipherText", cipherText).putString("accessKey", accessKey).putString("token", token)
                .putString("uid", uid).putString("thirdPartyUid", thirdPartyUid).putLong("startTime", startTime)
                .putLong("validityMillis", validityMillis).putString("extraData", extraData)
                .putString("nickname", nickname).putString("email", email).putString("mobile", mobile)
                .putString("address", address).putString("remark", remark).apply();
    }

    /** The saved session, or an empty one. */
    public SessionInfo loadUser() {
        // Missing keys fall back to empty strings and zero times, so a fresh install yields a
        // session whose token is empty and whose getRemainingMillis is -1.
        SessionInfo info = new SessionInfo();
        info.setCipherText(prefs.getString("cipherText", ""));
        info.setAccessKey(prefs.getString("accessKey", ""));
        info.setToken(prefs.getString("token", ""));
        info.setUid(prefs.getString("uid", ""));
        info.setThirdPartyUid(prefs.getString("thirdPartyUid", ""));
        info.setStartTime(prefs.getLong("startTime", 0));
        info.setValidityMillis(prefs.getLong("validityMillis", 0));
        info.setExtraData(prefs.getString("extraData", ""));
        info.setNickname(prefs.getString("nickname", ""));
        info.setEmail(prefs.getString("email", ""));
        info.setMobile(prefs.getString("mobile", ""));
        info.setAddress(prefs.getString("address", ""));
        info.setRemark(prefs.getString("remark", ""));
        return info;
    }
}
