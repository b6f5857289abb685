/*
 * Checks that stopping an active phone-screen push from ScreenShareActivity shows the stop dialog
 * and that confirming it sends 523 to the stub PC and stops PushService; the static capturing flag
 * set by the test is reset in tearDown.
 */
package com.soldevan.uboardandroid.ui.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.PcLink;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.screen.PushService;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pcstub.PcServer;

/** While the phone's screen is pushed, the menu's stop dialog sends T523 and stops PushService. */
@RunWith(RobolectricTestRunner.class)
public class ScreenShareActivityTest {
    private PcServer pc;

    @Before
    public void setUp() throws Exception {
        pc = PcLink.tcp();
    }

    @After
    public void tearDown() {
        // capturing is static, so it is reset here to keep it from reaching later tests.
        PushService.capturing = false;
        MyApp.instance.disconnectAll();
        pc.stop();
    }

    @Test
    public void stopDialogSends523AndStopsThePush() throws Exception {
        // Set before the activity is built, so the screen starts out as if a push were already
        // running.
        PushService.capturing = true; // the phone's screen is being pushed
        ScreenShareActivity activity = Robolectric.buildActivity(ScreenShareActivity.class).setup().get();
        activity.findViewById(R.id.pc_screen_share).performClick();
        assertTrue(activity.shareStopDialog.isShowing());
        activity.shareStopDialog.findViewById(R.id.share_stop_confirm).performClick();
        // Confirming must send exactly the 4-byte int 523 and ask for PushService to stop.
        assertArrayEquals(ByteBuffer.allocate(4).putInt(523).array(), pc.inbox(6606).poll(5, TimeUnit.SECONDS));
        assertEquals(PushService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }
}
