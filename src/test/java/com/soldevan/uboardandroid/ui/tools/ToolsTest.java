/*
 * Drives each tool screen and checks, through the link to the PC server, what the screen sends.
 * Each screen announces itself when it opens, sends a command for each button, reacts to frames
 * the PC pushes, and sends a close command when destroyed. Each link.sent call lists, in order,
 * the bytes the PC side is expected to have received next. pushNetty injects a PC frame with a
 * header byte and a payload. The until helper waits for the screen to show the result.
 */
package com.soldevan.uboardandroid.ui.tools;

import static com.soldevan.uboardandroid.PcLink.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soldevan.uboardandroid.PcLink;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.ui.answer.ResponderActivity;
import com.soldevan.uboardandroid.ui.dice.DiceActivity;
import com.soldevan.uboardandroid.ui.livecomment.LiveCommentActivity;
import com.soldevan.uboardandroid.ui.poll.ClassListActivity;
import com.soldevan.uboardandroid.ui.poll.DismissClassActivity;
import com.soldevan.uboardandroid.ui.poll.PollActivity;
import com.soldevan.uboardandroid.ui.poll.PollChoiceActivity;
import com.soldevan.uboardandroid.ui.poll.PollScoreActivity;
import com.soldevan.uboardandroid.ui.poll.PollStopActivity;
import com.soldevan.uboardandroid.ui.random.RandomActivity;
import com.soldevan.uboardandroid.ui.spotlight.SpotlightActivity;
import com.soldevan.uboardandroid.ui.timer.CountdownFragment;
import com.soldevan.uboardandroid.ui.timer.TimerActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pcstub.PcServer;

