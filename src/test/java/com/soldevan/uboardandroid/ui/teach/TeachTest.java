package com.soldevan.uboardandroid.ui.teach;

import static com.soldevan.uboardandroid.PcLink.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.PcLink;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.net.NettyCommandSender;
import com.soldevan.uboardandroid.ui.poll.ClassListActivity;
import com.soldevan.uboardandroid.ui.poll.PollActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The teaching screens against the PC stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TeachTest {
    private PcLink link;

    @Before
    public void setUp() throws Exception {
        link = new PcLink();
    }

    @After
    public void tearDown() {
        link.close();
    }

    /** Next and previous reach the PC as 2F 02 / 2F 01, each followed by the page-number request (00); the PC's count shows and does not grow. */
    @Test
    public void portraitPageButtonsAndPageCount() throws Exception {
        TeachPortraitActivity activity = Robolectric.buildActivity(TeachPortraitActivity.class).setup().get();
        TextView page = activity.findViewById(R.id.tv_page), all = activity.findViewById(R.id.tv_all_page);
        link.sent(0x00); // the sync 200 ms after opening asks the page number: 3 pages, on 1
        until(() -> "1".contentEquals(page.getText()));
        activity.findViewById(R.id.portrait_end).performClick();
        link.sent(0x2F, 0x02);
        link.sent(0x00);
        activity.findViewById(R.id.portrait_end).performClick();
        link.sent(0x2F, 0x02);
        link.sent(0x00);
        until(() -> "3".contentEquals(page.getText()));
        activity.findViewById(R.id.portrait_start).performClick();
        link.sent(0x2F, 0x01);
        link.sent(0x00);
        until(() -> "2".contentEquals(page.getText()));
        assertEquals("/ 3", all.getText().toString());
    }

    /** Landscape asks the PC for its board (90 02 00) and shows the page images the PC pushes. */
    @Test
    public void landscapeShowsPushedPages() throws Exception {
        new File(MyApp.instance.getAppDir()).mkdirs(); // made by the platform tab on the way here
        TeachLandscapeActivity activity = Robolectric.buildActivity(TeachLandscapeActivity.class).setup().get();
        link.sent(0x90, 0x02, 0x00);
        ImageView board = activity.findViewById(R.id.annotationView);
        until(() -> board.getDrawable() != null);
        assertEquals(1280f / 720, (float) board.getDrawable().getIntrinsicWidth() / board.getDrawable().getIntrinsicHeight(), 0.05f); // the PC's page
        assertTrue(new File(MyApp.instance.getAppDir() + "/File/3.png").length() > 0);
        assertEquals("1/3", ((TextView) activity.findViewById(R.id.tv_page)).getText().toString());
    }

    /** A class tool (vote) opens only after the PC says a class is on; otherwise the class list opens. */
    @Test
    public void classToolWaitsForTheClassState() throws Exception {
        TeachPortraitActivity activity = Robolectric.buildActivity(TeachPortraitActivity.class).setup().get();
        ToolFragment more = (ToolFragment) activity.mFragmentList.get(1);
        RecyclerView grid = more.requireView().findViewById(R.id.recyclerView);
        until(() -> grid.getChildCount() > 1);
        grid.getChildAt(1).performClick(); // vote
        link.sent(0x90, 0x00);
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PollActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        NettyCommandSender.INSTANCE.dismissClass(); // the PC leaves the class
        link.sent(0x91, 0x01);
        grid.getChildAt(1).performClick();
        link.sent(0x90, 0x00);
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("showToast", false));
    }
}
