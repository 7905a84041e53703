package numbers

/** This value as the screens show it: a whole number without its ".0" (12.0 -> "12", 12.5 -> "12.5"). */
fun Float.toDisplayString(): String =
    if (this == Math.floor(this.toDouble()).toFloat() && !isInfinite()) toLong().toString() else toString()
