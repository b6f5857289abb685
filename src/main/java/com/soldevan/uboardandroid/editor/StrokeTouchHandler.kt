/*
 * Turns a DrawView's multi-touch events into shapes. Each pointer down asks ShapeFactory for a
 * shape and adds it to activeShapes. Each move feeds the matching pointer's points to its shape,
 * and each pointer lift ends that pointer's shapes and queues them in finishedShapes. When the
 * last pointer lifts, the queued shapes go to DrawUpHelper together, and a 500 ms timer later
 * drops the live shapes and redraws. All state is module-level, so every DrawView using these
 * functions shares it.
 */
package com.soldevan.uboardandroid.editor

import android.content.Context
import android.graphics.Canvas
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.WindowManager
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.n.FeatureFlags
import com.soldevan.uboardandroid.n.ShapeType
import com.soldevan.uboardandroid.history.BoardState
import com.soldevan.uboardandroid.history.DrawUpHelper
import com.soldevan.uboardandroid.shape.base.AbstractShape
import com.soldevan.uboardandroid.shape.base.PointerEvent
import com.soldevan.uboardandroid.shape.line.LineShape
import com.soldevan.uboardandroid.utils.GeometryUtils
import com.soldevan.uboardandroid.widget.DrawView

/**
 * Shapes ended by a pointer lift in the current gesture; handleTouchUp passes them to DrawUpHelper
 * in one call and then empties the list.
 */
private val finishedShapes = mutableListOf<AbstractShape>()

/**
 * Shapes drawn live during moves; clearTimer or the next gesture's first down empties this list.
 */
private val activeShapes = mutableListOf<AbstractShape>()

/**
 * Reads the display rotation into BoardState only on ACTION_DOWN, so it is refreshed once per
 * gesture rather than per event. Actions not listed, such as ACTION_CANCEL, match no branch and
 * are ignored.
 */
fun DrawView.handleTouchEvent(event: MotionEvent) {
    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
        BoardState.rotation =
            (MyApp.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
    }
    when (event.actionMasked) {

        MotionEvent.ACTION_DOWN -> {
            handleFirstPointerDown(event)
        }

        MotionEvent.ACTION_POINTER_DOWN -> {
            startShape(event)
        }

        MotionEvent.ACTION_MOVE -> {
            handleTouchMove(event)
        }

        MotionEvent.ACTION_POINTER_UP -> {
            finishPointers(event)
        }

        MotionEvent.ACTION_UP -> {
            handleTouchUp(event)
        }

    }
}

/**
 * Cleared at each first down; only while it and the feature flag are both true do moves update
 * shapes without drawing them.
 */
private var strokeActive = false

// Clears the active shapes and redraws the surface shortly after the last pointer is lifted
private val clearTimer = object : CountDownTimer(500, 500) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        activeShapes.clear()
        val surfaceHolder = BoardState.getInstance().drawView.holder
        GeometryUtils.drawOnSurface(surfaceHolder)
    }
}

/**
 * Holds only the most recently started shape; earlier pointers' shapes are reached through
 * activeShapes.
 */
private var currentShape: AbstractShape? = null

fun handleFirstPointerDown(event: MotionEvent) {
    strokeActive = false
    // A gesture within 500 ms of the last lift cancels the timer and clears the earlier
    // gesture's shapes itself, so the same pointer id does not move or end them again.
    clearTimer.cancel()
    activeShapes.clear()
    startShape(event)
}

/**
 * actionIndex is 0 on ACTION_DOWN and the new pointer's index on ACTION_POINTER_DOWN. In ink curve
 * mode only the first pointer starts a shape. A null from ShapeFactory leaves currentShape null
 * and adds nothing.
 */
