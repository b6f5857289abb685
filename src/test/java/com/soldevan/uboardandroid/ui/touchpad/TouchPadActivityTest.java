/*
 * Starts a TCP PC server for each test and drives the touch pad screen with synthetic touches and
 * menu clicks. It then reads the binary packets that reach the server's 6606 inbox. Each packet is
 * checked byte for byte as big-endian ints built with ByteBuffer. The connection is dropped before
 * the server stops.
 */
package com.soldevan.uboardandroid.ui.touchpad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.PcLink;
import com.soldevan.uboardandroid.R;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pcstub.PcServer;

/** A finger moved on the pad reaches the PC as T200 [x][y][event 1 = move][winID]; the menu's keys as T221, its typed text as T202. */
@RunWith(RobolectricTestRunner.class)
public class TouchPadActivityTest {
    private PcServer pc;

    @Before
    public void setUp() throws Exception {
        // The PC server over TCP, whose inboxes collect the packets the app sends, keyed by port.
        pc = PcLink.tcp();
    }

    @After
    public void tearDown() {
        // Dropping the app's connections first keeps them from outliving the stopped server into
        // the next test.
        MyApp.instance.disconnectAll();
        pc.stop();
    }

    @Test
    public void moveBecomesT200() throws Exception {
        TouchPadActivity activity = Robolectric.buildActivity(TouchPadActivity.class).setup().get();
        View pad = activity.findViewById(R.id.touchPadView);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 110, 100, 0));
        // 10 px at the default sensitivity 0.7 per dp, accelerated by ^1.5
        float density = activity.getResources().getDisplayMetrics().density;
        // The pad converts 10 px to dp, scales it by 0.7 and raises it to the power 1.5: at
        // density 1 this is 7^1.5 ≈ 18.52, sent as 19.
        int dx = Math.round((float) Math.pow(0.7f / density * 10, 1.5f));
        // Waits up to five seconds for the first packet; a timeout gives null and fails the next
        // check.
        byte[] got = pc.inbox(6606).poll(5, TimeUnit.SECONDS);
        assertNotNull(got);
        // 17 bytes: the type 200, dx, dy 0 for a horizontal move, event 1, then a single window-id
        // byte of 0.
        assertArrayEquals(ByteBuffer.allocate(17).putInt(200).putInt(dx).putInt(0).putInt(1).put((byte) 0).array(), got);
    }

    /** The menu's rows as a user reaches them: a key row sends T221 [3], the keyboard row's dialog sends the typed text as T202. */
    @Test
    public void menuKeyAndTypedText() throws Exception {
        TouchPadActivity activity = Robolectric.buildActivity(TouchPadActivity.class).setup().get();
        activity.findViewById(R.id.btn_menu).performClick();
        RecyclerView menu = shownMenu();
        // The menu must show four rows; row 1 switches the window and row 0 opens the keyboard.
        assertEquals(4, menu.getChildCount());
        menu.getChildAt(1).performClick(); // switch window
        // An 8-byte packet, type 221 followed by key code 3.
        assertArrayEquals(ByteBuffer.allocate(8).putInt(221).putInt(3).array(), pc.inbox(6606).poll(5, TimeUnit.SECONDS));

        activity.findViewById(R.id.btn_menu).performClick();
        shownMenu().getChildAt(0).performClick(); // keyboard
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edit)).setText("hello board");
        dialog.findViewById(R.id.btn_send).performClick();
        byte[] text = "hello board".getBytes(StandardCharsets.UTF_8);
        // The typed text goes as type 202 and its UTF-8 byte length, then the bytes: 11 bytes of
        // text give a 19-byte packet.
        assertArrayEquals(ByteBuffer.allocate(8 + text.length).putInt(202).putInt(text.length).put(text).array(), pc.inbox(6606).poll(5, TimeUnit.SECONDS));
    }

    /** The popup menu's list, laid out in its window. */
    private static RecyclerView shownMenu() {
        // Idling first lets the popup attach its window, which is then taken as the most recently
        // added window view.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        RecyclerView menu = windows.get(windows.size() - 1).findViewById(R.id.recyclerView);
        assertNotNull(menu);
        return menu;
    }
}
