/*
 * Buffers error reports in local append-only files and uploads the buffered files in batches.
 * report maps a throwable to a short code and passes it to saveErrorLog, which appends one record
 * to the current file; the file's name and record count are kept in ConfigCache. After a write, if
 * the count passes 99, the file reaches 30 KB or the file's creation day is not today, the cache
 * is reset so the next record starts a new file. uploadCachedLogs then sends and deletes every
 * file in the report directory, but only if a network connection is up.
 */
package com.garledex.huamao.log;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.data.cache.ConfigCache;
import com.garledex.huamao.data.cache.LoginCache;
import com.garledex.huamao.data.network.exception.ApiException;
import com.garledex.huamao.data.network.report.ReportErrorRequest;
import com.garledex.huamao.data.network.report.ReportService;
import com.garledex.huamao.sdk.BaseApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeoutException;

import retrofit2.adapter.rxjava.HttpException;

public class ErrorReporter {

    /**
     * Directory under the device storage dir that holds every buffered report file;
     * uploadCachedLogs reads all of its contents.
     */
    private static String reportDir;

    static {
        reportDir = DeviceInfo.getStorageDir() + "report/";
    }

    /**
     * 上报错误行为
     *
     * @param action 错误操作
     * @param throwable 错误
     */
    public static void report(String action, Throwable throwable) {
        // A throwable that errorCode does not map gives an empty code and is dropped without
        // writing anything.
        String errorCode = errorCode(throwable);
        if (!TextUtils.isEmpty(errorCode)) {
            saveErrorLog(action, errorCode);
        }
    }

    /**
     * @param action 错误操作
     * @param errorCode 错误码
     */
    public static void saveErrorLog(String action, String errorCode) {
        // The count and file name live in ConfigCache so the open batch carries over between
        // calls; an empty name means no batch is open.
        int count = ConfigCache.getInstance().getSaveReportErrorCount();
        String fileName = ConfigCache.getInstance().getSaveReportErrorFileName();
        if (TextUtils.isEmpty(fileName)) {
            // The name is the creation time in milliseconds plus .tf8, e.g. a time of 12345 gives
            // 12345.tf8; dateFromFileName later reads the day back from that prefix.
            fileName = buildFileName(System.currentTimeMillis());
            ConfigCache.getInstance().setSaveReportErrorFileName(fileName);
        }

        File dir = new File(reportDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = new File(reportDir + fileName);

        String date = new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis());
        // 用户ID
        String userId = (TextUtils.isEmpty(LoginCache.getInstance().getUserId()) ? "" : LoginCache.getInstance().getUserId());
        // cookie值
        String cookie = DeviceInfo.getCookie();
        // 当前应用版本号
        String productVersion = (TextUtils.isEmpty(DeviceInfo.getVersion()) ? "" : "Android_V" + DeviceInfo.getVersion());
        String resultStatus = errorCode;
        String operationType = action;
        // Records are comma-separated key:value pairs with no newline; the trailing ^$^ is the
        // only boundary between records in the file and in the uploaded text.
        String content = String.format("userId:%s,cookie:%s,errorTime:%s,productVersion:%s,operationType:%s,resultStatus:%s^$^",
                userId, cookie, date, productVersion, operationType, resultStatus);
        try {
            // Opened in append mode, so each call adds one record to the batch file.
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            try {
                fileOutputStream.write(content.getBytes());
            } finally {
                fileOutputStream.close();
            }
            // The count rises only after a successful write; a failed write leaves it unchanged
            // but still reaches the rollover check below.
            count++;
            ConfigCache.getInstance().setSaveReportErrorCount(count);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Rollover check: the 100th record gives count 100 > 99. The date test compares today's
        // yyyy-MM-dd with the day encoded in the file name, so the first record written on a new
        // day closes the old batch, and that record is part of it.
        if (count > 99 || fileSizeKb(file) >= 30 || !formatDate(System.currentTimeMillis()).equals(dateFromFileName(fileName))) {
            ConfigCache.getInstance().setSaveReportErrorCount(0);
            // Clearing the name makes the next saveErrorLog start a new file. This happens even
            // when the upload is skipped for lack of network, which leaves the old files in the
            // directory for a later upload.
            ConfigCache.getInstance().setSaveReportErrorFileName("");
            uploadCachedLogs();
        }
    }

    private static void uploadCachedLogs() {
        File dir = new File(reportDir);
        if (dir.exists()) {
            ConnectivityManager cm = (ConnectivityManager) BaseApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            // Without an active, connected network nothing is uploaded or deleted.
            if (activeNetInfo != null && activeNetInfo.isConnected()) {
                if (dir.length() != 0) {
                    File[] files = dir.listFiles();
                    // Each file is read whole with its line breaks dropped, sent as one request
                    // and then deleted; an exception skips only that file, which stays for a later
                    // pass.
                    for (File file : files) {
                        try {
                            StringBuilder sb = new StringBuilder("");
                            FileInputStream fileInputStream = new FileInputStream(file);
                            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
                            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                            String line = "";
                            try {
                                while ((line = bufferedReader.readLine()) != null) {
                                    sb.append(line);
                                }
                            } finally {
                                bufferedReader.close();
                                inputStreamReader.close();
                            }
                            upload(sb.toString());
                            file.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

    }

    private static void upload(String properties) {
        ReportErrorRequest request = new ReportErrorRequest(properties);

        // The file is deleted as soon as this call returns, without any result from it.
        ReportService.getInstance().sendReportError(request);
    }

    private static String buildFileName(long time) {
        return time + ".tf8";
    }

    /**
     * Returns the yyyy-MM-dd day of the millisecond prefix, e.g. 12345.tf8 splits on the dot to
     * 12345. An empty name gives an empty string, which never equals a formatted date.
     */
    private static String dateFromFileName(String fileName) {
        if (TextUtils.isEmpty(fileName) || fileName.length() <= 0) {
            return "";
        }

        String[] split = fileName.split("\\.");
        if (split == null || split.length <= 0 || TextUtils.isEmpty(split[0])) {
            return "";
        }

        return formatDate(Long.valueOf(split[0]));
    }

    private static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(millis);
    }

    /**
     * Later checks override earlier ones. TimeoutException maps to -1001 and HttpException to its
     * HTTP status code; any other type gives an empty code, which report skips.
     */
    private static String errorCode(Throwable throwable) {
        String errorCode = "";
        if (throwable instanceof TimeoutException) {
            errorCode = "-1001";
        }

        // Takes the three characters that end one position before the end of the message, e.g. a
        // message ending in 1234) gives 234.
        if (throwable instanceof ApiException) {
            errorCode = throwable.getMessage().substring(throwable.getMessage().length() - 4,
                    throwable.getMessage().length() - 1);
        }

        if (throwable instanceof HttpException) {
            errorCode = "" + ((HttpException) throwable).code();
        }

        return errorCode;
    }

    /**
     * The size comes from available() on a fresh stream and is returned in KB, e.g. 30720 bytes
     * gives 30.0, which meets the 30 KB rollover limit. A missing file is created empty and counts
     * as 0.
     */
    private static double fileSizeKb(File file) {
        long size = 0;
        try {
            if (file.exists()) {
                FileInputStream fileInputStream = new FileInputStream(file);
                try {
                    size = fileInputStream.available();
                } finally {
                    fileInputStream.close();
                }
            } else {
                file.createNewFile();
                Log.e("获取文件大小", "文件不存在!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (double) size / 1024;
    }
}
