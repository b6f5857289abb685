/*
 * Drives PptPreviewActivity against a stub PC over TCP. The preview must fill its page list with
 * five thumbnails whose files are non-empty and show them in the RecyclerView. Pressing next must
 * send the PC an eight-byte turn message and move the page label to 2. setUp opens the TCP link
 * before each test, and tearDown destroys the screen before disconnecting and stopping the stub.
 */
package com.soldevan.uboardandroid.ui.ppt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.PcLink;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.PageBean;

import java.io.File;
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

/** T217 -> T204 opens the show, the pages come by T516/T517 as thumbnails, and next page turns the PC's show (T207). */
@RunWith(RobolectricTestRunner.class)
public class PptPreviewActivityTest {
    /**
     * Stub PC reached over TCP; its inboxes, keyed by port number, collect what the app sends.
     */
    private PcServer pc;
    /**
     * Kept in a field so tearDown can destroy the activity even when an assertion fails partway
     * through.
     */
    private ActivityController<PptPreviewActivity> screen;

    @Before
    public void setUp() throws Exception {
        pc = PcLink.tcp();
        new File(MyApp.instance.getAppDir()).mkdirs(); // made by the platform tab when it connects
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy(); // leaves the TCP listeners
        // Connections are dropped only after the activity is gone, and the stub stops last, so
        // nothing is still writing to a closed server.
        MyApp.instance.disconnectAll();
        pc.stop();
    }

    @Test
    public void pagesShowAndNextPageReachesThePc() throws Exception {
        screen = Robolectric.buildActivity(PptPreviewActivity.class).setup();
        PptPreviewActivity activity = screen.get();
        // Waits up to 100 rounds of 50 ms (about 5 s) until the list has data and its fifth page
        // has a thumbnail path; each round idles the main looper so posted updates land.
        for (int i = 0; i < 100 && (activity.adapter.getData().isEmpty() || activity.adapter.getData().get(4).getPath() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5, activity.adapter.getData().size());
        for (PageBean page : activity.adapter.getData()) assertTrue(new File(page.getPath()).length() > 0);
        assertTrue(((RecyclerView) activity.findViewById(R.id.pptPageRecyclerView)).getChildCount() > 0);

        // Clearing the inbox first means the next poll can only see what the next-page click
        // sends.
        pc.inbox(6606).clear();
        activity.findViewById(R.id.imgGotoNext).performClick();
        byte[] turn = pc.inbox(6606).poll(5, TimeUnit.SECONDS);
        assertNotNull(turn);
        // The expected message is two big-endian ints, 207 then 1, eight bytes in all.
        assertArrayEquals(ByteBuffer.allocate(8).putInt(207).putInt(1).array(), turn);
        TextView current = activity.findViewById(R.id.tvCurrentPage);
        // The page label updates asynchronously, so it is polled for up to 50 rounds of 50 ms
        // before the final check.
        for (int i = 0; i < 50 && !"2".contentEquals(current.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("2", current.getText().toString());
    }
}
