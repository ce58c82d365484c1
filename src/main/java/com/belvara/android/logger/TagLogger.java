/*
 * Logs under a fixed tag, with an optional own level. logWarn puts the format in front of its
 * arguments so BaseLogger.format can apply it, and null args logs the format alone.
 */
package com.belvara.android.logger;

import android.util.Log;

/**
 * A logger bound to one tag, made by Logger.forTag.
 */
public class TagLogger extends BaseLogger {

    TagLogger(String tag, int level) {
        super(tag, level);
    }

    public void logWarn(String format, Object... args) {
        Object[] msgs = new Object[args == null ? 1 : args.length + 1];
        msgs[0] = format;
        if (args != null) {
            System.arraycopy(args, 0, msgs, 1, args.length);
        }
        log(Log.WARN, tag, msgs);
    }
}
