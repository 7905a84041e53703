/*
 * Shows a bottom sheet that recommends one app feature, with its description, cover image, a
 * button to open it and a button to swap to another recommendation. The current choice lives in
 * funRecommendEvent, which initViews first renders and then replaces whenever
 * FunRecommendRepository.funRecommendFlow emits a matching event; refreshView redraws the views
 * from that field. The open button maps the event's module number to a screen and then closes the
 * dialog, except for module 10, which checks the database in a coroutine and closes only after
 * starting a screen. All view access goes through the nullable binding, set when the content view
 * is created and cleared in onDestroy.
 */
package com.health.luna.ui.main.home.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.health.luna.business.BusinessRepository
import com.health.luna.business.answer.ui.AnswerActivity
import com.health.luna.business.breath.BreathRepository
import com.health.luna.business.breath.ui.BreatheReadyActivity
import com.health.luna.business.recipe.ui.RecipeActivity
import com.health.luna.business.sleep.aids.AidsActivity
import com.health.luna.business.water.ui.WaterReportActivity
import com.health.luna.databinding.DialogFunRecommendBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.model.OpenFrom
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.FunRecommendRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.aidoctor.AiDoctorChatActivity
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.health.luna.ui.calendar.CalendarEditActivity
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.health.luna.ui.music.MusicListActivity
import com.health.luna.ui.record.RecordHomeActivity
import com.health.luna.ui.splash.DPSysarioActivity
import com.health.luna.ui.step.StepActivity
import com.health.luna.ui.temperature.TemperatureReportActivity
import com.health.luna.ui.weight.WeightReportActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import click.bindClick as onClick
/**
 * Holds the recommendation on screen; the constructor value is drawn first, and later flow events
 * overwrite it.
 */