/** Each tool screen tells the PC it opened, sends what the user does, shows the PC's answer, closes the tool on the PC. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * A new link per test, closed afterwards, so no frame or state carries over between tests.
     */
    private PcLink link;

    @Before
    public void setUp() throws Exception {
        link = new PcLink();
    }

    @After
    public void tearDown() {
        link.close();
    }

    /**
     * Builds the screen with a "title" extra, which may be null, and runs it through create, start
     * and resume before returning its controller.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> screen, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", title);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Throws ClassCastException if the id does not belong to a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dice() throws Exception {
        ActivityController<DiceActivity> c = open(DiceActivity.class, null);
        // Opening sends 32 01, and the dice count follows as 32 10 n: 6 before any choice, then 3
        // after Btn3, which also hides the fourth die image.
        link.sent(0x32, 0x01);
        link.sent(0x32, 0x10, 6);
        c.get().findViewById(R.id.Btn3).performClick();
        link.sent(0x32, 0x10, 3);
        c.get().findViewById(R.id.BtnShake).performClick();
        link.sent(0x32, 0x02);
        // The screen shows 36 before the PC's roll arrives, so any other text means the result has
        // replaced it; three dice give totals from 3 (1+1+1) to 18 (6+6+6).
        until(() -> !"36".equals(text(c.get(), R.id.adsLayout))); // the total of the PC's three dice
        int total = Integer.parseInt(text(c.get(), R.id.adsLayout));
        assertTrue(total >= 3 && total <= 18);
        assertEquals(View.GONE, c.get().findViewById(R.id.image_four).getVisibility());
        // Destroying the screen is what sends the close command 32 FF.
        c.destroy();
        link.sent(0x32, 0xFF);
    }

    @Test
    public void timer() throws Exception {
        ActivityController<TimerActivity> c = open(TimerActivity.class, null);
        link.sent(0x31, 0x01);
        View start = c.get().findViewById(R.id.btn_start);
        start.performClick();
        link.sent(0x31, 0x10);
        assertTrue(start.isSelected());
        // Header FF with payload 31 20 comes from the PC itself, not from a click, so the pager
        // must follow the PC to page 1.
        link.pc.pushNetty((byte) 0xFF, new byte[]{0x31, 0x20}); // the PC switches to the countdown
        ViewPager pager = c.get().findViewById(R.id.vpContent);
        until(() -> pager.getCurrentItem() == 1);
        View countdown = null;
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof CountdownFragment) countdown = f.requireView();
        }
        // The minutes wheel of the countdown page; countdown stays null, and this line throws, if
        // no CountdownFragment is attached.
        View minutes = countdown.findViewById(R.id.f);
        // A drag from the wheel's centre up by a quarter of its height: for a 400 px tall view, y
        // goes from 200 to 100.
        int x = minutes.getWidth() / 2, y = minutes.getHeight() / 2;
        minutes.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        minutes.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, y - minutes.getHeight() / 4f, 0));
        minutes.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, x, y - minutes.getHeight() / 4f, 0));
        // The three bytes after 31 21 are hours, minutes and seconds: 0, 1, 0 is one minute.
        link.sent(0x31, 0x21, 0, 1, 0); // the wheel moved one minute up: 00:01:00
        countdown.findViewById(R.id.btn_start).performClick();
        link.sent(0x31, 0x10);
        assertTrue(countdown.findViewById(R.id.b).isSelected());
        link.pc.pushNetty((byte) 0xFF, new byte[]{0x31, 0x03}); // the PC resets: back to the Timer page
        until(() -> pager.getCurrentItem() == 0);
        start.performClick();
        link.sent(0x31, 0x10);
        // On page 0 the reset only stops the running timer, so the start button loses its selected
        // state.
        link.pc.pushNetty((byte) 0xFF, new byte[]{0x31, 0x03}); // a reset on the Timer page: no page change follows
        until(() -> !start.isSelected());
        ((TabLayout) c.get().findViewById(R.id.tlTab)).getTabAt(1).select(); // the user's own tab tap
        link.sent(0x31, 0x03);
        c.destroy();
        link.sent(0x31, 0xFF);
    }

    @Test
    public void random() throws Exception {
        ActivityController<RandomActivity> c = open(RandomActivity.class, null);
        link.sent(0x35, 0x01); // the PC answers with its student count
        // The up button only counts once the PC's student count has arrived, so it is clicked at
        // most 100 times until the number reads 2. Virtual time advances by 50 ms and real time
        // sleeps 50 ms, so network replies can land between clicks, for about 5 s of real time at
        // most.
        for (int i = 0; i < 100 && !"2".equals(text(c.get(), R.id.tvNumber)); i++) { // up, once the count came
            c.get().findViewById(R.id.rlUpNumber).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        link.sent(0x35, 0x10, 2);
        c.get().findViewById(R.id.rlRandom).performClick();
        link.sent(0x35, 0x02);
        // Two names come back for a count of 2, and each must be one of the PC's students.
        until(() -> c.get().getModels().size() == 2);
        assertTrue(PcServer.STUDENTS.contains(c.get().getModels().get(0).getName()));
        c.destroy();
        link.sent(0x35, 0xFF);
    }

    @Test
    public void spotlight() throws Exception {
        ActivityController<SpotlightActivity> c = open(SpotlightActivity.class, null);
        link.sent(0x33, 0x01);
        link.pc.pushNetty((byte) 0xFF, new byte[]{0x33, (byte) 0xFF}); // closed on the PC
        // The PC's close frame, payload 33 FF, alone finishes the screen.
        until(() -> c.get().isFinishing());
        c.destroy();
        link.sent(0x33, 0xFF);
    }

    @Test
    public void responder() throws Exception {
        ActivityController<ResponderActivity> c = open(ResponderActivity.class, null);
        link.sent(0x34, 0x01);
        c.get().findViewById(R.id.btn_start).performClick();
        link.sent(0x34, 0x10);
        TextView name = ResponderActivity.bindingOf(c.get()).tvRespondername;
        // Waits until the PC names a student as the first responder.
        until(() -> PcServer.STUDENTS.contains(name.getText().toString())); // the first to answer
        c.destroy();
        link.sent(0x34, 0xFF);
    }

    @Test
    public void liveComment() throws Exception {
        ActivityController<LiveCommentActivity> c = open(LiveCommentActivity.class, null);
        link.sent(0x36, 0x01);
        c.get().findViewById(R.id.btn_stop).performClick();
        link.sent(0x36, 0x03);
        link.pc.pushNetty((byte) 0xFF, new byte[]{0x36, 0x03}); // the PC answers the resume
        // A comment frame's body is one leading byte, 3, followed by the UTF-8 text: 13 characters
        // give 14 bytes in all.
        byte[] comment = "AnnGood point".getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[comment.length + 1];
        body[0] = 3;
        System.arraycopy(comment, 0, body, 1, comment.length);
        link.pc.pushNetty((byte) 0x36, body); // a student's comment through the PC
        ListView list = c.get().findViewById(R.id.lv_livecomment);
        until(() -> list.getAdapter().getCount() == 1);
        c.get().findViewById(R.id.btn_stop).performClick();
        // After the resume answered by the PC, comments are running, so this second click sends 36
        // 02 (pause) rather than 36 03.
        link.sent(0x36, 0x02); // comments run, so the next click pauses them
        c.destroy();
        link.sent(0x36, 0xFF);
    }

    @Test
    public void poll() throws Exception {
        ActivityController<PollActivity> c = open(PollActivity.class, null);
        link.sent(0x37, 0x00, 0xFF);
        c.get().findViewById(R.id.btn_english).performClick();
        // getNextStartedActivity takes the recorded intent off the list, so the peek below only
        // sees an activity started after the PC's push.
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(PollChoiceActivity.class.getName(), next.getComponent().getClassName());
        link.pc.pushNetty((byte) 0xFF, new byte[]{0x37, 0x00, 0x05}); // the PC goes into a score vote
        until(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
        assertEquals(PollScoreActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        c.destroy();
        link.sent(0x37, 0xFF, 0xFF);
    }

    @Test
    public void pollChoice() throws Exception {
        ActivityController<PollChoiceActivity> c = open(PollChoiceActivity.class, RuntimeEnvironment.getApplication().getString(R.string.english_option));
        link.sent(0x37, 0x00, 0x01);
        c.get().findViewById(R.id.btn_plus).performClick();
        // After the plus click, the choice command carries 5 and 1 as trailing bytes; the same two
        // bytes recur when the vote opens.
        link.sent(0x37, 0xFE, 0x01, 5, 1);
        c.get().findViewById(R.id.btn_finish).performClick();
        link.sent(0x37, 0x01, 0x01, 5, 1); // the vote opens; the PC counts who voted
        // Passes once the submitted count shows the number of students the PC knows.
        until(() -> text(c.get(), R.id.tvSubmitted).contains(String.valueOf(PcServer.STUDENTS.size())));
        c.destroy();
        link.sent(0x37, 0xFF, 0x00);
    }

    @Test
    public void pollStop() throws Exception {
        ActivityController<PollStopActivity> c = open(PollStopActivity.class, RuntimeEnvironment.getApplication().getString(R.string.judge));
        link.sent(0x37, 0x00, 0x04);
        c.get().findViewById(R.id.btn_poll).performClick();
        link.sent(0x37, 0x01, 0x04);
        until(() -> text(c.get(), R.id.tvSubmitted).contains(String.valueOf(PcServer.STUDENTS.size())));
        c.get().findViewById(R.id.btn_poll).performClick();
        // The second click on the poll button ends the vote as 37 F0 F0.
        link.sent(0x37, 0xF0, 0xF0);
        c.destroy();
        link.sent(0x37, 0xFF, 0x00);
    }

    @Test
    public void pollScore() throws Exception {
        ActivityController<PollScoreActivity> c = open(PollScoreActivity.class, null);
        link.sent(0x37, 0x00, 0x05);
        c.get().findViewById(R.id.TvSubmit).performClick();
        link.sent(0x37, 0x01, 0x05);
        until(() -> text(c.get(), R.id.tvSubmitted).contains(String.valueOf(PcServer.STUDENTS.size())));
        c.destroy();
        link.sent(0x37, 0xFF, 0x00);
    }

    @Test
    public void classList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassListActivity.class).putExtra("showToast", false);
        ActivityController<ClassListActivity> c = Robolectric.buildActivity(ClassListActivity.class, intent).setup();
        link.sent(0x90, 0x01);
        RecyclerView list = c.get().findViewById(R.id.recyclerView);
        // One row per class the PC lists; the second row is then clicked.
        until(() -> list.getChildCount() == PcServer.CLASSES.size());
        list.getChildAt(1).performClick();
        // The expected frame is 91, a 0 byte, then the UTF-8 bytes of the chosen class title from
        // index 2 on; a two-byte title gives a four-element array.
        byte[] title = PcServer.CLASSES.get(1).getBytes(StandardCharsets.UTF_8);
        int[] attend = new int[title.length + 2];
        attend[0] = 0x91;
        for (int i = 0; i < title.length; i++) attend[i + 2] = title[i];
        link.sent(attend);
        // Choosing a class and having it accepted finishes the list screen.
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void dismissClass() throws Exception {
        ActivityController<DismissClassActivity> c = open(DismissClassActivity.class, null);
        c.get().findViewById(R.id.dismiss_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Finds the dialog's confirm label by its string resource id and clicks the view that
        // shows it; the assertion fails if no view in the dialog carries that text.
        assertTrue(clickText(confirm.getWindow().getDecorView(), c.get().getString(2131755690)));
        // Confirming sends 91 01 to the PC, and the screen finishes.
        link.sent(0x91, 0x01);
        assertTrue(c.get().isFinishing());
    }

    /**
     * Depth-first search from v that clicks the first TextView whose text equals the given text.
     * It returns that view's performClick result, which stops the search when true, and returns
     * false when no view matches.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
