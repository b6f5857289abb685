/*
 * Opens the QR share screen with a link, a password, a share name and a time in its intent. It
 * checks the password text, then reads the QR image on screen back into the link. It then clicks
 * save and checks three things about the result: exactly one .jpg file sits in the share
 * directory, that file is a JPEG that decodes to the same link, and a media-scanner broadcast went
 * out. Native graphics mode gives the bitmaps real pixels, so ZXing can read them.
 */
package com.soldevan.uboardandroid.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.m.PathConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The share screen shows a readable QR code of the link with its password, and saves it as a JPEG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRcodeShareActivityTest {

    /**
     * Copies the bitmap's ARGB pixels row by row into one array, with a stride of w, then
     * binarizes them and runs the QR reader with TRY_HARDER. ZXing throws when it finds no code,
     * so an unreadable image fails the test here rather than returning null.
     */
    private static String decode(Bitmap image) throws Exception {
        int w = image.getWidth(), h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Map.of(DecodeHintType.TRY_HARDER, true)).getText();
    }

    @Test
    public void showsTheLinkAsAQrCodeAndSavesItAsJpeg() throws Exception {
        String link = "http://127.0.0.1:8080/s/ab12";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRcodeShareActivity.class)
                .putExtra("url", link).putExtra("password", "X7K2P9").putExtra("shareName", "Lesson").putExtra("time", 1);
        QRcodeShareActivity activity = Robolectric.buildActivity(QRcodeShareActivity.class, intent).setup().get();
        // Runs whatever the screen posted to the main thread, so the views hold their final
        // content before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("X7K2P9", ((TextView) activity.findViewById(R.id.tvPassword)).getText().toString());

        assertEquals(link, decode(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivQrcode)).getDrawable()).getBitmap()));

        // The directory must hold no earlier .jpg, because the count check below expects exactly
        // one file; listFiles returns null if the directory is missing, which fails with an
        // exception.
        File dir = new File(PathConfig.INSTANCE.getQrCodeShareDir());
        activity.findViewById(R.id.tv_save).performClick();
        File[] saved = dir.listFiles((d, name) -> name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        // FF D8 is the JPEG start-of-image marker, so these two bytes show the file is a JPEG and
        // not just named like one.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertEquals(link, decode(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length)));
        // Takes the first broadcast the application recorded; an earlier broadcast in the same run
        // would shift the scan request out of index 0.
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }
}
