package com.soldevan.uboardandroid.utils

import android.graphics.PointF

/**
 * Tells in which direction a shape was dragged, from its start point to its end point, in screen
 * coordinates (y grows downward), numbered as SolidView.drawByQuadrant mirrors the shape:
 * first = right and down, second = left and down, third = left and up, fourth = right and up.
 * A drag along an axis counts as right or down; equal points give OriginPoint.
 */
class QuadrantHelper {
    enum class Quadrant { FirstQuadrant, SecondQuadrant, ThirdQuadrant, FourthQuadrant, OriginPoint }

    object QuadrantCalculator {
        @JvmStatic
        fun calculate(start: PointF, end: PointF): Quadrant {
            if (start.x == end.x && start.y == end.y) return Quadrant.OriginPoint
            val right = end.x >= start.x
            val down = end.y >= start.y
            return when {
                right && down -> Quadrant.FirstQuadrant
                down -> Quadrant.SecondQuadrant
                !right -> Quadrant.ThirdQuadrant
                else -> Quadrant.FourthQuadrant
            }
        }
    }

    companion object {
        fun calculate(start: PointF, end: PointF): Quadrant = QuadrantCalculator.calculate(start, end)

        fun calculateQuadrant(start: PointF, end: PointF): Quadrant = QuadrantCalculator.calculate(start, end)
    }
}
