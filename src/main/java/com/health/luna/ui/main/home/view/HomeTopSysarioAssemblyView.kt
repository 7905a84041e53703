/*
 * A home-screen header view that shows the period status for one selected day, held in selectDay
 * as a "yyyy-MM-dd" string. The previous, next and today buttons, and changes to calendarLiveData
 * once switchOutUI is set, all lead to setup. On an IO coroutine, setup looks up the day in
 * CalendarRepository's map, stores CalendarInterpreter.parseScheme's result in parseResult, and
 * setSysarioUI then picks the record layout or the old/future-cycle layout on the main thread. An
 * empty map shows the empty-data layout instead. While needAnimator is true, the next render first
 * plays the loading and result Lottie animations from a lazily inflated stub, and clSysarioInfo
 * ignores clicks.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.activity.ActivityStackManager
import app.event.DataRefreshEvent
import app.event.SysarioDataEvent
import app.settings2.AppSettings
import app.time.TimeUtils
import click.bindClick
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider

import com.health.luna.CustomApp
import com.health.luna.databinding.LayoutHomeTopSysarioBinding
import com.health.luna.databinding.LayoutHomeTopSysarioLoading2Binding
import com.health.luna.model.SysarioParseResult
import com.health.luna.repository.CalendarRepository
import com.health.luna.ui.calendar.CalendarActivity
import com.health.luna.ui.main.home.interpreter.CalendarInterpreter
import com.health.luna.ui.record.DayRecordGuideActivity
import com.health.luna.ui.splash.DPSysarioActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.DateUtils
import java.util.Calendar

/**
 * 首页顶部例假统一组装
 */
class HomeTopSysarioAssemblyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent true, so the layout's views become direct children of this
     * ConstraintLayout.
     */
    val binding: LayoutHomeTopSysarioBinding
    /**
     * Day being shown, from the TimeUtils clock at creation; setup compares it as a string with
     * today's formatted date, so both must use the same pattern.
     */
    var selectDay = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
    /**
     * Coroutine running the current loading animation; setLottieAnimator cancels it before
     * starting another, so a superseded animation never runs its callback.
     */
    var job: Job? = null
    /**
     * Written on an IO coroutine in setup and read by the render methods on the main thread; it is
     * not cleared when a day has no calendar entry, so the previous day's result stays.
     */
    private var parseResult: SysarioParseResult? = null
    var viewStubView = false
    /**
     * Shared with viewHomeRecord through the isNeedAnimator and setNeedAnimator lambdas; cleared
     * only at the end of setLottieAnimator's coroutine.
     */
    var needAnimator = false

    /**
     * Supplied from outside; setIvBg does nothing while it is null.
     */
    var ivBg: AppCompatImageView? = null
    /**
     * Invoked with 0 when clSysarioInfo is clicked for sysarioType -2 or 0.
     */
    var goEditSysarioPage: ((flowLevel: Int) -> Unit)? = null
    /**
     * Invoked when the selected day is a pregnancy entry; being non-null also gates resetToToday
     * on calendar data changes.
     */
    var switchOutUI: (() -> Unit)? = null


    init {
        binding =
            LayoutHomeTopSysarioBinding.inflate(LayoutInflater.from(context), this, true)

        binding.ivPreDate.bindClick {
            setup(
                DateUtils.addDays(
                    selectDay, -1
                )
            )
        }
        binding.ivNextDate.bindClick {
            setup(
                DateUtils.addDays(
                    selectDay, 1
                )
            )
        }
        binding.ivTodayLocation.bindClick {
            resetToToday()
        }
        // Clicks are dropped while an animation is pending, because parseResult may be about to
        // change.
        binding.clSysarioInfo.bindClick {
            if (needAnimator) {
                return@bindClick
            }
            // 根据例假类型跳转
            if (parseResult?.sysarioType == -2 ||
                parseResult?.sysarioType == 0
            ) {
                goEditSysarioPage?.invoke(0)
                return@bindClick
            }

            if (parseResult?.sysarioType == -1) {
                DPSysarioActivity.start(1, context)
                return@bindClick
            }

            // Any other type reaches here, including a null parseResult, since null compares
            // unequal to -2, 0 and -1.
            DayRecordGuideActivity.start(
                this@HomeTopSysarioAssemblyView.context as AppCompatActivity,
                DayRecordGuideActivity.Source.HOME_CIRCLE
            )
        }

        binding.tvCalendar.bindClick {
            context.startActivity(Intent(context, CalendarActivity::class.java))
        }
        // These lambdas let the record view read and write this view's needAnimator and selectDay
        // and trigger the empty-data check.
        binding.viewHomeRecord.apply {
            isNeedAnimator = { this@HomeTopSysarioAssemblyView.needAnimator }
            // Converts selectDay to the calendar library's day by parsing it to millis and reading
            // fields; Calendar.MONTH is zero-based, so MONTH 0 becomes month 1.
            getSelectCalendar = {
                DateUtils.parseTimeMillis(selectDay, "yyyy-MM-dd").let {
                    val instance = Calendar.getInstance().apply {
                        timeInMillis = it
                    }
                    com.haibin.calendarview.Calendar().apply {
                        year = instance.get(Calendar.YEAR)
                        month = instance.get(Calendar.MONTH) + 1
                        day = instance.get(Calendar.DAY_OF_MONTH)
                    }
                }
            }
            setNeedAnimator = {
                this@HomeTopSysarioAssemblyView.needAnimator = it
            }
            checkDataAndShowDialog = { checkHasSysarioDataView() }
        }
        (context as? AppCompatActivity)?.let {
            // Every emission resets the view to today, but only after switchOutUI has been
            // assigned.
            CalendarRepository.calendarLiveData.observe(it) {
                if (switchOutUI != null) resetToToday()
            }
            // Only arms needAnimator; nothing is redrawn here, so the animation plays on the next
            // render from setup.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
                it,
                DataRefreshEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { _: DataRefreshEvent ->
                needAnimator = true
            }
            // Repeats the empty-map check on IO and switches to the empty-data layout if the map
            // is null or empty.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
                it,
                SysarioDataEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { _: SysarioDataEvent ->
                (this@HomeTopSysarioAssemblyView.context as? AppCompatActivity)?.lifecycleScope?.launch(
                    Dispatchers.IO
                ) {
                    if (CalendarRepository.calendarLiveData.value.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {
                            setSysarioEmptyDataUI(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * The ViewStub is inflated on first use, which is the first setLottieAnimator call; lazy keeps
     * inflate from being called on the same stub again.
     */
    private val vsSysarioLoadingBinding: LayoutHomeTopSysarioLoading2Binding by lazy {
        LayoutHomeTopSysarioLoading2Binding.bind(this@HomeTopSysarioAssemblyView.binding.vsSysarioLoading.inflate())
    }

    /**
     * When the home background is not ready, the image gets color 0 (transparent) instead of the
     * gradient.
     */
    private fun setIvBg(resId: Int) {
        ivBg?.let {
            if (AppSettings.isHomeBgReady) {
                it.setBackgroundResource(resId)
            } else {
                it.setBackgroundColor(0)
            }
        }
    }

    //    检测是否要切换到例假数据提示页面
    private fun checkHasSysarioDataView() {
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            if (CalendarRepository.calendarLiveData.value.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    setSysarioEmptyDataUI(false)
                }
            }
        }
    }

    /**
     * Layout for days where calSelectOverToday is false: it hides the empty group, enables both
     * arrows, applies the theme and fills the tip and predict texts.
     */
    private fun setSysarioRecordUI() {
        val result = parseResult ?: return
        binding.apply {
            groupEmpty.visibility = View.GONE
            ivNextDate.isEnabled = true
            ivPreDate.isEnabled = true

            setColorBySysarioType(result.sysarioType)

            setPredictViewsVisible(false)
            tvSysarioTips.text = result.daysText
            tvSysarioPredict.text = result.text3

            // Passing true makes the record section show period data, while
            // setSysarioOldOrFeatureCycleUI passes its own flag.
            viewHomeRecord.updateSysarioSection(
                true, result.btnText, selectDay, result.flowLevel
            )
            // With an animation pending, tvDay is filled only in the callback, after the overlay
            // is hidden.
            if (needAnimator) {
                setLottieAnimator(true) { showCurrentTextDayUI() }
            } else {
                setCurrentTextDayUI(showSysarioData = true)
            }
        }
    }

    fun showCurrentTextDayUI() {
        setCurrentTextDayUI(showSysarioData = true)
    }

    /**
     * Shows the stub and plays the loading animation, then the coroutine waits out the rest of its
     * duration, plays the result animation for its full duration, hides the stub, runs callBack
     * and clears needAnimator. For example, with a 1200 ms loading animation and 300 ms already
     * elapsed, the first delay is 900 ms; if more than 1200 ms has passed, coerceAtLeast makes it
     * 0.
     */
    private fun setLottieAnimator(isSysario: Boolean, callBack: () -> Unit) {
        vsSysarioLoadingBinding.apply {
            root.visibility = View.VISIBLE
            val message = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).let {
                it.getString(R.string.App_Sysario_Loading_Data)
            }
            tvLoading.text = message
            flyLoading.visibility = View.VISIBLE
            lvSysarioLoading.setAnimation("loading_white.json")
            lvSysarioLoading.playAnimation()
            lvLoadingResult.visibility = View.GONE

            // For the period layouts, the text views are hidden while the overlay plays and shown
            // again before callBack.
            if (isSysario) {
                setPredictViewsVisible(true)
            }
            // Cancelling first keeps an older coroutine from running its callback and clearing
            // needAnimator after this one starts.
            job?.cancel()
            val startTime = TimeUtils.currentTimeMillis()
            val completeJson = "adopt_white.json"
            job = (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
                delay(
                    (lvSysarioLoading.duration - (TimeUtils.currentTimeMillis() - startTime))
                        .coerceAtLeast(0)
                )
                flyLoading.visibility = View.GONE
                lvLoadingResult.visibility = View.VISIBLE
                lvLoadingResult.setAnimation(completeJson)
                lvLoadingResult.playAnimation()
                delay(lvLoadingResult.duration)
                root.visibility = View.GONE
                if (isSysario) {
                    setPredictViewsVisible(false)
                }
                callBack()
                // Cleared after callBack, so the click guard on clSysarioInfo stays in place for
                // the whole sequence.
                needAnimator = false
            }
        }
    }

    /**
     * Types 4, 5 to 9, 10 and 11 each get their own background, card gradient and theme color;
     * every other value, including negatives and 0, uses the else palette.
     */
    private fun setColorBySysarioType(sysarioType: Int) {
        binding.apply {
            when (sysarioType) {
                4 -> {
                    setIvBg(R.drawable.shape_bg_gradient_4dc7f5ff_00f2fcff)
                    clSysarioInfo.setBackgroundResource(R.drawable.shape_bg_gradient_5dd2ec_21c0d3)
                    viewScience.setSysarioThemeBg(R.drawable.bg_radius30_c6)
                    viewHomeRecord.setSysarioThemeColor(R.color.c6)
                }

                5, 6, 7, 8, 9 -> {
                    setIvBg(R.drawable.shape_bg_gradient_4dfff2d8_00fffdf8)
                    clSysarioInfo.setBackgroundResource(R.drawable.shape_bg_gradient_ffcc68_ffab5e)
                    viewScience.setSysarioThemeBg(R.drawable.bg_radius30_fba756)
                    viewHomeRecord.setSysarioThemeColor(R.color.color_fba756)
                }

                10 -> {
                    setIvBg(R.drawable.shape_bg_gradient_4de2d8ff_00f9f8ff)
                    clSysarioInfo.setBackgroundResource(R.drawable.shape_bg_gradient_a387dd_9578e7)
                    viewScience.setSysarioThemeBg(R.drawable.bg_radius30_b27df4)
                    viewHomeRecord.setSysarioThemeColor(R.color.color_b27df4)
                }

                11 -> {
                    setIvBg(R.drawable.shape_bg_gradient_4de2e2e2_00f1f1f1)
                    clSysarioInfo.setBackgroundResource(R.drawable.shape_bg_gradient_aab1b6_97a0a6)
                    viewScience.setSysarioThemeBg(R.drawable.bg_radius30_c5)
                    viewHomeRecord.setSysarioThemeColor(R.color.c5)
                }

                else -> {
                    setIvBg(R.drawable.shape_bg_gradient_4dffd8e8_00fff8fb)
                    clSysarioInfo.setBackgroundResource(R.drawable.shape_bg_gradient_ff7a68_ff5e94)
                    viewScience.setSysarioThemeBg(R.drawable.bg_radius30_c5)
                    viewHomeRecord.setSysarioThemeColor(R.color.c5)
                }
            }
        }
    }


    /**
     * Shows text2 in tvDay with the number enlarged and hides tvDay when text2 is null or empty.
     * When showSysarioData is true, text2 "1" uses App_Sysario_Text15 and any other value uses
     * App_menstruation_delay_day; when false, App_menstruation_day is used.
     */
    private fun setCurrentTextDayUI(showSysarioData: Boolean) {
        val data = parseResult ?: return
        val hidden = data.text2.isNullOrEmpty()
        binding.apply {
            if (hidden) {
                // setPredictViewsVisible(false) sets tvDay back to VISIBLE on a later render.
                tvDay.visibility = View.GONE
            } else {
                val valueText2 = if (showSysarioData) {
                    if (data.text2 == "1") {
                        CustomApp.instance.getString(R.string.App_Sysario_Text15, data.text2)
                    } else {
                        CustomApp.instance.getString(R.string.App_menstruation_delay_day, data.text2)
                    }
                } else {
                    CustomApp.instance.getString(R.string.App_menstruation_day, data.text2)
                }
                // The span covers the first occurrence of text2 in the formatted string; for
                // example, "12" found at index 5 gets a 40 dp size over indices 5 to 7.
                val sb = SpannableString(valueText2)
                val start = valueText2.indexOf(data.text2!!)
                sb.setSpan(
                    AbsoluteSizeSpan(40, true),
                    start,
                    start + data.text2!!.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvDay.text = sb
            }
        }
    }


    /**
     * Every call in this class passes false, so both date arrows are disabled on this layout.
     */
    private fun setSysarioEmptyDataUI(haveData: Boolean) {
        binding.apply {
            groupEmpty.visibility = View.VISIBLE

            // The theme follows the last parsed result, if there is one.
            parseResult?.let { setColorBySysarioType(it.sysarioType) }

            setPredictViewsVisible(true)
            viewHomeRecord.hideSysarioUi()
            ivPreDate.isEnabled = haveData
            ivNextDate.isEnabled = haveData
            // INVISIBLE keeps the group's layout space while the overlay plays, and the callback
            // shows it again.
            if (needAnimator) {
                groupEmpty.visibility = INVISIBLE
                setLottieAnimator(false) { groupEmpty.visibility = View.VISIBLE }
            }

        }
    }


    /**
     * Same steps as setSysarioRecordUI, except that the record section gets showSysarioData and
     * tvDay always takes its showSysarioData-false text.
     */
    private fun setSysarioOldOrFeatureCycleUI(showSysarioData: Boolean) {
        val result = parseResult ?: return
        binding.apply {
            groupEmpty.visibility = View.GONE
            ivNextDate.isEnabled = true
            ivPreDate.isEnabled = true

            setColorBySysarioType(result.sysarioType)

            setPredictViewsVisible(false)
            tvSysarioTips.text = result.daysText
            tvSysarioPredict.text = result.text3

            viewHomeRecord.updateSysarioSection(
                showSysarioData, result.btnText, selectDay, result.flowLevel
            )
            if (needAnimator) {
                setLottieAnimator(true) { setCurrentTextDayUI(showSysarioData = false) }
            } else {
                setCurrentTextDayUI(showSysarioData = false)
            }
        }
    }

    /**
     * When isEmpty is true, the texts and ivNextIcon become INVISIBLE and so keep their space.
     * viewHomeRecord is GONE on calSelectOverToday days and visible otherwise, and left untouched
     * while parseResult is null.
     */
    fun setPredictViewsVisible(isEmpty: Boolean) {
        binding.apply {
            tvSysarioTips.visibility = if (isEmpty) INVISIBLE else View.VISIBLE
            tvDay.visibility = if (isEmpty) INVISIBLE else View.VISIBLE
            line.visibility = if (isEmpty) INVISIBLE else View.VISIBLE
            tvSysarioPredict.visibility = if (isEmpty) INVISIBLE else View.VISIBLE

            ivNextIcon.visibility = if (!isEmpty) View.VISIBLE else INVISIBLE
            parseResult?.let { result ->
                if (result.calSelectOverToday()) {
                    viewHomeRecord.visibility = View.GONE
                } else {
                    viewHomeRecord.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Sends today's formatted date through setup, which also hides the today button.
     */
    fun resetToToday() {
        setup(DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd"))
    }

    /**
     * A null day keeps selectDay as it is and simply redraws it.
     */
    fun setup(updateDay: String?) {
        updateDay?.let {
            selectDay = it
        }

        binding.apply {
            // The today button shows only when the selected day string differs from today's.
            ivTodayLocation.visibility =
                if (selectDay != DateUtils.formatMillis(
                        TimeUtils.currentTimeMillis(), "yyyy-MM-dd"
                    )
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            tvDate.text = DateUtils.formatDateLocalized(selectDay)

            (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
                // A null or empty map runs the empty-data check and stops, without touching
                // parseResult.
                val calendarMap =
                    CalendarRepository.calendarLiveData.value?.takeIf { it.isNotEmpty() }
                        ?: kotlin.run {
                            checkHasSysarioDataView()
                            return@launch
                        }
                val calendar = calendarMap[selectDay]

                // Runs on the IO coroutine before the null check, so the record view is refreshed
                // even for days without an entry.
                viewHomeRecord.initData(selectDay)
                // A day with no entry stops here and leaves the previous layout and parseResult in
                // place.
                if (calendar == null) {
                    return@launch
                }
                // Pregnancy entries hide this view and hand control to switchOutUI.
                if (CalendarInterpreter.isPregnancy(calendar)) {
                    withContext(Dispatchers.Main) {
                        this@HomeTopSysarioAssemblyView.visibility = View.INVISIBLE
                        switchOutUI?.invoke()
                    }
                    return@launch
                }

                withContext(Dispatchers.Main) {
                    // Restores visibility after a pregnancy day has hidden the view.
                    this@HomeTopSysarioAssemblyView.visibility = View.VISIBLE
                }

                // parseResult is written on IO, then setSysarioUI switches to Main before reading
                // it.
                checkHasSysarioDataView()
                parseResult = CalendarInterpreter.parseScheme(calendar)
                setSysarioUI()
            }
        }
    }

    /**
     * Main.immediate runs the layout choice at once when already on the main thread; a null
     * parseResult leaves the layout unchanged.
     */
    private suspend fun setSysarioUI() {
        withContext(Dispatchers.Main.immediate) {
            val result = parseResult ?: return@withContext
            // Days for which calSelectOverToday is true use the old or future cycle layout with
            // showSysarioData false. All other days use the record layout.
            if (result.calSelectOverToday()) {
                setSysarioOldOrFeatureCycleUI(false)
            } else {
                setSysarioRecordUI()
            }
        }
    }
}
