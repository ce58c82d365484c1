package com.garledex.huamao.sdk.util;

/**
 * Records handled exceptions that are worth knowing about (e.g. a cookie dropped because the
 * mobile id was lost) with the crash reporter.
 */
public class ExceptionLogger {

    public static void log(Throwable throwable) {
        CrashReporter.reportError(throwable);
    }
}
