/*
 * Mirrors ImageModel for audio. loadMusicForSDCard queries the external audio table on a new
 * thread and keeps rows whose path exists, whose size is positive and whose extension is not
 * "downloading". It builds SendFileInfo entries with type 7, reverses them to newest first and
 * hands the flat list to MusicCallback on that thread. No folder grouping is applied.
 */
package com.soldevan.uboardandroid.bean;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MusicModel {

    /**
     * Checks existence only; any file or directory at the path passes.
     */
    private static boolean checkImgExists(String absolutePath) {
        //判断文件是否存在，并没有判断是否为照片文件
        File imgFile = new File(absolutePath);
        return imgFile.exists();
    }

    /**
     * Same rule as ImageModel.getExtensionName: "x.mp3" gives "mp3", and names without a dot or
     * ending in a dot give an empty string.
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

    public static void loadMusicForSDCard(final Context context, final MusicCallback callback) {
        Runnable runnable = new Runnable() {
            // Silences the lint check that flags getColumnIndex results, which may be -1, being
            // passed to the cursor getters.
            @SuppressLint("Range")
            public void run() {
                int mColumnIndexID;
                int mColumnCreateTime;
                int mColumnIndexPath;
                int mColumnSize;
                int mColumnFileName;
                Uri mImageUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = context.getContentResolver();
                Cursor mCursor = mContentResolver.query(mImageUri, new String[]{
                                MediaStore.Audio.Media.DATA,
                                MediaStore.Audio.Media.DISPLAY_NAME,
                                MediaStore.Audio.Media.DATE_ADDED,
                                MediaStore.Audio.Media._ID,
                                MediaStore.Audio.Media.SIZE
                        },
                        null,
                        null, MediaStore.Audio.Media.DATE_ADDED);

                List<SendFileInfo> fileList = new ArrayList<SendFileInfo>();
                if (mCursor != null) {
                    try {
                    while (mCursor.moveToNext()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException if the column is
                        // absent; both _ID and SIZE are in the projection above.
                        mColumnIndexID = mCursor.getInt(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                        mColumnIndexPath = mCursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                        String path = mCursor.getString(mColumnIndexPath);
                        mColumnFileName = mCursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
                        String fileName = mCursor.getString(mColumnFileName);
                        mColumnCreateTime = mCursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED);
                        Long createTime = mCursor.getLong(mColumnCreateTime);
                        mColumnSize = mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
                        Long size = mCursor.getLong(mColumnSize);
                        String extenName = getExtensionName(path);
                        if (!"downloading".equals(extenName)) {
                            if ((path != null) && checkImgExists(path) && (size > 0)) {
                                // 7: audio file type
                                SendFileInfo info = new SendFileInfo(mColumnIndexID, fileName, path, size, createTime, 7);
                                fileList.add(info);
                            }
                        }
                    }
                    } finally {
                    // There is no catch, so a RuntimeException while reading closes the cursor
                    // here and then ends run before the callback is reached.
                    mCursor.close();
                    }
                    mCursor = null;
                }
                // The query sorted by DATE_ADDED ascending, so reversing puts the most recently
                // added tracks first.
                Collections.reverse(fileList);
                callback.onSuccess(fileList);
            }
        };
        new Thread(runnable).start();
    }

    public interface MusicCallback {
        void onSuccess(List<SendFileInfo> fileList);
    }
}
