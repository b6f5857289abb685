/*
 * Decodes image files into bitmaps shrunk for the screen and turned upright by their EXIF
 * orientation. decodeScreenBitmap passes the display size to decodeSampledBitmap. That method
 * measures the file with a bounds-only pass, gets a power-of-two sample size from
 * calculateInSampleSize, decodes, then calls rotateBitmapByExif. rotateBitmapByExif reads the
 * angle with readExifRotation and, for a non-zero angle, swaps the bitmap for a rotated copy from
 * rotateBitmap and recycles the original.
 */
package com.soldevan.uboardandroid.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtils {
    private final static Uri thumUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /**
     * 图片缩放,使用Options的inSampleSize参数来实现, 即按比例压缩
     */
    public static int calculateInSampleSize(int bWidth, int maxPix) {
        // 源图片的高度和宽度
        final int width = bWidth;
        // Despite the parameter name, callers pass a pixel count (width times height), so the loop
        // divides by the square of the sample size. Example: 12,000,000 pixels against a limit of
        // 4,147,200 gives 3,000,000 at size 2, so 2 is returned. A limit of zero or less, or a
        // count already within it, returns 1.
        if (maxPix <= 0) {
            return 1;
        }
        if (width <= maxPix) {
            return 1;
        }
        // 计算出实际宽度和目标宽度的比率
        int inSampleSize = 2;
        while (true) {
            int totalPixels;
            try {
                totalPixels = (width / (inSampleSize * inSampleSize));
            } catch (Exception e) {
                return 1;
            }
            if (totalPixels <= maxPix) {
                return inSampleSize;
            }
            // 2的n次方
            inSampleSize *= 2;
        }
    }

    public final static Bitmap decodeSampledBitmap(String path, int screenWidth, int screenHeight) {
        Bitmap bmp = null;
        if (path.endsWith(".3gp")) {
            return ThumbnailUtils.createVideoThumbnail(path,
                    MediaStore.Images.Thumbnails.MINI_KIND);
        }
        BitmapFactory.Options options = null;
        try {
            options = new BitmapFactory.Options();
            // 设置为true,获取图片信息而不分配内存
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // 获取当前大小
            int w = options.outWidth;
            int h = options.outHeight;
            // 计算压缩比例,并返回
            options.inSampleSize = calculateInSampleSize(w * h, (screenWidth * screenHeight * 2));
            options.inSampleSize = options.inSampleSize * 2;
            Log.d("inSampleSize11", "simple size = " + options.inSampleSize);
            options.inPurgeable = true;
            // 告诉VM如何拷贝位图信
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // True,那么解码器尝试抖动解码
            options.inDither = false;
            // 设置为false，以解码位图
            options.inJustDecodeBounds = false;
            // Pixels are decoded from the descriptor of an opened stream, and the finally block
            // closes that stream whether or not decoding succeeds.
            FileInputStream fs = new FileInputStream(path);
            try {
                FileDescriptor fd = fs.getFD();
                bmp = BitmapFactory.decodeFileDescriptor(fd, null, options);
            } finally {
                fs.close();
            }
            bmp = rotateBitmapByExif(bmp, path, true);
        } catch (OutOfMemoryError e) {
            // When memory runs out, the sample size is doubled once more (4 becomes 8) and the
            // file is decoded again; a second OutOfMemoryError here is not caught.
            options.inSampleSize = (options.inSampleSize * 2);
            bmp = BitmapFactory.decodeFile(path, options);
            bmp = rotateBitmapByExif(bmp, path, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bmp;
    }

    public final static Bitmap decodeScreenBitmap(String path, Context context) {
        WindowManager windowMgr = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display dm = windowMgr.getDefaultDisplay();
        return decodeSampledBitmap(path, dm.getWidth(), dm.getHeight());
    }

    public static int readExifRotation(String filePath) {
        ExifInterface exifInterface;
        int rotationAngle = 0;
        try {
            exifInterface = new ExifInterface(filePath);
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
        // 读取文件的角度值
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED);
        // Only the three pure rotation tags map to an angle; normal, undefined and mirrored
        // orientations, like an unreadable file, give 0.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotationAngle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotationAngle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotationAngle = 270;
                break;
        }

        return rotationAngle;
    }

    public static Bitmap rotateBitmap(Bitmap bmp, int degree, boolean recycle) {
        Matrix matrix = new Matrix();
        // Rotation is about the centre, and createBitmap sizes the result to the rotated bounds,
        // so 90 or 270 degrees swap width and height.
        matrix.setRotate(degree, (float) bmp.getWidth() / 2, (float) bmp.getHeight() / 2);
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            if (recycle) {
                bmp.recycle();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap rotateBitmapByExif(Bitmap bitmap, String filePath, boolean recycle) {
        int rotation = readExifRotation(filePath);
        // A zero angle returns the same bitmap untouched; otherwise the bitmap must be non-null,
        // as rotateBitmap reads its size.
        return rotation == 0 ? bitmap : rotateBitmap(bitmap, rotation, recycle);
    }

}
