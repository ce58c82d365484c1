/*
 * Route handler that shares content from the hosting screen. It parses the request's JSON list of
 * share items and reads the id of the item to show. It passes both to BaseActivity.share when the
 * request's context is such an activity. Otherwise nothing is shared, yet the request is still
 * reported as successful.
 */
package com.garledex.huamao.module.router;

import android.content.Context;
import android.support.annotation.NonNull;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.data.network.api.model.ShareItem2;
import com.garledex.huamao.sdk.util.JsonUtils;
import com.belvara.android.router.facade.RouteRequest;
import com.belvara.android.router.facade.callback.NavigationCallback;
import com.belvara.android.router.facade.handlers.AbsRouteHandler;

import java.util.ArrayList;

/**
 * 处理分享需求
 */

public class ShareCompatlHandler extends AbsRouteHandler {
    public static final String KEY_SHAREDITEM_LIST_JSON = "sharedItemListJson";
    public static final String KEY_SHAREDITEM_SHOW_ID = "sharedId";

    public ShareCompatlHandler() {
    }

    @Override
    public void handle(@NonNull RouteRequest request, NavigationCallback callback) {
        try {
            String shareItemListJson = request.getString(KEY_SHAREDITEM_LIST_JSON);
            ArrayList<ShareItem2> shareItemList = JsonUtils.fromJsonList(shareItemListJson, ShareItem2.class);
            String sharedId = request.getString(KEY_SHAREDITEM_SHOW_ID);
            Context context = getContext(request);
            if(context instanceof BaseActivity) {
                ((BaseActivity) context).share(shareItemList, "", "", sharedId);
            }
            onSuccess(callback, request);
        } catch (Exception e) {
            e.printStackTrace();
            onFail(callback, request, e);
        }
    }
}
