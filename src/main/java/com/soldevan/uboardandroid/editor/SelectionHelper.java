/*
 * Runs a drawing board's select tool from static state. A one-finger freehand trace is handed to
 * the board on release, and the resulting selection of views and shapes can then be moved, scaled,
 * rotated, recoloured, copied, cut or deleted. onSelectTouchEvent drives the trace; once
 * onElementSelected fills the lists, onElementSelectedTouchEvent hit-tests the first touch against
 * the handles and toolbar to pick a TouchMode or run an action. Each move builds a one-step
 * transformMatrix, which updateSelection applies to every view and shape before rebuilding
 * selectionBounds and repainting through SelectionCanvasDrawer. Exits clear the lists at once, but
 * reset the flags and repaint the bare board 300 ms later on the calling thread's Looper.
 */
package com.soldevan.uboardandroid.editor;

import com.soldevan.uboardandroid.R;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.bean.RedoModel;
import com.soldevan.uboardandroid.board.shape.base.BaseShape;
import com.soldevan.uboardandroid.editor.freehand.FreehandShape;
import com.soldevan.uboardandroid.history.BoardState;
import com.soldevan.uboardandroid.history.PageManager;
import com.soldevan.uboardandroid.history.PageSelectionKt;
import com.soldevan.uboardandroid.listener.ActionListener;
import com.soldevan.uboardandroid.listener.NoArgListener;
import com.soldevan.uboardandroid.shape.audio.AudioView;
import com.soldevan.uboardandroid.shape.base.AbstractShape;
import com.soldevan.uboardandroid.shape.base.PointerEvent;
import com.soldevan.uboardandroid.shape.base.ShapeGeometry;
import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.shape.equation.ChemicalEquationView;
import com.soldevan.uboardandroid.shape.group.GroupView;
import com.soldevan.uboardandroid.shape.image.ImageShape;
import com.soldevan.uboardandroid.shape.line.LineShape;
import com.soldevan.uboardandroid.shape.line.LineView;
import com.soldevan.uboardandroid.shape.line.curve.CurveTouchShape;
import com.soldevan.uboardandroid.shape.line.curve.CurveView;
import com.soldevan.uboardandroid.shape.line.doubleArrowLine.DoubleArrowLineItem;
import com.soldevan.uboardandroid.shape.line.base.PathShape;
import com.soldevan.uboardandroid.shape.line.segment.SegmentPathShape;
import com.soldevan.uboardandroid.shape.line.singleArrowLine.SingleArrowLineItem;
import com.soldevan.uboardandroid.shape.solid.AngleView;
import com.soldevan.uboardandroid.shape.solid.PolygonGeometryView;
import com.soldevan.uboardandroid.shape.text.BaseTextView;
import com.soldevan.uboardandroid.shape.text.StickyNoteView;
import com.soldevan.uboardandroid.shape.text.TextShape2;
import com.soldevan.uboardandroid.utils.GeometryUtils;
import com.soldevan.uboardandroid.utils.ViewCorners;
import com.soldevan.uboardandroid.widget.DrawView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.PaintFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SelectionHelper {
    /**
     * Angle added to each ShapeGeometry view's rotation on the current ROTATE step. It is the
     * change in touch angle around the selection centre since the previous move, not a running
     * total.
     */
    private static float rotationDelta;
    /**
     * Width of one toolbar slot, recomputed on each handle draw as the toolbar width divided by
     * six. With a 20 px handle radius the toolbar is 900 px wide, so each slot is 150 px.
     */
    private static float handleSize;
    /**
     * Set when onElementSelected receives a non-empty list. The exit paths clear it only inside
     * their delayed runnable, so it stays true for 300 ms after an exit begins.
     */
    private static boolean elementSelected;
    /**
     * True from the start of an exit until the delayed runnable, 300 ms later, resets it together
     * with elementSelected.
     */
    private static boolean exiting;
    /**
     * Width over height of the selection when a corner is grabbed. Corner zoom keeps the width at
     * least 100 times this ratio, so a 300 by 200 selection (ratio 1.5) cannot shrink below 150 by
     * 100.
     */
    private static float scaleRatio;
    /**
     * Baseline for the next zoom step. Corner zoom stores the new width here after each move, but
     * a pinch stores the finger distance here instead, so the value is a width or a distance
     * depending on how the zoom began.
     */
    private static float startWidth;
    /**
     * Height baseline, read and updated only by corner zoom.
     */
    private static float startHeight;
    /**
     * Touch angle around the selection centre at the last rotate event. Each move advances it, so
     * the next step applies only the increment.
     */
    private static float startRotation;
    /**
     * Views passed to onElementSelected, kept until the next selection. The exit paths hand this
     * list to the board to unselect or delete, and onExitSelect may prune it first.
     */
    private static final List<View> selectedViews = new ArrayList<>();
    /**
     * Shapes drawn by SelectionCanvasDrawer above the border and moved by updateSelection;
     * getSelectedElements returns this live list. onExitSelect removes entries at the same index
     * as in selectedViews, treating the two lists as parallel.
     */
    private static final List<AbstractShape> selectedElements = new ArrayList<>();
    /**
     * Views moved by updateSelection. onElementSelected fills it with the same views as
     * selectedViews, and every exit path clears it.
     */
    private static final List<View> viewsToTransform = new ArrayList<>();
    /**
     * Editable copies that copyOrCut builds from each selected shape's template. They outlive the
     * selection and are replaced by the next copy or cut.
     */
    private static final List<AbstractShape> copiedElements = new ArrayList<>();
    /**
     * Scratch matrix that holds the fixed 50 px offset applied to copies.
     */
    private static final Matrix tempMatrix = new Matrix();
    /**
     * Union of the selection's bounds in board coordinates. The border, handles, toolbar, hit test
     * and colour popup are all placed from it, and updateSelection rebuilds it from empty on every
     * call.
     */
    private static final RectF selectionBounds = new RectF();
    private static final Paint borderStrokePaint;
    private static final Paint borderFillPaint;
    /**
     * Copy of selectionBounds taken at the end of each freehand trace. onExitSelect compares
     * against it to tell whether the selection's bounds have changed since then.
     */
    private static final RectF previousBounds;
    private static final Paint handleStrokePaint;
    private static final Paint handleFillPaint;
    /**
     * Radius of the handle circles and their touch targets, a fixed fraction of screen height. A
     * 1080 px tall screen gives 1080 × 0.018518519 = 20 px.
     */
    private static final float handleRadius;
    /**
     * Distance of the rotate handle above the top edge; a 1080 px tall screen gives 75 px.
     */
    private static final float rotateHandleOffset;
    private static final Bitmap rotateBitmap;
    private static final Bitmap cutBitmap;
    private static final Bitmap copyBitmap;
    private static final Bitmap colorBitmap;
    private static final Bitmap topLayerBitmap;
    private static final Bitmap bottomLayerBitmap;
    private static final Bitmap deleteBitmap;
    /**
     * Reused path for the stalk that joins the top edge to the rotate handle; it is reset before
     * each draw.
     */
    private static final Path linePath;
    /**
     * Trace of the finger drawing a freehand selection. A pointer id of -1 marks no active trace,
     * and trackPointerMove then extends nothing.
     */
    private static FreehandShape pointerTracker;
    /**
     * Current gesture. NONE also tells SelectionCanvasDrawer to draw the border and handles.
     */
    private static TouchMode transformMode;
    /**
     * Holds only the change from the current move event, not the total since touch down. Down and
     * move both reset it, so applying it in updateSelection moves everything by that one step.
     */
    private static final Matrix transformMatrix;
    /**
     * Stroke-width multiplier for the current step, reset to 1 on each move. Drag and rotate
     * therefore leave strokes unchanged, while a zoom of 1.5 turns a 4 px stroke into 6 px.
     */
    private static float scaleFactor;
    /**
     * Finger position at the last drag step. If both coordinates are NaN, a pinch has just ended
     * and the next move re-anchors instead of jumping by the distance travelled during the pinch.
     */
    private static final PointF dragAnchor;
    /**
     * Region hit by the first finger. Corner zoom reads it to choose its pivot, and a two-finger
     * pinch scales only when it is RECT.
     */
    private static ControlHandle touchedRegion;
    /**
     * The toolbar and slot rectangles are written by drawSelectionHandles and read by
     * hitTestRegion, so a touch is tested against where the toolbar was last drawn. They stay
     * empty until the handles are first drawn.
     */
    private static final RectF toolbarBounds;
    private static final RectF copyBounds;
    private static final RectF cutBounds;
    private static final RectF topLayerBounds;
    private static final RectF bottomLayerBounds;
    private static final RectF colorBounds;
    private static final RectF deleteBounds;
    
    public static final boolean isExiting() {
        return SelectionHelper.exiting;
    }
    
    public static final void setExiting(boolean exiting) {
        SelectionHelper.exiting = exiting;
    }
    
    public static final boolean isElementSelected() {
        return SelectionHelper.elementSelected;
    }
    
    public static final void setElementSelected(boolean elementSelected) {
        SelectionHelper.elementSelected = elementSelected;
    }
    
    /**
     * Returns the live list, so changes made by callers affect what is drawn and transformed next.
     */
    public static final List getSelectedElements() {
        return SelectionHelper.selectedElements;
    }
    
    /**
     * Returns the live list of views being moved.
     */
    public static final List getViewsToTransform() {
        return SelectionHelper.viewsToTransform;
    }
    
    public static final TouchMode getTransformMode() {
        return SelectionHelper.transformMode;
    }
    
    public static final FreehandShape getPointerTracker() {
        return SelectionHelper.pointerTracker;
    }
    
    public static final void drawBorder(Canvas canvas) {
        drawSelectionBorder(canvas);
    }
    
    public static final void drawHandles(Canvas canvas) {
        drawSelectionHandles(canvas);
    }
    
    /**
     * Runs updateSelection, which applies transformMatrix as it now stands to every view and
     * shape, rebuilds selectionBounds and repaints the overlay.
     */
    public static final void refreshSelection(DrawView view) {
        updateSelection(view);
    }
    
    /**
     * Takes a new selection. An empty list only repaints the board without the overlay. Otherwise
     * selectedViews receives the new views, and the shape list, view list and bounds are emptied.
     * Each view then joins viewsToTransform and its on-screen bounds are unioned: views at
     * (0,0,100,100) and (200,50,300,150) give (0,0,300,150). An empty RectF takes the first rect
     * it is unioned with, which is why setEmpty runs first.
     */
    public static final void onElementSelected(DrawView $this$onElementSelected, List<View> elements) {
        if (elements.size() == 0) {
            GeometryUtils.drawOnHolder$default(GeometryUtils.INSTANCE, $this$onElementSelected.getHolder(), null, null, 6, null);
        } else {
            elementSelected = true;
            selectedViews.clear();
            selectedViews.addAll(elements);
            selectedElements.clear();
            viewsToTransform.clear();
            selectionBounds.setEmpty();
            // Text views cannot be transformed together with other elements
            if (elements.size() > 1) {
                Iterator<View> iterator = elements.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next() instanceof BaseTextView) {
                        // This check runs after selectedViews is filled, so onExitSelect hands the
                        // whole group back to the board as unselected instead of selecting it.
                        onExitSelect$default($this$onElementSelected, false, 1, null);
                        return;
                    }
                }
            }
            
            for (View item : elements) {
                viewsToTransform.add(item);
                // Seeds the rect that updateSelection reads, so a tap without a move keeps the
                // selection where it is.
                if (item instanceof ShapeGeometry) ((ShapeGeometry) item).setRectF(ViewCorners.INSTANCE.getBounds(item));
                // Every view widens these first bounds, but later updateSelection calls count only
                // ShapeGeometry views, and only through their stored rect.
                selectionBounds.union(ViewCorners.INSTANCE.getBounds(item));
            }
            
            // Paints the border, handles and toolbar right away, so the selection shows before any
            // touch.
            invalidateView($this$onElementSelected);
        }
    }
    
    /**
     * Ends the selection by deleting its views. The board receives selectedViews to delete and
     * unselect, the shape list, view list and bounds are emptied at once, and the flag reset and
     * bare repaint follow 300 ms later. selectedViews itself stays as it is until the next
     * selection.
     */
    public static final void onCutElementsAndExitSelect(final DrawView $this$onCutElementsAndExitSelect) {
        exiting = true;
        PageSelectionKt.onDeleteAndUnSelectElement(BoardState.Companion.getInstance(), selectedViews);
        selectedElements.clear();
        viewsToTransform.clear();
        selectionBounds.setEmpty();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the UI thread. exiting stays true until the runnable runs.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public final void run() {
                exiting = false;
                elementSelected = false;
                GeometryUtils.drawOnHolder$default(GeometryUtils.INSTANCE, $this$onCutElementsAndExitSelect.getHolder(), null, null, 6, null);
            }
        }, 300L);
    }
    
    /**
     * Ends the selection without deleting. If the bounds still equal the snapshot from the last
     * trace and delete is true, views that the first redo record lists as deleted are dropped
     * first. If the bounds changed, all redo records are cleared. The board then unselects the
     * remaining views, and the state is reset as in the cut path.
     */
    public static final void onExitSelect(final DrawView $this$onExitSelect, boolean delete) {
        exiting = true;
        if (previousBounds.equals(selectionBounds)) {
            // Every call in this class goes through onExitSelect$default with bit 1 set, which
            // forces delete to false. This branch is reached only by a direct call that passes
            // true.
            if (delete) {
                // Drop selected views that the latest redo record already deleted
                List<RedoModel> selectModels = PageManager.instance.getRedoModels();
                int i = 0;
                
                outer:
                for (int count = selectedViews.size(); i < count; ++i) {
                    // Stops at once when there are no redo records; only record 0 is ever
                    // consulted.
                    if (selectModels.size() < 1) {
                        break;
                    }
                    
                    int k = 0;
                    for (int deletedCount = selectModels.get(0).getDeletedElements().size(); k < deletedCount; ++k) {
                        if (selectedViews.size() < 1) {
                            break;
                        }
                        
                        try {
                            // A match removes index i from both lists. The inner loop then
                            // compares the view that moved into slot i against the remaining
                            // deleted elements.
                            if (selectedViews.get(i).equals(selectModels.get(0).getDeletedElements().get(k))) {
                                selectedViews.remove(i);
                                selectedElements.remove(i);
                            }
                        } catch (Exception e) {
                            break outer;
                        }
                    }
                }
            }
        } else {
            PageManager.instance.getRedoModels().clear();
        }
        
        // The board receives the lists before they are cleared, so it sees any pruning done above.
        PageSelectionKt.onUnSelectElement(BoardState.Companion.getInstance(), selectedViews, selectedElements);
        selectedElements.clear();
        viewsToTransform.clear();
        selectionBounds.setEmpty();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public final void run() {
                exiting = false;
                elementSelected = false;
                GeometryUtils.drawOnHolder$default(GeometryUtils.INSTANCE, $this$onExitSelect.getHolder(), null, null, 6, null);
            }
        }, 300L);
    }
    
    /**
     * Default-argument helper: when bit 1 of mask is set, delete falls back to false. marker is
     * not read.
     */
    public static void onExitSelect$default(DrawView $this$onExitSelect, boolean delete, int mask, Object marker) {
        onExitSelect($this$onExitSelect, (mask & 1) != 0 ? false : delete);
    }
    
    private static final void clearDeletedCheck(boolean top) {
        if (BoardState.Companion.getInstance().getChildViews().size() == 0) {
        
        }
    }
    
    /**
     * Touch handler while the freehand selection is being drawn. Actions 0, 1 and 2 are
     * MotionEvent's DOWN, UP and MOVE; every other action, including extra fingers, is ignored.
     */
    public static final void onSelectTouchEvent(DrawView $this$onSelectTouchEvent, MotionEvent event) {
        switch (event.getActionMasked()) {
            case 0:
                onPointerDown(event);
                break;
            case 1:
                onPointerUp(event);
                break;
            case 2:
                trackPointerMove($this$onSelectTouchEvent, event);
        }
    }
    
    /**
     * Starts a new trace for the finger that went down, keyed by its pointer id so that moves from
     * other fingers are not added.
     */
    private static final void onPointerDown(MotionEvent event) {
        int index = event.getActionIndex();
        int pointerId = event.getPointerId(index);
        pointerTracker = new FreehandShape(pointerId);
        pointerTracker.onShapeStart(new PointerEvent(event.getX(index), event.getY(index), 0.0F, 4, null));
    }
    
    /**
     * Closes the trace, passes it to the board's select-up handler, then idles the tracker with id
     * -1. The bounds snapshot is taken after that call, so it holds whatever bounds the call
     * leaves.
     */
    private static final void onPointerUp(MotionEvent event) {
        int index = event.getActionIndex();
        pointerTracker.onShapeEnd(new PointerEvent(event.getX(index), event.getY(index), 0.0F, 4, null));
        PageSelectionKt.onSelectUp(BoardState.Companion.getInstance(), pointerTracker);
        pointerTracker = new FreehandShape(-1);
        previousBounds.set(selectionBounds);
    }
    
    /**
     * Repaints through the holder. For each pointer in the event, only the one whose id matches
     * the active trace adds its point and draws the trace, so other fingers, and moves after
     * release, draw nothing.
     */
    private static final void trackPointerMove(DrawView $this$trackPointerMove, final MotionEvent event) {
        GeometryUtils.drawOnHolder$default(GeometryUtils.INSTANCE, $this$trackPointerMove.getHolder(), null, new Function1() {
            public Object invoke(Object canvas) {
                this.drawTrack((Canvas) canvas);
                return Unit.INSTANCE;
            }
            
            public final void drawTrack(Canvas canvas) {
                int pointerCount = event.getPointerCount();
                for (int index = 0; index < pointerCount; index++) {
                    if (event.getPointerId(index) == getPointerTracker().getPointerId() && getPointerTracker().getPointerId() != -1) {
                        getPointerTracker().onShapeMove(new PointerEvent(event.getX(index), event.getY(index), 0.0F, 4, null));
                        getPointerTracker().drawShape(canvas);
                    }
                }
            }
        }, 2, null);
    }
    
    /**
     * Opens the board's colour popup below the toolbar. The third argument is true when any
     * selected shape is a BaseShape. The first callback sets the stroke colour on each PathShape
     * and BaseShape; the second sets the fill colour on BaseShapes only. Both repaint through
     * refreshSelection.
     */
    private static final void showColorPopup(final DrawView $this$showColorPopup) {
        Iterator<AbstractShape> iterator = selectedElements.iterator();
        boolean empty;
        if (iterator.hasNext()) {
            boolean firstItemIsImage = iterator.next() instanceof ImageShape;
            empty = false;
        } else {
            empty = true;
        }
        
        // With no selected shapes, the popup is not shown.
        if (empty) {
            return;
        }
        boolean containsType;
        label42:
        {
            Iterable<AbstractShape> elements = selectedElements;
            boolean isBaseShape;
            // Any-match scan that stops at the first BaseShape and yields true; an empty list, or
            // one with no BaseShape, yields false.
            if (!(elements instanceof Collection) || !((Collection) elements).isEmpty()) {
                Iterator<AbstractShape> elementIterator = elements.iterator();
                
                do {
                    if (!elementIterator.hasNext()) {
                        containsType = false;
                        break label42;
                    }
                    
                    Object element = elementIterator.next();
                    isBaseShape = element instanceof BaseShape;
                } while (!isBaseShape);
                
                containsType = true;
            } else {
                containsType = false;
            }
        }
        
        BoardState boardState = BoardState.Companion.getInstance();
        // Centred horizontally on the selection and placed at the toolbar's bottom edge, which is
        // the bottom of the copy slot from the last handle draw.
        int popupX = (int) selectionBounds.centerX();
        int popupY = (int) copyBounds.bottom;
        boardState.getShapeColorPopup().show(popupX, popupY, containsType, new Function1() {
            public Object invoke(Object value) {
                this.changeColor(((Number) value).intValue());
                return Unit.INSTANCE;
            }
            
            public final void changeColor(int color) {
                Iterator<AbstractShape> elementIterator = selectedElements.iterator();
                
                while (elementIterator.hasNext()) {
                    AbstractShape element = elementIterator.next();
                    // PathShape is tested first, so a shape that is both takes the PathShape
                    // paint. Shapes of other types keep their colour.
                    if (element instanceof PathShape) {
                        ((PathShape) element).getPaint().setColor(color);
                    } else if (element instanceof BaseShape) {
                        ((BaseShape) element).getPaint().setColor(color);
                    }
                    
                    // Runs inside the loop, once after each shape's colour change.
                    refreshSelection($this$showColorPopup);
                }
                
            }
        }, new Function1() {
            public Object invoke(Object value) {
                this.changeAllColor(((Number) value).intValue());
                return Unit.INSTANCE;
            }
            
            public final void changeAllColor(int color) {
                // Collects the BaseShapes first, then sets their fill paint; every other type is
                // left untouched.
                Iterable elements = SelectionHelper.getSelectedElements();
                ArrayList shapes = new ArrayList();
                for (Object element : elements) {
                    if (element instanceof BaseShape) {
                        shapes.add(element);
                    }
                }
                
                Iterator shapeIterator = shapes.iterator();
                while (shapeIterator.hasNext()) {
                    ((BaseShape) shapeIterator.next()).getFillPaint().setColor(color);
                }
                refreshSelection($this$showColorPopup);
            }
        });
    }
    
    /**
     * Notifies the board's draw listener if one is set, then ends the selection through
     * onExitSelect.
     */
    private static final void deleteSelected(DrawView $this$deleteSelected) {
        NoArgListener listener = BoardState.Companion.getInstance().getDrawListener();
        if (listener != null) {
            listener.execute();
        }
        
        onExitSelect$default($this$deleteSelected, false, 1, null);
        Iterator<AbstractShape> iterator = selectedElements.iterator();
        
        while (iterator.hasNext()) {
            final AbstractShape element = iterator.next();
            if (element instanceof com.soldevan.uboardandroid.shape.freehand.FreehandShape) {
                ((com.soldevan.uboardandroid.shape.freehand.FreehandShape) element).setText("");
                GeometryUtils.drawOnHolder$default(GeometryUtils.INSTANCE, $this$deleteSelected.getHolder(), null, new Function1() {
                    public Object invoke(Object canvas) {
                        this.drawElement((Canvas) canvas);
                        return Unit.INSTANCE;
                    }
                    
                    public final void drawElement(Canvas canvas) {
                        element.drawShape(canvas);
                    }
                }, 2, null);
            }
        }
    }
    
    /**
     * Notifies the board's action listener, then rebuilds copiedElements from each selected
     * shape's template, leaving out a shape whose template or editable shape is null. Copy shifts
     * the copies 50 px right and down and exits the selection, keeping the originals. Cut keeps
     * the copies unshifted and deletes the originals through onCutElementsAndExitSelect.
     */
    private static final void copyOrCut(final DrawView $this$copyOrCut, boolean isCopy) {
        ActionListener actionListener = BoardState.Companion.getInstance().getListener();
        if (actionListener != null) {
            actionListener.onAction();
        }
        
        if (isCopy) {
            copiedElements.clear();
            Iterator<AbstractShape> iterator = selectedElements.iterator();
            
            while (iterator.hasNext()) {
                // Elements without a template, or whose template gives no editable shape, are left
                // out of the copy.
                com.soldevan.uboardandroid.shape.base.BaseShape template = iterator.next().toTemplate();
                AbstractShape copy;
                if (template != null) {
                    copy = template.toEditableShape();
                } else {
                    copy = null;
                }
                if (copy != null) {
                    copiedElements.add(copy);
                }
            }
            
            // A shape spanning (10,10) to (60,60) gets a copy at (60,60) to (110,110), so the copy
            // does not cover the original.
            transformElements(copiedElements);
            onExitSelect$default($this$copyOrCut, false, 1, null);
        } else {
            copiedElements.clear();
            Iterator<AbstractShape> iterator = selectedElements.iterator();
            
            while (iterator.hasNext()) {
                com.soldevan.uboardandroid.shape.base.BaseShape template = iterator.next().toTemplate();
                AbstractShape copy;
                if (template != null) {
                    copy = template.toEditableShape();
                } else {
                    copy = null;
                }
                if (copy != null) {
                    copiedElements.add(copy);
                }
            }
            
            onCutElementsAndExitSelect($this$copyOrCut);
        }
        
    }
    
    /**
     * Builds a pure 50, 50 translation and applies it to each shape in the list, using the
     * per-type rules of transformElement.
     */
    private static final void transformElements(List<AbstractShape> $this$transformElements) {
        tempMatrix.reset();
        tempMatrix.postTranslate(50.0F, 50.0F);
        Iterator<AbstractShape> iterator = $this$transformElements.iterator();
        
        while (iterator.hasNext()) {
            AbstractShape element = iterator.next();
            transformElement(tempMatrix, element);
        }
        
    }
    
    /**
     * Applies transformMatrix once to every view, then to every shape, growing selectionBounds
     * from empty as it goes, and then repaints. Views that are not ShapeGeometry are neither moved
     * nor counted. Calling it again without resetting the matrix applies the same step a second
     * time.
     */
    private static final void updateSelection(DrawView $this$updateSelection) {
        selectionBounds.setEmpty();
        Iterator<View> viewIterator = viewsToTransform.iterator();
        
        while (viewIterator.hasNext()) {
            View view = viewIterator.next();
            transformView(transformMatrix, view);
        }
        
        Iterator<AbstractShape> elementIterator = selectedElements.iterator();
        
        while (elementIterator.hasNext()) {
            AbstractShape element = elementIterator.next();
            transformElement(transformMatrix, element);
            selectionBounds.union(element.getBounds());
        }
        
        invalidateView($this$updateSelection);
    }
    
    /**
     * Moves one shape by the matrix in board coordinates, using the rule for its type; the first
     * matching branch wins. The segment, path and BaseShape branches also multiply the stroke
     * width by scaleFactor, while images and text keep theirs. Types that match no branch are left
     * as they are.
     */
    private static final void transformElement(Matrix $this$transformElement, AbstractShape element) {
        float[] pts;
        // Tested before PathShape, so segments always take this branch. Only the two end points
        // are mapped; each line or arrow type then rebuilds its path from them, and the arrow
        // types also refresh their bounds.
        if (element instanceof SegmentPathShape) {
            SegmentPathShape segment = (SegmentPathShape) element;
            Paint paint = segment.getPaint();
            paint.setStrokeWidth(paint.getStrokeWidth() * scaleFactor);
            pts = new float[2];
            $this$transformElement.mapPoints(pts, new float[]{segment.getStartPoint().x, segment.getStartPoint().y});
            segment.getStartPoint().set(pts[0], pts[1]);
            $this$transformElement.mapPoints(pts, new float[]{segment.getEndPoint().x, segment.getEndPoint().y});
            segment.getEndPoint().set(pts[0], pts[1]);
            // DoubleArrowLineItem is tested before SingleArrowLineItem and LineShape, so its extra
            // arrow bounds are refreshed.
            if (element instanceof DoubleArrowLineItem) {
                ((DoubleArrowLineItem) element).rebuildPath();
                ((DoubleArrowLineItem) element).refreshBounds();
                ((DoubleArrowLineItem) element).refreshDoubleArrowBounds();
            } else if (element instanceof SingleArrowLineItem) {
                ((SingleArrowLineItem) element).rebuildPath();
                ((SingleArrowLineItem) element).refreshBounds();
            } else if (element instanceof LineShape) {
                ((LineShape) element).rebuildPath();
            }
        } else {
            Iterator<TouchPointF> iterator;
            if (element instanceof PathShape) {
                PathShape pathShape = (PathShape) element;
                Paint paint = pathShape.getPaint();
                paint.setStrokeWidth(paint.getStrokeWidth() * scaleFactor);
                // Only a CurveTouchShape has its points mapped; any other PathShape just gets the
                // stroke scaling.
                if (element instanceof CurveTouchShape) {
                    iterator = pathShape.getPointFs().iterator();
                    
                    while (iterator.hasNext()) {
                        PointF point = iterator.next();
                        pts = new float[2];
                        $this$transformElement.mapPoints(pts, new float[]{point.x, point.y});
                        point.x = pts[0];
                        point.y = pts[1];
                    }
                    
                    ((CurveTouchShape) element).rebuildPath();
                }
            } else if (element instanceof BaseShape) {
                BaseShape baseShape = (BaseShape) element;
                Paint paint = baseShape.getPaint();
                paint.setStrokeWidth(paint.getStrokeWidth() * scaleFactor);
                // This is the shape-package FreehandShape, not the editor one used for the
                // selection trace. Its touch and control points are both mapped, and updateShape
                // rebuilds it from them.
                if (element instanceof com.soldevan.uboardandroid.shape.freehand.FreehandShape) {
                    iterator = baseShape.getTouchPoints().iterator();
                    
                    while (iterator.hasNext()) {
                        PointF point = iterator.next();
                        pts = new float[2];
                        $this$transformElement.mapPoints(pts, new float[]{point.x, point.y});
                        point.x = pts[0];
                        point.y = pts[1];
                    }
                    
                    iterator = baseShape.getControlPoints().iterator();
                    
                    while (iterator.hasNext()) {
                        PointF point = iterator.next();
                        pts = new float[2];
                        $this$transformElement.mapPoints(pts, new float[]{point.x, point.y});
                        point.x = pts[0];
                        point.y = pts[1];
                    }
                    
                    ((com.soldevan.uboardandroid.shape.freehand.FreehandShape) element).updateShape();
                }
            } else if (element instanceof TextShape2) {
                // Text is only moved and rotated, never scaled
                if (transformMode == TouchMode.DRAG || transformMode == TouchMode.ROTATE) {
                    TextShape2 textShape = (TextShape2) element;
                    iterator = textShape.getPoints().iterator();
                    
                    while (iterator.hasNext()) {
                        PointF point = iterator.next();
                        pts = new float[2];
                        $this$transformElement.mapPoints(pts, new float[]{point.x, point.y});
                        point.x = pts[0];
                        point.y = pts[1];
                    }
                    
                    textShape.updateBounds();
                }
            } else if (element instanceof ImageShape) {
                ImageShape imageShape = (ImageShape) element;
                // postConcat appends the step after the image's existing matrix, so the image
                // moves in board coordinates. The corner points follow, and resetBounds rebuilds
                // the bounds from them.
                imageShape.getImageMatrix().postConcat($this$transformElement);
                iterator = imageShape.getCornerPoints().iterator();
                
                while (iterator.hasNext()) {
                    PointF point = iterator.next();
                    pts = new float[2];
                    $this$transformElement.mapPoints(pts, new float[]{point.x, point.y});
                    point.x = pts[0];
                    point.y = pts[1];
                }
                
                imageShape.resetBounds();
            }
        }
        
    }
    
    /**
     * Moves one view according to transformMode, then unions its stored rect into selectionBounds;
     * only ShapeGeometry views are handled. View points are kept relative to the view's x and y,
     * so the specialised branches add that offset before mapping and subtract the new offset
     * afterwards.
     */
    private static final void transformView(final Matrix $this$transformView, View view) {
        if (view instanceof ShapeGeometry) {
            float[] pts;
            switch (transformMode) {
                case ZOOM:
                    // Groups and audio views are never resized, and sticky notes are skipped
                    // further down; their rect still joins the bounds.
                    if (view instanceof GroupView || view instanceof AudioView) {
                        break;
                    }
                    
                    if (view instanceof AngleView) {
                        transformAngleView($this$transformView, (AngleView) view);
                        break;
                    }
                    
                    // Maps the polygon's points into board coordinates and maps the on-screen
                    // corners. It then sets x and y to corner 0 turned back by the view's rotation
                    // about the diagonal's midpoint, because a view's x and y give its unrotated
                    // position.
                    if (view instanceof PolygonGeometryView) {
                        PolygonGeometryView polygon = (PolygonGeometryView) view;
                        for (PointF point : polygon.getPointFs()) {
                            float x = point.x + polygon.getX();
                            float y = point.y + polygon.getY();
                            pts = new float[2];
                            $this$transformView.mapPoints(pts, new float[]{x, y});
                            point.x = pts[0];
                            point.y = pts[1];
                        }
                        
                        ShapeGeometry geometry = (ShapeGeometry) view;
                        List<PointF> corners = geometry.getCornerPoints();
                        for (PointF corner : corners) {
                            pts = new float[2];
                            $this$transformView.mapPoints(pts, new float[]{corner.x, corner.y});
                            corner.x = pts[0];
                            corner.y = pts[1];
                        }
                        
                        PointF center = GeometryUtils.INSTANCE.midPoint(corners.get(0), corners.get(2));
                        Matrix newMatrix = new Matrix();
                        newMatrix.postRotate(-polygon.getRotation(), center.x, center.y);
                        pts = new float[2];
                        newMatrix.mapPoints(pts, new float[]{corners.get(0).x, corners.get(0).y});
                        polygon.setX(pts[0]);
                        polygon.setY(pts[1]);
                        for (PointF pointF : polygon.getPointFs()) {
                            pointF.x -= polygon.getX();
                            pointF.y -= polygon.getY();
                        }
                        
                        Rect pointsRect = GeometryUtils.boundingRect$default(GeometryUtils.INSTANCE, polygon.getPointFs(), 0, 2, null);
                        // The size is left + right and top + bottom of the points' box, not its
                        // width and height. Points spanning x 10 to 90 give a width of 100,
                        // leaving the same 10 px margin on both sides.
                        int w = pointsRect.left + pointsRect.right;
                        int h = pointsRect.top + pointsRect.bottom;
                        List<PointF> boundsPoints = ViewCorners.INSTANCE.getCornersForSize(view, w, h);
                        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(w, h);
                        // The stored rect is the bounding box of the corners that
                        // getCornersForSize returns for the new size. The layout params take
                        // effect on the next layout pass.
                        Rect boundsRect = GeometryUtils.boundingRect$default(GeometryUtils.INSTANCE, boundsPoints, 0, 2, null);
                        geometry.setRectF(new RectF(boundsRect));
                        polygon.setLayoutParams(p);
                        break;
                    }
                    
                    if (view instanceof CurveView) {
                        transformCurveView($this$transformView, (CurveView) view);
                        break;
                    }
                    
                    if (view instanceof StickyNoteView) {
                        break;
                    }
                    
                    transformGenericView($this$transformView, view);
                    break;
                case DRAG:
                    // The step is a pure translation, so mapping the view's unrotated top-left
                    // moves it by exactly the drag delta, for example (10, -5).
                    pts = new float[2];
                    $this$transformView.mapPoints(pts, new float[]{view.getX(), view.getY()});
                    view.setX(pts[0]);
                    view.setY(pts[1]);
                    ((ShapeGeometry) view).setRectF(ViewCorners.INSTANCE.getBounds(view));
                    break;
                case ROTATE:
                    // Each view turns about its own pivot by the step's angle and its position is
                    // not mapped, whereas shapes turn about the selection centre through the
                    // matrix.
                    view.setRotation(view.getRotation() + rotationDelta);
                    ((ShapeGeometry) view).setRectF(ViewCorners.INSTANCE.getBounds(view));
                    break;
                // NONE, as at touch up, moves nothing and only refreshes the bounds from the
                // stored rect.
                default:
                    break;
            }
            
            selectionBounds.union(((ShapeGeometry) view).getRectF());
        }
    }
    
    /**
     * Follows the same steps as the polygon branch for the three points of an angle: map them into
     * board coordinates, map the corners, place the view at the unrotated corner 0, and store the
     * points relative to the new position.
     */
    private static final void transformAngleView(Matrix $this$transformAngleView, AngleView view) {
        PointF startPoint = view.getStartPoint();
        float startX = startPoint.x + view.getX();
        float startY = startPoint.y + view.getY();
        float[] pts = new float[2];
        $this$transformAngleView.mapPoints(pts, new float[]{startX, startY});
        startPoint.x = pts[0];
        startPoint.y = pts[1];
        PointF centerPoint = view.getCenterPoint();
        float centerX = centerPoint.x + view.getX();
        float centerY = centerPoint.y + view.getY();
        pts = new float[2];
        $this$transformAngleView.mapPoints(pts, new float[]{centerX, centerY});
        centerPoint.x = pts[0];
        centerPoint.y = pts[1];
        PointF endPoint = view.getEndPoint();
        float endX = endPoint.x + view.getX();
        float endY = endPoint.y + view.getY();
        pts = new float[2];
        $this$transformAngleView.mapPoints(pts, new float[]{endX, endY});
        endPoint.x = pts[0];
        endPoint.y = pts[1];
        List<PointF> corners = view.getCornerPoints();
        for (PointF corner : corners) {
            float[] cornerPts = new float[2];
            $this$transformAngleView.mapPoints(cornerPts, new float[]{corner.x, corner.y});
            corner.x = cornerPts[0];
            corner.y = cornerPts[1];
        }
        
        PointF center = GeometryUtils.INSTANCE.midPoint(corners.get(0), corners.get(2));
        Matrix newMatrix = new Matrix();
        newMatrix.postRotate(-view.getRotation(), center.x, center.y);
        pts = new float[2];
        newMatrix.mapPoints(pts, new float[]{corners.get(0).x, corners.get(0).y});
        view.setX(pts[0]);
        view.setY(pts[1]);
        PointF relativeStart = view.getStartPoint();
        relativeStart.x -= view.getX();
        relativeStart.y -= view.getY();
        PointF relativeCenter = view.getCenterPoint();
        relativeCenter.x -= view.getX();
        relativeCenter.y -= view.getY();
        PointF relativeEnd = view.getEndPoint();
        relativeEnd.x -= view.getX();
        relativeEnd.y -= view.getY();
        List boundsPoints = kotlin.collections.CollectionsKt.listOf(new PointF[]{view.getStartPoint(), view.getCenterPoint(), view.getEndPoint()});
        Rect pointsRect = GeometryUtils.boundingRect$default(GeometryUtils.INSTANCE, boundsPoints, 0, 2, null);
        // The view is the points' box plus 10 px, so points spanning 40 by 30 give a 50 by 40
        // view.
        int w = pointsRect.width() + 10;
        int h = pointsRect.height() + 10;
        List<PointF> cornersForSize = ViewCorners.INSTANCE.getCornersForSize(view, w, h);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(w, h);
        Rect boundsRect = GeometryUtils.boundingRect$default(GeometryUtils.INSTANCE, cornersForSize, 0, 2, null);
        view.setRectF(new RectF(boundsRect));
        view.setLayoutParams(p);
    }
    
    /**
     * Follows the same steps for a curve's points; setSize then takes the new side lengths from
     * the distances between corners 0 and 1 and between corners 0 and 3.
     */
    private static final void transformCurveView(Matrix $this$transformCurveView, CurveView view) {
        float[] pts;
        for (PointF point : view.getPointFs()) {
            float x = point.x + view.getX();
            float y = point.y + view.getY();
            pts = new float[2];
            $this$transformCurveView.mapPoints(pts, new float[]{x, y});
            point.x = pts[0];
            point.y = pts[1];
        }
        
        List<PointF> corners = view.getCornerPoints();
        // Integer division of the old size, read before anything changes: 250 by 100 gives 2. It
        // needs a non-zero height.
        int ratio = view.getWidth() / view.getHeight();
        for (PointF corner : corners) {
            pts = new float[2];
            $this$transformCurveView.mapPoints(pts, new float[]{corner.x, corner.y});
            corner.x = pts[0];
            corner.y = pts[1];
        }
        
        PointF center = GeometryUtils.INSTANCE.midPoint(corners.get(0), corners.get(2));
        Matrix newMatrix = new Matrix();
        newMatrix.postRotate(-view.getRotation(), center.x, center.y);
        pts = new float[2];
        newMatrix.mapPoints(pts, new float[]{corners.get(0).x, corners.get(0).y});
        view.setX(pts[0]);
        view.setY(pts[1]);
        for (PointF point : view.getPointFs()) {
            point.x -= view.getX();
            point.y -= view.getY();
        }
        
        view.setSize(GeometryUtils.INSTANCE.pointDistance(corners.get(0), corners.get(1)), GeometryUtils.INSTANCE.pointDistance(corners.get(0), corners.get(3)));
        Rect pointsRect = GeometryUtils.boundingRect$default(GeometryUtils.INSTANCE, view.getPointFs(), 0, 2, null);
        // Uses the same left + right sizing as the polygon branch.
        int newWidth = pointsRect.left + pointsRect.right;
        int verticalSum = pointsRect.top + pointsRect.bottom;
        int newHeight = 1;
        // A flat curve gets a height of one and a width from the old aspect ratio
        if (verticalSum < 1) {
            // With a ratio of 2, a flat curve becomes a 2 by 1 view.
            newWidth = ratio * 1;
        } else {
            newHeight = verticalSum;
        }
        
        List<PointF> cornersForSize = ViewCorners.INSTANCE.getCornersForSize(view, newWidth, newHeight);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(newWidth, newHeight);
        Rect boundsRect = GeometryUtils.boundingRect$default(GeometryUtils.INSTANCE, cornersForSize, 0, 2, null);
        view.setRectF(new RectF(boundsRect));
        view.setLayoutParams(p);
    }
    
    /**
     * Resizes a plain view to its mapped corners: the width is the distance from corner 0 to
     * corner 1, and the height from corner 0 to corner 3. LineView and ChemicalEquationView keep
     * their height and position; other views are placed at corner 0 turned back by the view's
     * rotation.
     */
    private static final void transformGenericView(Matrix $this$transformGenericView, View view) {
        if (view instanceof ShapeGeometry) {
            ShapeGeometry geometry = (ShapeGeometry) view;
            List<PointF> corners = geometry.getCornerPoints();
            GeometryUtils.INSTANCE.pointDistance(corners.get(0), corners.get(1));
            for (PointF corner : corners) {
                float[] pts = new float[2];
                $this$transformGenericView.mapPoints(pts, new float[]{corner.x, corner.y});
                corner.x = pts[0];
                corner.y = pts[1];
            }
            
            PointF xCenter = GeometryUtils.INSTANCE.midPoint(corners.get(0), corners.get(2));
            Matrix rotateM = new Matrix();
            rotateM.postRotate(-view.getRotation(), xCenter.x, xCenter.y);
            float rectH = GeometryUtils.INSTANCE.pointDistance(corners.get(0), corners.get(3));
            float rectW = GeometryUtils.INSTANCE.pointDistance(corners.get(0), corners.get(1));
            if (view instanceof LineView || view instanceof ChemicalEquationView) {
                rectH = view.getHeight();
            } else {
                float[] pts = new float[2];
                rotateM.mapPoints(pts, new float[]{corners.get(0).x, corners.get(0).y});
                view.setX(pts[0]);
                view.setY(pts[1]);
            }
            
            geometry.setSize(rectW, rectH);
            int width = (int) rectW;
            // getWidth still returns the old width, because new layout params apply only on the
            // next layout pass. The ratio is therefore new over old: going from 200 to 300 px
            // gives 1.5, which is passed to setStrokeWidth.
            float strokeRatio = (float) width / view.getWidth();
            List<PointF> rotatedCorners = ViewCorners.INSTANCE.getRotatedCorners(view, rectW, rectH);
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(width, (int) rectH);
            geometry.setStrokeWidth(strokeRatio);
            Rect boundsRect = GeometryUtils.boundingRect$default(GeometryUtils.INSTANCE, rotatedCorners, 0, 2, null);
            geometry.setRectF(new RectF(boundsRect));
            view.setLayoutParams(p);
        }
        
    }
    
    /**
     * The fill is drawn first so that the outline sits on top of it.
     */
    private static final void drawSelectionBorder(Canvas $this$drawSelectionBorder) {
        $this$drawSelectionBorder.drawRect(selectionBounds, borderFillPaint);
        $this$drawSelectionBorder.drawRect(selectionBounds, borderStrokePaint);
    }
    
    /**
     * Draws the four corner handles, the rotate stalk with its handle and icon above the top
     * centre, and the six-slot toolbar below the bottom edge. It also writes the slot rectangles
     * that hitTestRegion uses. Because it runs only in NONE mode, the hit areas keep their last
     * positions during a gesture.
     */
    private static final void drawSelectionHandles(Canvas $this$drawSelectionHandles) {
        $this$drawSelectionHandles.drawCircle(selectionBounds.left, selectionBounds.top, handleRadius, handleFillPaint);
        $this$drawSelectionHandles.drawCircle(selectionBounds.left, selectionBounds.top, handleRadius, handleStrokePaint);
        $this$drawSelectionHandles.drawCircle(selectionBounds.right, selectionBounds.top, handleRadius, handleFillPaint);
        $this$drawSelectionHandles.drawCircle(selectionBounds.right, selectionBounds.top, handleRadius, handleStrokePaint);
        $this$drawSelectionHandles.drawCircle(selectionBounds.left, selectionBounds.bottom, handleRadius, handleFillPaint);
        $this$drawSelectionHandles.drawCircle(selectionBounds.left, selectionBounds.bottom, handleRadius, handleStrokePaint);
        $this$drawSelectionHandles.drawCircle(selectionBounds.right, selectionBounds.bottom, handleRadius, handleFillPaint);
        $this$drawSelectionHandles.drawCircle(selectionBounds.right, selectionBounds.bottom, handleRadius, handleStrokePaint);
        linePath.reset();
        linePath.moveTo(selectionBounds.centerX(), selectionBounds.top);
        linePath.lineTo(selectionBounds.centerX(), selectionBounds.top - rotateHandleOffset);
        $this$drawSelectionHandles.drawPath(linePath, handleStrokePaint);
        $this$drawSelectionHandles.drawCircle(selectionBounds.centerX(), selectionBounds.top - rotateHandleOffset, handleRadius, handleFillPaint);
        $this$drawSelectionHandles.drawCircle(selectionBounds.centerX(), selectionBounds.top - rotateHandleOffset, handleRadius, handleStrokePaint);
        Bitmap bitmap = rotateBitmap;
        // Integer halves of the icon size centre it on the handle, so a 30 px icon is offset by 15
        // px.
        float bitmapLeft = selectionBounds.centerX() - (float) (rotateBitmap.getWidth() / 2);
        float handleTop = selectionBounds.top;
        float offset = rotateHandleOffset;
        $this$drawSelectionHandles.drawBitmap(bitmap, bitmapLeft, handleTop - offset - (float) (rotateBitmap.getHeight() / 2), (Paint) null);
        float itemCount = 6;
        // The toolbar is centred under the selection. With radius 20, its half width is 20 × 6 ×
        // 2.5 × 1.5 = 450 px, and it spans from 20 px to 160 px below the bottom edge.
        toolbarBounds.set(selectionBounds.centerX() - handleRadius * itemCount * 2.5F * 1.5F, selectionBounds.bottom + handleRadius, selectionBounds.centerX() + handleRadius * itemCount * 2.5F * 1.5F, selectionBounds.bottom + handleRadius * 8.0F);
        handleSize = toolbarBounds.width() / itemCount;
        // The buttons fill the slots from left to right, each icon centred in its slot. The hit
        // test reads these bounds.
        RectF[] slots = {copyBounds, cutBounds, topLayerBounds, bottomLayerBounds, colorBounds, deleteBounds};
        Bitmap[] icons = {copyBitmap, cutBitmap, topLayerBitmap, bottomLayerBitmap, colorBitmap, deleteBitmap};
        for (int i = 0; i < slots.length; i++) {
            // Slot i starts i slot widths from the toolbar's left edge: with 150 px slots, slot 2
            // runs from left + 300 to left + 450. The icons follow the order of the array above.
            slots[i].set(toolbarBounds.left + handleSize * (float) i, toolbarBounds.top, toolbarBounds.left + handleSize * (float) (i + 1), toolbarBounds.bottom);
            $this$drawSelectionHandles.drawBitmap(icons[i], slots[i].left + (handleSize - (float) icons[i].getWidth()) / 2.0F, toolbarBounds.top + (toolbarBounds.height() - (float) icons[i].getHeight()) / 2.0F, (Paint) null);
        }
    }
    
    /**
     * Repaints the holder with SelectionCanvasDrawer, which draws the border and handles only in
     * NONE mode.
     */
    private static final void invalidateView(DrawView $this$invalidateView) {
        GeometryUtils.drawOnHolder$default(GeometryUtils.INSTANCE, $this$invalidateView.getHolder(), null, SelectionCanvasDrawer.INSTANCE, 2, null);
    }
    
    /**
     * The order of the checks decides overlaps: corner handles first, then the rotate handle, then
     * the toolbar slots, then the selection interior. A touch near a corner that is also inside
     * the rectangle therefore starts a zoom, not a drag: with bounds (100,100,400,300) and radius
     * 20, a touch at (110,105) is LEFT_TOP.
     */
    private static final ControlHandle hitTestRegion(float x, float y) {
        ControlHandle region;
        if (GeometryUtils.INSTANCE.isWithinDistance(x, y, selectionBounds.left, selectionBounds.top, handleRadius)) {
            region = ControlHandle.LEFT_TOP;
        } else if (GeometryUtils.INSTANCE.isWithinDistance(x, y, selectionBounds.right, selectionBounds.top, handleRadius)) {
            region = ControlHandle.RIGHT_TOP;
        } else if (GeometryUtils.INSTANCE.isWithinDistance(x, y, selectionBounds.left, selectionBounds.bottom, handleRadius)) {
            region = ControlHandle.LEFT_BOTTOM;
        } else if (GeometryUtils.INSTANCE.isWithinDistance(x, y, selectionBounds.right, selectionBounds.bottom, handleRadius)) {
            region = ControlHandle.RIGHT_BOTTOM;
        } else if (GeometryUtils.INSTANCE.isWithinDistance(x, y, selectionBounds.centerX(), selectionBounds.top - rotateHandleOffset, handleRadius)) {
            region = ControlHandle.ROTATE;
        } else if (copyBounds.contains(x, y)) {
            region = ControlHandle.COPY;
        } else if (cutBounds.contains(x, y)) {
            region = ControlHandle.CUT;
        } else if (topLayerBounds.contains(x, y)) {
            region = ControlHandle.TOP_LAYER;
        } else if (bottomLayerBounds.contains(x, y)) {
            region = ControlHandle.BOTTOM_LAYER;
        } else if (deleteBounds.contains(x, y)) {
            region = ControlHandle.DELETE;
        } else if (colorBounds.contains(x, y)) {
            region = ControlHandle.COLOR;
        } else if (selectionBounds.contains(x, y)) {
            region = ControlHandle.RECT;
        } else {
            region = ControlHandle.OUTSIDE;
        }
        
        return region;
    }
    
    /**
     * Resets the step matrix and picks the gesture from the region under the first finger. Handles
     * start ZOOM, ROTATE or DRAG and record their baselines; toolbar buttons and taps outside the
     * selection run at once and leave NONE.
     */
    private static final void onSingleTouchDown(DrawView $this$onSingleTouchDown, MotionEvent event) {
        transformMatrix.reset();
        touchedRegion = hitTestRegion(event.getX(), event.getY());
        TouchMode mode;
        
        switch (touchedRegion) {
            case LEFT_TOP:
            case RIGHT_TOP:
            case LEFT_BOTTOM:
            case RIGHT_BOTTOM:
                // A 300 by 200 selection gives scaleRatio 1.5, which later sets the 150 px minimum
                // width.
                startWidth = selectionBounds.width();
                startHeight = selectionBounds.height();
                scaleRatio = startWidth / startHeight;
                mode = TouchMode.ZOOM;
                break;
            case RECT:
                dragAnchor.set(event.getX(), event.getY());
                mode = TouchMode.DRAG;
                break;
            case ROTATE:
                // Baseline angle of the touch around the selection centre; each rotate move turns
                // by the change from it.
                startRotation = GeometryUtils.INSTANCE.getAngleBetweenPoints(selectionBounds.centerX(), selectionBounds.centerY(), event.getX(), event.getY());
                mode = TouchMode.ROTATE;
                break;
            case COPY:
                copyOrCut($this$onSingleTouchDown, true);
                mode = TouchMode.NONE;
                break;
            case CUT:
                copyOrCut($this$onSingleTouchDown, false);
                mode = TouchMode.NONE;
                break;
            case BOTTOM_LAYER:
                clearDeletedCheck(false);
                onExitSelect$default($this$onSingleTouchDown, false, 1, null);
                mode = TouchMode.NONE;
                break;
            case TOP_LAYER:
                clearDeletedCheck(true);
                onExitSelect$default($this$onSingleTouchDown, false, 1, null);
                mode = TouchMode.NONE;
                break;
            case DELETE:
                deleteSelected($this$onSingleTouchDown);
                mode = TouchMode.NONE;
                break;
            case COLOR:
                showColorPopup($this$onSingleTouchDown);
                mode = TouchMode.NONE;
                break;
            case OUTSIDE:
                onExitSelect$default($this$onSingleTouchDown, false, 1, null);
                mode = TouchMode.NONE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        
        transformMode = mode;
    }
    
    /**
     * Builds the step matrix for one move event and applies it through updateSelection. The matrix
     * and scaleFactor start fresh each time, so only the change since the last event is applied.
     */
    private static final void onSingleTouchMove(DrawView $this$onSingleTouchMove, MotionEvent event) {
        transformMatrix.reset();
        scaleFactor = 1.0F;
        switch (transformMode) {
            case DRAG:
                // Both coordinates are NaN only after a pinch ends. Re-anchoring here makes that
                // first move a zero translation.
                if (Float.isNaN(dragAnchor.x) && Float.isNaN(dragAnchor.y)) {
                    dragAnchor.set(event.getX(), event.getY());
                }
                
                // Translates by the finger's movement since the last event: an anchor at (100,100)
                // and a touch at (110,95) move everything by (10,-5).
                transformMatrix.postTranslate(event.getX() - dragAnchor.x, event.getY() - dragAnchor.y);
                dragAnchor.set(event.getX(), event.getY());
                break;
            case ROTATE:
                float a = GeometryUtils.INSTANCE.getAngleBetweenPoints(selectionBounds.centerX(), selectionBounds.centerY(), event.getX(), event.getY());
                rotationDelta = a - startRotation;
                // Rotates by the angle change about the selection's centre; the same delta reaches
                // views through rotationDelta.
                transformMatrix.postRotate(a - startRotation, selectionBounds.centerX(), selectionBounds.centerY());
                startRotation = a;
                break;
            case ZOOM:
                if (event.getPointerCount() == 1) {
                    float newWidth;
                    float pivotY;
                    float pivotX;
                    // Scale around the corner opposite to the dragged one
                    switch (touchedRegion) {
                        case LEFT_TOP:
                            pivotX = selectionBounds.right;
                            pivotY = selectionBounds.bottom;
                            // The width is the horizontal distance from the finger to the pivot's
                            // side. It becomes 0, and is later raised to the minimum, when the
                            // selection is under 50 px wide or the finger crosses the pivot.
                            if (selectionBounds.width() >= 50.0F && event.getX() < pivotX) {
                                newWidth = GeometryUtils.INSTANCE.distanceBetween(event.getX(), event.getY(), selectionBounds.right, event.getY());
                            } else {
                                newWidth = 0.0F;
                            }
                            break;
                        case RIGHT_TOP:
                            pivotX = selectionBounds.left;
                            pivotY = selectionBounds.bottom;
                            if (selectionBounds.width() >= 50.0F && event.getX() > pivotX) {
                                newWidth = GeometryUtils.INSTANCE.distanceBetween(event.getX(), event.getY(), selectionBounds.left, event.getY());
                            } else {
                                newWidth = 0.0F;
                            }
                            break;
                        case LEFT_BOTTOM:
                            pivotX = selectionBounds.right;
                            pivotY = selectionBounds.top;
                            if (selectionBounds.width() >= 50.0F && event.getX() < pivotX) {
                                newWidth = GeometryUtils.INSTANCE.distanceBetween(event.getX(), event.getY(), selectionBounds.right, event.getY());
                            } else {
                                newWidth = 0.0F;
                            }
                            break;
                        case RIGHT_BOTTOM:
                            pivotX = selectionBounds.left;
                            pivotY = selectionBounds.top;
                            if (selectionBounds.width() >= 50.0F && event.getX() > pivotX) {
                                newWidth = GeometryUtils.INSTANCE.distanceBetween(event.getX(), event.getY(), selectionBounds.left, event.getY());
                            } else {
                                newWidth = 0.0F;
                            }
                            break;
                        default:
                            newWidth = 0.0F;
                            pivotY = 0.0F;
                            pivotX = 0.0F;
                            break;
                    }
                    
                    // Worked step for RIGHT_BOTTOM with a 300 by 200 baseline and a left edge at
                    // 100: a finger at x 550 gives width 450 and height 300, so sx is 1.5 and
                    // scaleFactor is 1.5. The baseline then becomes 450 by 300.
                    float newHeight = startHeight * newWidth / startWidth;
                    GeometryUtils.INSTANCE.distanceBetween(0.0F, 0.0F, 100.0F * scaleRatio, 100.0F);
                    // The minimums keep the aspect ratio. With ratio 1.5 the size stops at 150 by
                    // 100, and a width of 0 snaps a 300 by 200 baseline straight to that size.
                    if (newWidth < 100.0F * scaleRatio) {
                        newWidth = 100.0F * scaleRatio;
                    }
                    
                    if (newHeight < 100.0F) {
                        newHeight = 100.0F;
                    }
                    
                    float sx = newWidth / startWidth;
                    float sy = newHeight / startHeight;
                    // sx scales both axes, so shapes keep their proportions; sy only feeds the
                    // stroke multiplier.
                    transformMatrix.postScale(sx, sx, pivotX, pivotY);
                    scaleFactor *= (float) Math.sqrt((double) (sx * sy));
                    startWidth = newWidth;
                    startHeight = newHeight;
                } else if (event.getPointerCount() == 2 && touchedRegion == ControlHandle.RECT) {
                    // Pinch zoom scales about the selection centre by the current finger distance
                    // over the previous one; distances of 100 px or less do nothing. A distance
                    // that rises from 200 to 250 scales by 1.25.
                    float pinchDistance = GeometryUtils.INSTANCE.getPinchDistance(event);
                    if (pinchDistance > 100.0F) {
                        float scale = pinchDistance / startWidth;
                        transformMatrix.postScale(scale, scale, selectionBounds.centerX(), selectionBounds.centerY());
                        scaleFactor *= scale;
                        startWidth = pinchDistance;
                    }
                }
                break;
            default:
                break;
        }
        
        updateSelection($this$onSingleTouchMove);
    }
    
    /**
     * A second finger during a drag turns it into a pinch zoom, with the finger distance as the
     * baseline. Because a drag starts from RECT, the pinch branch of onSingleTouchMove applies.
     */
    private static final void onSecondPointerDown(MotionEvent event) {
        if (event.getPointerCount() == 2 && transformMode == TouchMode.DRAG) {
            transformMode = TouchMode.ZOOM;
            startWidth = GeometryUtils.INSTANCE.getPinchDistance(event);
        }
        
    }
    
    private static final void onSecondPointerUp(DrawView $this$onSecondPointerUp, MotionEvent event) {
        // During a pointer-up, the count still includes the finger being lifted, so 2 means one
        // finger remains. The drag resumes from that finger after it re-anchors on its next move.
        if (event.getPointerCount() == 2 && transformMode == TouchMode.ZOOM && touchedRegion == ControlHandle.RECT) {
            transformMode = TouchMode.DRAG;
            dragAnchor.set(Float.NaN, Float.NaN);
        }
        
    }
    
    /**
     * Ends a gesture. In NONE mode, views only refresh their stored rects, and the repaint brings
     * back the border, handles and toolbar.
     */
    private static final void onTouchUpElement(DrawView $this$onTouchUpElement) {
        transformMode = TouchMode.NONE;
        updateSelection($this$onTouchUpElement);
    }
    
    /**
     * Touch handler while a selection is active. Actions 0, 1, 2, 5 and 6 are MotionEvent's DOWN,
     * UP, MOVE, POINTER_DOWN and POINTER_UP; other actions, such as CANCEL, are ignored.
     */
    public static final void onElementSelectedTouchEvent(DrawView $this$onElementSelectedTouchEvent, MotionEvent event) {
        switch (event.getActionMasked()) {
            case 0:
                onSingleTouchDown($this$onElementSelectedTouchEvent, event);
                break;
            case 1:
                onTouchUpElement($this$onElementSelectedTouchEvent);
                break;
            case 2:
                onSingleTouchMove($this$onElementSelectedTouchEvent, event);
                break;
            case 5:
                onSecondPointerDown(event);
                break;
            case 6:
                onSecondPointerUp($this$onElementSelectedTouchEvent, event);
                return;
        }
        
    }
    
    static {
        new RectF();
        borderStrokePaint = PaintFactory.INSTANCE.createHairlinePaint();
        borderFillPaint = PaintFactory.INSTANCE.createSecondaryFillPaint();
        previousBounds = new RectF();
        handleStrokePaint = PaintFactory.INSTANCE.createOutlinePaint();
        handleFillPaint = PaintFactory.INSTANCE.createAccentFillPaint();
        handleRadius = (float) BoardState.Companion.getScreenHeight() * 0.018518519F;
        rotateHandleOffset = (float) BoardState.Companion.getScreenHeight() * 0.06944445F;
        byte scaleNumerator = 3;
        byte scaleDenominator = 2;
        // Each icon is decoded from resources and scaled to a square of handleRadius × 3 / 2,
        // truncated to whole pixels: 30 px when the radius is 20.
        Bitmap original = BitmapFactory.decodeResource(MyApp.Companion.getContext().getResources(), R.mipmap.selection_rotate);
        rotateBitmap = Bitmap.createScaledBitmap(original, (int) (handleRadius * (float) scaleNumerator / (float) scaleDenominator), (int) (handleRadius * (float) scaleNumerator / (float) scaleDenominator), true);
        original = BitmapFactory.decodeResource(MyApp.Companion.getContext().getResources(), R.mipmap.selection_copy);
        copyBitmap = Bitmap.createScaledBitmap(original, (int) (handleRadius * (float) scaleNumerator / (float) scaleDenominator), (int) (handleRadius * (float) scaleNumerator / (float) scaleDenominator), true);
        original = BitmapFactory.decodeResource(MyApp.Companion.getContext().getResources(), R.mipmap.selection_cut);
        cutBitmap = Bitmap.createScaledBitmap(original, (int) (handleRadius * (float) scaleNumerator / (float) scaleDenominator), (int) (handleRadius * (float) scaleNumerator / (float) scaleDenominator), true);
        original = BitmapFactory.decodeResource(MyApp.Companion.getContext().getResources(), R.mipmap.selection_scale);
        colorBitmap = Bitmap.createScaledBitmap(original, (int) (handleRadius * (float) scaleNumerator / (float) scaleDenominator), (int) (handleRadius * (float) scaleNumerator / (float) scaleDenominator), true);
        original = BitmapFactory.decodeResource(MyApp.Companion.getContext().getResources(), R.mipmap.selection_add);
        topLayerBitmap = Bitmap.createScaledBitmap(original, (int) (handleRadius * (float) scaleNumerator / (float) scaleDenominator), (int) (handleRadius * (float) scaleNumerator / (float) scaleDenominator), true);
        original = BitmapFactory.decodeResource(MyApp.Companion.getContext().getResources(), R.mipmap.selection_bottom);
        bottomLayerBitmap = Bitmap.createScaledBitmap(original, (int) (handleRadius * (float) scaleNumerator / (float) scaleDenominator), (int) (handleRadius * (float) scaleNumerator / (float) scaleDenominator), true);
        original = BitmapFactory.decodeResource(MyApp.Companion.getContext().getResources(), R.mipmap.selection_delete);
        deleteBitmap = Bitmap.createScaledBitmap(original, (int) (handleRadius * (float) scaleNumerator / (float) scaleDenominator), (int) (handleRadius * (float) scaleNumerator / (float) scaleDenominator), true);
        linePath = new Path();
        // Starts idle, since id -1 means no trace is active.
        pointerTracker = new FreehandShape(-1);
        transformMode = TouchMode.NONE;
        transformMatrix = new Matrix();
        scaleFactor = 1.0F;
        // Starts at (0,0), not NaN; every RECT touch down sets it before the first drag move.
        dragAnchor = new PointF();
        touchedRegion = ControlHandle.OUTSIDE;
        toolbarBounds = new RectF();
        copyBounds = new RectF();
        cutBounds = new RectF();
        topLayerBounds = new RectF();
        bottomLayerBounds = new RectF();
        colorBounds = new RectF();
        deleteBounds = new RectF();
    }
}
