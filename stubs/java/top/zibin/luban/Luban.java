/*
 * Stand-in for Luban (top.zibin.luban, an image compression library that no registry serves),
 * under the shrunk names the app calls: j(Context) = with; on the builder k = load, i = ignoreBy
 * (in KB), h = filter, l = setCompressListener, j = launch. On a worker thread each file is decoded
 * at a power-of-two sample size that brings its long side to at most 1664 px and written with
 * Bitmap.compress as a JPEG of quality 60 to the cache folder "luban_disk_cache". Files that the
 * filter refuses or that are no larger than the ignoreBy size are handed back as they are. The
 * listener hears start, success and error on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    public static Builder j(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreKb = 100;
        private b predicate;
        private f_2 listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder k(File file) {
            files.add(file);
            return this;
        }

        public Builder i(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder h(b predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder l(f_2 listener) {
            this.listener = listener;
            return this;
        }

        public void j() {
            Handler main = new Handler(Looper.getMainLooper());
            for (File file : files) {
                new Thread(() -> {
                    main.post(listener::onStart);
                    try {
                        File result = compress(file);
                        main.post(() -> listener.b(result));
                    } catch (Exception e) {
                        main.post(() -> listener.a(e));
                    }
                }).start();
            }
        }

        private File compress(File file) throws IOException {
            if (predicate != null && !predicate.a(file.getAbsolutePath()) || file.length() <= ignoreKb * 1024L) {
                return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (longSide / options.inSampleSize > 1664) options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) throw new IOException("Cannot decode " + file);
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            dir.mkdirs();
            File out = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", dir);
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            }
            bitmap.recycle();
            return out;
        }
    }
}
