package com.garledex.huamao.log;

import com.garledex.huamao.base.AppConfig;
import com.garledex.huamao.sdk.BaseApp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Debug logging to a file. init() turns it on for debug builds only; while enabled, Logger lines
 * are also appended to files/log.txt and the volume keys open the debug screens (BaseActivity).
 */
public class FileLogger {

    public static boolean enabled = false;

    private static File logFile;

    public static void init() {
        enabled = AppConfig.DEBUG;
        if (enabled && BaseApp.getInstance().getFilesDir() != null) {
            logFile = new File(BaseApp.getInstance().getFilesDir(), "log.txt");
        }
    }

    static synchronized void write(String tag, String message) {
        if (!enabled || logFile == null) {
            return;
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(logFile, true);
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                    + " " + tag + ": " + message + "\n");
        } catch (IOException ignored) {
            // the log file is best effort
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
