package pedometer

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlin.math.sqrt

/** Told the running total each time the accelerometer counter finds a step. */
interface StepCounterCallback {
    fun onStepCounted(stepCount: Int)
}

/**
 * Step counting from the accelerometer, for devices with neither a step counter nor a step
 * detector: a step is a peak of the acceleration's magnitude above [PEAK_THRESHOLD], at least
 * [MIN_STEP_INTERVAL_MS] after the previous one. Steps found since [start] are kept in
 * [stepBaseline]; [stepCount] is the running total the owner handed in plus those steps.
 */
class AccelerometerStepCounter {
    var stepCount = 0
    var stepBaseline = 0
    var startTime = 0L
    var lastTime = 0L
    var callback: StepCounterCallback? = null

    private var lastMagnitude = 0f
    private var rising = false

    val listener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val (x, y, z) = event.values
            onMagnitude(sqrt(x * x + y * y + z * z), System.currentTimeMillis())
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    fun start() {
        startTime = System.currentTimeMillis()
        stepBaseline = 0
        lastMagnitude = 0f
        rising = false
    }

    private fun onMagnitude(magnitude: Float, now: Long) {
        val isPeak = rising && magnitude < lastMagnitude && lastMagnitude > PEAK_THRESHOLD
        rising = magnitude > lastMagnitude
        lastMagnitude = magnitude
        if (isPeak && now - lastTime >= MIN_STEP_INTERVAL_MS) {
            lastTime = now
            stepBaseline++
            stepCount++
            callback?.onStepCounted(stepCount)
        }
    }

    companion object {
        /** Gravity (9.81 m/s²) plus the swing of a walking step. */
        const val PEAK_THRESHOLD = 11.5f
        const val MIN_STEP_INTERVAL_MS = 250L
    }
}
