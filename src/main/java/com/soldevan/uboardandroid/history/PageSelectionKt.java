/*
 * Selection helpers for the board. onSelectUp takes the touch points of a freehand selection
 * stroke and builds a rectangle around them. It then marks each BoardState child view that the
 * rectangle hits as selected, and hands every selected view to SelectionHelper. Paint curves are
 * tested point by point, while box shapes and other ShapeGeometry views are tested by their
 * outline through RegionUtils.intersects. onUnSelectElement clears the selected flag on every
 * child view, and onDeleteAndUnSelectElement records the given views as an undo entry.
 */
package com.soldevan.uboardandroid.history;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.soldevan.uboardandroid.editor.SelectionHelper;
import com.soldevan.uboardandroid.editor.freehand.FreehandShape;
import com.soldevan.uboardandroid.shape.base.AbstractShape;
import com.soldevan.uboardandroid.shape.base.ShapeGeometry;
import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.shape.line.base.DrawnPathShape;
import com.soldevan.uboardandroid.shape.line.curve.CurvePaintShape;
import com.soldevan.uboardandroid.utils.GeometryUtils;
import com.soldevan.uboardandroid.utils.ViewCorners;
import com.soldevan.uboardandroid.view.shape.box.BoxShape;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PageSelectionKt {
    public static final void onDeleteAndUnSelectElement(BoardState boardState, List<View> originalElements) {
        // Records the views under HistoryAction.UNDO and leaves the third argument at its default.
        UnRedoHelper.addUnRedoModel$default(boardState, HistoryAction.UNDO, originalElements, null, 4, null);
    }

    public static final void onSelectUp(BoardState boardState, FreehandShape shape) {
        ArrayList selected = new ArrayList();
        GeometryUtils geometryUtils = GeometryUtils.INSTANCE;
        List<TouchPointF> touchPoints = shape.getTouchPoints();
        // Every hit test below is made against this one rectangle built from the stroke's touch
        // points.
        Rect brushRect = geometryUtils.boundingRect(touchPoints, 30);
		for (View localView : boardState.getChildViews()) {
			// Path shapes always take this branch, and only those that are also CurvePaintShape
			// are tested. Other DrawnPathShape views are not selected here, even if they are also
			// BoxShape or ShapeGeometry.
			if (((Object) localView instanceof DrawnPathShape)) {
				if (((Object) localView instanceof CurvePaintShape)) {
					DrawnPathShape localPaintShape1 = ((DrawnPathShape) (Object) localView);
					for (Object next : localPaintShape1.getPointFs()) {
						PointF local = ((PointF) next);
						// Point coordinates are truncated to int, and a single point inside the
						// rectangle is enough to select the curve.
						if (brushRect.contains(((int) local.x), ((int) local.y))) {
							localPaintShape1.markSelected(true);
						}
					}
				}
			} else if ((localView instanceof BoxShape)) {
				BoxShape localBoxShape = ((BoxShape) localView);
				RectF localRectF = localBoxShape.getBounds();
				Rect localRect = new Rect();
				// roundOut widens the float bounds to the smallest enclosing integer Rect; for
				// example, 1.2 to 5.7 becomes 1 to 6.
				localRectF.roundOut(localRect);
				if (RegionUtils.intersects(brushRect, localRect, localBoxShape.getPath())) {
					localBoxShape.markSelected(true);
				}
			} else if ((localView instanceof ShapeGeometry)) {
				// The path is shared from BoardState and is reset and rebuilt for each view, so
				// afterwards it holds only the last outline tested.
				boardState.getPath().reset();
				List<PointF> corners = ViewCorners.instance.getCorners(localView);
				for (Object element: corners) {
					PointF local1 = (PointF) element;
					int i = corners.indexOf(local1);
					// The first corner starts the outline and the last one is joined and closed
					// back to the start. Four corners give one moveTo, three lineTo calls and a
					// close.
					if (i == 0) {
						boardState.getPath().moveTo(local1.x, local1.y);
					} else if (i == CollectionsKt.getLastIndex(corners)) {
						boardState.getPath().lineTo(local1.x, local1.y);
						boardState.getPath().close();
					} else {
						boardState.getPath().lineTo(local1.x, local1.y);
					}
				}
				// The view's bounding box is built from the same corners, with boundingRect's
				// other argument left at its default, and is tested together with the outline
				// path.
				if (RegionUtils.intersects(brushRect, GeometryUtils.boundingRect$default(GeometryUtils.INSTANCE, corners, 0, 2, null), boardState.getPath())) {
					// These views are flagged through View.setSelected rather than markSelected.
					localView.setSelected(true);
				}
			}
		}
        // Collects every child view whose isSelected() is true. Nothing is cleared first, so this
        // includes views that were already selected before this stroke.
        for (Iterator iterator = SequencesKt.filter(CollectionsKt.asSequence(boardState.getChildViews()), SelectedViewPredicate.INSTANCE).iterator(); iterator.hasNext();) {
			View local3 = (android.view.View) iterator.next();
    		selected.add(local3);
    	}
		// The draw view and the collected list go to SelectionHelper even when the list is empty.
		SelectionHelper.onElementSelected(boardState.getDrawView(), selected);
    }

    public static final void onUnSelectElement(BoardState boardState, List<View> originalElements,List<AbstractShape> shapes) {
        // Only the selected flag of each child view is changed.
        for (View element: boardState.getChildViews()) {
            element.setSelected(false);
        }
    }

    /**
     * Filter predicate for the sequence above; invoke casts its argument to View and returns the
     * result boxed as a Boolean.
     */
    static final class SelectedViewPredicate extends Lambda implements Function1 {

        public static final SelectedViewPredicate INSTANCE = new SelectedViewPredicate();

        public final boolean isSelected(View it) {
            return it.isSelected();
        }

        SelectedViewPredicate() {
            super(1);
        }

        @Override
        public Object invoke(Object p) {
            return Boolean.valueOf(isSelected((android.view.View) p));
        }
    }
	
}
