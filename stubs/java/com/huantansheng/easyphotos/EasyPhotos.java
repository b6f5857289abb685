/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos, a photo album picker that no registry
 * serves), under the shrunk names the app calls: a = createAlbum, c = preLoad; on the album builder
 * f = setFileProviderAuthority, e = setCount, j = start. It shows no album: start hands back, on the
 * main thread, the photos named by the System property "stub.photos" (paths separated by
 * File.pathSeparator, at most count of them), or reports a cancel when it names none.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

public class EasyPhotos {
    public static AlbumBuilder a(Activity activity, boolean showCamera, boolean useWidth, com.huantansheng.easyphotos.d.a engine) {
        return new AlbumBuilder();
    }

    /** preLoad: there is no album to read ahead. */
    public static void c(Context context) {
    }

    public static class AlbumBuilder {
        private int count = 1;

        /** The stand-in takes no pictures, so it needs no file provider. */
        public AlbumBuilder f(String authority) {
            return this;
        }

        public AlbumBuilder e(int count) {
            this.count = count;
            return this;
        }

        public void j(SelectCallback callback) {
            ArrayList<Photo> photos = new ArrayList<>();
            for (String path : System.getProperty("stub.photos", "").split(File.pathSeparator)) {
                if (!path.isEmpty() && photos.size() < count) photos.add(new Photo(new File(path).getName(), path));
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (photos.isEmpty()) callback.a();
                else callback.b(photos, false);
            });
        }
    }
}
