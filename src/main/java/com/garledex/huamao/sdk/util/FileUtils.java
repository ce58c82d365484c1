/*
 * Static helpers around external storage and the MediaStore: they map a picture file to a content
 * Uri, inserting it when absent, save a Bitmap as a JPEG under DCIM/Camera and ask the scanner to
 * index it, read a path back from a content Uri, and delete directory trees. Most failures are
 * printed or reported and become null or an empty string, but getFilePathFromUri can throw
 * instead.
 */
package com.garledex.huamao.sdk.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.garledex.huamao.sdk.exception.SdkException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public class FileUtils {


    /**
     * 应用缓存文件根目录
     */
    public static String APP_DIR = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "exampleapp";
    /**
     * 图片目录
     */
    public static String PICTURE_DIR = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .getAbsolutePath();

    /**
     * Transform Uri from file path
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[]{filePath}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor
                        .getInt(cursor
                                .getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                return Uri.withAppendedPath(baseUri, "" + id);
            } else {
                // With no matching row, an existing file is registered as a new entry, while a
                // missing file yields null.
                if (imageFile.exists()) {
                    ContentValues values = new ContentValues();
                    if (Build.VERSION.SDK_INT >= 29) {
                        // Android 10+ refuses _data: the entry is named by folder and file name, the saved file moves into it
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Camera");
                        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        OutputStream out = context.getContentResolver().openOutputStream(uri);
                        Files.copy(imageFile.toPath(), out);
                        out.close();
                        // The original is deleted after the copy, so on these versions the
                        // returned Uri points to the copy and the caller's file no longer exists.
                        imageFile.delete();
                        return uri;
                    }
                    values.put(MediaStore.Images.Media.DATA, filePath);
                    return context
                            .getContentResolver()
                            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    values);
                } else {
                    return null;
                }
            }
        } catch (Exception e) {
            // Any failure in the query, insert or copy ends in the null returned below; the
            // finally block closes the cursor even on the early returns above.
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * 把bitmap保存至文件夹中
     */
    public static String saveBitmapToAlbum(Context context, Bitmap bitmap) {

        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM + File.separator
                + "Camera" + File.separator;

        // The name is the current time in milliseconds, so two saves within the same millisecond
        // target one file and the second overwrites the first.
        String fileName = System.currentTimeMillis() + ".jpg";

        File Folder = new File(storePath);
        if (!Folder.exists()) {
            Folder.mkdirs();
        }
        File file = new File(storePath, fileName);

        try {
            // The inner try closes the stream whether or not compress throws; any write failure is
            // reported and returns an empty string instead of a path.
            FileOutputStream fileOutputStream = new FileOutputStream(
                    file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                        fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(new SdkException("保存图片至文件夹错误！", e));
            return "";
        }
        // 最后通知图库更新
        try {
            // The scan request only asks the gallery to index the new file; if it fails, the error
            // is reported but the saved path is still returned.
            context.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                    + file.getAbsolutePath())));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(new SdkException("保存图片至相册错误！", e));
        }

        return file.getAbsolutePath();
    }

    /**
     * 通过uri得到路径
     */
    public static String getFilePathFromUri(Context context, Uri uri) {

        // A null uri returns null, while a null cursor throws IllegalArgumentException to the
        // caller.
        String path = null;
        if (uri != null) {
            Cursor cursor = context.getContentResolver().query(uri, null, null,
                    null, null);
            if (cursor == null) {
                throw new IllegalArgumentException("Error:" + uri + " is Null");
            }
            try {
                // A path is read only when the query returns exactly one row;
                // getColumnIndexOrThrow throws if that row has no DATA column, and the cursor is
                // closed either way.
                if (cursor.getCount() == 1 && cursor.moveToFirst()) {
                    path = cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } finally {
                cursor.close();
            }
        }


        return path;
    }

    /**
     * 根据path删除目录
     */
    public static void deletePath(String path) {
        // Uses ValidationUtils.isEmpty, so null, "" and the text "null" are all ignored.
        if (ValidationUtils.isNotEmpty(path)) {
            deleteRecursively(new File(path));
        }
    }

    /**
     * Acts only on an existing directory, so a plain file passed here is left alone. Files are
     * deleted, subdirectories are emptied by recursion first, and the directory goes last, since
     * File.delete fails on a non-empty directory. Delete results are not checked and exceptions
     * are printed.
     */
    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.exists()
                && fileOrDirectory.isDirectory()) {
            try {
                File files[] = fileOrDirectory.listFiles();
                for (File file : files) {
                    if (file.isFile()) {
                        file.delete(); // 删除所有文件
                    } else if (file.isDirectory()) {
                        deleteRecursively(file); // 递规的方式删除文件夹
                    }
                }
                fileOrDirectory.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
