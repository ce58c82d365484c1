package com.garledex.huamao.log;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * The app's printf-style log (tag "huamao"). A format that does not fit its arguments (e.g. two
 * %s and one argument) never throws: the pattern is logged with the arguments appended.
 */
public class Logger {

    private static final String TAG = "huamao";

    public static void d(String format, Object... args) {
        print(Log.DEBUG, format, args);
    }

    public static void debug(String format, Object... args) {
        print(Log.DEBUG, format, args);
    }

    public static void log(String format, Object... args) {
        print(Log.DEBUG, format, args);
    }

    public static void info(String format, Object... args) {
        print(Log.INFO, format, args);
    }

    static String format(String format, Object... args) {
        if (format == null) {
            format = "null";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (IllegalFormatException e) {
            return format + " " + Arrays.toString(args);
        }
    }

    private static void print(int priority, String format, Object... args) {
        String message = format(format, args);
        Log.println(priority, TAG, message);
        FileLogger.write(TAG, message);
    }
}
