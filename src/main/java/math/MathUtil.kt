package math

/** Rounding of shown values to whole numbers (half up). */
object MathUtil {
    fun roundToInt(value: Float): Int = Math.round(value)

    fun roundToInt(value: Double): Int = Math.round(value).toInt()
}