fun startShape(event: MotionEvent) {
    val pointerIndex = event.actionIndex

    if (BoardState.getInstance().shapeType == ShapeType.INK_CURVE_SHAPE &&
        event.actionMasked == MotionEvent.ACTION_POINTER_DOWN
    ) {
        // ignore secondary pointers in ink curve mode
    } else {
        // Later steps route a pointer to a shape by comparing its pointer id with shape.pointerId.
        currentShape = ShapeFactory.createShape(event, pointerIndex)
        currentShape?.let {
            // Seeds the shape with the down position; onShapeEnd receives the lift position
            // later.
            it.onShapeStart(PointerEvent(event.getX(pointerIndex), event.getY(pointerIndex)))
            activeShapes.add(it)
        }
    }
}

/**
 * A shape is updated only by the pointer whose id equals its pointerId, and is left as is when
 * that pointer is absent from the event. In the drawing branch every update and redraw happens
 * inside one drawOnSurface call, and selected shapes are redrawn but never moved.
 */
fun DrawView.handleTouchMove(event: MotionEvent) {
    if (strokeActive && FeatureFlags.INSTANCE.isEnabled) {
        for (shape in activeShapes) {
            if (shape.isSelected) {
                // shape selected skip
            } else {
                val count = event.pointerCount
                for (i in 0 until count) {
                    val id = event.getPointerId(i)
                    if (id == shape.pointerId) {
                        val size = event.historySize
                        for (j in 0 until size) {
                            // Historical samples come first, oldest to newest, then the current
                            // position, so no point batched into this event is lost.
                            shape.onShapeMove(PointerEvent(event.getHistoricalX(i, j), event.getHistoricalY(i, j)))
                        }
                        shape.onShapeMove(PointerEvent(event.getX(i), event.getY(i)))
                    }
                }
            }
        }
    } else {
        GeometryUtils.drawOnSurface(holder) { canvas: Canvas ->
            activeShapes.forEach { shape: AbstractShape ->
                val isLine: Boolean = shape is LineShape
                // Only line shapes receive the batched historical samples; other shapes get just
                // the current point of each move event.
                if (isLine) {
                    if (shape.isSelected) {
                        shape.drawShape(canvas)
                    } else {
                        val count = event.pointerCount
                        for (i in 0 until count) {
                            val id = event.getPointerId(i)
                            if (id == shape.pointerId) {
                                val size = event.historySize
                                for (j in 0 until size) {
                                    shape.onShapeMove(PointerEvent(event.getHistoricalX(i, j), event.getHistoricalY(i, j)))
                                }
                                shape.onShapeMove(PointerEvent(event.getX(i), event.getY(i)));
                                shape.drawShape(canvas);
                            }
                        }
                    }
                } else {
                    if (shape.isSelected) {
                        shape.drawShape(canvas);

                    } else {
                        val count = event.pointerCount;
                        for (i in 0 until count) {
                            val id = event.getPointerId(i)
                            if (id == shape.pointerId) {
                                shape.onShapeMove(PointerEvent(event.getX(i), event.getY(i)));
                                shape.drawShape(canvas);
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Runs the lifting event through handleTouchMove first, so shapes take the final samples before
 * onShapeEnd. Every unselected shape with the lifted pointer's id is then ended at that pointer's
 * position; on ACTION_UP actionIndex is 0, the last remaining pointer.
 */
fun DrawView.finishPointers(event: MotionEvent) {
    handleTouchMove(event)

    val pointerIndex = event.actionIndex
    val targetPointerId = event.getPointerId(pointerIndex)

    activeShapes.asSequence()
        .filter { it.pointerId == targetPointerId && !it.isSelected }
        .forEach {
            it.onShapeEnd(
                PointerEvent(
                    event.getX(pointerIndex),
                    event.getY(pointerIndex)
                )
            )
            finishedShapes.add(it)
        }
}

fun DrawView.handleTouchUp(event: MotionEvent) {
    finishPointers(event)

    // Skipped when no shape ended in this gesture, for example when every matching shape was
    // selected; otherwise the whole gesture's shapes go to history at once.
    if (finishedShapes.isNotEmpty()) {
        DrawUpHelper.collectAndClearRedo(BoardState.getInstance(), finishedShapes)
        finishedShapes.clear()
    }
    // Active shapes stay on screen until this fires 500 ms later, or until a new ACTION_DOWN
    // cancels it and clears them.
    clearTimer.start()
}
