package de.belsanex.busguide.utils

object MathUtils {

    /**
     * y interpolated linearly between (x1, y1) and (x2, y2); x outside this range gives y1 or y2
     * example: x1 = 0.0, x2 = 1.0, y1 = 2.0, y2 = 1.0, x=0.25 => y=1.75
     *
     * @param x1 -> y1
     * @param x2 -> y2
     * @return value between y1 and y2 related to x
     */
    fun linearFunctionBetweenTwoPoints(x1: Double, x2: Double, y1: Double, y2: Double, x: Double): Double {
        // for points in different directions neglect every value out of this range.
        if ((x1 < x2 && x < x1) || (x1 > x2 && x > x1)) {
            return y1
        }
        // Past the x2 end the result is clamped to y2; with x1 == x2 the interpolation below
        // divides by zero.
        return if (x2 < x1 && x < x2 || x2 > x1 && x > x2) {
            y2
        } else (x - x1) * (y2 - y1) / (x2 - x1) + y1

    }
}
