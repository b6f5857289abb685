/*
 * Runs FeedBackActivity and AboutActivity under Robolectric. One test lays out the feedback list
 * at a fixed size so its row holders exist, taps a row and checks which row icons are selected.
 * The other test reads the about screen's version text and the visibility of its back button.
 */
package com.soldevan.uboardandroid.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.ui.about.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Feedback: the list of eight entries marks the one tapped; the about screen shows the manifest's version. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * Measures and lays out the list at exactly 1080 by 1920 pixels so the RecyclerView binds its
     * row holders. Without a layout pass, findViewHolderForAdapterPosition has no holder to
     * return. Returns the row's R.id.image view.
     */
    private static View icon(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.image);
    }

    @Test
    public void tappingAnEntrySelectsOnlyThatOne() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.text_empty);
        assertEquals(8, list.getAdapter().getItemCount());
        // This first layout pass creates the holder for row 2 so the click below has a view to
        // hit.
        icon(list, 2);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Runs the work the click posted to the main looper before the rows are laid out and read
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        // Calling icon again lays the list out anew, so both assertions read holders bound after
        // the click.
        assertTrue(icon(list, 2).isSelected());
        assertFalse(icon(list, 0).isSelected());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String text = ((TextView) about.findViewById(R.id.appVersionNameTv)).getText().toString();
        assertEquals("Version 1.0(202005121)", text); // the manifest's versionName
        assertFalse(about.findViewById(R.id.iv_back).isShown()); // About hides the base title bar
    }
}
