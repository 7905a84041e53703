package eb

/**
 * One bar of LBarChartView: its value (the chart reads the field from Java).
 */
class ActivityRecognitionPermissionCallback(@JvmField val value: Float)
