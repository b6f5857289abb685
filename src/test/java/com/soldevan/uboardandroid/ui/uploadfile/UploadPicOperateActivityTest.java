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

/** A picture goes up by T500..T505; the focus button sends T582 (w,h) and the PC's T583 ends focus on the screen. */
@RunWith(RobolectricTestRunner.class)
public class UploadPicOperateActivityTest {
    private PcServer pc;
    private ActivityController<UploadPicOperateActivity> screen;
    private ServiceController<UploadFileService> service;

    @Before
    public void setUp() throws Exception {
        pc = PcLink.tcp();
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy(); // leaves the TCP listeners
        if (service != null) service.destroy();
        MyApp.instance.disconnectAll();
        pc.stop();
    }

    @Test
    public void pictureGoesUpAndFocusFollowsThePc() throws Exception {
        byte[] content = new byte[6000];
        new Random(2).nextBytes(content);
        File pic = new File(Environment.getExternalStorageDirectory(), "board.jpg");
        Files.write(pic.toPath(), content);
        ArrayList<SendFileInfo> selected = new ArrayList<>();
        selected.add(new SendFileInfo(3, pic.getName(), pic.getPath(), pic.length(), 0L, 5));
        service = Robolectric.buildService(UploadFileService.class).create(); // started by the teaching screen
        Intent intent = new Intent(MyApp.instance, UploadPicOperateActivity.class).putParcelableArrayListExtra("select_pic", selected);
        screen = Robolectric.buildActivity(UploadPicOperateActivity.class, intent).setup();
        UploadPicOperateActivity activity = screen.get();
        for (int i = 0; i < 100 && MyApp.instance.findCompletedFile(3) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("T505 finished the upload", MyApp.instance.findCompletedFile(3));
        assertArrayEquals(content, Files.readAllBytes(new File(pc.dir(), "board.jpg").toPath()));

        activity.findViewById(R.id.operate_type_focus_img).performClick();
        ByteBuffer focus = null;
        for (byte[] p; focus == null && (p = pc.inbox(6606).poll(5, TimeUnit.SECONDS)) != null; ) {
            if (ByteBuffer.wrap(p).getInt() == 582) focus = ByteBuffer.wrap(p, 4, 8);
        }
        assertNotNull("T582 reached the PC", focus);
        assertEquals(activity.getScreenSize(false), focus.getInt());
        assertEquals(activity.getScreenSize(true), focus.getInt());
        View focusView = activity.findViewById(R.id.picFocusTouchView);
        assertEquals(View.VISIBLE, focusView.getVisibility());
        pc.pushTcp(583, new byte[4]); // the PC ends focus, rsp 0
        for (int i = 0; i < 50 && focusView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, focusView.getVisibility());
    }
}
