package com.garledex.huamao.sdk.util;

/**
 * The util layer's name for the crash reporter: everything is handed on to {@link CrashReporter}.
 * (The log-file error upload of API failures is com.garledex.huamao.log.ErrorReporter.)
 */
public class ErrorReporter {

    public static CrashReporter getInstance() {
        return CrashReporter.getInstance();
    }

    public static void report(Throwable throwable) {
        CrashReporter.reportError(throwable);
    }

    public static void reportError(Throwable throwable) {
        CrashReporter.reportError(throwable);
    }
}
