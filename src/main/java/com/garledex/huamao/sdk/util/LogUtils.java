package com.garledex.huamao.sdk.util;

import com.belvara.android.logger.Logger;
import com.belvara.android.logger.TagLogger;

public class LogUtils {

    public static void setLogLevel(int level) {

        // -1 is mapped to level 1; every other value is passed through unchanged.
        if (level == -1) {
            level = 1;
        }

        // Global settings shared by every caller: tag "tflog", with stackCount and
        // threadStackCount both 3.
        Logger.settings()
                .tag("tflog")
                .logLevel(level)
                .stackCount(3)
                .threadStackCount(3);
    }

    /**
     * @param tag
     * @return Logger
     */
    public static TagLogger getLogger(String tag) {
        return Logger.forTag(tag);
    }

    /**
     * 获取一个logger
     *
     * @param tag   tag
     * @param level level
     * @return Logger
     */
    public static TagLogger getLogger(String tag, int level) {
        return Logger.forTag(tag, level);
    }

    /**
     * info 日志输出
     *
     * @param tag  tag
     * @param msgs msgs
     */
    public static void logInfo(String tag, Object... msgs) {
        Logger.info(tag, msgs);
    }

    /**
     * warning日志输出
     *
     * @param tag  tag
     * @param msgs msgs
     */
    public static void logWarn(String tag, Object... msgs) {
        Logger.warn(tag, msgs);
    }

    /**
     * info 日志输出
     *
     * @param tag tag
     * @param msg msg
     */
    public static void logInfo(String tag, String msg) {
        Logger.info(tag, msg);
    }

    /**
     * warning日志输出
     *
     * @param tag tag
     * @param msg msg
     */
    public static void logWarn(String tag, String msg) {
        Logger.warn(tag, msg);
    }

    /**
     * error 日志输出
     *
     * @param tag tag
     * @param msg msg
     */
    public static void logError(String tag, String msg) {
        Logger.error(tag, msg);
    }
}
