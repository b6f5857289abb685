/*
 * Drives AIAssistantActivity by voice against the PcServer on loopback. setUp starts the server
 * and connects the shared NettyCommandSender to 6607, sleeping and idling the main looper for up
 * to 5 s until the sender reports connected. It then builds the activity. say() stores the phrase
 * in the stub.speech property, presses and releases the talk button, and advances the looper. Each
 * test then checks the next started activity or the frames the server received on 6607. tearDown
 * clears the property and disconnects the shared sender, so the next test starts unconnected.
 */
package com.soldevan.uboardandroid.ui.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.net.NettyCommandSender;
import com.soldevan.uboardandroid.ui.answer.ResponderActivity;
import com.soldevan.uboardandroid.ui.dice.DiceActivity;

import pcstub.PcServer;

/** Hold to talk: the recognized phrase opens the screen it names, or reaches the PC as its command. */
@RunWith(RobolectricTestRunner.class)
public class AIAssistantActivityTest {
    private PcServer pc;
    private AIAssistantActivity activity;

    @Before
    public void setUp() throws Exception {
        pc = new PcServer("127.0.0.1", 6601, 6606, 6607, 6608);
        pc.start();
        NettyCommandSender.INSTANCE.connect("127.0.0.1", 6607);
        for (int i = 0; i < 50 && !NettyCommandSender.INSTANCE.isConnected(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("connected to the PC stand-in", NettyCommandSender.INSTANCE.isConnected());
        activity = Robolectric.buildActivity(AIAssistantActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("stub.speech");
        NettyCommandSender.INSTANCE.disconnect();
        pc.stop();
    }

    /** Presses the talk button, lets the recognizer hear the phrase, releases, and waits out the 500 ms. */
    private void say(int phrase) {
        // The phrase comes from the app's own string resource, so the test uses the same text the
        // activity compares against.
        System.setProperty("stub.speech", activity.getString(phrase));
        View button = activity.findViewById(R.id.BtnVoice);
        long now = SystemClock.uptimeMillis();
        // Both events share the down time now. The up event is stamped 100 ms later, so the press
        // has a duration.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 0, 0, 0));
        // 600 ms on the looper clock leaves 100 ms of margin past the 500 ms wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void dicePhraseOpensTheDiceScreen() {
        say(R.string.ai_command_dice);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DiceActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Waits until the PC stand-in has received expected on 6607. */
    private void awaitSent(byte[] expected) throws Exception {
        // The 5 s deadline uses the wall clock because frames arrive over a real socket. Each poll
        // blocks for at most 50 ms.
        long end = System.currentTimeMillis() + 5000;
        boolean seen = false;
        while (!seen && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            byte[] got = pc.inbox(6607).poll(50, TimeUnit.MILLISECONDS);
            // Frames that do not match are taken from the inbox and dropped. Later awaitSent calls
            // therefore see only what arrived after the match.
            seen = got != null && Arrays.equals(expected, got);
        }
        assertTrue(Arrays.toString(expected) + " reached the PC", seen);
    }

    @Test
    public void nextPagePhraseReachesThePcAsItsBytes() throws Exception {
        say(R.string.ai_command_next_page);
        awaitSent(new byte[]{0x2F, 0x02});
    }

    @Test
    public void classToolPhraseAsksTheClassStateThenOpensItsScreen() throws Exception {
        say(R.string.ai_command_quick_responses);
        // These four waits must follow the order in which the PC receives the frames. A frame that
        // arrived before the one being awaited has already been consumed and cannot be matched
        // later.
        awaitSent(new byte[]{0x61, 0x00});
        awaitSent(new byte[]{(byte) 0x90, 0x00});
        awaitSent(new byte[]{0x61, 0x01});
        // Frame 0x62 carries the phrase's bytes after the flag, encoded in the platform default
        // charset, as getBytes() uses it.
        byte[] phrase = activity.getString(R.string.ai_command_quick_responses).getBytes();
        // One extra byte holds the flag at index 0.
        byte[] explain = new byte[phrase.length + 1];
        explain[0] = 0x62;
        System.arraycopy(phrase, 0, explain, 1, phrase.length);
        awaitSent(explain);
        // Runs pending main-looper work, so a screen start queued there is recorded before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("in class, the responder opens", next);
        assertEquals(ResponderActivity.class.getName(), next.getComponent().getClassName());
    }
}
