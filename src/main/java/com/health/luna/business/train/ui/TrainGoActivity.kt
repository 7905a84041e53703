/*
 * Runs one guided workout session. It reads the course and its exercise list from JSON extras,
 * waits for the text-to-speech engine, then hands the list to TrainGoModel, whose segment LiveData
 * moves the screen through READY, GO and REST phases. Each segment sets remainingSeconds and
 * starts a one-second TimeCount. Its ticks update the clock and speak the final seconds, and its
 * finish asks the view model for the next segment. The flags isPaused, isStopped and isEnding are
 * shared by the pause and resume helpers, every click handler and both result launchers. When
 * finishEvent fires, input is locked, a closing line is spoken and the result screen opens.
 */
package com.health.luna.business.train.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.health.luna.ad.AdControl
import com.health.luna.business.train.TrainRepository
import com.health.luna.business.train.viewmodel.TrainGoModel
import com.health.luna.databinding.ActivityTrainGoBinding
import com.health.luna.databinding.LayoutTrainRestBinding
import com.health.luna.network.entity.resp.TrainCourse
import com.health.luna.network.entity.resp.TrainDetail
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.FunctionUseRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import click.bindClick as onSingleClick
import json.GsonProvider
import util.WindowUtils
import files.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.breathe.TtsInitListener
import app.breathe.TtsManager
import util.WindowInsetsHelper
import util.popIn
import java.io.File
import java.io.FileInputStream
import kotlin.math.round

