/*
 * Runs PcScreenShareActivity against a stub PC and a shadow H.264 decoder. Opening the screen
 * sends 525 and shows a loading dialog. The test streams length-prefixed frames as 527 until a
 * decoded frame dismisses the dialog. The red pen must then send 547 and 546, each with 0, in that
 * order. Close must send 528 and finish the activity once its delayed work runs.
 */
package com.soldevan.uboardandroid.ui.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.PcLink;
import com.soldevan.uboardandroid.R;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaCodec;

import pcstub.PcServer;

/** T525 -> T526 starts the decoder, the PC's T527 frames reach it, the red pen sends its mode and colour, close sends T528. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone tall enough for every row of the screen
public class PcScreenShareActivityTest {
    private PcServer pc;
    /**
     * Kept in a field so tearDown can destroy the activity whatever the test's outcome.
     */
    private ActivityController<PcScreenShareActivity> screen;

    @Before
    public void setUp() throws Exception {
        pc = PcLink.tcp();
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy(); // leaves the TCP listeners
        MyApp.instance.disconnectAll();
        pc.stop();
    }

    /**
     * Takes the next message on inbox 6606, waiting up to 5 s, and reads it as big-endian ints; an
     * 8-byte message becomes two ints, and any bytes past the last multiple of four are ignored.
     */
    private int[] next() throws InterruptedException {
        byte[] p = pc.inbox(6606).poll(5, TimeUnit.SECONDS);
        assertNotNull(p);
        ByteBuffer b = ByteBuffer.wrap(p);
        int[] v = new int[p.length / 4];
        for (int i = 0; i < v.length; i++) v[i] = b.getInt();
        return v;
    }

    @Test
    public void pcScreenIsDecodedAndControlled() throws Exception {
        // the device's H.264 decoder: hands each input on as a rendered frame
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, (in, out) -> out.put(in)));
        screen = Robolectric.buildActivity(PcScreenShareActivity.class).setup();
        PcScreenShareActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(525, next()[0]);
        assertTrue(activity.getMyLoadingDialog().isShowing());
        byte[] frame = {0, 0, 0, 1, 0x65, 1, 2, 3};
        // Each round pushes one 527 whose payload is the frame's length as an int followed by the
        // frame, 4 + 8 = 12 bytes here, for up to 50 rounds of 50 ms.
        for (int i = 0; i < 50 && activity.getMyLoadingDialog().isShowing(); i++) { // the PC streams frames
            pc.pushTcp(527, ByteBuffer.allocate(4 + frame.length).putInt(frame.length).put(frame).array());
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("a decoded frame ends the loading", activity.getMyLoadingDialog().isShowing());

        activity.findViewById(R.id.btn_red).performClick();
        // One click on the red pen sends two messages, and they must arrive in this order.
        assertArrayEquals(new int[]{547, 0}, next()); // draw mode
        assertArrayEquals(new int[]{546, 0}, next()); // red
        activity.findViewById(R.id.btn_close).performClick();
        assertArrayEquals(new int[]{528}, next());
        // Finishing after close is not immediate, so the looper runs its posted work for 200 ms
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
    }
}