class FunRecommendDialog(
    var funRecommendEvent: FunRecommendRepository.ShowFunRecommendEvent
) : BaseBottomDialogFragment() {

    companion object

    /**
     * Set in createContentView and cleared in onDestroy; the safe calls below turn view updates
     * into no-ops once it is null.
     */
    private var binding: DialogFunRecommendBinding? = null
    /**
     * Registered in a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires; it is passed to the calendar editor in module 10, and its
     * result is ignored.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogFunRecommendBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.run {
            //for report
            EventReport.reportEventPairs("RecommendUse_Show",
                Pair("Function", funRecommendEvent.funRecommend.module.toString()))
            // Draws the constructor's event before any flow event arrives; null lets the event's
            // own isLast decide whether the change button shows.
            refreshView(null)
            closeImage.setOnClickListener {
                dismiss()
            }
            // Only asks the repository for another recommendation; the view changes only if the
            // collector below later receives an event whose from equals 1, the value passed here.
            changeLayout.onClick {
                EventReport.reportEventPairs("RecommendUse_ChangeOne_Click",
                    Pair("Function", funRecommendEvent.funRecommend.module.toString()))
                FunRecommendRepository.loadFunRecommend(1)
            }
            goText.onClick {
                EventReport.reportEventPairs("RecommendUse_Experience_Click",
                    Pair("Function", funRecommendEvent.funRecommend.module.toString()))
                // If the host activity is not an AppCompatActivity, no screen opens, but the
                // dialog still closes at the end of this handler.
                val ac = requireActivity()
                if (ac is AppCompatActivity) {
                    when (funRecommendEvent.funRecommend.module) {
                        //步数
                        1 -> {
                            StepActivity.start(ac, StepActivity.Companion.Source.Home)
                        }
                        //喝水
                        2 -> {
                            WaterReportActivity.Launcher.start(ac, WaterReportActivity.Source.HOME)
                        }
                        //体温
                        3 -> {
                            TemperatureReportActivity.Navigator.start(ac, "Home")
                        }
                        //体重报告
                        4 -> {
                            WeightReportActivity.start(ac, "Home")
                        }
                        //冥想
                        5 -> {
                            AidsActivity.AidsLauncher.start(ac, OpenFrom.Meditation)
                        }
                        //呼吸
                        6 -> {
                            // Picks a random breathing type and stores it before the ready screen
                            // opens; randomOrNull returns null only when the enum has no entries,
                            // and then no type is stored.
                            val type = BreathRepository.BreatherType.entries.randomOrNull()
                            if (type != null) {
                                BreathRepository.selectType(type)
                            }
                            val intent = Intent(ac, BreatheReadyActivity::class.java)
                            intent.putExtra("extra_key_from_home", true)
                            ac.startActivity(intent)
                        }
                        //仿生声
                        7 -> {
                            val intent = Intent(ac, MusicListActivity::class.java)
                            intent.putExtra("extra_key_from_home", true)
                            ac.startActivity(intent)
                        }
                        //白噪音
                        8 -> {
                            AidsActivity.AidsLauncher.start(ac, OpenFrom.WhiteNoise)
                        }
                        //食谱
                        9 -> {
                            //食谱
                            val intent = Intent(ac, RecipeActivity::class.java)
                            intent.putExtra("extra_key_from_home", true)
                            ac.startActivity(intent)
                        }
                        //月经功能开通
                        10 -> {
                            // Existing sysario data opens the calendar editor through the launcher;
                            // otherwise the sysario setup flow starts.
                            lifecycleScope.launch {
                                // hasData is compared with true, so both false and null lead to
                                // the setup flow.
                                val hasData = SQLDatabase.getInstance().sysarioDao.hasData()
                                // Starting the screen and closing the dialog both run on the main
                                // thread.
                                withContext(Dispatchers.Main){
                                    if (hasData == true) {
                                        CalendarEditActivity.Launcher.startForResult(ac, launcher, true)
                                    } else {
                                        DPSysarioActivity.start(1, ac)
                                    }
                                    dismiss()
                                }
                            }
                            // Closed above once the screen is open: closing now would cancel the
                            // look-up and unregister the launcher.
                            return@onClick
                        }
                        //日记
                        11 -> {
                            RecordHomeActivity.start(ac, "Home", tab = 4)
                        }
                        //ai医生
                        12 -> {
                            AiDoctorChatActivity.Launcher.start(ac, from = "Home")
                        }
                        else -> {
                            // Any module number other than 1 to 12, such as 0 or 13, opens the
                            // answer screen.
                            AnswerActivity.start(ac, true)
                        }
                    }
                }
                // Runs after every branch but the period one, including when nothing was launched.
                dismiss()
            }
            // Collects for as long as the fragment's lifecycle lasts; events whose from is not 1
            // are ignored and leave the current recommendation in place.
            lifecycleScope.launch {
                FunRecommendRepository.funRecommendFlow.collect { event ->
                    if (event.from == 1) {
                        //子女活特殊处理
                        if (BusinessRepository.isPregnancy() && event.funRecommend.module == 10) {
                            //如果是最后一个，停留
                            if (event.isLast) {
                                // Keeps the current recommendation but forces the change button
                                // hidden, because the skipped module 10 event was the last one.
                                refreshView(true)
                                return@collect
                            }
                            //如果不是最后一个, 继续切换为下一个
                            FunRecommendRepository.loadFunRecommend(1)
                            // A skipped module 10 event that is not last requests the next one
                            // without touching funRecommendEvent, so the previous recommendation
                            // stays visible until a usable event arrives.
                            return@collect
                        }

                        // Stored before refreshView because that method reads this field, not the
                        // event parameter.
                        this@FunRecommendDialog.funRecommendEvent = event
                        refreshView(null)
                    }
                }
            }
        }
    }


    /**
     * isLast overrides the event: true always hides the change button, while null or false defer
     * to funRecommendEvent.isLast. For example, refreshView(true) on an event whose isLast is
     * false still hides the button.
     */
    fun refreshView(isLast: Boolean?) {
        binding?.run {
            descText.text = this@FunRecommendDialog.funRecommendEvent.funRecommend.description
            // When cover is null, the image request is skipped and coverImage keeps whatever it
            // showed before.
            this@FunRecommendDialog.funRecommendEvent.funRecommend.cover?.let {
                CalendarHelper.requestConfig(ConfigRepository, it, "<this>", it, Glide.with(this@FunRecommendDialog))
                    .into(coverImage)
            }

            //最后一个时候隐藏换一换
            changeLayout.visibility = if (isLast == true) View.GONE else {
                if (this@FunRecommendDialog.funRecommendEvent.isLast) View.GONE else View.VISIBLE
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // After this, refreshView does nothing, because its binding?.run block is skipped.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
