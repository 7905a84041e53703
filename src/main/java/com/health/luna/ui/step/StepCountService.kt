/*
 * Counts steps from the first source the device offers: the hardware step counter, then the step
 * detector, then an accelerometer-based counter. Construction launches setup in ApplicationScope.
 * Once activity recognition is granted, setup gets the SensorManager and registers one listener.
 * Listeners raise stepCount, and updateStepCount saves it in a StepSaveTask transaction only when
 * it differs from the companion's lastPostedSteps. A date change since lastCheckDate saves the
 * count and then resets stepCount to zero.
 */
package com.health.luna.ui.step

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.db.SQLDatabase
import com.health.luna.utils.LogUtil.debugWithTag as dd
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import app.dispatch.MultiCallback
import app.event.StepUpdateEvent
import scope.ApplicationScope
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch
import app.observer.ViewTaskRunnable
import pedometer.AccelerometerStepCounter
import app.step.StepSensorListener

class StepCountService(val context: Context) {
    val tag: String = "StepCountService"
    private var sensorManager: SensorManager? = null
    public var stepCount: Int = 0
    var isCounting: Boolean = false
    var accelerometerCounter: AccelerometerStepCounter? = null
    var stepBaseline = 0
    var pendingSteps = 0

    init {
        // 服务创建时初始化
        Log.d(tag, "onCreate()")
        // Setup runs asynchronously, so sensorManager may still be null right after construction.
        // The second initSensorManager call does nothing once sensorManager has been assigned,
        // because that method acts only while the field is null.
        ApplicationScope.launch {
            if (sensorManager == null) {
                initSensorManager()
            }
            // 检查是否是超过0点，或日期已变化
            if ("00:00" == SimpleDateFormat("HH:mm").format(Date()) || lastCheckDate != getTodayDate()) {
                checkDate()
            }
            initSensorManager()
        }
    }

    /**
     * Pushes the current count through updateStepCount before zeroing stepCount and records today
     * as checked. It then runs a ViewTaskRunnable for this service inside a database transaction.
     */
    private fun checkDate() {
        ApplicationScope.launch {
            updateStepCount()
            lastCheckDate = getTodayDate()
            stepCount = 0
            SQLDatabase.getInstance().runInTransaction(ViewTaskRunnable(this@StepCountService, 10))
        }
    }


    /**
     * Registers exactly one source, in order of preference, and needs sensorManager to be non-null
     * already, which initSensorManager ensures before calling it.
     */
    private fun registerSensors() {

        val sensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        val stepDetectorSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        if (sensor != null) {
            Log.v(tag, "Sensor.TYPE_STEP_COUNTER")

            sensorManager!!.registerListener(
                StepSensorListener(this),
                sensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )

        } else if (stepDetectorSensor != null) {
            Log.v(tag, "Sensor.TYPE_STEP_DETECTOR")

            val sensorEventListener: SensorEventListener = object : SensorEventListener {
                override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
                override fun onSensorChanged(event: SensorEvent) {
                    dd("onSensorChanged Detector timestamp: " + event.timestamp, tag)
                    // The detector reports 1.0 per step. Any other value leaves the count
                    // unchanged but still stores the timestamp and calls updateStepCount, which
                    // then skips because the count did not change.
                    if (event.values[0] == 1.0f) {
                        stepCount++
                    }
                    // 记录最后一次保存步数的时间
                    try {
                        // A failing MMKV write is only printed, so counting continues.
                        MMKV.defaultMMKV().encode("key_last_save_step_time", event.timestamp)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    updateStepCount()
                    dd("onSensorChanged Detector: $stepCount", tag)
                }
            }

            sensorManager!!.registerListener(
                sensorEventListener,
                stepDetectorSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        } else {
            Log.v(tag, "Count sensor not available!")
            // The fallback counter is seeded with the steps counted so far, and its baseline and
            // time fields are cleared before start().
            accelerometerCounter = AccelerometerStepCounter()
            accelerometerCounter!!.stepCount = stepCount
            accelerometerCounter!!.stepBaseline = 0
            accelerometerCounter!!.startTime = 0
            accelerometerCounter!!.lastTime = 0
            accelerometerCounter!!.start()
            // getDefaultSensor returns null when there is no accelerometer, and registerListener
            // then returns false; the result is only logged.
            val isHasAcceSensor = sensorManager!!.registerListener(
                accelerometerCounter!!.listener,
                sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI
            )

            //回调
            accelerometerCounter!!.callback = MultiCallback(this, 4)

            if (isHasAcceSensor) {
                dd("加速度传感器可以使用", tag)
            } else {
                dd("加速度传感器无法使用", tag)
            }
        }
    }


    /**
     * Records the new value in lastPostedSteps before saving, so repeated calls with an unchanged
     * count do nothing. Example: with lastPostedSteps at 120, a stepCount of 120 returns early,
     * while 121 sets lastPostedSteps to 121 and launches one StepSaveTask transaction.
     * lastPostedSteps lives in the companion, so every instance shares it.
     */
    fun updateStepCount() {
        if (sensorManager == null) {
            initSensorManager()
        }

        val currentSteps = stepCount
        dd("当前步数:$stepCount", tag)

        // 只检查步数是否变化
        if (currentSteps == lastPostedSteps) {
            // 步数没有变化，跳过
            dd("步数未变化", tag)
            return
        } else {
            // 记录已发送的步数
            lastPostedSteps = currentSteps
        }


        ApplicationScope.launch {

            SQLDatabase.getInstance().runInTransaction(StepSaveTask(this@StepCountService))

        }
    }

    /**
     * 发送步数更新事件到事件总线
     * 用于通知其他组件步数已更新
     */
    fun postStepEvent() {
        // The event carries no data; the post is keyed by the StepUpdateEvent class name.
        val event = StepUpdateEvent()
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, StepUpdateEvent::class.java.name)
    }

    fun initSensorManager() {
        // Without ACTIVITY_RECOGNITION nothing is registered and sensorManager stays null, so each
        // later call checks again.
        val runtime = XXPermissions.isGranted(context, Manifest.permission.ACTIVITY_RECOGNITION)
        if (runtime && sensorManager == null) {
            try {
                if (sensorManager != null) {
                    sensorManager = null
                }
                // If registerSensors throws, the exception is dropped, but sensorManager stays
                // assigned, so later calls skip registration.
                sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                registerSensors()
            } catch (e: Exception) {
                // 获取传感器失败时忽略
            }
        }
    }


    /**
     * Returns 0 when the MMKV read throws.
     */
    fun readLastTotalStep(): Long {
        var lastTotalStep: Long = 0
        try {
            lastTotalStep = MMKV.defaultMMKV().decodeLong("StepCountService_LastTotalStep")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return lastTotalStep
    }

    companion object {
        /**
         * Held only in memory, so it starts over with each new process.
         */
        var lastCheckDate = ""

        var instance: StepCountService? = null

        // 跟踪上次发送事件的步数，避免重复触发
        @JvmField
        var lastPostedSteps: Int = 0

        /**
         * A new SimpleDateFormat per call avoids sharing that non-thread-safe class across
         * coroutines. The date follows the device's default time zone.
         */
        @JvmStatic
        fun getTodayDate(): String {
            // 获取当前的系统时间戳
            val millis = System.currentTimeMillis()

            // 创建 Date 对象
            val currentTime = Date(millis)

            // 定义日期格式
            val formatter = SimpleDateFormat("yyyy-MM-dd")

            // 格式化日期
            return formatter.format(currentTime)
        }

    }
}
