/*
 * Spreads red point badge data to the rest of the app through RxBus, using each badge type's
 * integer resource value as the event key. updateRedPoint compares a new RedPoint with the last
 * one kept in a static field and posts only the badges whose text changed, or every badge on the
 * first call. fetchRedPoint requests counts for a page and posts the home count, the mine count or
 * both, depending on the response type. Types are read from resources at call time through the
 * BaseApp instance.
 */
package com.garledex.huamao.module.redpoint;

import android.text.TextUtils;

import rx.Subscriber;
import rx.Subscription;

import com.garledex.huamao.R;
import com.garledex.huamao.bus.RxBus;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.RedPointApi;
import com.garledex.huamao.data.network.api.model.RedPoint;
import com.garledex.huamao.event.CodeMessageEvent;
import com.garledex.huamao.log.Logger;
import com.garledex.huamao.sdk.BaseApp;

public class RedPointManager {
    /**
     * Most recent info passed to updateRedPoint, shared by all callers; null until the first
     * non-null update.
     */
    private static RedPoint lastInfo;

    /**
     * Resource ids, not types; each is turned into its integer value with getIntegerResource
     * before use, and the order sets the posting order in updateRedPoint.
     */
    private static final int[] RED_POINT_VIEW_TYPES = new int[]{
            R.integer.red_point_view_type_msg,
            R.integer.red_point_view_type_task,
            R.integer.red_point_view_type_msg_fanli,
            R.integer.red_point_view_type_msg_my,
            R.integer.red_point_view_type_msg_sys,
            R.integer.red_point_view_type_msg_comment,
            R.integer.red_point_view_type_set,
            R.integer.red_point_view_type_set_advice,
            R.integer.red_point_view_type_set_update,
            R.integer.red_point_view_type_mine,
            R.integer.red_point_view_type_mine_fanli,
            R.integer.red_point_view_type_mine_task
    };

    public static int getDefaultRedPointType() {
        // Key under which fetchRedPoint posts the personal center count.
        return BaseApp.getInstance().getResources().getInteger(R.integer.red_point_view_type_def);
    }

    public static int getIntegerResource(int resId) {
        return BaseApp.getInstance().getResources().getInteger(resId);
    }

    public static void updateRedPoint(RedPoint info) {
        // A null info is ignored and leaves the stored info as it is.
        if (info != null) {
            for (int resId : RED_POINT_VIEW_TYPES) {
                int type = getIntegerResource(resId);
                String text = getRedPointText(info, type);
                String lastText = lastInfo == null ? "" : getRedPointText(lastInfo, type);
                // With no earlier info every type is posted, even with empty text; afterwards only
                // types whose text changed are posted, e.g. a message count going from 2 to 3.
                if (lastInfo == null || !TextUtils.equals(text, lastText)) {
                    Logger.debug("updateRedPoint  post type : %s, text : %s", type, text);
                    RxBus.getInstance().post(type, new CodeMessageEvent(type, text));
                }
            }
            // Stored after posting, so the next call compares against this info.
            lastInfo = info;
        }
    }

    public static Subscription fetchRedPoint(String mobilePage) {
        // Passes a blank user id to the two-argument form.
        return fetchRedPoint(mobilePage, "");
    }

    public static Subscription fetchRedPoint(String mobilePage, String userId) {
        RedPointApi.RedPointRequest req = new RedPointApi.RedPointRequest(userId);
        req.setMobilePage(mobilePage);
        // The returned subscription lets the caller unsubscribe; the channel presenter hands it to
        // addSubscription.
        return ApiClient.getInstance().request(req, RedPointApi.RedPointResponse.class).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((RedPointApi.RedPointResponse) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            /* type区分首页或个人中心：0:首页;1:个人中心*/
            private void handleResponse(RedPointApi.RedPointResponse response) {
                if (response != null) {
                    // The home count goes out under key 0 and the mine count under the default red
                    // point type; any other type value, null included, posts both.
                    if ("0".equals(response.type)) {
                        RxBus.getInstance().post(0, new CodeMessageEvent(0, response.homeMessageCount));
                    } else if ("1".equals(response.type)) {
                        RxBus.getInstance().post(getDefaultRedPointType(), new CodeMessageEvent(getDefaultRedPointType(), response.mineMessageCount));
                    } else {
                        RxBus.getInstance().post(0, new CodeMessageEvent(0, response.homeMessageCount));
                        RxBus.getInstance().post(getDefaultRedPointType(), new CodeMessageEvent(getDefaultRedPointType(), response.mineMessageCount));
                    }
                }
            }
        });
    }

    public static RedPoint getLastInfo() {
        return lastInfo;
    }

    public static String getRedPointText(RedPoint info, int type) {
        if (info != null) {
            // Type values are compared in order, so if two resources held the same value the first
            // branch would win; an unknown type or null info yields an empty string.
            if (type == getIntegerResource(R.integer.red_point_view_type_msg)) {
                return info.getMsg();
            } else if (type == getIntegerResource(R.integer.red_point_view_type_task)) {
                return info.getTask();
            } else if (type == getIntegerResource(R.integer.red_point_view_type_msg_fanli)) {
                return info.getMsgFanli();
            } else if (type == getIntegerResource(R.integer.red_point_view_type_msg_my)) {
                return info.getMsgMy();
            } else if (type == getIntegerResource(R.integer.red_point_view_type_msg_sys)) {
                return info.getMsgSys();
            } else if (type == getIntegerResource(R.integer.red_point_view_type_msg_comment)) {
                return info.getMsgComment();
            } else if (type == getIntegerResource(R.integer.red_point_view_type_set)) {
                return info.getSet();
            } else if (type == getIntegerResource(R.integer.red_point_view_type_set_advice)) {
                return info.getSetAdvice();
            } else if (type == getIntegerResource(R.integer.red_point_view_type_set_update)) {
                return info.getSetUpdate();
            } else if (type == getIntegerResource(R.integer.red_point_view_type_mine)) {
                return info.getMine();
            } else if (type == getIntegerResource(R.integer.red_point_view_type_mine_fanli)) {
                return info.getMineFanli();
            } else if (type == getIntegerResource(R.integer.red_point_view_type_mine_task)) {
                return info.getMineTask();
            }
        }
        return "";
    }
}
