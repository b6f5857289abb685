/*
 * Writes a 10000-byte random file to external storage and serves it through a media provider
 * registered under the "media" authority. It creates the upload service and opens the upload
 * screen on its document tab, then selects and sends the listed document. It waits until the app
 * records file id 7 as completed, then compares the PC server's copy with the original byte for
 * byte. Last, it opens the sent-files list from the screen's own intent and checks that it holds
 * one entry. Polling loops mix real sleeps with main-looper idling, because the transfer runs over
 * real sockets.
 */
package com.soldevan.uboardandroid.ui.uploadfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.PcLink;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.net.UploadFileService;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowContentResolver;

import pcstub.PcServer;

/** A document chosen in the document tab goes to the PC by T500..T505 and arrives whole. */
@RunWith(RobolectricTestRunner.class)
public class UploadFileActivityTest {
    private PcServer pc;
    /**
     * Created in the test and destroyed in tearDown, so a failing test still releases it.
     */
    private ServiceController<UploadFileService> service;

    /** The device's media store: one document, a fresh cursor per query. */
    public static class Media extends ContentProvider {
        /**
         * Static because the provider instance and the test share it; it must be set before any
         * query runs.
         */
        static File doc;
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the projection, selection and sort, and always returns one row with id 7, the
         * file's path, a fixed date and its current length. A new cursor per call means a cursor
         * closed by one reader is never handed to the next.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "date_added", "_size"});
            c.addRow(new Object[]{7, doc.getPath(), 1700000000L, doc.length()});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        pc = PcLink.tcp();
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        MyApp.instance.disconnectAll();
        pc.stop();
    }

    @Test
    public void documentArrivesWholeAtThePc() throws Exception {
        byte[] content = new byte[10000];
        new Random(1).nextBytes(content);
        Media.doc = new File(Environment.getExternalStorageDirectory(), "lesson.txt");
        Files.write(Media.doc.toPath(), content);
        ShadowContentResolver.registerProviderInternal("media", new Media());
        // Only created, not started; the screen relies on the service existing.
        service = Robolectric.buildService(UploadFileService.class).create(); // started by the teaching screen
        UploadFileActivity activity = Robolectric.buildActivity(UploadFileActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.e)).setCurrentItem(3);
        RecyclerView list = null;
        // Waits up to 50 × 50 ms for the document list to load and lay out a first row.
        for (int i = 0; i < 50 && (list == null || list.getChildCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list = activity.findViewById(R.id.uploadDocumentRecyclerView);
        }
        // The first click selects the row and idling applies it; only then is the row's download
        // button clicked.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.document_frame_download_btn).performClick();
        // Up to 100 × 50 ms, about 5 s, for the transfer; id 7 is the _id the provider's row
        // carries.
        for (int i = 0; i < 100 && MyApp.instance.findCompletedFile(7) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("T505 finished the upload", MyApp.instance.findCompletedFile(7));
        assertArrayEquals(content, Files.readAllBytes(new File(pc.dir(), "lesson.txt").toPath()));
        activity.findViewById(R.id.c).performClick(); // the list of sent files
        // Builds the sent-files screen from the intent the click recorded; getNextStartedActivity
        // is null, and building fails, if no activity was started.
        UploadListActivity sent = Robolectric.buildActivity(UploadListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(1, ((RecyclerView) sent.findViewById(R.id.c)).getAdapter().getItemCount());
    }
}
