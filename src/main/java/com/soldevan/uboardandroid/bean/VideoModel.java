/*
 * Lists the device's videos from MediaStore on a newly started thread and hands the result to a
 * callback. Rows are queried oldest-first by DATE_ADDED; a row is dropped if its extension is
 * "downloading", its path is null or no file exists there, its display name is empty, or its size
 * is not positive. The surviving list is reversed so the newest video comes first. The callback
 * runs on that worker thread, so a caller that updates views has to post back to the main thread
 * itself.
 */
package com.soldevan.uboardandroid.bean;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoModel {
    /**
     * Called once per load, including with an empty list when the query returns a null cursor or
     * no row survives filtering.
     */
    public interface VideoCallback {
        void onSuccess(List<SendFileInfo> videoList);
    }

    public static void loadVideoForSDCard(final Context context, final VideoCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri mFileUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = context.getContentResolver();
                // 通过MediaStore获取视频
                Cursor cursor = mContentResolver.query(mFileUri, new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media._ID, MediaStore.Video.Media.SIZE,}, null, null, MediaStore.Video.Media.DATE_ADDED);
                List<SendFileInfo> list = new ArrayList<>();
                // A null cursor skips reading entirely, but the empty list is still reversed and
                // delivered below.
                if (cursor != null) {
                    try {
                    while (cursor.moveToNext()) {
                        // 获取id
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                        long createTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
                        long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                        // Takes the text after the last dot, e.g. "clip.mp4.downloading" gives
                        // "downloading", so such a row is skipped before the file check.
                        String dx = getExtensionName(path);
                        if ("downloading".equals(dx)) {
                            continue;
                        }
                        boolean b = path != null && checkFileExists(path);
                        if (b && !TextUtils.isEmpty(fileName) && fileSize > 0) {
                            SendFileInfo fileBean = new SendFileInfo(id, fileName, path, fileSize, createTime, 6);
                            list.add(fileBean);
                        }
                    }
                    } finally {
                        cursor.close();
                    }
                }
                // Reversing the ascending DATE_ADDED order puts the most recently added video
                // first.
                Collections.reverse(list);
                callback.onSuccess(list);
            }
        }).start();

    }

    /**
     * Returns "" for a null or empty name, a name without a dot, or one ending in a dot; "a.mp4"
     * gives "mp4" and "a." gives "".
     */
    private static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return "";
    }

    private static boolean checkFileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

}
