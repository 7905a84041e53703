package eb

/**
 * One bar of LBarChartView: its value (the chart reads the field from Java).
 */
class BarEntry(@JvmField val value: Float)
