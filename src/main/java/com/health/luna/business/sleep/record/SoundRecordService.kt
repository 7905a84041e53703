/*
 * Runs the microphone recording session for sleep monitoring as a foreground service and saves its
 * results to the database. onStartCommand drives the shared RecordController singleton through
 * start, pause, resume and stop, and installs three listeners. State changes open or close the
 * session row, each created audio file becomes a file row (snore files are capped per class), and
 * volume samples are buffered in volumes at no more than one per second. Buffered samples are
 * written whenever a file is saved or discarded, tagged with the current sleepIndex segment.
 * fileBusy lets the FINISH handler wait for a file save before it finalizes or deletes the
 * session, after which the service resets and stops itself.
 */
package com.health.luna.business.sleep.record

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.lifecycle.Observer
import android.text.TextUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.business.sleep.SnoreRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SleepSoundEntity
import com.health.luna.db.table.SleepSoundFileEntity
import com.health.luna.db.table.SleepSoundVolumeEntity
import com.health.luna.notify.PushControl
import com.health.luna.notify.model.PushType
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import notify.NotificationSettingsHelper
import scope.ApplicationScope
import app.event.SleepIdEvent
import files.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.OnStateChangeListener
import listener.RecordFileListener
import listener.RecordVolumeListener
import com.health.luna.utils.LogUtil
import app.notify.SleepVolumeNotification
import recorder.RecordController
import app.settings2.AppSettings
import app.audio2.SnoringDetector
import app.breathe.BreatheSoundPaths
import app.time.TimeUtils
import util.DateUtils
import java.io.File
import java.util.ConcurrentModificationException
import java.util.Vector
import java.util.concurrent.atomic.AtomicBoolean

class SoundRecordService : Service() {
    /**
     * Action codes read from the EXTRA_KEY_ACTION int extra in onStartCommand; a value matching
     * none of them is ignored but still returns START_STICKY.
     */
    companion object {
        const val ACTION_START = 0x01
        const val ACTION_STOP = 0x02
        const val ACTION_PAUSE = 0x04
        const val ACTION_RESUME = 0x03

        const val EXTRA_KEY_ACTION = "action_type"

        /**
         * One RecordConfig shared by every service instance; ACTION_START assigns it to the
         * controller before a new recording starts.
         */
        internal val config = RecordConfig()
        internal val serviceConnection = EmptyServiceConnection()
    }

    /**
     * Latest volume sample that fell in the same wall-clock second as the last buffered one. It is
     * held here instead of being buffered and is appended only when a file save or flush runs. A
     * newer sample in a later second clears it without buffering it.
     */
    private var pendingIndex: Int? = null
    private var pendingTime: Long? = null
    /**
     * Segment number stamped on each buffered volume row. On the first sample it continues from
     * the database's latest value plus one, and it advances by one after every flush.
     */
    private var sleepIndex = 0
    /**
     * Throttle flag for notification updates: while true, onSoundSize posts no new volume.
     */
    private val sizeNotifying = AtomicBoolean(false)
    /**
     * Session start in epoch millis. 0 marks that the first RECORDING state has not been handled
     * yet, so reset() re-arms that setup.
     */
    private var startTime = 0L
    /**
     * Session row loaded or created on the first RECORDING state; file saves and the FINISH
     * cleanup do nothing while it is null.
     */
    private var currentSleep: SleepSoundEntity? = null
    /**
     * Pending volume samples, added from listener callbacks and from coroutines. Vector locks each
     * call, and the filter in saveSoundFileEntity also locks it as a whole.
     */
    val volumes: Vector<SleepSoundVolumeEntity> = Vector()
    /**
     * True while FileCreateListener is saving a file, so the FINISH handler can wait for it.
     */
    private val fileBusy = AtomicBoolean(false)

    /**
     * Clears the session state so the next RECORDING state starts a new session; fileBusy is left
     * unchanged.
     */
    private fun reset() {
        try {
            startTime = 0L
            volumes.clear()
            pendingIndex = null
            pendingTime = null
            sleepIndex = 0
            currentSleep = null
            sizeNotifying.set(false)
        } catch (_: Exception) {
        }
    }

