package com.soldevan.uboardandroid.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.bean.UndoModel;
import com.soldevan.uboardandroid.n.BoardToolFacade;
import com.soldevan.uboardandroid.widget.ShowView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The board: an element drawn on a page is shown and recorded for undo; clearing empties the page and its history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class BoardHistoryTest {

    @Test
    public void drawsRecordsTheUndoAndClears() {
        Context context = RuntimeEnvironment.getApplication();
        BoardState state = BoardState.getInstance();
        FrameLayout frame = new FrameLayout(context);
        state.setFrameLayout(frame);
        state.setShowView(new ShowView(context));
        PageManager pages = PageManager.getInstance();
        pages.getPages().clear();
        pages.getPages().add(new ElementSnapshot());
        pages.getPages().add(new ElementSnapshot());
        BoardToolFacade.getStyleByIndex(0);

        View stroke = new View(context);
        stroke.setLayoutParams(new FrameLayout.LayoutParams(40, 8));
        state.getChildViews().add(stroke);
        UnRedoHelper.addUnRedoModel(state, HistoryAction.UNDO, Collections.<View>emptyList(), Collections.singletonList(stroke));
        pages.render();
        assertSame(stroke, frame.getChildAt(0));
        UndoModel undo = state.getUndoModels().get(0);
        assertTrue("undoing the stroke deletes it", undo.getDeletedElements().contains(stroke));

        BoardToolFacade.getDefaultStyle();
        assertEquals(2, pages.getPageNumber());
        assertEquals(0, frame.getChildCount());
        BoardToolFacade.getCurrentStyle();
        assertSame(stroke, frame.getChildAt(0));

        BoardToolFacade.resetBoard();
        assertEquals(0, state.getChildViews().size());
        assertEquals(0, state.getUndoModels().size());
    }
}
