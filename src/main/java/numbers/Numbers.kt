package numbers

/** This value rounded half up to [decimals] places; NaN stays NaN. */
fun Float.round(decimals: Int): Float {
    val factor = Math.pow(10.0, decimals.toDouble())
    return (Math.floor(this * factor + 0.5) / factor).toFloat()
}
