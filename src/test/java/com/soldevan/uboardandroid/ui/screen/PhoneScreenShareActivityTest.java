/*
 * Checks phone-to-PC screen sharing. Opening PhoneScreenShareActivity sends 520 to the stub PC.
 * The PC's 521 must make the activity ask for a result, and an OK answer must start PushService,
 * which the test creates by hand. The PC's 535 must then close the screen. tearDown destroys the
 * activity, removes the pushing service's TCP listener and drops the link.
 */
package com.soldevan.uboardandroid.ui.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.PcLink;
import com.soldevan.uboardandroid.screen.PushService;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import pcstub.PcServer;

/** T520 -> the PC's T521 brings the capture prompt, whose answer starts PushService; the PC's T535 stops it and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class PhoneScreenShareActivityTest {
    private PcServer pc;
    /**
     * Set only once the service is created, and used by tearDown to remove its TCP listener.
     */
    private PushService push;
    private ActivityController<PhoneScreenShareActivity> screen;

    @Before
    public void setUp() throws Exception {
        pc = PcLink.tcp();
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy(); // leaves the TCP listeners
        if (push != null) MyApp.instance.removeTcpListener(push); // never captured, so not destroyed
        MyApp.instance.disconnectAll();
        pc.stop();
    }

    @Test
    public void pushStartsOn521AndThePcStopsItBy535() throws Exception {
        screen = Robolectric.buildActivity(PhoneScreenShareActivity.class).setup();
        PhoneScreenShareActivity activity = screen.get();
        // The first message from the phone must be exactly the 4-byte int 520.
        assertArrayEquals(ByteBuffer.allocate(4).putInt(520).array(), pc.inbox(6606).poll(5, TimeUnit.SECONDS));
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult prompt = null;
        // The 521 from the PC arrives on another thread, so the prompt is awaited for up to 50
        // rounds of 50 ms.
        for (int i = 0; i < 50 && (prompt = shadow.getNextStartedActivityForResult()) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("T521 brought the capture prompt", prompt);
        // Answering OK with an empty intent is what leads the activity to start the push service.
        shadow.receiveResult(prompt.intent, Activity.RESULT_OK, new Intent());
        Intent started = shadow.getNextStartedService();
        assertNotNull(started);
        // A started service is only recorded by Robolectric, so it is built from that intent here
        // to let it register with the link.
        push = Robolectric.buildService(PushService.class, started).create().get();

        pc.pushTcp(535, new byte[4]); // the PC stops the push, rsp 0
        // The 535 is handled asynchronously; the loop gives the activity up to about 2.5 s to
        // finish.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }
}
