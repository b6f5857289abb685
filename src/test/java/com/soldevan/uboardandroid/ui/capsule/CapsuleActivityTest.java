/*
 * Runs CapsuleActivity and its UploadFileService against the PcServer. setUp starts the server
 * once its ports are free, connects the app through MyApp, and waits up to 5 s for
 * NettyCommandSender to report connected. The stub.files property names the files the picker
 * returns. Each test builds the activity, creates the service from the intent the activity
 * started, and presses add. It then checks either the payloads in the server's 6608 inbox, the
 * files in the server's capsule folder, or the file sent back into CapsuleDownload.
 */
package com.soldevan.uboardandroid.ui.capsule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.net.NettyCommandSender;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import pcstub.PcServer;

/** A file added to the capsule goes up on 6608 in AA/BB rounds and, sent back to the phone, lands in CapsuleDownload/. */
@RunWith(RobolectricTestRunner.class)
public class CapsuleActivityTest {
    private PcServer pc;
    private ServiceController<UploadFileService> service;

    @Before
    public void setUp() throws Exception {
        pc = PcServer.startWhenFree(60000);
        MyApp.instance.connect("127.0.0.1", 6606);
        // Only the Netty sender's state is checked here, not the 6606 channel that was just
        // connected.
        for (int i = 0; i < 50 && !NettyCommandSender.INSTANCE.isConnected(); i++) Thread.sleep(100);
        assertTrue(NettyCommandSender.INSTANCE.isConnected());
    }

    @After
    public void tearDown() {
        // The service is created inside the tests, so it is still null if a test failed before
        // that point.
        if (service != null) service.destroy();
        System.clearProperty("stub.files");
        MyApp.instance.disconnectAll();
        pc.stop();
    }

    @Test
    public void capsuleFileGoesUpAndComesBack() throws Exception {
        // 10363 bytes of random data from a fixed seed, so every run sends the same content. Any
        // lost, reordered or truncated bytes make the final comparison fail.
        byte[] content = new byte[10 * 1024 + 123];
        new Random(3).nextBytes(content);
        File file = new File(Environment.getExternalStorageDirectory(), "notes.txt");
        Files.write(file.toPath(), content);
        System.setProperty("stub.files", file.getPath());
        new File(MyApp.instance.getAppDir()).mkdirs(); // made by the platform tab when it connects
        CapsuleActivity activity = Robolectric.buildActivity(CapsuleActivity.class).setup().get();
        // Under Robolectric the activity's service start is only recorded. Building the service
        // from that intent and calling create() is what brings it up.
        service = Robolectric.buildService(UploadFileService.class, shadowOf(activity).getNextStartedService()).create();
        activity.findViewById(R.id.btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        boolean allSent = false; // 06 A2 ends the upload
        // Reads 6608 payloads until one equals 06 A2. Each wait lasts up to 5 s, and a null poll
        // ends the loop with allSent still false.
        for (byte[] p; !allSent && (p = pc.inbox(6608).poll(5, TimeUnit.SECONDS)) != null; ) {
            allSent = Arrays.equals(new byte[]{6, (byte) 0xA2}, p);
        }
        assertTrue("the upload ended", allSent);

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Idles so the list can lay out its rows before child 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A long press on the first row followed by the send control is the UI path for sending
        // the uploaded file back to the phone.
        list.getChildAt(0).performLongClick();
        activity.findViewById(R.id.layout_send).performClick();
        File back = new File(MyApp.instance.getAppDir() + "/CapsuleDownload/notes.txt");
        // Waits up to about 5 s for the file to reach its full length. A shorter file may still be
        // in transfer.
        for (int i = 0; i < 100 && !(back.length() == content.length); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertArrayEquals(content, Files.readAllBytes(back.toPath()));
    }

    @Test
    public void twoFilesPickedTogetherBothGoUp() throws Exception {
        byte[] first = new byte[6000];
        byte[] second = new byte[7000];
        new Random(4).nextBytes(first);
        new Random(5).nextBytes(second);
        File a = new File(Environment.getExternalStorageDirectory(), "first.txt");
        File b = new File(Environment.getExternalStorageDirectory(), "second.txt");
        Files.write(a.toPath(), first);
        Files.write(b.toPath(), second);
        // File.pathSeparator joins the two paths, so the picker returns both files in one pick.
        System.setProperty("stub.files", a.getPath() + File.pathSeparator + b.getPath());
        new File(MyApp.instance.getAppDir()).mkdirs();
        CapsuleActivity activity = Robolectric.buildActivity(CapsuleActivity.class).setup().get();
        service = Robolectric.buildService(UploadFileService.class, shadowOf(activity).getNextStartedService()).create();
        activity.findViewById(R.id.btn_add).performClick();
        File upA = new File(pc.dir(), "capsule/first.txt");
        File upB = new File(pc.dir(), "capsule/second.txt");
        // Loops until both files have their full length, at most 100 rounds of 50 ms.
        for (int i = 0; i < 100 && !(upA.length() == first.length && upB.length() == second.length); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertArrayEquals(first, Files.readAllBytes(upA.toPath()));
        assertArrayEquals(second, Files.readAllBytes(upB.toPath()));
    }
}
