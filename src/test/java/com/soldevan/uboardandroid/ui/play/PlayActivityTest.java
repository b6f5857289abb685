/*
 * Plays a courseware video in PlayActivity against Robolectric's shadow media player and checks
 * that the pause button reflects playing, then paused.
 */
package com.soldevan.uboardandroid.ui.play;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.soldevan.uboardandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A courseware video plays from its path and pauses (see also CloudPortraitActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    @Test
    public void playsTheVideoAndPauses() {
        String path = RuntimeEnvironment.getApplication().getCacheDir() + "/Resources/clip.mp4";
        // The shadow player only prepares sources with registered media info; this one lasts 65000
        // ms and has no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(65000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("path", path);
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        // Idling the main looper delivers the prepared and started callbacks before the button
        // state is read.
        shadowOf(Looper.getMainLooper()).idle();
        View pause = controller.get().findViewById(R.id.pauseButton);
        // The pause button's selected state stands for playback running.
        assertTrue("prepared and playing", pause.isSelected());
        controller.get().findViewById(R.id.btn_play).performClick();
        assertFalse("paused", pause.isSelected());
        // The activity is taken through its full teardown, so the player is left in a finished
        // state.
        controller.pause().stop().destroy();
    }
}