    /**
     * Recreates the notification channel on every call. Only when PushControl reports pushes
     * disabled does it build a notification showing index as the volume text and promote the
     * service to the foreground. On Android R and above the microphone foreground type is passed;
     * failures from startForeground are printed and otherwise ignored. When pushes are enabled,
     * nothing is shown.
     */
    @SuppressLint("ForegroundServiceType")
    private fun showForegroundNotification(index: Int) {
        val sdkVersion = Build.VERSION.SDK_INT
        val channelId = "10002"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        NotificationSettingsHelper.createNotificationChannel(
            this,
            channelId,
            "Health Tracker",
            importance,
            noSound = false,
            needVibration = false,
            needLight = false,
            canShowAppBadge = false
        )
        val pushEnable = PushControl.isPushEnabled()
        if (!pushEnable) {
            val noteFactory = SleepVolumeNotification(context = this, volume = "$index")
            val notifyType = PushType.RECORD_AUDIO
            val notification = noteFactory.buildNotification(
                pushType = notifyType,
                noticeClear = false,
                channelId
            )
            try {
                if (sdkVersion < Build.VERSION_CODES.R) {
                    startForeground(notifyType.notifyId, notification)
                } else {
                    startForeground(
                        notifyType.notifyId,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Runs for each value posted to the manager's volumeLiveData, such as the throttled posts from
     * onSoundSize, and refreshes the foreground notification with that volume.
     */
    private val volumeObserver = Observer<Int?> { pointVolume ->
        showForegroundNotification(pointVolume!!)
    }

    override fun onCreate() {
        super.onCreate()
        // observeForever has no lifecycle owner, so the matching removeObserver in onDestroy is
        // needed to stop updates once the service ends.
        SoundRecordManager.volumeLiveData.observeForever(volumeObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        SoundRecordManager.volumeLiveData.removeObserver(volumeObserver)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Removes the recording notification as well as dropping foreground state, so it does not
        // linger after the service stops.
        notificationManager.cancel(PushType.RECORD_AUDIO.notifyId)
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    /**
     * Turns recorder states into session bookkeeping. The first RECORDING opens or resumes the
     * session row, FINISH finalizes or deletes it, and the remaining states need no action here.
     */
    inner class RecordStateListener : OnStateChangeListener {
        override fun onStateChange(state: RecordHelper.RecordState?) {
            when (state) {
                RecordHelper.RecordState.STOP -> {}
                RecordHelper.RecordState.IDLE -> {}
                RecordHelper.RecordState.PAUSE -> {}
                RecordHelper.RecordState.FINISH -> {
                    // Database work runs off the main thread. reset() and stopSelf() run on Main
                    // after the run block, whichever way it was left, so the service stops even
                    // when currentSleep is null.
                    ApplicationScope.launch {
                        run {
                            val sleep = currentSleep ?: return@run
                            // give a pending file save up to 40 * 50 ms to finish
                            var waitCount = 0
                            while (fileBusy.get() && waitCount < 40) {
                                waitCount += 1
                                delay(50)
                            }
                            // A non-zero count from sleepDao marks the session as kept: its end
                            // time is set, the row is written again, and a SleepIdEvent keyed by
                            // the event class name is posted. A zero count removes the session's
                            // audio folder and database rows.
                            val count = SQLDatabase.getInstance().sleepDao.count(sleep.sleepId)
                            if (count > 0) {
                                sleep.endTime = System.currentTimeMillis()
                                val sleeps = arrayOf(sleep)
                                SQLDatabase.getInstance().sleepSoundDao.insertSleepSound(*sleeps)
                                val eventBusCore =
                                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                                eventBusCore.postEvent(SleepIdEvent(sleep.sleepId), SleepIdEvent::class.java.name)
                            } else {
                                // The folder is removed only if it is missing, empty, or every
                                // child was deleted; an entry that is neither file nor directory
                                // counts as deleted. With a null or blank path the flag stays
                                // false, so File(path) is never built from it.
                                var needDeleteCache = false
                                //需要删除录音文件
                                val path =
                                    BreatheSoundPaths.getFolderPath("record${File.separator}${sleep.sleepId}")
                                val file = if (path.isNullOrBlank()) null else File(path)
                                if (file != null) {
                                    if (!file.exists()) {
                                        needDeleteCache = true
                                    } else if (file.isDirectory) {
                                        val files = file.listFiles()
                                        if (files == null || files.size == 0) {
                                            needDeleteCache = true
                                        } else {
                                            needDeleteCache = files.all {
                                                if (it.isFile) {
                                                    it.delete()
                                                } else if (it.isDirectory) {
                                                    FileUtils.deleteFolder(it)
                                                } else {
                                                    true
                                                }
                                            }
                                        }
                                    }
                                }
                                if (needDeleteCache) {
                                    File(path).delete()
                                }
                                // The row id is read before the row is deleted, because the file
                                // and volume rows are found through it.
                                val sleepEntity =
                                    SQLDatabase.getInstance().sleepSoundDao.querySleepSound(sleep.sleepId)
                                        ?.firstOrNull()
                                val sleepId = sleepEntity?.id
                                SQLDatabase.getInstance().sleepSoundDao.deleteSleepEntity(sleep.sleepId)
                                if (sleepId == null) return@run
                                // File rows are queried before they are deleted, so their ids are
                                // still at hand for deleting the volume rows; each failure is
                                // swallowed.
                                val soundEntities =
                                    SQLDatabase.getInstance().sleepSoundDao.querySleepSoundFile(sleepId)
                                try {
                                    SQLDatabase.getInstance().sleepSoundDao.deleteSleepFileEntity(sleepId)
                                    try {
                                        soundEntities?.forEach { soundEntity ->
                                            SQLDatabase.getInstance().sleepSoundDao.deleteSleepVolumeEntity(
                                                soundEntity.id ?: 0L
                                            )
                                        }
                                    } catch (e: Exception) {

                                    }
                                } catch (_: Exception) {

                                }

                            }
                        }
                        withContext(Dispatchers.Main) {
                            reset()
                            stopSelf()
                        }
                    }
                }

                RecordHelper.RecordState.RECORDING -> {
                    // Only the first RECORDING of a session is handled, since startTime stays
                    // non-zero until reset(); a RECORDING after a resume therefore skips this
                    // setup.
                    if (startTime == 0L) {
                        startTime = System.currentTimeMillis()
                        ApplicationScope.launch {
                            // -1 means no sleep entity is selected, so recording is stopped
                            // instead of writing data that has no owner.
                            if (AppSettings.sleepCurEntityId == -1L) {
                                withContext(Dispatchers.Main) {
                                    reset()
                                    SoundRecordManager.stopRecord()
                                }
                                return@launch
                            }
                            currentSleep =
                                SQLDatabase.getInstance().sleepSoundDao.querySleepSound(AppSettings.sleepCurEntityId)
                                    ?.firstOrNull()
                            // An existing row means this session is continuing, so its original
                            // start time replaces the one just taken.
                            if (currentSleep != null) {
                                startTime = currentSleep!!.startTime
                            } else {
                                currentSleep = SleepSoundEntity(
                                    sleepId = AppSettings.sleepCurEntityId,
                                    startTime = startTime
                                )
                                // If the insert yields no id, or -1, the session is dropped and
                                // recording stopped.
                                val id = SQLDatabase.getInstance().sleepSoundDao.insertSleepSound(
                                    currentSleep!!
                                ).firstOrNull() ?: -1L
                                if (id == -1L) {
                                    reset()
                                    withContext(Dispatchers.Main) {
                                        SoundRecordManager.stopRecord()
                                    }
                                    return@launch
                                }
                                currentSleep?.id = id
                            }
                        }
                    }
                }

                null -> {}
            }
        }

        /**
         * Recorder errors drop the session state and end the service without touching the
         * database.
         */
        override fun onError() {
            reset()
            stopSelf()
        }
    }

    /**
     * Buffers one volume sample and keeps no more than one per wall-clock second; zero volumes and
     * samples with no selected sleep entity are dropped. Example: with the last buffered sample at
     * 10:00:05.100, one at 10:00:05.800 formats to the same second and only becomes
     * pendingIndex/pendingTime, while one at 10:00:06.200 is buffered and clears the pending pair.
     * isDelay skips the comparison, which lets the flush methods append the pending sample. An
     * empty buffer compares against epoch 0, so its first sample is buffered.
     */
    private fun saveSound2Volumes(points: Int, time: Long, isDelay: Boolean) {
        if (points == 0) return
        if (AppSettings.sleepCurEntityId == -1L) return
        val convert = DateUtils.formatMillis(time, "yyyy-MM-dd HH:mm:ss")
        val convert2 = if (isDelay) {
            false
        } else {
            val record = DateUtils.formatMillis(volumes.lastOrNull()?.time ?: 0L, "yyyy-MM-dd HH:mm:ss")
            record == convert
        }
        if (convert2) {
            pendingIndex = points
            pendingTime = time
        } else {
            // While sleepIndex is still 0, the latest stored volume row for this entity sets the
            // segment to its index plus one, so numbering continues from earlier data. The sample
            // is then added inside that coroutine, after this method has returned.
            if (sleepIndex == 0) {
                ApplicationScope.launch {
                    val entity =
                        SQLDatabase.getInstance().sleepSoundDao.queryLatestSleepSoundVolumeBySleepId(
                            AppSettings.sleepCurEntityId
                        )
                    if (entity != null) {
                        sleepIndex = entity.sleepIndex + 1
                    }
                    volumes.add(
                        SleepSoundVolumeEntity(
                            sleepId = AppSettings.sleepCurEntityId,
                            volume = points,
                            sleepIndex = sleepIndex,
                            time = time
                        )
                    )
                }
            } else {
                volumes.add(
                    SleepSoundVolumeEntity(
                        sleepId = AppSettings.sleepCurEntityId,
                        volume = points,
                        sleepIndex =sleepIndex,
                        time = time
                    )
                )
            }

            pendingIndex = null
            pendingTime = null
        }
    }

    /**
     * Saves each audio file the recorder creates as a file row of currentSleep and holds fileBusy
     * until the coroutine ends. A snore file is saved if its class has fewer than 10 rows.
     * Otherwise it is compared with the last row of that list: the new file is deleted from disk
     * unless its score is higher, in which case it is saved and that row is deleted through
     * SnoreRepository. Non-snore files are saved as not collected.
     */
    inner class FileCreateListener : RecordFileListener {
        override fun onFileCreate(
            file: File?,
            time: Long,
            isSnore: Boolean,
            label: String,
            score: Float
        ) {
            fileBusy.set(true)
            ApplicationScope.launch {
                currentSleep?.let { sleep ->
                    if (isSnore) {
                        // Labels missing from the detector's class map fall into class 4.
                        val classIndex = SnoringDetector.classIndexMap[label] ?: 4
                        val soundEntity = SleepSoundFileEntity(
                            soundId = sleep.id ?: 0L,
                            filePath = file?.absolutePath,
                            createTime = time,
                            snoreScore = score,
                            originSnoreType = classIndex,
                            snoreType = classIndex
                        )
                        val entity =
                            SQLDatabase.getInstance().sleepSoundDao.querySleepSoundFileBySnoreScore(
                                sleep.id ?: 0L,
                                classIndex
                            )
                        if (entity.isNullOrEmpty() || entity.size < 10) {
                            saveSoundFileEntity(soundEntity, time)
                            fileBusy.set(false)
                            return@launch
                        }

                        //有足够的打鼾文件
                        val fileEntity = entity.last()
                        if (fileEntity.snoreScore >= soundEntity.snoreScore) {
                            val soundFile = File(soundEntity.filePath ?: "")
                            soundFile.delete()
                            // Even when the file is dropped, buffered volumes are written without
                            // a file id, so they are not held until the next save.
                            saveVolumes2Db()
                            fileBusy.set(false)
                            return@launch
                        }
                        saveSoundFileEntity(soundEntity, time)
                        SnoreRepository.deleteSleepSoundFile(fileEntity)
                    } else {
                        saveSoundFileEntity(
                            SleepSoundFileEntity(
                                soundId = sleep.id ?: 0L,
                                filePath = file?.absolutePath,
                                createTime = time,
                                isCollect = false
                            ), time
                        )
                    }
                }
                fileBusy.set(false)
            }
        }
    }

    /**
     * Inserts the file row, then uses its new id to link and write the buffered volumes timed at
     * or before the file's start time. The pending sample is handed to saveSound2Volumes first.
     * Afterwards the whole buffer is cleared, including samples newer than fileStartTime, and
     * sleepIndex moves to the next segment. If the insert returns no id, the volumes are left
     * untouched.
     */
    private suspend fun saveSoundFileEntity(
        soundEntity: SleepSoundFileEntity,
        fileStartTime: Long
    ) {
        val id =
            SQLDatabase.getInstance().sleepSoundDao.insertSleepSoundFile(soundEntity).firstOrNull()
                ?: return
        if (volumes.isNotEmpty()) {
            val index = pendingIndex
            if (index != null && pendingTime != null) {
                saveSound2Volumes(index, pendingTime!!, true)
            }
            // The copy is filtered under the Vector's own lock so concurrent adds cannot change it
            // mid-iteration; on a concurrent-modification failure the copy is null and no volumes
            // are written.
            val deepCopyList =
                try {
                    synchronized(volumes) { volumes.filter { it.time <= fileStartTime }.toMutableList() }
                } catch (e: ConcurrentModificationException) {
                    null
                }
            try {
                deepCopyList?.forEach { it.soundFileId = id }
            } catch (e: ConcurrentModificationException) {

            }
            if (!deepCopyList.isNullOrEmpty()) {
                SQLDatabase.getInstance().sleepSoundDao.insertSleepSoundVolume(*deepCopyList.toTypedArray())
            }
            volumes.clear()
            sleepIndex += 1
        }
    }

    /**
     * Writes every buffered volume, after appending the pending sample, without linking them to a
     * file, then clears the buffer and starts the next segment.
     */
    private suspend fun saveVolumes2Db() {
        if (volumes.isNotEmpty()) {
            val index = pendingIndex
            if (index != null && pendingTime != null) {
                saveSound2Volumes(index, pendingTime!!, true)
            }
            SQLDatabase.getInstance().sleepSoundDao.insertSleepSoundVolume(*volumes.toTypedArray())
            volumes.clear()
            sleepIndex += 1
        }
    }

    /**
     * Receives volume samples from the recorder; both callbacks buffer the sample, and onSoundSize
     * also drives the notification.
     */
    inner class SoundSizeListener : RecordVolumeListener {
        override fun onVolumeChange(pointVolume: Int, time: Long?) {
            // Falls back to the current time when the recorder gives none.
            val tmpTime = time ?: TimeUtils.currentTimeMillis()
            saveSound2Volumes(pointVolume, tmpTime, false)
        }

        override fun onSoundSize(pointVolume: Int) {
            val time = TimeUtils.currentTimeMillis()
            saveSound2Volumes(pointVolume, time, false)
            // When monitoring is no longer running, the recording notification and foreground
            // state are dropped and no volume is posted, though the sample has already been
            // buffered.
            if (!AppSettings.sleepMonitorRunning) {
                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(PushType.RECORD_AUDIO.notifyId)
                stopForeground(STOP_FOREGROUND_REMOVE)
                return
            }
            // The flag lets no more than one volume through per 300 ms, blocking later calls until
            // the coroutine clears it.
            if (sizeNotifying.get()) return
            sizeNotifying.set(true)
            ApplicationScope.launch {
                SoundRecordManager.volumeLiveData.postValue(pointVolume)
                delay(300)
                sizeNotifying.set(false)
            }
        }
    }

    /**
     * Dispatches on the EXTRA_KEY_ACTION extra. A null intent, which a sticky restart may deliver,
     * stops the service with START_NOT_STICKY. An intent without the extra goes to the default
     * handling, and every intent that carries it returns START_STICKY.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return if (intent != null) {
            val extras = intent.extras
            if (extras != null && extras.containsKey(EXTRA_KEY_ACTION)) {
                when (extras.getInt(EXTRA_KEY_ACTION, 0)) {
                    ACTION_START -> {
                        // Listeners are reinstalled on the shared controller on every start,
                        // replacing any earlier ones, even when a recording is already running.
                        showForegroundNotification(0)
                        RecordController.getInstance().recordStateListener = RecordStateListener()
                        RecordController.getInstance().recordFileListener = FileCreateListener()
                        RecordController.getInstance().recordSoundSizeListener = SoundSizeListener()
                        if (RecordController.getInstance().state == RecordHelper.RecordState.RECORDING) {

                        } else {
                            val recorder = RecordController.getInstance()
                            recorder.currentConfig = config
                            // A new recording starts only from IDLE or STOP; any other state is
                            // logged.
                            if (recorder.state != RecordHelper.RecordState.IDLE && recorder.state != RecordHelper.RecordState.STOP) {
                                LogUtil.error(String.format("状态异常当前状态： %s", recorder.state.name))
                            } else {
                                // The snore detector is created only when the controller has
                                // detection enabled.
                                if (recorder.isSnoreDetectEnabled()) {
                                    recorder.snoringDetector =
                                        SnoringDetector(CustomApp.instance, recorder.currentConfig.A)
                                }
                                if (config.y) {
                                    recorder.createResultFile()
                                } else {
                                    // no result path is given here, so recording only starts with config.y set
                                    val filePath: String? = null
                                    if (TextUtils.isEmpty(filePath)) return Service.START_STICKY
                                    recorder.resultFile = File(filePath)
                                }
                                // Each start or resume records into a fresh temporary file on a
                                // new recording thread.
                                recorder.tmpFile = File(recorder.getTempFilePath())
                                recorder.AudioRecordThread().start()
                            }
                        }
                    }

                    ACTION_PAUSE -> {
                        val recorder = RecordController.getInstance()
                        // Pausing works only from RECORDING: the state is set and listeners are
                        // notified, and RecordStateListener takes no action for PAUSE.
                        if (recorder.state != RecordHelper.RecordState.RECORDING) {
                            LogUtil.error(String.format("状态异常当前状态： %s", recorder.state.name))
                        } else {
                            recorder.state = RecordHelper.RecordState.PAUSE
                            recorder.notifyState()
                        }
                    }

                    ACTION_RESUME -> {
                        // Resume refreshes the notification and, only from PAUSE, starts a new
                        // recording thread on a new temp file. If that reports RECORDING, the
                        // session setup is skipped because startTime is still set.
                        showForegroundNotification(0)
                        val recorder = RecordController.getInstance()
                        if (recorder.state != RecordHelper.RecordState.PAUSE) {
                            LogUtil.error(String.format("状态异常当前状态： %s", recorder.state.name))
                        } else {
                            val tempFilePath = recorder.getTempFilePath()
                            LogUtil.info(String.format("tmpPCM File: %s", tempFilePath))
                            recorder.tmpFile = File(tempFilePath)
                            recorder.AudioRecordThread().start()
                        }
                    }

                    ACTION_STOP -> {
                        // Only the controller is stopped here; the session is finalized and the
                        // service stopped when a FINISH state reaches RecordStateListener.
                        RecordController.getInstance().stop()
                    }
                }
                Service.START_STICKY
            } else {
                super.onStartCommand(intent, flags, startId)
            }
        } else {
            stopSelf()
            Service.START_NOT_STICKY
        }
    }

}
