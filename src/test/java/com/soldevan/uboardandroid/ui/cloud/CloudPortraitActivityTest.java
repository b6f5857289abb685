/*
 * Builds a two-page .ubc zip in the cache directory, then checks that LoadingActivity unpacks it
 * into CloudPortraitActivity and that the pages render, turn and survive a switch to
 * CloudLandscapeActivity. Shown elements are read back from the FrameLayout that the BoardState
 * singleton holds. The teach tests start a PcServer on loopback, log in with CloudLogin and open
 * the courseware with path, parse and bean extras. After tapping teach they alternately poll the
 * server's 6607 inbox and drain the main looper, and push status bytes back with pushNetty.
 * Screens opened this way are kept in screens and destroyed in tearDown before the PC connections
 * are dropped and the server stops.
 */
package com.soldevan.uboardandroid.ui.cloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soldevan.uboardandroid.CloudLogin;
import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.CourseWareBean;
import com.soldevan.uboardandroid.history.BoardState;
import com.soldevan.uboardandroid.shape.chart.PieChartView;
import com.soldevan.uboardandroid.shape.text.StickyNoteView;
import com.soldevan.uboardandroid.ui.loading.LoadingActivity;
import com.soldevan.uboardandroid.ui.teach.TeachLandscapeActivity;
import com.soldevan.uboardandroid.ui.webview.WebViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pcstub.PcServer;

