/*
 * Feeds camera preview frames to ScanActivity. It opens the surface by hand, takes the activity's
 * camera and passes frames through the shadow preview callback. A plain grey frame must change
 * nothing. A frame with a QR code for a PC client id must make the HTTP stub record that client as
 * logged in with the registered phone, and the screen must then finish with RESULT_OK.
 */
package com.soldevan.uboardandroid.ui.scan;

import static com.soldevan.uboardandroid.testing.StubServers.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.testing.StubServers;
import com.soldevan.uboardandroid.ui.login.AccountFlowTest;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import httpstub.HttpStub;

/** The PC's code, scanned by the camera, logs the PC in with this phone's account. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void scannedClientIdIsPushedWithThePhone() throws Exception {
        HttpStub stub = StubServers.http();
        SharedPrefs.clearUserData();
        AccountFlowTest.register(stub, "13800000021", "secret21", null);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        SurfaceView surface = scan.findViewById(R.id.surfaceView);
        // The fake surface holder never reports a surface on its own, so every registered callback
        // gets surfaceCreated by hand.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // The camera field is read only after surfaceCreated, and its preview size sets the frame
        // layout.
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();

        // Frames use the YUV layout of a full-size luma plane plus half as much chroma, e.g. 640
        // by 480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // A uniform value leaves no code to find, so this first frame must neither finish the
        // screen nor log any client in.
        Arrays.fill(frame, (byte) 200);
        shadowOf(camera).invokePreviewCallback(frame);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a frame with no code changes nothing", scan.isFinishing());
        assertNull(stub.clientLogin("pc-client-21"));

        BitMatrix qr = new QRCodeWriter().encode("pc-client-21", BarcodeFormat.QR_CODE, 240, 240);
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                // The 240 by 240 code is drawn into the luma plane 60 rows down and 100 columns
                // in, dark 20 on light 200, so the preview must be at least 340 wide and 300 high.
                frame[(y + 60) * size.width + x + 100] = qr.get(x, y) ? (byte) 20 : (byte) 200;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // The login reaches the stub asynchronously, so the test waits for it before checking that
        // the screen closed.
        until("PC logged in", () -> "13800000021".equals(stub.clientLogin("pc-client-21")));
        until("screen done", scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
    }
}
