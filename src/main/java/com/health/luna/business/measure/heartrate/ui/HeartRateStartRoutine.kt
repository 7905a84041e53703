package com.health.luna.business.measure.heartrate.ui

/**
 * Prepares the measurement, then starts it unless the camera reports ready.
 */
internal suspend fun startHeartRateRoutine(activity: HeartRateActivity) {
    with(activity) {
        prepareMeasure()
        if (isCameraReady()) {
            return
        }
        startMeasure()
    }
}
