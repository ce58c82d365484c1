package com.android.sdklibrary.model;

import org.json.JSONObject;

/**
 * Result of a partner SDK call: the server's reply on success, or "code:message" (or a short
 * reason) on failure.
 */
public interface KdfCallback {
    void onSuccess(JSONObject result);

    void onFailure(String error);
}
