/*
 * Turns raw step-sensor readings into increments of StepCountService.stepCount. On the first event
 * of a counting session, it sets a baseline. The baseline comes from the stored last total, which
 * is reset first if the sensor now reads lower, or else from the current reading. Each event then
 * adds the change since the previous reading, saves the raw reading and calls updateStepCount. The
 * service fields isCounting, stepBaseline, pendingSteps and stepCount carry the state from one
 * event to the next.
 */
package app.step

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import app.settings2.AppSettings
import com.health.luna.ui.step.StepCountService
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import util.MmkvStore

class StepSensorListener(val service: StepCountService) : SensorEventListener {
    /**
     * This is fixed at false, so onSensorChanged runs the baseline path.
     */
    val useSavedSteps = false

    override fun onSensorChanged(event: SensorEvent) {
        LogUtil.debugWithTag("onSensorChanged Counter timestamp: " + event.timestamp, service.tag)
        LogUtil.debugWithTag("onSensorChanged Counter: " + event.values[0], service.tag)
        // Only values[0] is read, and it is truncated to an Int: 1234.0 becomes 1234.
        var stepCounter = event.values[0].toInt()

        if (useSavedSteps) {

            // 先判断步数数据是否已经保存过了
            if (AppSettings.getLastSaveStepTime() > event.timestamp) {
                LogUtil.debugWithTag("步数已保存过", service.tag)
                return
            }

            if (AppSettings.getLastSaveStepTime() != 0L && !service.isCounting) {
                service.isCounting = true
                LogUtil.debugWithTag("系统缓存步数累加", service.tag)

                val stepCount = service.stepCount
                var lastSysStep = 0

                // 加上新增的步数
                try {
                    lastSysStep = MMKV.defaultMMKV().decodeInt("key_last_save_sys_step")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                service.stepCount = stepCount + (stepCounter - lastSysStep)

                // 记录下保存时间点
                try {
                    MMKV.defaultMMKV().encode("key_last_save_step_time", event.timestamp)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                service.updateStepCount()
            }

            try {
                MMKV.defaultMMKV().encode("key_last_save_sys_step", stepCounter)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // 首次采集传感器数据时
            if (!service.isCounting) {
                service.isCounting = true

                // 有记录则读取最后记录总步数
                if (MmkvStore.getBoolean(
                        "StepCountService_hasRecord",
                        false,
                        true
                    )
                ) {
                    val lastTotal = service.readLastTotalStep()
                    val currentTotal = stepCounter.toLong()
                    // A stored total above the current reading means the counter restarted lower,
                    // for example stored 8000 and now 120. The stored total is overwritten with
                    // 120 and pendingSteps is zeroed.
                    if (lastTotal > currentTotal) {
                        // 传感器数据归零重新开始, 更新记录的总步数
                        try {
                            MMKV.defaultMMKV().encode("StepCountService_LastTotalStep", currentTotal)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        service.pendingSteps = 0
                    }
                    service.stepBaseline = service.readLastTotalStep().toInt()
                } else {
                    // 如果没有记录则初始化并记录基线
                    stepCounter = Math.max(0, stepCounter)
                    // 基线设为初始化时的传感器步数
                    service.stepBaseline = stepCounter
                    MmkvStore.putBoolean(
                        "StepCountService_hasRecord",
                        true,
                        true
                    )
                }
            }


            // 计算待更新的总步数
            val toUpdateStepTotal = stepCounter - service.stepBaseline
            // pendingSteps holds the previous offset from the baseline, so only new steps are
            // added. With baseline 1000, pending 30 and a reading of 1045, the offset is 45 and
            // the diff is 15. stepCount then grows by 15 and pending becomes 45.
            val stepDiff = toUpdateStepTotal - service.pendingSteps

            service.stepCount += stepDiff
            service.pendingSteps = toUpdateStepTotal

            try {
                // The raw reading is stored as a Long, not the offset. A failed write is only
                // printed, and counting still goes on.
                MMKV.defaultMMKV().encode("StepCountService_LastTotalStep", stepCounter.toLong())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            service.updateStepCount()
        }

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
