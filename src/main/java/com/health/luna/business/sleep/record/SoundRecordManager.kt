/*
 * Starts, reconfigures and stops audio recording for a sleep session identified by a numeric key.
 * startWithSleepMonitor loads a snore model through SnoreRepository on ApplicationScope. It then
 * either swaps the detector file inside a running recording, or fills the shared
 * SoundRecordService.config through prepareConfig and launches the service with start. stopRecord
 * reverses this: it stops the controller, the service, any binding and the recording notification.
 * application must be set first, or prepareConfig and start return without doing anything.
 */
package com.health.luna.business.sleep.record

import com.blankj.utilcode.util.Utils
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.activity.ActivityStackManager
import app.audio2.SnoringDetector
import app.breathe.BreatheSoundPaths
import recorder.RecordController
import scope.ApplicationScope
import com.health.luna.CustomApp
import com.health.luna.business.sleep.SnoreRepository
import com.health.luna.db.table.SnoreModelEntity
import com.health.luna.notify.PushControl
import com.health.luna.notify.model.PushType
import com.health.luna.utils.LogUtil
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SoundRecordManager {
    /**
     * prepareConfig and start return early while this is null; stopRecord only uses it to unbind.
     */
    var application: Application? = null

    private val TAG = this::class.java.simpleName

    /**
     * Set only when start fell back to bindService; stopRecord resets it so a second stop does not
     * unbind again.
     */
    private var isBound = false

    val volumeLiveData = MutableLiveData<Int>()

    /**
     * 录音中替换tflite模型文件
     */
    suspend fun replaceTfliteFile(snoreObj: SnoreModelEntity) {
        val record = RecordController.getInstance()
        // 判断是否在等待中
        if (record.isIdle && record.isBusy) {
            // Polls every 20 ms, so the swap waits until the controller is no longer busy.
            while (record.isBusy) {
                delay(20)
            }
        }
        val config = record.currentConfig
        // For example, if the new snoreFile has the same absolute path as config.A, the method
        // returns before rebuilding or restarting anything.
        val mPath = config.A?.absolutePath
        // 检测模型文件是否相同
        if (mPath == snoreObj.snoreFile.absolutePath) return

        // 更新
        config.A = snoreObj.snoreFile
        // The detector is rebuilt from the new file before restart, so the restarted recording
        // uses it.
        record.snoringDetector = SnoringDetector(
            Utils.getApp(),
            config.A
        )
        // The previous file is deleted only when a path was set; a null or empty mPath skips
        // deletion.
        if (!TextUtils.isEmpty(mPath)) {
            val mFile = File(mPath!!)
            // 删除旧模型文件
            if (mFile.exists()) {
                mFile.delete()
            }
        }
        record.restart()
    }

    fun prepareConfig(filePath: File?, key: String) {
        if (application == null) {
            LogUtil.debugWithTag("未进行初始化或者tflite模型为空", TAG)
            return
        }

        // Mutates the service's shared config in place; start later launches the service that
        // reads this same object.
        val config = SoundRecordService.config

        config.n = key

        // 默认wav
        val format = RecordConfig.RecordFormat.WAV
        val state = RecordController.getInstance().state
        // The format is changed only while IDLE, so a recording in progress keeps its format.
        if (state == RecordHelper.RecordState.IDLE) {
            config.u = format
        }
        config.y = true
        // 录制文件路径
        config.z =
            BreatheSoundPaths.getFolderPath("record${File.separator}${key}")

        // A null filePath leaves the previous config.A untouched.
        if (filePath != null) {
            config.A = filePath
        }
    }

    fun start() {
        if (application == null) {
            LogUtil.debugWithTag("未进行初始化", TAG)
            return
        }
        LogUtil.debugWithTag("start...", TAG)

        val context = application!!
        val config = SoundRecordService.config
        val intent = Intent(context, SoundRecordService::class.java)
        intent.putExtra("action_type", 1)
        try {
            // Foreground with push disabled uses startForegroundService, foreground otherwise uses
            // startService, and background binds with BIND_AUTO_CREATE.
            if (ActivityStackManager.isForeground(false) &&
                !PushControl.isPushEnabled()
            ) {  // 判断当前应用是否在前台
                context.startForegroundService(intent)
            } else if (ActivityStackManager.isForeground(false)) {
                context.startService(intent)
            } else {
                isBound = context.bindService(
                    intent,
                    SoundRecordService.serviceConnection,
                    Context.BIND_AUTO_CREATE
                )
            }
        } catch (e: Exception) {
            // A failed start is only logged and not retried.
            LogUtil.debugWithTag("start failed: ${e.message}", TAG)
        }
    }

    fun startWithSleepMonitor(key: Long,  delay: Boolean) {
        // -1 is treated as an unset key, so nothing is loaded or started.
        if (key == -1L) {
            // key为默认值时不启动
            return
        }

        val sleepKey = key.toString()

        ApplicationScope.launch {
            // delay
            if (delay) {
                // With delay true, loading waits 1000 ms first.
                kotlinx.coroutines.delay(1000L)
            }

            // The first lambda configures without a file and starts; the second receives the
            // loaded entity as it.
            SnoreRepository.loadSnoreModel(false, {
                prepareConfig(null, sleepKey)
                start()
            }, {
                val recordState = RecordHelper.RecordState.RECORDING
                // 如果模型存在，准备修改配置
                if (it != null
                    && !it.snoreModelUrl.isNullOrEmpty()
                    && it.snoreFileExist()) {

                    // While recording, only the file is swapped and start is skipped.
                    if (RecordController.getInstance().state == recordState) {
                        // 如果当前正在录音
                        replaceTfliteFile(it)
                        return@loadSnoreModel
                    }

                    // 已经存在模型文件，配置信息直接修改
                    prepareConfig(it.snoreFile, sleepKey)
                    start()

                } else if (RecordController.getInstance().state != recordState) {
                    // 新创建配置信息
                    prepareConfig(null, sleepKey)
                    start()
                }

            })
        }
    }

    fun startRecord(key: Long) {
        startWithSleepMonitor(key, false)
    }

    fun stopRecord() {
        val config = SoundRecordService.config

        val context = CustomApp.getContextWrapper()
        val record = RecordController.getInstance()
        // The controller is stopped before the service, so recording ends first.
        record.stop()

        context.stopService(
            Intent(
                context,
                SoundRecordService::class.java
            )
        )
        if (isBound) {
            application?.unbindService(SoundRecordService.serviceConnection)
            isBound = false
        }
        // 移除通知
        val notifyManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancels the notification by the RECORD_AUDIO id.
        notifyManager.cancel(PushType.RECORD_AUDIO.notifyId)
    }

}
