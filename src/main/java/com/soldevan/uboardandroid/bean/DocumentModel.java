/*
 * Scans the external MediaStore files table on a new background thread for documents or archives,
 * and returns them to a callback as SendFileInfo items, newest first. A row must pass both the
 * MIME filter in the query and the extension check in getFileType, and must also exist on disk
 * with a non-zero size. DocumentCallback.onSuccess runs on that worker thread, not the main
 * thread, so callers must post any UI work themselves.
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

public class DocumentModel {
    /**
     * Category codes that match the 0 and 1 returned by getFileType and expected as the fileType
     * argument.
     */
    public static final int TYPE_DOC = 0;
    public static final int TYPE_ZIP = 1;

    /**
     * Checks the path on disk, which drops MediaStore rows whose file is no longer present.
     */
    private static boolean checkImgExists(String path) {
        return new File(path).exists();
    }

    /**
     * Returns the text after the last '.' (char 46), or "" for null, empty or dotless names and
     * for names ending in a dot: "a.tar.gz" gives "gz", "file." gives "".
     */
    private static String getExtensionName(String fileName) {
        int lastIndexOf;
        return (fileName == null || fileName.length() <= 0 || (lastIndexOf = fileName.lastIndexOf(46)) <= -1 || lastIndexOf >= fileName.length() - 1) ? "" : fileName.substring(lastIndexOf + 1);
    }

    /**
     * Matches suffixes case-insensitively: "Notes.DOCX" gives 0 and "x.RAR" gives 1. Anything else
     * gives -1 and matches neither category, including ".pdf", which the query's MIME list admits.
     */
    private static int getFileType(String path) {
        String lowerCase = path.toLowerCase();
        if (lowerCase.endsWith(".doc") || lowerCase.endsWith(".txt") || lowerCase.endsWith(".docx") || lowerCase.endsWith(".xls") || lowerCase.endsWith(".xlsx") || lowerCase.endsWith(".ppt") || lowerCase.endsWith(".pptx")) {
            return 0;
        }
        return (lowerCase.endsWith(".zip") || lowerCase.endsWith(".rar") || lowerCase.endsWith(".apk") || lowerCase.endsWith(".gz")) ? 1 : -1;
    }

    /**
     * fileType should be TYPE_DOC or TYPE_ZIP; any other value matches no path, and the callback
     * gets an empty list.
     */
    public static void loadDocumentForSDCard(final Context context, final DocumentCallback callback, final int fileType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri contentUri = MediaStore.Files.getContentUri("external");
                ContentResolver contentResolver = context.getContentResolver();
                // Fifteen MIME types, one per "?" in the selection below; the two counts must stay
                // equal or the query fails.
                String[] selectionArgs = {"text/plain", "application/msword", "application/pdf", "application/vnd.ms-powerpoint",
                        "application/vnd.ms-excel", "application/zip",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                        "application/vnd.android.package-archive", "application/rar", "application/x-rar-compressed",
                        "application/vnd.rar", "application/gzip", "application/x-gzip"};
                // Columns are looked up by name, so projection order does not matter; sorting by
                // date_added ascending yields oldest first, which the final reverse flips.
                Cursor cursor = contentResolver.query(contentUri, new String[]{"_id", "_data", "date_added", "_size"},
                        "mime_type= ?  or mime_type = ?  or mime_type = ?  or mime_type = ?  or mime_type = ?  or mime_type = ? "
                                + " or mime_type = ?  or mime_type = ?  or mime_type = ?  or mime_type = ?  or mime_type = ? "
                                + " or mime_type = ?  or mime_type = ?  or mime_type = ?  or mime_type = ? ",
                        selectionArgs, "date_added");
                List<SendFileInfo> list = new ArrayList<>();
                // A null cursor skips the loop, and an empty list is still delivered.
                if (cursor != null) {
                    try {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        // A row's path can be null; the type check runs before the disk check so
                        // non-matching rows skip the file-system call.
                        if (path != null && getFileType(path) == fileType && checkImgExists(path)) {
                            int lastIndexOf = path.lastIndexOf(File.separator);
                            // A path with no separator has no file-name part, so the row is
                            // skipped.
                            if (lastIndexOf == -1) {
                                continue;
                            }
                            int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                            String name = path.substring(lastIndexOf + 1);
                            long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date_added"));
                            long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                            // Skips files whose extension is "downloading", empty names such as a
                            // path ending in a separator, and zero-byte files.
                            if (!"downloading".equals(getExtensionName(path))
                                    && checkImgExists(path) && !TextUtils.isEmpty(name) && size != 0L) {
                                // The last SendFileInfo argument differs by category: 9 for
                                // archives and 8 for documents.
                                if (fileType == TYPE_ZIP) {
                                    list.add(new SendFileInfo(id, name, path, size, dateAdded, 9));
                                } else if (fileType == TYPE_DOC) {
                                    list.add(new SendFileInfo(id, name, path, size, dateAdded, 8));
                                }
                            }
                        }
                    }
                    } finally {
                        // The finally block closes the cursor even if a column lookup throws; that
                        // exception then leaves run, and onSuccess is not called.
                        cursor.close();
                    }
                }
                // query is sorted oldest first; hand out newest first
                Collections.reverse(list);
                // Runs on the worker thread, with a list that may be empty but is never null.
                callback.onSuccess(list);
            }
        }).start();
    }

    /**
     * Single-method callback that receives the finished, newest-first list.
     */
    public interface DocumentCallback {
        void onSuccess(List<SendFileInfo> list);
    }
}
