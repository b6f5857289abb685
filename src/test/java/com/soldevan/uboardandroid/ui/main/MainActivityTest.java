package com.soldevan.uboardandroid.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.history.BoardState;
import com.soldevan.uboardandroid.history.ElementSnapshot;
import com.soldevan.uboardandroid.history.HistoryAction;
import com.soldevan.uboardandroid.history.PageManager;
import com.soldevan.uboardandroid.history.UnRedoHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drawing board: a stroke on a page is shown and recorded for undo; the page buttons turn; clear empties it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        System.clearProperty("uboard.svg");
    }

    @Test
    public void drawsTurnsPagesAndClears() throws Exception {
        File svg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "toy.svg");
        Files.write(svg.toPath(), "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"8\" height=\"8\"/>".getBytes());
        System.setProperty("uboard.svg", svg.toURI().toString());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[]{R.id.sv, R.id.drawView}) {
            SurfaceView view = activity.findViewById(id);
            for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(view.getHolder());
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        BoardState state = BoardState.getInstance();
        FrameLayout frame = activity.findViewById(R.id.frameLayout);
        PageManager pages = PageManager.getInstance();
        pages.getPages().clear();
        pages.getPages().add(new ElementSnapshot());
        pages.getPages().add(new ElementSnapshot());
        pages.navigateTo(0);

        View stroke = new View(activity);
        stroke.setLayoutParams(new FrameLayout.LayoutParams(40, 8));
        state.getChildViews().add(stroke);
        UnRedoHelper.addUnRedoModel(state, HistoryAction.UNDO, Collections.<View>emptyList(), Collections.singletonList(stroke));
        pages.render();
        assertSame(stroke, frame.getChildAt(0));
        assertTrue("undoing the stroke deletes it", state.getUndoModels().get(0).getDeletedElements().contains(stroke));

        activity.findViewById(R.id.btn_default_style).performClick();
        assertEquals(2, pages.getPageNumber());
        assertEquals(0, frame.getChildCount());
        activity.findViewById(R.id.btn_query_style).performClick();
        assertEquals(1, pages.getPageNumber());
        assertSame(stroke, frame.getChildAt(0));

        activity.findViewById(R.id.btn_clear).performClick();
        assertEquals(0, state.getChildViews().size());
        assertEquals(0, state.getUndoModels().size());
        assertEquals(0, frame.getChildCount());
    }
}
