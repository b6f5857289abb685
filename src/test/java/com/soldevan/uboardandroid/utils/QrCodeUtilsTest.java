package com.soldevan.uboardandroid.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J34: the share screen's QR code carries the link, with a logo in its middle, and saves as JPEG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeUtilsTest {

    @Test
    public void makesAReadableCodeWithLogoAndSavesItAsJpeg() throws Exception {
        Bitmap logo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        String link = "http://127.0.0.1:8080/share?id=42&pwd=ab12";
        Bitmap code = QrCodeUtils.INSTANCE.createQrCode(link, logo, 300, 40);
        assertEquals(300, code.getWidth());
        assertEquals(Color.RED, code.getPixel(150, 150));

        int[] pixels = new int[300 * 300];
        code.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
        assertEquals(link, new QRCodeReader().decode(binary).getText());

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        assertTrue(code.compress(Bitmap.CompressFormat.JPEG, 100, jpeg));
        byte[] bytes = jpeg.toByteArray();
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
    }
}
