package com.soldevan.uboardandroid.ui.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.PcLink;
import com.soldevan.uboardandroid.R;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pcstub.PcServer;

/** In the live mode the shutter starts the live picture (T587); the PC's T535 stops it (T589) and closes the camera. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    private PcServer pc;
    private ActivityController<CameraActivity> screen;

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

    @Test
    public void liveStartsAndThePcStopsIt() throws Exception {
        Intent live = new Intent(MyApp.instance, CameraActivity.class).putExtra("position", 0);
        screen = Robolectric.buildActivity(CameraActivity.class, live).setup();
        CameraActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.cameraControlView).performClick();
        assertArrayEquals(ByteBuffer.allocate(4).putInt(587).array(), pc.inbox(6606).poll(5, TimeUnit.SECONDS));
        pc.pushTcp(535, new byte[4]); // the PC stops the live picture, rsp 0
        byte[] stop = pc.inbox(6606).poll(5, TimeUnit.SECONDS);
        assertNotNull(stop);
        assertArrayEquals(ByteBuffer.allocate(4).putInt(589).array(), stop);
        PcLink.until(activity::isFinishing); // finish follows the stop on the link's thread
    }
}
