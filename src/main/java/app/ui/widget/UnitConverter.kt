package app.ui.widget

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Unit conversions for the body logs. Units are the settings' indexes: weight 0 kg / 1 lb,
 * length 0 cm / 1 inch, temperature 0 °C / 1 °F. Results are rounded half up to `scale` decimals.
 */
object UnitConverter {

    private const val LB_PER_KG = 2.2046226f
    private const val CM_PER_INCH = 2.54f
    private const val GRAMS_PER_OUNCE = 28.349523f

    @JvmStatic
    fun roundTo(value: Float, scale: Int): Float =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toFloat()

    @JvmStatic
    fun convertWeight(from: Int, value: Float, to: Int, scale: Int): Float = roundTo(
        when {
            from == to -> value
            to == 1 -> value * LB_PER_KG
            else -> value / LB_PER_KG
        }, scale
    )

    @JvmStatic
    fun convertLength(from: Int, value: Float, to: Int, scale: Int): Float = roundTo(
        when {
            from == to -> value
            to == 1 -> value / CM_PER_INCH
            else -> value * CM_PER_INCH
        }, scale
    )

    @JvmStatic
    fun convertTemperature(from: Int, value: Float, to: Int, scale: Int): Float = roundTo(
        when {
            from == to -> value
            to == 1 -> value * 9f / 5f + 32f
            else -> (value - 32f) * 5f / 9f
        }, scale
    )

    /** Whole feet and the inches left over (one decimal) of a height given in inches. */
    fun toFeetAndInches(inches: Float): Pair<Int, Float> {
        val feet = (inches / 12).toInt()
        return Pair(feet, roundTo(inches - feet * 12, 1))
    }

    fun gramToOunce(grams: Float): Float = roundTo(grams / GRAMS_PER_OUNCE, 1)

    /** The value rounded to `scale` decimals without trailing zeros: 45.50 gives "45.5". */
    fun formatDecimal(value: Number, scale: Int): String =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP)
            .stripTrailingZeros().toPlainString()
}
