/*
 * Finds image files through the MediaStore on a background thread and hands them back grouped into
 * folders. loadImageForSDCard starts a new thread that queries the external images table and keeps
 * only rows whose file still exists, has a positive size and lacks a "downloading" extension. Each
 * kept row becomes a SendFileInfo, and the list is reversed so the newest rows come first.
 * splitFolder then groups the list and the DataCallback receives it. The callback runs on that
 * worker thread, so a caller that touches views must switch to the main thread itself.
 */
package com.soldevan.uboardandroid.bean;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ImageModel {

    /**
     * Only tests that something exists at the path, so a directory or a non-image file also
     * passes.
     */
    private static boolean checkImgExists(String absolutePath) {
        //判断文件是否存在，并没有判断是否为照片文件
        File imgFile = new File(absolutePath);
        return imgFile.exists();
    }

    /**
     * Returns the text after the last dot, or an empty string for null, empty, dotless or
     * dot-final names: "a/b.jpg" gives "jpg", while "b." and "b" give "". The search runs over the
     * whole string, so a full path works as well as a bare name.
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return "";
    }

    public static void loadImageForSDCard(final Context context, final DataCallback callback) {
        Runnable runnable = new Runnable() {

            public void run() {

                int mColumnIndexID;
                int mColumnCreateTime;
                int mColumnIndexPath;
                int mColumnSize;
                int mColumnFileName;

                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = context.getContentResolver();
                // Sorted by DATE_ADDED ascending; the reverse after the loop turns this into
                // newest first.
                Cursor mCursor = mContentResolver.query(mImageUri, new String[]{
                                MediaStore.Images.Media.DATA,
                                MediaStore.Images.Media.DISPLAY_NAME,
                                MediaStore.Images.Media.DATE_ADDED,
                                MediaStore.Images.Media._ID,
                                MediaStore.Images.Media.SIZE
                        },
                        null,
                        null, MediaStore.Images.Media.DATE_ADDED);

                ArrayList<SendFileInfo> fileList = new ArrayList<SendFileInfo>();
                if (mCursor != null) {
                    try {
                    while (mCursor.moveToNext()) {
                        // Despite the name, this holds the row's _ID value, which becomes the
                        // SendFileInfo fileID.
                        mColumnIndexID   = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Images.Media._ID));
                        mColumnIndexPath = mCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        String path = mCursor.getString(mColumnIndexPath);

                        mColumnFileName = mCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                        String fileName = mCursor.getString(mColumnFileName);

                        mColumnCreateTime = mCursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
                        Long createTime = mCursor.getLong(mColumnCreateTime);

                        mColumnSize = mCursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                        Long size = mCursor.getLong(mColumnSize);

                        String extenName = getExtensionName(path);
                        if (!"downloading".equals(extenName))
                        {
                            if ((path != null) && checkImgExists(path) && (size > 0)) {
                                File imgFile = new File(path);
                                // The size check above uses the cursor's value, but the size
                                // stored in the entry is re-read from disk with File.length.
                                Long imgFileLen = imgFile.length();
                                // 5: image file type
                                SendFileInfo info = new SendFileInfo(mColumnIndexID, fileName, path, imgFileLen, createTime, 5);
                                fileList.add(info);
                            }
                        }
                    }
                    } catch (RuntimeException e) {
                        // Rows read before the error are still returned.
                    } finally {
                        mCursor.close();
                        mCursor = null;
                    }
                }

                // Reversing the ascending query gives newest-added first, e.g. rows added at 100,
                // 200, 300 come out as 300, 200, 100.
                Collections.reverse(fileList);
                ArrayList<Folder> imageList = splitFolder(fileList);
                callback.onSuccess(imageList);
            }
        };

        new Thread(runnable).start();
    }

    /**
     * 将所有图片放入一个“全部图片”文件夹
     */
    private static ArrayList<Folder> splitFolder(ArrayList<SendFileInfo> fileList) {
        // The result always holds exactly one Folder, at index 0, even when fileList is empty.
        ArrayList<Folder> result = new ArrayList<>();
        Folder allImageFolder = new Folder("全部图片", fileList);
        result.add(0, allImageFolder);
        return result;
    }

    /**
     * Receives the folder list once per load call, on the loading thread rather than the main
     * thread.
     */
    public interface DataCallback {
        void onSuccess(ArrayList<Folder> folderList);
    }
}
