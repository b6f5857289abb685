/*
 * Tests the drawing board MainActivity under Robolectric. start writes a small SVG to the cache
 * directory, points the uboard.svg system property at it, builds the activity and calls
 * surfaceCreated by hand on the callbacks of both SurfaceViews. One test checks the SVG picture
 * appears, and one drives lasso select, drag, a two-finger press and the toolbar's delete through
 * synthetic MotionEvents on a shadow surface with a real bitmap canvas. The last test works the
 * BoardState and PageManager singletons to check page turning, the undo record and clear.
 */
package com.soldevan.uboardandroid.ui.main;

import static com.soldevan.uboardandroid.testing.StubServers.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.PictureDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.editor.SelectionHelper;
import com.soldevan.uboardandroid.history.BoardState;
import com.soldevan.uboardandroid.history.ElementSnapshot;
import com.soldevan.uboardandroid.history.HistoryAction;
import com.soldevan.uboardandroid.history.PageManager;
import com.soldevan.uboardandroid.history.UnRedoHelper;
import com.soldevan.uboardandroid.shape.plane.rect.RectView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The drawing board: a stroke on a page is shown and recorded for undo; the page buttons turn; clear empties it;
 * the SVG picture of uboard.svg shows; a lasso around a shape selects it and a drag moves it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        // start sets this property, so it is cleared after each test to keep it out of the next
        // one in the same JVM.
        System.clearProperty("uboard.svg");
    }

    /** The board opened with uboard.svg pointing at a small SVG file, its surfaces created. */
    private static MainActivity start() throws Exception {
        File svg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "toy.svg");
        Files.write(svg.toPath(), ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"8\" height=\"8\">"
                + "<rect width=\"8\" height=\"8\" fill=\"#087BF2\"/></svg>").getBytes());
        // The board reads the SVG's location from this property as a file URI.
        System.setProperty("uboard.svg", svg.toURI().toString());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric's fake surface holders never create a surface on their own, so each callback
        // registered on both views is called by hand.
        for (int id : new int[]{R.id.sv, R.id.drawView}) {
            SurfaceView view = activity.findViewById(id);
            for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(view.getHolder());
            }
        }
        // Runs work posted during creation and surface setup before the test starts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheSvgPicture() throws Exception {
        ImageView image = start().findViewById(R.id.image);
        // The picture may load after start returns, so this waits until a PictureDrawable is set.
        until("SVG shown", () -> image.getDrawable() instanceof PictureDrawable);
        assertEquals(View.LAYER_TYPE_SOFTWARE, image.getLayerType());
    }

    /** The host's surface holder locks no canvas; the board draws its lasso and selection on this one's bitmap. */
    @Implements(SurfaceView.class)
    public static class ShadowCanvasSurfaceView extends ShadowSurfaceView {
        /**
         * Hands out one 1080 by 1920 ARGB_8888 bitmap canvas for every lock, with or without a
         * dirty rect, so the board's drawing has a real target. getHolder and getFakeSurfaceHolder
         * return this same holder, so the callbacks start invokes are the ones the board
         * registered.
         */
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            private final Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));

            @Override
            public Canvas lockCanvas() {
                return canvas;
            }

            @Override
            public Canvas lockCanvas(Rect dirty) {
                return canvas;
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Override
        public FakeSurfaceHolder getFakeSurfaceHolder() {
            return holder;
        }
    }

    @Test
    @Config(shadows = ShadowCanvasSurfaceView.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the selection's toolbar reaches past the canvas edge
    public void lassoSelectsAndMovesAShape() throws Exception {
        MainActivity activity = start();
        View board = activity.findViewById(R.id.drawView);
        RectView shape = new RectView(activity);
        // The shape spans x 50 to 110 and y 50 to 90.
        shape.setLayoutParams(new FrameLayout.LayoutParams(60, 40));
        shape.setX(50);
        shape.setY(50);
        // The shape is added both to BoardState's child list and to the frame, so the board's
        // selection logic finds it and it is laid out on screen.
        BoardState.getInstance().getChildViews().add(shape);
        ((FrameLayout) activity.findViewById(R.id.frameLayout)).addView(shape);
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_select).performClick();
        // The lasso traces the square from 20 to 300 on both axes, which encloses the shape's box,
        // and closes at its starting point.
        touch(board, MotionEvent.ACTION_DOWN, 20, 20);
        touch(board, MotionEvent.ACTION_MOVE, 300, 20);
        touch(board, MotionEvent.ACTION_MOVE, 300, 300);
        touch(board, MotionEvent.ACTION_MOVE, 20, 300);
        touch(board, MotionEvent.ACTION_UP, 20, 20);
        assertTrue("the lasso selects the shape", shape.isSelected() && SelectionHelper.isElementSelected());

        // a tap on the shape keeps the selection, so the next press drags it
        touch(board, MotionEvent.ACTION_DOWN, 80, 70);
        touch(board, MotionEvent.ACTION_UP, 80, 70);
        touch(board, MotionEvent.ACTION_DOWN, 80, 70);
        // Dragging from (80, 70) to (110, 110) moves by 30 and 40, taking the shape from (50, 50)
        // to (80, 90).
        touch(board, MotionEvent.ACTION_MOVE, 110, 110);
        touch(board, MotionEvent.ACTION_UP, 110, 110);
        assertEquals(80f, shape.getX(), 0.01f);
        assertEquals(90f, shape.getY(), 0.01f);
        // a second finger while a corner is held does not resize the shape
        touch(board, MotionEvent.ACTION_DOWN, 140, 130);
        // Pointer index 1 is shifted into the action bits, so the event reads as the second finger
        // going down.
        touch2(board, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400, 400);
        touch2(board, MotionEvent.ACTION_MOVE, 420, 420);
        touch2(board, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 420, 420);
        touch(board, MotionEvent.ACTION_UP, 140, 130);
        assertEquals(60, shape.getLayoutParams().width);
        // the toolbar's sixth button, delete, is hit under the selection and ends it
        // (SelectionHelper's state outlives the test)
        boolean[] deleted = {false};
        // The draw listener flags that the delete ran.
        BoardState.getInstance().setDrawListener(() -> deleted[0] = true);
        // The tap is placed at an offset from (110, 130), the middle of the shape's bottom edge.
        // The offset is a multiple of a radius that scales with screen height.
        float radius = BoardState.Companion.getScreenHeight() * 0.018518519F;
        touch(board, MotionEvent.ACTION_DOWN, 110 + radius * 18.75F, 130 + radius * 4.5F);
        // Moves the looper clock 300 ms on, so work the tap delayed runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue("the delete button is hit", deleted[0] && !SelectionHelper.isElementSelected());
        // Resets the listener so the singleton does not keep this test's lambda.
        BoardState.getInstance().setDrawListener(null);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event whose down time and event time are both now, with meta state 0.
        // It is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The first finger at (140, 130), the second at (x, y). */
    private static void touch2(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Pointer ids are 0 and 1. Pointer 0 stays at (140, 130) to match the corner held by the
        // earlier ACTION_DOWN.
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        properties[1].id = 1;
        coords[0].x = 140;
        coords[0].y = 130;
        coords[1].x = x;
        coords[1].y = y;
        // Pointer count 2. Meta state and button state 0, x and y precision 1, device id, edge
        // flags, source and flags all 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void drawsTurnsPagesAndClears() throws Exception {
        MainActivity activity = start();

        BoardState state = BoardState.getInstance();
        FrameLayout frame = activity.findViewById(R.id.frameLayout);
        PageManager pages = PageManager.getInstance();
        // The PageManager singleton may keep pages from an earlier test, so it is reset to two
        // empty pages and opened at the first.
        pages.getPages().clear();
        pages.getPages().add(new ElementSnapshot());
        pages.getPages().add(new ElementSnapshot());
        pages.navigateTo(0);

        View stroke = new View(activity);
        stroke.setLayoutParams(new FrameLayout.LayoutParams(40, 8));
        state.getChildViews().add(stroke);
        // Records an UNDO entry with no views removed and the stroke added. The entry's deleted
        // elements then hold the stroke, so undoing removes it.
        UnRedoHelper.addUnRedoModel(state, HistoryAction.UNDO, Collections.<View>emptyList(), Collections.singletonList(stroke));
        // render puts the current page's child views into the frame, which is why the stroke is
        // the frame's first child.
        pages.render();
        assertSame(stroke, frame.getChildAt(0));
        assertTrue("undoing the stroke deletes it", state.getUndoModels().get(0).getDeletedElements().contains(stroke));

        // This button turns to page 2, whose frame is empty. btn_query_style turns back to page 1,
        // and the stroke is shown again. getPageNumber counts from 1, while navigateTo took index
        // 0.
        activity.findViewById(R.id.btn_default_style).performClick();
        assertEquals(2, pages.getPageNumber());
        assertEquals(0, frame.getChildCount());
        activity.findViewById(R.id.btn_query_style).performClick();
        assertEquals(1, pages.getPageNumber());
        assertSame(stroke, frame.getChildAt(0));

        // Clear empties the child list, the undo history and the frame.
        activity.findViewById(R.id.btn_clear).performClick();
        assertEquals(0, state.getChildViews().size());
        assertEquals(0, state.getUndoModels().size());
        assertEquals(0, frame.getChildCount());
    }
}