class TrainGoActivity : BaseActivity<TrainGoModel>() {
    /**
     * Holds the seconds left in the current segment. updateRemainingSeconds sets it, every tick
     * overwrites it, and the rest "add" button raises it. startCountDown reads it, so resuming
     * after a pause continues from the last rounded tick value.
     */
    private var remainingSeconds = 0
    private var timeCount: TimeCount? = null
    private var trainCourse: TrainCourse? = null
    private var trainDetailList: ArrayList<TrainDetail>? = null
    private var trainType: TrainGoModel.TrainType = TrainGoModel.TrainType.READY
    /**
     * Handles the return from the introduction screen. It resumes only if the user had not stopped
     * the session with the control button and the session is not ending; otherwise the screen
     * stays paused.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (!isStopped && !isEnding) {
            resumeTraining()
        }
    }
    /**
     * RESULT_OK from the give-up screen ends the session. Any other result, including leaving that
     * screen with back, resumes training.
     */
    private val giveUpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            finish()
        } else {
            resumeTraining()
        }
    }

    /**
     * Only the most recent GO segment's load task is kept here, so onDestroy can detach its
     * listeners.
     */
    private var lottieTask: LottieTask<LottieComposition>? = null
    /**
     * Applies the composition loaded for a GO segment and starts playing it. onDestroy removes
     * this listener so a late load does not reach a destroyed view.
     */
    private val lottieListener = LottieListener<LottieComposition> { composition ->
        binding.lavTrain.setComposition(composition)
        binding.lavTrain.playAnimation()
    }
    private val lottieErrorListener = LottieListener<Throwable> { error ->
        LogUtil.debug("Lottie load failed: $error")
    }

    /**
     * Cancels the timer, which leaves remainingSeconds at its last tick, and cuts off speech. It
     * does not set isStopped; only the control button does that, so pauses caused by other buttons
     * are resumed automatically by resultLauncher.
     */
    private fun pauseTraining() {
        binding.ivControl.setImageResource(R.drawable.svg_icon_play)
        timeCount?.cancel()
        TtsManager.tts?.stop()
        isPaused = true
        if (trainType == TrainGoModel.TrainType.GO) {
            // The animation is paused only in GO, the only phase where lottieListener plays it.
            binding.lavTrain.pauseAnimation()
        }
        viewModel.trainEntity?.let {
            // Saves the record only while the entity's id is zero or below; once it holds a
            // positive id, later pauses skip the save.
            if (it.id <= 0L) {
                viewModel.saveRecord()
            }
        }
    }

    /**
     * Restarts the countdown from remainingSeconds and clears both isStopped and isPaused. It does
     * not repeat the step announcement, and it does nothing once the session is ending.
     */
    private fun resumeTraining() {
        if (isEnding) return
        binding.ivControl.setImageResource(R.drawable.svg_icon_pause)
        startCountDown()
        isStopped = false
        isPaused = false
        if (trainType == TrainGoModel.TrainType.GO) {
            binding.lavTrain.resumeAnimation()
        }
    }


    lateinit var binding: ActivityTrainGoBinding
    private var trainState: TrainGoModel.TrainSegment? = null

    var isEnding = false

    /**
     * One value serves both the label on the rest "add" button and the amount that button adds, so
     * the two always agree.
     */
    val restExtendSeconds = 20

    /**
     * Runs onComplete at once, on the calling thread, when the volume is off. Otherwise the
     * completion is stored in TtsManager.pendingCallback and posted to the main thread through
     * lifecycleScope, so it is dropped once the activity is destroyed. Each call overwrites
     * pendingCallback, so only the latest caller's completion is kept.
     */
    private fun speak(text: String, onComplete: (() -> Unit)?) {
        if (!TrainRepository.isVolumeOn) {
            onComplete?.invoke()
            return
        }
        val playComplete: () -> Unit = {
            lifecycleScope.launch(Dispatchers.Main) {
                onComplete?.invoke()
            }
        }
        LogUtil.debug("TTSUtil================text===" + text)
        TtsManager.pendingCallback = playComplete
        val tts = TtsManager.tts
        // QUEUE_FLUSH drops any utterance still playing. A missing or unready engine runs the
        // completion immediately, so callers that wait on speech still advance.
        if (tts != null && TtsManager.isReady) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "UniqueID")
        } else {
            playComplete()
        }
    }

    var isStopped = false
    /**
     * Starts as true and stays true until the first segment is set up by the segment observer.
     */
    var isPaused: Boolean = true

    fun useImmersiveStatusBar(): Boolean {
        return true
    }

    /**
     * Both extras must be present and non-empty; otherwise the activity finishes immediately. No
     * handlers are registered and no banner is shown in that case.
     */
    override fun initData(savedInstanceState: Bundle?) {
        WindowInsetsHelper.applyStatusBarMargin(0, binding.clTop)
        WindowUtils.setLightStatusBar(window, true)
        val stringExtra = intent.getStringExtra("KeyTrainCourse")
        val trainDetails = intent.getStringExtra("KeyTrainDetailList")
        if (!trainDetails.isNullOrEmpty() && !stringExtra.isNullOrEmpty()) {
            AdControl.showBanner(binding.viewBanner, "Course_Doing", null)
            trainCourse = GsonProvider.getGson().fromJson(stringExtra, TrainCourse::class.java)
            // TrainDetailListType supplies the generic list type to Gson.
            trainDetailList = GsonProvider.fromJson(trainDetails, TrainDetailListType().type)

            FunctionUseRepository.recordUse(FunctionUseRepository.FunctionType.Train)

            // This callback is enabled on registration, so system back pauses, shows an ad, and
            // then opens the give-up screen. The close button reuses it through
            // handleOnBackPressed.
            val backPressedCallback = onBackPressedDispatcher.addCallback {
                EventReport.reportEventSimple("Workout_Exercising_Close_Click")
                pauseTraining()
                showAd("Course_Doing_Back") {
                    // The course image URL is passed through CalendarHelper.getConfigValue before
                    // it is sent. An empty string is sent when the course has no imgUrl.
                    val imgUrl = trainCourse?.imgUrl?.let {
                        CalendarHelper.getConfigValue(ConfigRepository, it, "<this>", it)
                    } ?: ""
                    val intent = Intent(this@TrainGoActivity, TrainGiveUpActivity::class.java)
                    intent.putExtra("imgUrl", imgUrl)
                    giveUpLauncher.launch(intent)
                }
            }

            binding.ivClose.onSingleClick {
                // Every button checks isDoubleClick first, then isEnding, so taps are ignored once
                // the final announcement has started.
                if (!isDoubleClick() && !isEnding) {
                    backPressedCallback.handleOnBackPressed()
                }

            }

            binding.ivNext.onSingleClick {
                if (!isDoubleClick() && !isEnding) {
                    EventReport.reportEventSimple("Workout_Exercising_Next_Click")
                    pauseTraining()
                    // Pausing first stops the timer and speech before the view model emits the
                    // next segment, whose observer restarts both.
                    viewModel.moveNext()
                }
            }
            binding.ivPre.onSingleClick {
                if (!isDoubleClick() && !isEnding) {
                    EventReport.reportEventSimple("Workout_Exercising_Previous_Click")
                    pauseTraining()
                    viewModel.moveTo(viewModel.currentIndex)
                }
            }

            binding.ivHelp.onSingleClick {
                if (!isDoubleClick() && !isEnding) {
                    EventReport.reportEventSimple("Workout_Exercising_MoveInfo_Click")
                    openTrainIntroduce()
                }
            }

            binding.ivVolume.onSingleClick {
                if (!isDoubleClick() && !isEnding) {
                    // The toggle applies in memory even if the MMKV write throws, because the
                    // exception is only printed.
                    TrainRepository.isVolumeOn = !TrainRepository.isVolumeOn

                    try {
                        val mmkv = MMKV.defaultMMKV()
                        mmkv.encode("TRAIN_VOLUME_OPEN", TrainRepository.isVolumeOn)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    binding.ivVolume.isSelected = TrainRepository.isVolumeOn
                    if (TrainRepository.isVolumeOn) {
                        binding.ivVolume.setImageResource(R.drawable.svg_volume_up)
                        EventReport.reportEventSimple("Workout_Exercising_SoundOpen_Click")
                    } else {
                        binding.ivVolume.setImageResource(R.drawable.svg_volume_off)
                        EventReport.reportEventSimple("Workout_Exercising_SoundClose_Click")
                        // Muting while running cuts off speech and restarts the countdown from
                        // remainingSeconds, so a phase that was waiting on speech keeps moving.
                        if (!isPaused) {
                            TtsManager.tts?.stop()
                            resumeTraining()
                        }
                    }
                }
            }
            binding.ivControl.onSingleClick {
                if (!isDoubleClick() && !isEnding) {
                    binding.ivControl.popIn()
                    if (!isPaused) {
                        EventReport.reportEventSimple("Workout_Exercising_Stop_Click")
                        // Marking the pause as user-requested stops resultLauncher from resuming
                        // automatically after the introduction screen closes.
                        isStopped = true
                        pauseTraining()
                    } else {
                        EventReport.reportEventSimple("Workout_Exercising_Start_Click")
                        resumeTraining()
                    }
                }
            }

            binding.ivRestHelp.onSingleClick {
                if (!isDoubleClick() && !isEnding) {
                    EventReport.reportEventSimple("Workout_Exercising_Relax_NextMoveInfo_Click")
                    openTrainIntroduce()
                }
            }

        } else {
            finish()
        }
    }

    /**
     * READY takes the segment's own seconds, GO its goState seconds and REST its restState
     * seconds. A null segment leaves the value unchanged. The !! assumes GO and REST segments
     * always carry their sub-state.
     */
    fun updateRemainingSeconds() {
        trainState?.let {
            if (it.type == TrainGoModel.TrainType.READY) {
                remainingSeconds = it.seconds
            } else if (it.type == TrainGoModel.TrainType.GO) {
                remainingSeconds = it.goState!!.seconds
            } else {
                remainingSeconds = it.restState!!.seconds
            }
        }
    }

    /**
     * Cancelling first keeps a single timer running. For example, 30 remaining seconds gives a
     * 30000 ms timer. With 0 seconds, CountDownTimer calls onFinish at once, so the phase advances
     * immediately.
     */
    fun startCountDown() {
        timeCount?.cancel()
        timeCount = TimeCount(remainingSeconds * 1000L)
        timeCount?.start()
    }

    private var lastClickTime = 0L

    // 500ms 内的重复点击视为双击
    fun isDoubleClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (lastClickTime == 0L) {
            lastClickTime = currentTime
            return false
        }
        val interval = currentTime - lastClickTime
        if (interval in 1..499) {
            return true
        }
        lastClickTime = currentTime
        return false
    }

    /**
     * The first access inflates the ViewStub and wires the rest buttons. After that the stub has
     * no parent, and the observer uses this to touch restBinding only once it exists.
     */
    private val restBinding: LayoutTrainRestBinding by lazy {
        val view = binding.vsTrainRest.inflate()
        val restBinding = LayoutTrainRestBinding.bind(view)

        restBinding.tvRestAdd.text =
            resources.getString(R.string.App_train_text4, "$restExtendSeconds")

        restBinding.tvRestSkip.onSingleClick {
            if (!isDoubleClick() && !isEnding) {
                EventReport.reportEventSimple("Workout_Exercising_Relax_Skip_Click")
                pauseTraining()
                viewModel.moveNext()
            }
        }
        restBinding.tvRestAdd.onSingleClick {
            if (!isDoubleClick() && !isEnding) {
                EventReport.reportEventSimple("Workout_Exercising_Relax_Add20s_Click")
                // Adds time to the running rest and restarts the timer, for example 7 seconds left
                // becomes 27.
                remainingSeconds += restExtendSeconds
                startCountDown()
            }
        }
        restBinding
    }

    /**
     * READY picks its opening phrase by position: firstIndex 0 gets one phrase, firstIndex equal
     * to lastIndex − 1 another, repeats a third, and all others a fourth. Each phrase is followed
     * by the exercise name and its seconds. REST gets a fixed phrase, and any other type leaves
     * the text empty.
     */
    fun buildStepText(): String {
        var text = ""
        trainState?.let {
            if (it.type == TrainGoModel.TrainType.READY) {
                if (it.firstIndex == 0) {
                    text =
                        resources.getString(R.string.App_train_text23) +
                            it.goState!!.name +
                            getString(R.string.App_train_text4, it.goState!!.seconds.toString())
                } else if (it.firstIndex == it.lastIndex - 1) {
                    text =
                        resources.getString(R.string.App_train_text24) +
                            it.goState!!.name +
                            getString(R.string.App_train_text4, it.goState!!.seconds.toString())
                } else if (it.isRepeat) {
                    text =
                        resources.getString(R.string.App_train_text22) +
                            it.goState!!.name +
                            getString(R.string.App_train_text4, it.goState!!.seconds.toString())
                } else {
                    text =
                        resources.getString(R.string.App_train_text30) +
                            it.goState!!.name +
                            getString(R.string.App_train_text4, it.goState!!.seconds.toString())
                }
            } else if (it.type == TrainGoModel.TrainType.REST) {
                text = resources.getString(R.string.App_train_text25)
            }
        }
        return text
    }

    fun openTrainIntroduce() {
        // Uses the rest sub-state's position during REST and the go sub-state's otherwise, or 0
        // when no segment has arrived yet.
        val pos = trainState?.let {
            if (it.type == TrainGoModel.TrainType.REST) {
                it.restState!!.position
            } else {
                it.goState!!.position
            }
        } ?: 0
        pauseTraining()
        val trainDetailList = trainDetailList!!
        val source = TrainIntroduceActivity.Source.GO
        val intent = Intent(this, TrainIntroduceActivity::class.java).apply {
            putExtra("KeyTrainDetailList", GsonProvider.toJson(trainDetailList))
            putExtra("KeyPos", pos)
            putExtra("KeySource", source.ordinal)
        }
        // The full list and the position are sent, and resultLauncher decides whether to resume
        // when the screen returns.
        resultLauncher.launch(intent)
    }

    /**
     * This is an inner class so each tick can read trainType and write remainingSeconds on the
     * activity. The tick interval is one second.
     */
    private inner class TimeCount(millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Rounds to the nearest second, so a slightly late 2980 ms tick still shows and speaks
            // 3. Kotlin's round sends exact halves to the even number, so 2500 ms becomes 2.
            val seconds = round(millisUntilFinished / 1000.0f).toInt()
            remainingSeconds = seconds
            LogUtil.debug(
                "barSeconds===========================" + millisUntilFinished + "===" + seconds + "===" + trainType
            )
            // READY speaks its last 3 seconds and GO its last 5; REST only updates its own clock.
            if (trainType == TrainGoModel.TrainType.READY) {
                binding.tvTime.text = TrainGoModel.formatTime(remainingSeconds)
                if (remainingSeconds in 1..3) {
                    speak(remainingSeconds.toString(), null)
                }
            } else if (trainType == TrainGoModel.TrainType.GO) {
                binding.tvTime.text = TrainGoModel.formatTime(remainingSeconds)
                if (remainingSeconds in 1..5) {
                    speak(remainingSeconds.toString(), null)
                }
            } else {
                restBinding.tvRestTime.text = TrainGoModel.formatTime(remainingSeconds)
            }
        }

        override fun onFinish() {
            LogUtil.debugWithTag("barSeconds==============================onFinish", "FloLog")
            // READY and REST advance only after their cue has been spoken, or at once when muted.
            // GO advances immediately.
            if (trainType == TrainGoModel.TrainType.READY) {
                binding.tvTime.text = TrainGoModel.formatTime(0)
                speak(resources.getString(R.string.App_train_text27)) {
                    viewModel.moveNext()
                }
            } else if (trainType == TrainGoModel.TrainType.REST) {
                restBinding.tvRestTime.text = TrainGoModel.formatTime(0)
                speak(resources.getString(R.string.App_train_text26)) {
                    timeCount?.cancel()
                    viewModel.moveNext()
                }
            } else {
                binding.tvTime.text = TrainGoModel.formatTime(0)
                timeCount?.cancel()
                viewModel.moveNext()
            }
        }
    }

    override fun onViewReady() {
        // The volume button is shown only if the engine initialised. loadData runs either way, so
        // a session without speech still proceeds. The !! relies on initData having parsed both
        // extras.
        val callback = object : TtsManager.TtsReadyCallback {
            override fun onResult(success: Boolean) {
                binding.ivVolume.visibility = if (success) View.VISIBLE else View.GONE
                binding.ivVolume.isSelected = TrainRepository.isVolumeOn
                if (TrainRepository.isVolumeOn) {
                    binding.ivVolume.setImageResource(R.drawable.svg_volume_up)
                } else {
                    binding.ivVolume.setImageResource(R.drawable.svg_volume_off)
                }
                viewModel.loadData(trainDetailList!!, trainCourse!!)
            }
        }
        // An engine left ready by earlier use is reused; otherwise a new one is created with the
        // Google engine package.
        if (TtsManager.isReady) {
            callback.onResult(true)
        } else {
            TtsManager.tts = TextToSpeech(this, TtsInitListener(callback), "com.google.android.tts")
        }
    }

    /**
     * Shuts down the shared engine and clears isReady, so the next screen that uses TtsManager
     * builds a fresh engine.
     */
    override fun onDestroy() {
        super.onDestroy()
        timeCount?.cancel()
        lottieTask?.removeListener(lottieListener)
        lottieTask?.removeFailureListener(lottieErrorListener)
        binding.lavTrain.cancelAnimation()
        TtsManager.tts?.let {
            it.stop()
            TtsManager.tts!!.shutdown()
            TtsManager.tts = null
        }
        TtsManager.isReady = false
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Each emitted segment resets the whole screen for its phase, records the phase in trainType
     * for TimeCount, and starts its countdown.
     */
    override fun observeNetworkState() {
        viewModel.segmentLiveData.observe(
            this,
            Observer {
                LogUtil.debug("TrainIntroduceModel=========================" + it.type)
                trainState = it
                binding.tvLoading.visibility = View.GONE
                trainState?.let {
                    trainType = it.type
                    if (it.type == TrainGoModel.TrainType.READY) {
                        EventReport.reportEventSimple("Workout_Exercising_Prepare_Show")
                        binding.clGo.visibility = View.VISIBLE
                        // ViewStub 已 inflate 时隐藏休息布局
                        if (binding.vsTrainRest.parent == null) {
                            restBinding.root.visibility = View.GONE
                        }
                        binding.clRestBottom.visibility = View.GONE
                        binding.clGoBottom.visibility = View.VISIBLE

                        binding.ivVolume.visibility = if (TtsManager.isReady) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        binding.ivHelp.visibility = View.VISIBLE
                        // The previous button appears only when firstIndex is above 1.
                        binding.ivPre.visibility = if (it.firstIndex > 1) View.VISIBLE else View.GONE

                        binding.tvName.text = it.goState!!.name
                        binding.tvReady.visibility = View.VISIBLE
                        binding.ivControl.visibility = View.GONE

                        binding.tvTime.text = TrainGoModel.formatTime(it.seconds)
                        // Float division avoids integer truncation to zero. For example,
                        // firstIndex 3 and lastIndex 12 give 25.
                        val progress = (it.firstIndex.toFloat() / it.lastIndex * 100).toInt()
                        binding.progressBar.setProgress(progress)


                        // For preparations under 10 seconds, the countdown waits for the
                        // announcement, so the announcement does not use up the short window.
                        // Longer ones speak and count at the same time. remainingSeconds is set
                        // before speaking, so a pause during speech resumes with the correct
                        // value.
                        if (trainState!!.seconds < 10) {
                            updateRemainingSeconds()
                            speak(buildStepText()) {
                                startCountDown()
                            }
                        } else {
                            speak(buildStepText(), null)
                            updateRemainingSeconds()
                            startCountDown()
                        }

                        //只有当是pre时播放预览动画
                        if (trainState?.goState?.imagePath != null) {
                            binding.lavTrain.visibility = View.VISIBLE

                            binding.lavTrain.setProgress(0f)

                            // Loads the animation JSON from the file synchronously and holds it at
                            // frame 0; it is not played in this phase.
                            binding.lavTrain.setAnimationFromJson(FileUtils.getFileContent(File(trainState!!.goState!!.imagePath!!)), null)
                        }
                    } else if (it.type == TrainGoModel.TrainType.GO) {
                        EventReport.reportEventSimple("Workout_Exercising_InExercise_Show")
                        binding.clGo.visibility = View.VISIBLE
                        if (binding.vsTrainRest.parent == null) {
                            restBinding.root.visibility = View.GONE
                        }
                        binding.clRestBottom.visibility = View.GONE
                        binding.clGoBottom.visibility = View.VISIBLE

                        binding.ivVolume.visibility = if (TtsManager.isReady) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        binding.ivHelp.visibility = View.VISIBLE
                        binding.ivPre.visibility = if (it.firstIndex > 1) View.VISIBLE else View.GONE

                        binding.tvName.text = it.goState!!.name
                        binding.tvReady.visibility = View.GONE
                        binding.ivControl.visibility = View.VISIBLE
                        binding.ivControl.setImageResource(R.drawable.svg_icon_pause)

                        binding.tvTime.text = TrainGoModel.formatTime(it.goState!!.seconds)
                        val progress = (it.firstIndex.toFloat() / it.lastIndex * 100).toInt()
                        binding.progressBar.setProgress(progress)

                        // The countdown starts before the animation loads; the file is read
                        // asynchronously and lottieListener plays it when ready.
                        updateRemainingSeconds()
                        startCountDown()
                        if (trainState?.goState?.imagePath != null) {
                            val imagePath = trainState!!.goState!!.imagePath!!
                            val build = LottieCompositionFactory.fromJsonInputStream(
                                FileInputStream(imagePath),
                                imagePath
                            )
                            lottieTask = build
                            build.addListener(lottieListener)
                            build.addFailureListener(lottieErrorListener)
                        }
                    } else {
                        EventReport.reportEventSimple("Workout_Exercising_Relax_Show")
                        binding.clRestBottom.visibility = View.VISIBLE
                        binding.clGoBottom.visibility = View.GONE
                        // The first REST segment reads restBinding, which inflates the stub.
                        binding.clGo.visibility = View.GONE
                        restBinding.root.visibility = View.VISIBLE

                        binding.ivVolume.visibility = View.GONE
                        binding.ivHelp.visibility = View.GONE
                        binding.lavTrain.cancelAnimation()

                        restBinding.tvRestTime.text = TrainGoModel.formatTime(it.restState!!.seconds)
                        val progress = (it.firstIndex.toFloat() / it.lastIndex * 100).toInt()
                        binding.progressBar.setProgress(progress)
                        // Position is shown 1-based: position 0 out of 8 reads as 1/8.
                        binding.tvRestPos.text =
                            resources.getString(R.string.App_train_text22) + " " + (it.restState!!.position + 1) + "/" + it.totalCount
                        binding.tvRestName.text = it.restState!!.name
                        binding.tvRestDur.text = TrainGoModel.formatTime(it.restState!!.durationSeconds)

                        Glide.with(this)
                            .load(it.restState!!.imageUrl)
                            .into(binding.ivRestCover)


                        speak(buildStepText(), null)
                        updateRemainingSeconds()
                        startCountDown()
                    }

                    // Set after any phase, including a short READY whose countdown is still
                    // waiting on speech.
                    isPaused = false
                }
            }
        )
        viewModel.finishEvent.observe(
            this
        ) {
            // isEnding blocks every button and makes resumeTraining do nothing while the closing
            // line plays.
            isEnding = true
            binding.progressBar.setProgress(100)
            speak(resources.getString(R.string.App_train_text28)) {
                // After the closing line, the detail screen is closed, the saved entity is sent as
                // JSON with source 0 to the result screen, and this activity finishes. The !!
                // assumes trainEntity exists by now.
                ActivityUtils.finishActivity(TrainDetailActivity::class.java)
                val trainEntity = viewModel.trainEntity!!
                val intent = Intent(this@TrainGoActivity, TrainResultActivity::class.java)
                intent.putExtra("KeyTrainEntityJson", GsonProvider.toJson(trainEntity))
                intent.putExtra("KeySource", 0)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun getLayoutView(): View {
        // Assigns the lateinit binding that initData and all handlers use, so it must run before
        // them.
        binding = ActivityTrainGoBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Subclassing TypeToken keeps the generic ArrayList<TrainDetail> type available at runtime, so
     * Gson builds TrainDetail elements.
     */
    class TrainDetailListType : TypeToken<ArrayList<TrainDetail>>() {

    }
}
