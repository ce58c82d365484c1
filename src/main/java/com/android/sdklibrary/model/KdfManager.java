package com.android.sdklibrary.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.sdklibrary.network.ServerApi;
import com.android.sdklibrary.session.AppConfig;
import com.android.sdklibrary.session.SdkSession;
import com.android.sdklibrary.session.UserPrefs;

import org.json.JSONObject;

/**
 * The partner SDK's entry point for the host app: log in with the token the app got from its own
 * server, refresh the session, and open the partner's pages (served by the partner server and
 * shown by the system's browser).
 */
public class KdfManager {
    private static final KdfManager instance = new KdfManager();

    public static KdfManager getInstance() {
        return instance;
    }

    private boolean restored;

    /** Whether the SDK holds a live session for that partner user; the saved one is taken up once. */
    public boolean isLoggedInAs(Context context, String uid) {
        if (!restored) {
            restored = true;
            if (TextUtils.isEmpty(SdkSession.userInfo.getToken())) {
                SdkSession.userInfo = UserPrefs.getInstance(context).loadUser();
            }
        }
        return !TextUtils.isEmpty(SdkSession.userInfo.getToken()) && !TextUtils.isEmpty(uid)
                && uid.equals(SdkSession.userInfo.getUid());
    }

    /**
     * Logs in with the encrypted token; the host's share settings travel as the session's extra
     * data. The server's clock is fetched first.
     */
    public void submitEncrypted(final Context context, final String token, String bonusRate, String showType,
                                String isShare, String shareRate, final KdfCallback callback) {
        final JSONObject extra = new JSONObject();
        try {
            extra.put("bonusRate", bonusRate).put("showType", showType).put("isShare", isShare).put("shareRate", shareRate);
        } catch (Exception ignored) {
        }
        ServerApi.getServerTime(context, new KdfCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                ServerApi.partnerCustAuth(context, SdkSession.pendingMessage, token, extra.toString(),
                        "", "", "", "", "", callback);
            }

            @Override
            public void onFailure(String error) {
                if (callback != null) callback.onFailure(error);
            }
        });
    }

    /** Ends the current session on the server, so the next login starts a fresh one. */
    public void refreshSession(Context context, KdfCallback callback) {
        ServerApi.logout(context, callback);
    }

    public void openHome(Context context, KdfCallback callback) {
        openPage(context, AppConfig.homePagePath, null, callback);
    }

    public void openCard(Context context, String cardId, KdfCallback callback) {
        openPage(context, AppConfig.cardPagePath, new String[]{"cardId", cardId}, callback);
    }

    public void openBankCrawl(Context context, String bankCode, String orderId, String custName, String crawlId, KdfCallback callback) {
        openPage(context, AppConfig.bankCrawlPagePath,
                new String[]{"bankCode", bankCode, "orderId", orderId, "custName", custName, "crawlId", crawlId}, callback);
    }

    public void openQueryPage(Context context, KdfCallback callback) {
        openPage(context, AppConfig.queryPagePath, null, callback);
    }

    public void openUserPage(Context context, KdfCallback callback) {
        openPage(context, AppConfig.userPagePath, null, callback);
    }

    public void openHelpPage(Context context, KdfCallback callback) {
        openPage(context, AppConfig.helpPagePath, null, callback);
    }

    public void openAgreementPage(Context context, KdfCallback callback) {
        openPage(context, AppConfig.agreementPagePath, null, callback);
    }

    private void openPage(Context context, String path, String[] params, KdfCallback callback) {
        Uri.Builder uri = Uri.parse(AppConfig.buildUrl(path)).buildUpon()
                .appendQueryParameter("appName", SdkSession.userInfo.getAccessKey())
                .appendQueryParameter("userID", SdkSession.userInfo.getUid())
                .appendQueryParameter("token", SdkSession.userInfo.getToken());
        for (int i = 0; params != null && i + 1 < params.length; i += 2) {
            uri.appendQueryParameter(params[i], params[i + 1] == null ? "" : params[i + 1]);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            if (callback != null) callback.onSuccess(new JSONObject());
        } catch (Exception e) {
            if (callback != null) callback.onFailure(e.getMessage() + "");
        }
    }
}