/**
 * A courseware made here is unzipped and its pages (a note, a chart, a link opening the web screen) shown and
 * turned; teaching it asks the PC with 40 [courseId] and answers its statuses.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudPortraitActivityTest {
    /**
     * Null unless tapTeach ran. tearDown uses that to decide whether there is a PC to disconnect
     * and stop.
     */
    private PcServer pc;
    /** Screens that listen to the PC; destroyed after each test, as the shared link outlives it. */
    private final List<ActivityController<?>> screens = new ArrayList<>();


    private static final String LINK = "http://127.0.0.1:8080/lesson/link.html";
    /**
     * The same placement for every element: 200 by 100 at (100, 50) with an identity matrix. The
     * chart drawn later is measured to this size.
     */
    private static final String PLACE = "<X>100</X><Y>50</Y><Matrix>1,0,0,1,0,0</Matrix>"
            + "<RotationCenterRelativeToSlide>200,100</RotationCenterRelativeToSlide><Width>200</Width><Height>100</Height>";

    /** A page with a sticky note and, on the first page, a pie chart of 30 and 10; the second page's note links to LINK. */
    private static String slide(String note, boolean chart) {
        return "<Slide><Width>800</Width><Height>600</Height>"
                + "<Background><ColorBrush>#FF336699</ColorBrush></Background><Elements>"
                + "<StickyNote><ContentText>" + note + "</ContentText>"
                + (chart ? "" : "<Hyperlink>ubc://Http?url=" + URLEncoder.encode(LINK, StandardCharsets.UTF_8) + "</Hyperlink>")
                + "<BackgroundString>#FFFFEE00</BackgroundString><ForegroundString>#FF000000</ForegroundString>"
                + "<ZIndex>1</ZIndex>" + PLACE + "</StickyNote>"
                + (chart ? "<ChartPie><XTitles><S>Yes</S><S>No</S></XTitles>"
                        + "<ChartMaterials><S>#FFFF0000</S><S>#FF0000FF</S></ChartMaterials>"
                        + "<ChartData><D><Values><V>30</V></Values></D><D><Values><V>10</V></Values></D></ChartData>"
                        + "<ZIndex>2</ZIndex>" + PLACE + "</ChartPie>" : "")
                + "</Elements></Slide>";
    }

    /** A .ubc: Slides/Slide_n.xml and Resources/, as SlideLoader reads it. */
    static String courseware() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File ubc = new File(context.getCacheDir(), "42Lesson.ubc");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(ubc))) {
            String[] notes = {"first page", "second page"};
            for (int i = 0; i < notes.length; i++) {
                // Page i is written as Slides/Slide_i.xml. Only page 0 gets the chart, so page 1
                // carries the linked note.
                zip.putNextEntry(new ZipEntry("Slides/Slide_" + i + ".xml"));
                zip.write(slide(notes[i], i == 0).getBytes(StandardCharsets.UTF_8));
            }
            zip.putNextEntry(new ZipEntry("Resources/readme.txt"));
            zip.write("resources".getBytes(StandardCharsets.UTF_8));
        }
        // The path is handed to the screens through the "path" extra.
        return ubc.getPath();
    }

    /** The element of type on the page the screen shows in the frame it handed to the board. */
    private static <T extends View> T shown(Class<T> type) {
        // Returns the first child of the requested type, or null. note() then fails with
        // NullPointerException when the page has no sticky note.
        FrameLayout frame = BoardState.getInstance().getFrameLayout();
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (type.isInstance(frame.getChildAt(i))) return type.cast(frame.getChildAt(i));
        }
        return null;
    }

    private static String note() {
        return shown(StickyNoteView.class).getText().toString();
    }

    @Test
    public void loadingUnzipsThenTheViewerShowsAndTurnsThePages() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class).putExtra("path", courseware());
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, open).setup().get();
        Intent viewer = null;
        // Polls for up to 500 rounds of 10 ms, draining the main looper each round, until
        // LoadingActivity has started the next screen.
        for (int i = 0; i < 500 && viewer == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            viewer = shadowOf(loading).getNextStartedActivity();
        }
        assertNotNull("the viewer opens once unzipped", viewer);
        assertEquals(CloudPortraitActivity.class.getName(), viewer.getComponent().getClassName());

        CloudPortraitActivity activity = Robolectric.buildActivity(CloudPortraitActivity.class, viewer).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("first page", note());
        PieChartView chart = shown(PieChartView.class);
        // The chart is laid out at its slide size and drawn to a bitmap canvas. The shadow canvas
        // records every text draw, and those records are collected as the slice labels.
        chart.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 200, 100);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        Set<String> labels = new HashSet<>();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            labels.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        }
        assertTrue("the chart's slices are drawn with their shares", labels.containsAll(Arrays.asList("75.0%", "25.0%")));
        activity.findViewById(R.id.image_next_page).performClick();
        assertEquals("next turns forward", "second page", note());
        activity.findViewById(R.id.image_previous_page).performClick();
        assertEquals("previous turns back", "first page", note());
        // Ends on the second page, whose note carries the link tapped next.
        activity.findViewById(R.id.image_next_page).performClick();

        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1, 1) on the note is enough to start the link's screen.
        shown(StickyNoteView.class).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Intent link = shadowOf(activity).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, link).setup().get();
        // The WebView is the first child of the webview container. The URL it last loaded must be
        // the decoded LINK.
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.webview)).getChildAt(0);
        assertEquals("the note's link opens in the web screen", LINK, shadowOf(view).getLastLoadedUrl());

        activity.findViewById(R.id.image_shareable).performClick();
        Intent landscape = shadowOf(activity).getNextStartedActivity();
        assertEquals(CloudLandscapeActivity.class.getName(), landscape.getComponent().getClassName());
        Robolectric.buildActivity(CloudLandscapeActivity.class, landscape).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The landscape screen is expected to show the same page the portrait screen was on when
        // it was rotated.
        assertEquals("the page stays when rotated", "second page", note());
    }

    @After
    public void tearDown() {
        // Each screen is paused, stopped and destroyed so it no longer listens to the PC link that
        // the next test will open.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        if (pc != null) {
            // Connections are dropped before the server stops.
            MyApp.instance.disconnectAll();
            pc.stop();
        }
    }

    /** Starts the PC, logs in, opens a cloud courseware on the given screen and taps teach. */
    private <T extends Activity> T tapTeach(Class<T> type) throws Exception {
        pc = new PcServer("127.0.0.1", 6601, 6606, 6607, 6608);
        pc.start();
        CloudLogin.logIn("13800000042");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("path", courseware()).putExtra("parse", true).putExtra("bean", new CourseWareBean("42", "Lesson"));
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        // Recorded before the tap, so tearDown destroys the screen even if an assertion fails
        // later.
        screens.add(screen);
        screen.get().findViewById(R.id.btn_teach).performClick();
        return screen.get();
    }

    /** Opens a cloud courseware and taps teach: 40 [courseId] reaches the PC at the cloud's address, whose status 1 opens teaching. */
    private CloudPortraitActivity teach() throws Exception {
        CloudPortraitActivity activity = tapTeach(CloudPortraitActivity.class);
        byte[] sent = null;
        Intent teach = null;
        // Up to 1000 rounds of 10 ms. Each round drains the looper, takes any waiting PC message
        // without blocking and checks for a started activity.
        for (int i = 0; i < 1000 && teach == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            byte[] got = pc.inbox(6607).poll(0, TimeUnit.MILLISECONDS);
            // Only a message starting with 0x40 is kept, so other traffic to the PC does not
            // replace the teach request.
            if (got != null && got[0] == 0x40) sent = got;
            teach = shadowOf(activity).getNextStartedActivity();
        }
        // 0x40, then a four-byte big-endian length of 2, then the two ASCII characters of the
        // course id "42".
        assertArrayEquals(new byte[]{0x40, 0, 0, 0, 2, '4', '2'}, sent);
        assertNotNull("status 1 opens teaching", teach);
        assertEquals(TeachLandscapeActivity.class.getName(), teach.getComponent().getClassName());
        assertTrue(teach.getBooleanExtra("isTeach", false));
        return activity;
    }

    @Test
    public void teachAsksThePcAtTheCloudAddressAndOpensTeachingOnStatusOne() throws Exception {
        teach();
    }

    @Test
    public void statusFourAsksWhetherToSaveAndTellsThePc() throws Exception {
        teach();
        // Status 4 is pushed on the 0x40 command, and the screen must ask whether to save.
        pc.pushNetty((byte) 0x40, new byte[]{4});
        Dialog confirm = null;
        // Waits for a dialog that has a confirm button, not just any dialog, before tapping it.
        for (int i = 0; i < 500 && (confirm == null || confirm.findViewById(R.id.btnConfirm) == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            confirm = ShadowDialog.getLatestDialog();
        }
        confirm.findViewById(R.id.btnConfirm).performClick();
        byte[] got = null;
        // Skips PC messages that are not 0x41 for up to 500 rounds of 10 ms.
        for (int i = 0; i < 500 && (got == null || got[0] != 0x41); i++) {
            got = pc.inbox(6607).poll(10, TimeUnit.MILLISECONDS);
        }
        assertArrayEquals("41 01: save the courseware", new byte[]{0x41, 1}, got);
    }

    @Test
    public void reconnectOnTheLandscapeScreenCancelsThePcDownloadBeforeDropping() throws Exception {
        tapTeach(CloudLandscapeActivity.class);
        byte[] teach = null;
        // Waits until the landscape screen's 0x40 request has reached the PC before answering it
        // with status 0.
        for (int i = 0; i < 1000 && (teach == null || teach[0] != 0x40); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            teach = pc.inbox(6607).poll(0, TimeUnit.MILLISECONDS);
        }
        pc.pushNetty((byte) 0x40, new byte[]{0});
        String reconnect = RuntimeEnvironment.getApplication().getString(R.string.reconnect);
        Dialog tip = null;
        for (int i = 0; i < 500 && tip == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            // Scans every shown dialog, because the reconnect tip is found by its text and need
            // not be the latest one.
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                View tips = shown.findViewById(R.id.tvTips);
                if (tips != null && reconnect.contentEquals(((TextView) tips).getText())) tip = shown;
            }
        }
        tip.findViewById(R.id.titleText).performClick();
        byte[] got = null;
        // After the tip's title is tapped, the PC must receive the single byte 0x42 within about
        // 100 polls of 10 ms.
        for (int i = 0; i < 100 && (got == null || got[0] != 0x42); i++) {
            got = pc.inbox(6607).poll(10, TimeUnit.MILLISECONDS);
        }
        assertArrayEquals("42: cancel the download", new byte[]{0x42}, got);
    }
}
