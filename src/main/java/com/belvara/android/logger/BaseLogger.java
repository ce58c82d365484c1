package com.belvara.android.logger;

import android.util.Log;

/**
 * Writes to logcat. A message is written when its priority (android.util.Log levels) is at least
 * the logger's level; a logger without its own level follows Logger.settings().
 */
public class BaseLogger {
    static final int NO_LEVEL = -1;

    protected String tag;
    protected int level = NO_LEVEL;

    public BaseLogger() {
    }

    BaseLogger(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }

    protected void log(int priority, String tag, Object... msgs) {
        Logger.Settings settings = Logger.settings();
        int minLevel = level == NO_LEVEL ? settings.logLevel : level;
        if (priority < minLevel) {
            return;
        }
        String logTag = tag != null ? tag : (this.tag != null ? this.tag : settings.tag);
        StringBuilder message = new StringBuilder(format(msgs));
        appendStack(message, settings);
        Log.println(priority, logTag, message.toString());
    }

    /**
     * One argument is printed as it is (a Throwable with its stack trace). With more, a first
     * String holding '%' is the format for the rest; otherwise the arguments are joined by spaces.
     */
    static String format(Object... msgs) {
        if (msgs == null || msgs.length == 0) {
            return "";
        }
        if (msgs.length == 1) {
            return toText(msgs[0]);
        }
        if (msgs[0] instanceof String && ((String) msgs[0]).contains("%")) {
            Object[] args = new Object[msgs.length - 1];
            System.arraycopy(msgs, 1, args, 0, args.length);
            try {
                return String.format((String) msgs[0], args);
            } catch (Exception ignored) {
                // falls through to the plain join below
            }
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < msgs.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(toText(msgs[i]));
        }
        return builder.toString();
    }

    private static String toText(Object msg) {
        if (msg instanceof Throwable) {
            return Log.getStackTraceString((Throwable) msg);
        }
        return String.valueOf(msg);
    }

    /**
     * Adds stackCount caller frames, skipping the logger's own frames and then threadStackCount
     * more (the wrappers the app puts around the logger).
     */
    private static void appendStack(StringBuilder message, Logger.Settings settings) {
        if (settings.stackCount <= 0) {
            return;
        }
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int start = 0;
        for (int i = 0; i < trace.length; i++) {
            String className = trace[i].getClassName();
            if (className.startsWith(BaseLogger.class.getPackage().getName() + ".")) {
                start = i + 1;
            }
        }
        start += Math.max(0, settings.threadStackCount);
        for (int i = start, n = 0; i < trace.length && n < settings.stackCount; i++, n++) {
            message.append("\n    at ").append(trace[i]);
        }
    }
}
