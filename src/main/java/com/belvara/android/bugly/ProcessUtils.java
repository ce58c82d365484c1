/*
 * Reads a process's name from the first line of /proc/<pid>/cmdline, trimmed, and returns null
 * when the file cannot be opened or read; errors are printed, not thrown.
 */
package com.belvara.android.bugly;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

class ProcessUtils {
    @SuppressWarnings(value = "all")
    static String readProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim also strips NUL bytes at either end, since it removes every char at or
                // below a space.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

}
