/*
 * Gathers 2D helpers for drawing: bounding rectangles of point lists, clearing and redrawing a
 * SurfaceHolder canvas, stepping points along a line, brightening colours, angles, rotations,
 * distances and character-based text wrapping. Every distance goes through
 * Calculation.calculateDistance. interpolatePoints relies on the private stepAlongLine to move a
 * fixed step toward its target. boundingRect keeps its running bounds in object-level fields that
 * resetBounds restores, so one call must finish before the next begins. The three @JvmStatic
 * functions at the end let Java callers pick default arguments with a bitmask.
 */
package com.soldevan.uboardandroid.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.view.MotionEvent
import android.view.SurfaceHolder
import com.soldevan.uboardandroid.shape.base.TouchPointF
import java.util.ArrayList
import kotlin.math.roundToInt
import java.util.LinkedList

object GeometryUtils {

    // Starting bounds, restored after every boundingRect call
    private var minX = 50000
    private var minY = 50000
    private var maxX = -50000
    private var maxY = -50000

    /**
     * toInt truncates each coordinate toward zero, and half the stroke offset, by integer
     * division, pads every side. For example, points (1.7, 3) and (10.9, 8) with offset 4 give
     * Rect(-1, 1, 12, 10). An empty list yields Rect(50000, 50000, -50000, -50000) shifted by the
     * offset.
     */
    fun boundingRect(points: List<PointF>, strokeWidthOffset: Int = 0): Rect {
        for (point in points) {
            val x = point.x
            val y = point.y

            if (x < minX) minX = x.toInt()
            if (x > maxX) maxX = x.toInt()
            if (y < minY) minY = y.toInt()
            if (y > maxY) maxY = y.toInt()
        }

        minX -= strokeWidthOffset / 2
        maxX += strokeWidthOffset / 2
        minY -= strokeWidthOffset / 2
        maxY += strokeWidthOffset / 2

        val rect = Rect(minX, minY, maxX, maxY)
        resetBounds()

        return rect
    }

    private fun resetBounds() {
        minX = 50000
        minY = 50000
        maxX = -50000
        maxY = -50000
    }

    fun drawOnSurface(
        mHolder: SurfaceHolder,
        rect: Rect? = null,
        drawSomething: (canvas: Canvas) -> Unit = {}
    ) {

        // Passing a rect locks only that dirty region. The locked canvas has to be handed back
        // through unlockCanvasAndPost, which runs after drawing.
        val canvas = if (rect != null) mHolder.lockCanvas(rect) else mHolder.lockCanvas()

        clearAndDraw(canvas) { drawSomething(it) }

        mHolder.unlockCanvasAndPost(canvas)
    }

    fun clearAndDraw(canvas: Canvas, drawSomething: (canvas: Canvas) -> Unit) {
        // Clearing runs before drawSomething, so with the empty default lambda of drawOnSurface,
        // clearing is the only change made to the surface.
        CanvasEraser.instance.clearCanvas(canvas)
        drawSomething(canvas)
    }


    fun inflate(dst: RectF, amount: Float) {
        // Each axis grows by the full amount, split evenly between its two edges: amount 4 moves
        // every edge 2 outward, and a negative amount shrinks the rect around its centre.
        dst.left -= amount / 2
        dst.top -= amount / 2
        dst.right += amount / 2
        dst.bottom += amount / 2
    }

    fun interpolatePoints(p: PointF, p2: PointF, density: Double = 100.0): LinkedList<PointF> {
        // A copy is stepped, so the caller's start point never moves. Each step advances density
        // units toward p2 until less than density remains: a 250-unit line with density 100 yields
        // points at 100 and 200, and the start point is never included.
        var p = PointF(p.x, p.y)
        val gaps = LinkedList<PointF>()
        var d = Calculation.calculateDistance(p.x, p.y, p2.x, p2.y)
        while (d >= density) {
            p = stepAlongLine(p, p2, density)
            gaps.add(p)
            d = Calculation.calculateDistance(p.x, p.y, p2.x, p2.y)
        }
        return gaps
    }

    fun adjustColorBrightness(color: Int, percentage: Int): Int {
        // Positional parsing expects an 8-digit hex string, so the value is zero-padded to 8
        // digits.
        val hexColor = String.format("%08x", color)
        val alpha = hexColor.substring(0, 2).toInt(16)
        // Formatting with %08x writes a negative Int as its two's-complement bits, so colours with
        // alpha FF parse too. The percentage is added to red, green and blue, alpha is kept, and
        // any channel above 255 is capped: 0xFF336699 with 20 becomes 0xFF477AAD.
        val red = hexColor.substring(2, 4).toInt(16) + percentage
        val green = hexColor.substring(4, 6).toInt(16) + percentage
        val blue = hexColor.substring(6).toInt(16) + percentage

        return Color.argb(
            alpha,
            if (red > 255) 255 else red,
            if (green > 255) 255 else green,
            if (blue > 255) 255 else blue
        )
    }

    fun toHexPadded(n: Int): String {
        val hexString = Integer.toHexString(n)
        // Only a single hex digit gets padded: 10 gives "0a", 255 stays "ff", and values above 255
        // come back with more than two digits.
        return if (hexString.length == 1) "0$hexString" else hexString
    }

    private fun stepAlongLine(p: PointF, p2: PointF, step: Double): PointF {
        val d = Calculation.calculateDistance(p.x, p.y, p2.x, p2.y)
        // The offset to p2 divided by d gives a unit direction, which is then scaled by step. From
        // (0, 0) toward (30, 40), d is 50, and a step of 10 lands on (6, 8).
        val newX = p.x + ((p2.x - p.x) / d) * step
        val newY = p.y + ((p2.y - p.y) / d) * step
        return PointF(newX.toFloat(), newY.toFloat())
    }

