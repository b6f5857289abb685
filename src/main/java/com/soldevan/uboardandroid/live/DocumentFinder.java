/*
 * scan computes the luma of every pixel, takes the integer mean, and returns the bounding box of
 * the pixels brighter than that mean as four corners. cropToFile cuts such a box out of a decoded
 * file and saves it as a JPEG next to the source.
 */
package com.soldevan.uboardandroid.live;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Finds a document (a sheet lighter than its background) in a picture and crops to it. The corners
 * are those of the box around the pixels brighter than the picture's mean.
 */
public final class DocumentFinder {

    public Point[] scan(Bitmap bitmap) {
        if (bitmap == null) return new Point[0];
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        long sum = 0;
        for (int p : pixels) sum += luma(p);
        long mean = sum / Math.max(1, pixels.length);
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (luma(pixels[y * w + x]) > mean) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // When no pixel is brighter than the mean, as in a uniform picture, right stays at -1 and
        // the result is empty. Example: one row with luma 10, 200, 220, 10 gives a mean of 110 and
        // a box from x 1 to 2.
        if (right < 0) return new Point[0];
        return new Point[]{new Point(left, top), new Point(right, top), new Point(right, bottom), new Point(left, bottom)};
    }

    public Point[] detectCornersFromFile(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // null means the file could not be decoded; an empty array means no bright pixel was
        // found.
        return bitmap == null ? null : scan(bitmap);
    }

    public File cropToFile(String path, Point[] points) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) throw new IOException("cannot decode " + path);
        // Expects the points in scan's order (top-left, top-right, bottom-right, bottom-left), all
        // inside the bitmap. Edges are inclusive, so left 1 and right 2 give a width of 2.
        int left = Math.min(points[0].x, points[3].x), top = Math.min(points[0].y, points[1].y);
        int right = Math.max(points[1].x, points[2].x), bottom = Math.max(points[2].y, points[3].y);
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
        // Every ".jpg" in the path is removed before the suffix is added, so "a.jpg" becomes
        // "a_crop.jpg".
        File file = new File(path.replace(".jpg", "") + "_crop.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static int luma(int color) {
        // Integer weights of 0.299, 0.587 and 0.114 keep the result in 0..255; pure red gives
        // 255*299/1000 = 76.
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }
}
