/*
 * Writes two random pictures and hands them, as a selection list, to the picture operate screen,
 * with the upload service created first. It waits for the operate row to appear, then checks that
 * both files reached the PC server intact and that a restart of the screen offers no picture a
 * second time. It clicks focus and finds the packet of type 582 among those the PC received. It
 * then checks that the 500 packets offered ids 3 and 4 in that order, and that the 582 carries the
 * screen's width and height. Last, the PC pushes a 583, and the focus layer must hide.
 */
package com.soldevan.uboardandroid.ui.uploadfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.PcLink;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.SendFileInfo;
import com.soldevan.uboardandroid.net.UploadFileService;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import pcstub.PcServer;

/** Two pictures go up one after the other by T500..T505, then the operate row shows; the focus button sends T582 (w,h) and the PC's T583 ends focus on the screen. */
@RunWith(RobolectricTestRunner.class)
public class UploadPicOperateActivityTest {
    private PcServer pc;
    /**
     * Kept in a field so tearDown can pause, stop and destroy the screen even when an assertion
     * fails.
     */
    private ActivityController<UploadPicOperateActivity> screen;
    private ServiceController<UploadFileService> service;

    @Before
    public void setUp() throws Exception {
        pc = PcLink.tcp();
    }

    @After
    public void tearDown() {
        // The screen is torn down before the service and the connections, so its listeners are
        // gone before the server stops.
        if (screen != null) screen.pause().stop().destroy(); // leaves the TCP listeners
        if (service != null) service.destroy();
        MyApp.instance.disconnectAll();
        pc.stop();
    }

    @Test
    public void picturesGoUpInOrderAndFocusFollowsThePc() throws Exception {
        ArrayList<SendFileInfo> selected = new ArrayList<>();
        byte[][] contents = new byte[2][];
        for (int n = 0; n < 2; n++) {
            // Sizes 6000 and 6001 with seeds 2 and 3, so the two files differ and a mixed-up copy
            // fails the comparison.
            contents[n] = new byte[6000 + n];
            new Random(2 + n).nextBytes(contents[n]);
            File pic = new File(Environment.getExternalStorageDirectory(), "board" + n + ".jpg");
            Files.write(pic.toPath(), contents[n]);
            // The first argument, 3 + n, is the id checked later by findCompletedFile and by the
            // order of the 500 packets.
            selected.add(new SendFileInfo(3 + n, pic.getName(), pic.getPath(), pic.length(), 0L, 5));
        }
        service = Robolectric.buildService(UploadFileService.class).create(); // started by the teaching screen
        Intent intent = new Intent(MyApp.instance, UploadPicOperateActivity.class).putParcelableArrayListExtra("select_pic", selected);
        screen = Robolectric.buildActivity(UploadPicOperateActivity.class, intent).setup();
        UploadPicOperateActivity activity = screen.get();
        View operateRow = activity.findViewById(R.id.operateTypeGroupLayout);
        // The row appears only after the last picture, so once it shows, id 4 must be complete.
        PcLink.until(() -> operateRow.getVisibility() == View.VISIBLE); // shown after the last picture
        assertNotNull("T505 finished the second upload", MyApp.instance.findCompletedFile(4));
        for (int n = 0; n < 2; n++) {
            assertArrayEquals(contents[n], Files.readAllBytes(new File(pc.dir(), "board" + n + ".jpg").toPath()));
        }
        // Runs the screen through stop and restart; the 500 count below proves nothing was offered
        // again.
        screen.pause().stop().restart().start().resume(); // a restart sends no picture again

        activity.findViewById(R.id.operate_type_focus_img).performClick();
        ByteBuffer focus = null;
        // Takes packets until a 582 appears, skipping any other type; a five-second gap with no
        // packet ends the loop with focus still null.
        for (byte[] p; focus == null && (p = pc.inbox(6606).poll(5, TimeUnit.SECONDS)) != null; ) {
            // wrap(p, 4, 8) starts reading at byte 4, past the type, so the next two getInt calls
            // read the width and then the height.
            if (ByteBuffer.wrap(p).getInt() == 582) focus = ByteBuffer.wrap(p, 4, 8);
        }
        assertNotNull("T582 reached the PC", focus);
        List<Integer> offered = new ArrayList<>();
        // Every packet port 6606 received; each 500 packet's int after the type is the offered id.
        for (byte[] p : pc.received(6606)) {
            ByteBuffer b = ByteBuffer.wrap(p);
            if (b.getInt() == 500) offered.add(b.getInt());
        }
        assertEquals("each picture offered once, in order", List.of(3, 4), offered);
        // getScreenSize(false) is expected first and getScreenSize(true) second, matching the
        // order in the 582 payload.
        assertEquals(activity.getScreenSize(false), focus.getInt());
        assertEquals(activity.getScreenSize(true), focus.getInt());
        View focusView = activity.findViewById(R.id.picFocusTouchView);
        assertEquals(View.VISIBLE, focusView.getVisibility());
        // Type 583 with four zero bytes, a response code of 0.
        pc.pushTcp(583, new byte[4]); // the PC ends focus, rsp 0
        // Polls up to 50 × 50 ms for the screen to hide the focus layer.
        for (int i = 0; i < 50 && focusView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, focusView.getVisibility());
    }
}