    fun isWithinDistance(x: Float, y: Float, x2: Float, y2: Float, distance: Float): Boolean {
        return Calculation.calculateDistance(x, y, x2, y2) <= distance
    }

    fun getAngle(y: Double, x: Double): Float {
        // atan2 returns radians between -π and π. The value is converted to degrees, rounded to a
        // whole degree and negated, so y = 1 and x = 1 give -45.0.
        return -(Math.atan2(y, x) * (180 / Math.PI)).roundToInt().toFloat()
    }

    fun rotatedVector(x: Float, y: Float, rads: Double, normalize: Boolean, length: Double): DoubleArray {
        val txPoint = DoubleArray(2)
        var tempX: Double
        var tempY: Double
        // This is the standard 2D rotation of (x, y) by rads. When normalize is true the result is
        // scaled to length, so (1, 0) rotated by π/2 with length 5 gives about (0, 5); when
        // normalize is false the array comes back holding zeros.
        tempX = Math.cos(rads) * x - Math.sin(rads) * y
        tempY = x * Math.sin(rads) + y * Math.cos(rads)
        if (normalize) {
            val length_vector = Math.sqrt(tempX * tempX + tempY * tempY)
            tempX = (tempX / length_vector * length)
            tempY = (tempY / length_vector * length)
            txPoint[0] = tempX
            txPoint[1] = tempY
        }
        return txPoint
    }


    fun getAngleBetweenPoints(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        // Gives the direction from (x2, y2) to (x1, y1) in degrees between -180 and 180, so (1, 1)
        // measured from (0, 0) gives 45.
        return Math.toDegrees(Math.atan2((y1 - y2).toDouble(), (x1 - x2).toDouble())).toFloat()
    }

    fun distanceBetween(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return Calculation.calculateDistance(x1, y1, x2, y2)
    }

    fun midPoint(s: PointF, e: PointF): PointF {
        // The result is a TouchPointF returned as a PointF, made by halving the coordinate sums:
        // (0, 0) and (4, 6) give (2, 3).
        return TouchPointF((s.x + e.x) / 2, (s.y + e.y) / 2)
    }

    fun midTouchPoint(s: TouchPointF, e: TouchPointF): TouchPointF {
        return TouchPointF((s.x + e.x) / 2, (s.y + e.y) / 2)
    }

    fun pointDistance(s: PointF, e: PointF): Float {
        return Calculation.calculateDistance(s.x, s.y, e.x, e.y)
    }

    fun touchPointDistance(s: TouchPointF, e: TouchPointF): Float {
        return Calculation.calculateDistance(s.x, s.y, e.x, e.y)
    }

    fun getPinchDistance(event: MotionEvent): Float {
        // The distance is taken between pointer indices 0 and 1, so the event must carry at least
        // two pointers.
        return Calculation.calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
    }

    fun wrapText(paint: TextPaint, maxTextWidth: Int, text: String): ArrayList<String>{
        val measuredWidth = floatArrayOf(0.0f)
        var startIndex: Int
        var breakIndex: Int
        var endIndex = 0
        val textLength = text.length
        var endNewLineIndex: Int
        val tokens = ArrayList<String>()

        while (endIndex < textLength) {
            startIndex = endIndex
            // breakText counts how many characters from endIndex fit within maxTextWidth. Taking
            // at least 1 keeps the loop moving even when a single character is too wide. Lines
            // break at any character, not at word boundaries.
            breakIndex = paint.breakText(text, endIndex, textLength, true, maxTextWidth.toFloat(), measuredWidth)
            endIndex = startIndex + maxOf(breakIndex, 1)

            // new line
            endNewLineIndex = text.substring(startIndex, endIndex).indexOf('\n', 0)
            // A newline inside the fitted span ends the line there, and the next line starts after
            // it, so the newline itself is dropped. For example, "ab\ncd" with room for all five
            // characters gives "ab" and then "cd", and empty text gives an empty list.
            if (endNewLineIndex >= 0) {
                tokens.add(text.substring(startIndex, startIndex + endNewLineIndex))
                endIndex = startIndex + endNewLineIndex + 1
            } else
                tokens.add(text.substring(startIndex, endIndex))
        }

        return tokens
    }

    // Java forms of the calls with default arguments: mask bit (1 shl n) takes parameter n's default.
    @JvmStatic @JvmName("drawOnHolder\$default")
    fun drawOnHolderDefault(utils: GeometryUtils, holder: SurfaceHolder, rect: Rect?, drawSomething: ((Canvas) -> Unit)?, mask: Int, marker: Any?) =
        utils.drawOnSurface(holder, if (mask and 2 != 0) null else rect, if (mask and 4 != 0 || drawSomething == null) { _ -> } else drawSomething)

    /**
     * Java sees this function as getCurvePoints$default, and it forwards to interpolatePoints. A
     * mask with bit 4 set replaces the passed density with 100.0; otherwise the passed value is
     * used.
     */
    @JvmStatic @JvmName("getCurvePoints\$default")
    fun getCurvePointsDefault(utils: GeometryUtils, p: PointF, p2: PointF, density: Double, mask: Int, marker: Any?) =
        utils.interpolatePoints(p, p2, if (mask and 4 != 0) 100.0 else density)

    /**
     * A mask with bit 2 set replaces the given offset with 0, so a mask of 2 with offset 8 still
     * builds an unpadded rectangle.
     */
    @JvmStatic @JvmName("boundingRect\$default")
    fun boundingRectDefault(utils: GeometryUtils, points: List<PointF>, offset: Int, mask: Int, marker: Nothing?) =
        utils.boundingRect(points, if (mask and 2 != 0) 0 else offset)
}
