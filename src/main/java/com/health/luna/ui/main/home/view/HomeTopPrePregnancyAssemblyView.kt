/*
 * Shows the home-screen card for one selected day: a date header with previous, next and today
 * buttons, a circle with cycle text, colors picked by the parse result's type, and an optional
 * loading overlay. setup stores selectDay, refreshes the header, cancels any earlier run and
 * starts an IO coroutine on the activity's lifecycleScope. That run reads
 * CalendarRepository.calendarLiveData and hands pregnancy days to switchOutUI. Other days are
 * parsed with CalendarInterpreter.parseScheme, and setSysarioUI then draws the empty,
 * old/future-cycle or record layout. needAnimator is shared state: while it is true, renders go
 * through setLottieAnimator and circle taps are ignored; it is cleared when that animation ends.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider

import com.health.luna.CustomApp
import com.health.luna.databinding.LayoutHomeTopSysarioLoading2Binding
import com.health.luna.databinding.LayoutHomeTopPrePregnancyBinding
import com.health.luna.model.SysarioParseResult
import com.health.luna.repository.CalendarRepository
import com.health.luna.ui.main.home.interpreter.CalendarInterpreter
import com.health.luna.ui.record.DayRecordGuideActivity
import com.health.luna.ui.splash.DPSysarioActivity
import util.DateUtils
import app.activity.ActivityStackManager
import app.event.DataRefreshEvent
import app.event.SysarioDataEvent
import app.settings2.AppSettings
import app.time.TimeUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tint.TintImageUtil
import click.bindClick as click
/**
 * 首页月经信息view
 */

class HomeTopPrePregnancyAssemblyView : ConstraintLayout {
    /**
     * Inflated in the constructor with attachToRoot true, so the layout's children become direct
     * children of this ConstraintLayout.
     */
    val binding: LayoutHomeTopPrePregnancyBinding
    /**
     * Kept as a "yyyy-MM-dd" string because the same string is the key into the calendar map and
     * is compared with today's formatted string to toggle the today button.
     */
    var selectDay: String = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
    /**
     * Last parsed result for a non-pregnancy day that has a calendar entry; null until the first
     * such parse. It drives the circle tap, the colors and the viewHomeRecord visibility rule.
     */
    private var sysarioParseResult: SysarioParseResult? = null
    /**
     * Loading-overlay coroutine; each setLottieAnimator call cancels the previous one, so only the
     * latest overlay sequence runs its callback.
     */
    var job: Job? = null
    /**
     * Current setup run; replaced on every setup call.
     */
    private var setupJob: Job? = null
    /**
     * Raised by DataRefreshEvent or by viewHomeRecord through setNeedAnimator, and cleared only at
     * the end of a completed loading animation. If that coroutine is cancelled, the flag stays
     * true until a later run finishes.
     */
    var needAnimator: Boolean = false

    /**
     * Called when the selected day is a pregnancy day. Whether it is set also decides if calendar
     * updates reset the view to today.
     */
    var switchOutUI: (() -> Unit)? = null
    /**
     * The circle tap always passes 0 here.
     */
    var goEditSysarioPage: ((Int) -> Unit)? = null

    /**
     * Assigned from outside; while it is null, setIvBg has no effect.
     */
    var ivBg: AppCompatImageView? = null


    /**
     * Delegates with defStyleAttr 0. No context-only constructor exists, so an AttributeSet
     * (possibly null) must always be passed.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Everything the view needs is wired here: observers, button clicks and the viewHomeRecord
     * callbacks.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = LayoutHomeTopPrePregnancyBinding.inflate(LayoutInflater.from(context), this, true)
        // Observers are bound to the hosting activity's lifecycle, not the view's. With any other
        // context type, no calendar updates or events are observed.
        val activity = context as? AppCompatActivity
        if (activity != null) {
            //监听日期数据更新
            CalendarRepository.calendarLiveData.observe(activity, Observer {
                // Before a host assigns switchOutUI, calendar updates leave selectDay and the
                // circle untouched.
                if (switchOutUI != null) backToToday()
            })
            // A refresh event only raises the flag; the effect shows on the next render, which
            // then plays the loading animation.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
                activity,
                DataRefreshEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { _: DataRefreshEvent ->
                needAnimator = true
            }
            //月经记录更新
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
                activity,
                SysarioDataEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { _: SysarioDataEvent ->
                (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
                    // checkHasSysarioDataView starts its own coroutine, so this outer IO launch
                    // only schedules it.
                    checkHasSysarioDataView()
                }
            }
        }

        // 前一天 后一天按钮点击
        binding.ivPreDate.click {
            // Moves one day back from the current selectDay; setup then updates selectDay, the
            // header and the circle.
            setup(DateUtils.addDays(selectDay, -1L))
        }
        binding.ivNextDate.click {
            // Moves one day forward from selectDay; for a day past today, setSysarioUI shows the
            // empty layout and disables both date buttons.
            setup(DateUtils.addDays(selectDay, 1L))
        }
        //回到今天按钮点击
        binding.ivTodayLocation.click {
            // Goes through setup with today's string, which also hides this button again.
            backToToday()
        }
        //圆圈点击 无数据则编辑 动画中不能点击
        binding.clSysarioInfo.click {
            // needAnimator is set true by every OnStart event. It is cleared when the loading
            // animation ends.
            if (needAnimator) {
                // Leaves only the click lambda, so the tap is dropped and nothing else runs.
                return@click
            }

            // Taps are ignored while the loading animation is pending. Types -2 and 0 open the
            // edit page with 0, type -1 starts DPSysarioActivity, and all other types, including no
            // parse result, open the record guide.
            if (sysarioParseResult?.sysarioType == -2 || (sysarioParseResult?.sysarioType == 0)) {
                goEditSysarioPage?.invoke(0)
            } else if (sysarioParseResult?.sysarioType == -1) {
                DPSysarioActivity.start(1, context)
            } else {
                DayRecordGuideActivity.start(this.context as AppCompatActivity, DayRecordGuideActivity.Source.HOME_CIRCLE)
            }
        }
        binding.tvCalendar.click {
        }

        binding.viewHomeRecord.apply {
            // A lambda rather than a copied value, so viewHomeRecord always reads the current
            // flag.
            isNeedAnimator = { this@HomeTopPrePregnancyAssemblyView.needAnimator }
            // Converts selectDay into the calendar library's Calendar type for viewHomeRecord.
            getSelectCalendar = {
                val longDay = DateUtils.parseTimeMillis(this@HomeTopPrePregnancyAssemblyView.selectDay, "yyyy-MM-dd")
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = longDay
                com.haibin.calendarview.Calendar().apply {
                    year = calendar[Calendar.YEAR]
                    // java.util.Calendar months are zero-based, so the first month (MONTH 0)
                    // becomes month 1 here.
                    month = calendar[Calendar.MONTH] + 1
                    day = calendar[Calendar.DAY_OF_MONTH]
                }
            }
            // Lets viewHomeRecord raise or clear the shared animation flag.
            setNeedAnimator = {
                this@HomeTopPrePregnancyAssemblyView.needAnimator = it
            }
            // Lets viewHomeRecord trigger the no-data check, which shows the empty layout only
            // when the calendar map is empty.
            checkDataAndShowDialog = {
                checkHasSysarioDataView()
            }
        }
    }

    /**
     * The ViewStub is inflated on first access, which happens in setLottieAnimator. lazy keeps
     * inflate() to a single call, since a ViewStub leaves the hierarchy once it is inflated.
     */
    private val vsSysarioLoadingBinding: LayoutHomeTopSysarioLoading2Binding by lazy {
        LayoutHomeTopSysarioLoading2Binding.bind(findViewById<ViewStub>(R.id.vsSysarioLoading).inflate())
    }

    /**
     * Shows the given background on ivBg only after AppSettings.isHomeBgReady; until then the
     * background is transparent.
     */
    private fun setIvBg(resId: Int) {
        ivBg?.run {
            if (AppSettings.isHomeBgReady) {
                this.setBackgroundResource(resId)
            } else {
                this.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    fun setViewStubView(isWhiteStyle: Boolean) {
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    /**
     * Used by the calendar observer and the today button; same result as resetToToday.
     */
    private fun backToToday() {
        setup(DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd"))
    }

    /** Shows today again. */
    fun resetToToday() {
        setup(DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd"))
    }

    /**
     * A null date keeps the current selectDay but still refreshes the header and reloads the
     * circle.
     */
    fun setup(todayDate: String?) {
        if (todayDate != null) {
            selectDay = todayDate
        }
        binding.run {
            // Visible only when the selected string differs from today's formatted string, so any
            // other day shows the button.
            ivTodayLocation.visibility = if (selectDay != DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The header updates at once on the calling thread, before any data is read.
            tvDate.text = DateUtils.formatDateLocalized(selectDay)
            // A run for a day no longer selected is cancelled, so none of its UI steps land.
            setupJob?.cancel()
            setupJob = (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
                // An empty or missing calendar map means there is no data at all. Only the
                // empty-data check runs and nothing is parsed, so sysarioParseResult keeps whatever
                // value it had before.
                if (CalendarRepository.calendarLiveData.value.isNullOrEmpty()) {
                    checkHasSysarioDataView()
                    return@launch
                }
                // selectDay is read when the coroutine runs, so it matches the value set above
                // unless another setup call has already replaced this run.
                val hasCalendar = CalendarRepository.calendarLiveData.value?.get(selectDay)
                // Called for every day once the map is non-empty, including days with no entry,
                // and before any pregnancy check.
                binding.viewHomeRecord.initData(selectDay)

                if (hasCalendar === null) {
                    // A day missing from the map leaves the circle showing whatever the previous
                    // render drew.
                    return@launch
                }
                // Pregnancy days hand off to switchOutUI and are never parsed. Only non-pregnancy
                // days go on to fill sysarioParseResult and render the circle.
                if (!CalendarInterpreter.isPregnancy(hasCalendar)) {
                    withContext(Dispatchers.Main.immediate) {
                        // Makes the view visible again after a pregnancy day has set it INVISIBLE.
                        setupCycleUi()
                    }
                } else {
                    withContext(Dispatchers.Main.immediate) {
                        setupPregnancyUi()
                    }
                    return@launch
                }

                // The map was non-empty a moment ago, so this only acts if it has been emptied by
                // the time its own coroutine runs.
                checkHasSysarioDataView()
                // Parsing runs on the IO thread; only the store and render below switch to the
                // main thread.
                val parsed = CalendarInterpreter.parseScheme(hasCalendar)

                // The result is stored and rendered on the main thread.
                withContext(Dispatchers.Main.immediate) {
                    sysarioParseResult = parsed
                    setSysarioUI()
                }
            }
        }
    }

    /**
     * 判断是否有月经数据
     */
    private fun checkHasSysarioDataView() {
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            // An empty or null map means there is no data at all. The empty layout is shown with
            // both date buttons disabled, so the user cannot page through days.
            if (CalendarRepository.calendarLiveData.value.isNullOrEmpty()) {
                withContext(Dispatchers.Main.immediate) {
                    setSysarioEmptyDataUI(false)
                }
            }
        }
    }

    /**
     * Checks calSelectOverToday() before the type: when it is true, the empty layout with disabled
     * date buttons wins whatever the type. Types -2, 0 and -1 show the empty layout with buttons
     * enabled, type 14 uses the old/future layout with false, and every other type uses the record
     * layout.
     */
    private suspend fun setSysarioUI() {
        withContext(Dispatchers.Main.immediate) {
            sysarioParseResult?.run {
                if (calSelectOverToday()) {
                    setSysarioEmptyDataUI(false)
                    return@run
                }

                when (this.sysarioType) {
                    -2 -> {
                        setSysarioEmptyDataUI(true)
                    }
                    0 -> {
                        setSysarioEmptyDataUI(true)
                    }
                    -1 -> {
                        setSysarioEmptyDataUI(true)
                    }
                    14 -> {
                        setSysarioOldOrFeatureCycleUI(false)
                    }
                    else -> {
                        setSysarioRecordUI()
                    }
                }
            }
        }
    }

    /**
     * 设置孕期UI
     */
    private fun setupPregnancyUi() {
        // The pregnancy UI is not drawn by this view; it hides itself and calls switchOutUI.
        visibility = View.INVISIBLE
        switchOutUI?.invoke()
    }

    /**
     * 设置月经期UI
     */
    private fun setupCycleUi() {
        // Paired with setupPregnancyUi, which is the only place here that sets INVISIBLE.
        visibility = View.VISIBLE
    }

    /**
     * Hides the empty group, enables both date buttons, applies colors and shows the content views
     * before filling the texts. viewHomeRecord gets true and the day label uses the full text
     * form, after the long loading animation when needAnimator is set.
     */
    private fun setSysarioRecordUI() {
        sysarioParseResult?.let { p ->

            binding.run {
                groupEmpty.visibility = View.GONE
                ivNextDate.isEnabled = true
                ivPreDate.isEnabled = true
            }
            setColorBySysarioType(p.sysarioType)
            // Content must be made visible here, because the empty layout may have hidden it with
            // INVISIBLE.
            setContentVisibility(false)

            binding.tvSysarioTips.text = p.daysText
            binding.tvSysarioPredict.text = p.text3
            binding.tvPregnancyChances.text = p.pregnancyChange
            binding.viewHomeRecord.apply {
                // Passes true where the old/future layout passes its own flag.
                updateSysarioSection(true, p.btnText, this@HomeTopPrePregnancyAssemblyView.selectDay, p.flowLevel)
            }
            if (needAnimator)
                setLottieAnimator(true) {
                    showCurrentTextDay()
                }
            else
                showCurrentTextDay()
        }
    }

    /**
     * Public entry to the full-form day label; the record layout calls it directly or as the
     * animation callback.
     */
    fun showCurrentTextDay() {
        setCurrentTextDayUI(true)
    }

    /**
     * 当天月经进度文字
     */
    private fun setCurrentTextDayUI(showFullText: Boolean) {
        sysarioParseResult?.let { p ->
            val text2 = p.text2
            binding.run {
                if (text2.isNullOrEmpty()) {
                    tvDay.isVisible = false
                    lottieFlower.isVisible = false
                } else if (text2 == "0") {
                    lottieFlower.isVisible = true
                    tvDay.isVisible = false
                } else {
                    tvDay.isVisible = true
                    lottieFlower.isVisible = false
                    val text = if (showFullText) {
                        // In the full form, "1" uses App_Sysario_Text15 and every other value uses
                        // the delay-day string. The short form always uses App_menstruation_day.
                        if (text2 == "1") {
                            CustomApp.instance.getString(R.string.App_Sysario_Text15, text2)
                        } else {
                            CustomApp.instance.getString(R.string.App_menstruation_delay_day, text2)
                        }
                    } else {
                        CustomApp.instance.getString(R.string.App_menstruation_day, text2)
                    }
                    val spannableString = SpannableString(text)
                    // Only the first match of text2 is enlarged; for example, if text2 is "12" and
                    // first appears at index 4, the 48dp span covers indices 4 to 6.
                    val start = text.indexOf(text2)
                    spannableString.setSpan(
                        AbsoluteSizeSpan(48, true),
                        start, start + text2.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tvDay.text = spannableString
                }
            }
        }
    }

    /**
     * Same preparation as the record layout, but the day label always uses the short
     * App_menstruation_day form. The pregnancy-chance views are hidden for any type other than 14.
     */
    private fun setSysarioOldOrFeatureCycleUI(isOldCycle: Boolean) {
        sysarioParseResult?.let { p ->

            binding.run {
                groupEmpty.visibility = View.GONE
                ivNextDate.isEnabled = true
                ivPreDate.isEnabled = true
            }
            setColorBySysarioType(p.sysarioType)
            setContentVisibility(false)
            if (p.sysarioType != 14) {
                binding.tvPregnancyChancesTip.visibility = View.GONE
                binding.tvPregnancyChances.visibility = View.GONE
            }

            binding.tvSysarioTips.text = p.daysText
            binding.tvSysarioPredict.text = p.text3
            binding.viewHomeRecord.apply {
                // Here the first argument is isOldCycle, which setSysarioUI passes as false.
                updateSysarioSection(
                    isOldCycle,
                    p.btnText,
                    this@HomeTopPrePregnancyAssemblyView.selectDay,
                    p.flowLevel
                )
            }
            if (needAnimator)
                setLottieAnimator(true) {
                    this.setCurrentTextDayUI(false)
                }
            else
                setCurrentTextDayUI(false)
        }
    }

    /**
     * Shows the empty group and hides the content and viewHomeRecord's section. The flag sets
     * whether the date buttons stay usable.
     */
    private fun setSysarioEmptyDataUI(isAllRecordBtnClickable: Boolean) {
        binding.run {
            groupEmpty.visibility = View.VISIBLE
            // Colors come from the last parse result when one exists; otherwise the previous
            // colors stay.
            sysarioParseResult?.let { setColorBySysarioType(it.sysarioType) }
            setContentVisibility(true)
            viewHomeRecord.hideSysarioUi()
            //左右切换按钮是否可用
            ivPreDate.isEnabled = isAllRecordBtnClickable
            ivNextDate.isEnabled = isAllRecordBtnClickable
            // While an animation is pending, the empty group stays INVISIBLE and reappears through
            // the short-form callback, in which content is not hidden.
            if (needAnimator) {
                groupEmpty.visibility = View.INVISIBLE
                setLottieAnimator(false) {
                    binding.groupEmpty.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The long form also hides the content views during the animation and shows them again
     * afterwards; the short form leaves them as they are.
     */
    private fun setLottieAnimator(long: Boolean, function: () -> Unit) {
        vsSysarioLoadingBinding.run {
            root.visibility = View.VISIBLE
            // Takes the loading text from the top activity's resources when there is one, and from
            // CustomApp's context wrapper otherwise.
            val loadingContext = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
            tvLoading.text = loadingContext.getString(R.string.App_Sysario_Loading_Data)
            flyLoading.visibility = View.VISIBLE
            lvSysarioLoading.setAnimation("loading_white.json")
            lvSysarioLoading.playAnimation()
            lvLoadingResult.visibility = View.GONE
        }
        if (long) {
            setContentVisibility(true)
        }
        job?.cancel()
        // Without an AppCompatActivity context no coroutine starts, so neither the loading overlay
        // is hidden nor function called.
        // The loading animation plays for 3.5 s and the result animation for 1.2 s before it hides.
        job = (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
            delay(3500)
            vsSysarioLoadingBinding.run {
                lvSysarioLoading.setAnimation("adopt_white.json")
                lvSysarioLoading.playAnimation()
                delay(1200)
                flyLoading.visibility = View.GONE
                root.visibility = View.GONE
            }
            if (long) {
                setContentVisibility(false)
            }
            // The callback runs before the flag is cleared, so needAnimator is still true inside
            // it.
            function()
            needAnimator = false
        }
    }

    /**
     * 根据类型设置首页颜色
     * @param type Int
     */
    private fun setColorBySysarioType(type: Int) {
        when (type) {
            9 -> {
                setIvBg(R.drawable.shape_bg_gradient_4de2d8ff_00f9f8ff)
                binding.clSysarioInfo.setBackgroundResource(R.drawable.shape_bg_gradient_a387dd_9578e7)
                setTextColors(
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.white),
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.white),
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.white)
                )
                binding.viewScience.setSysarioThemeBg(R.drawable.bg_radius30_b27df4)
                binding.viewHomeRecord.setSysarioThemeColor(R.color.color_b27df4)
                TintImageUtil.setTintWithList(ContextCompat.getColor(binding.ivNextIcon.context, R.color.white), binding.ivNextIcon)
            }

            6, 7, 8 -> {
                setIvBg(R.drawable.shape_bg_gradient_4dfff2d8_00fffdf8)
                binding.clSysarioInfo.setBackgroundResource(R.drawable.shape_bg_gradient_ffcc68_ffab5e)
                TintImageUtil.setTintWithList(ContextCompat.getColor(binding.ivNextIcon.context, R.color.white), binding.ivNextIcon)
                setTextColors(
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.white),
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.white),
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.white)
                )
                binding.viewScience.setSysarioThemeBg(R.drawable.bg_radius30_fba756)
                binding.viewHomeRecord.setSysarioThemeColor(R.color.color_fba756)
            }

            10 -> {
                setIvBg(R.drawable.shape_bg_gradient_white15_white0)
                binding.clSysarioInfo.setBackgroundResource(R.drawable.shape_bg_26c1a7ff)
                setTextColors(
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.t1),
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.color_9E57F6),
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.color_CC1F1F21)
                )
                binding.viewScience.setSysarioThemeBg(R.drawable.bg_radius30_b27df4)
                binding.viewHomeRecord.setSysarioThemeColor(R.color.color_b27df4)
                TintImageUtil.setTintWithList(ContextCompat.getColor(binding.ivNextIcon.context, R.color.t3), binding.ivNextIcon)
            }
            11 -> {
                setIvBg(R.drawable.shape_bg_gradient_white15_white0)
                binding.clSysarioInfo.setBackgroundResource(R.drawable.shape_bg_26bcbcbc)
                setTextColors(
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.t1),
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c5),
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.color_CC1F1F21)
                )
                binding.viewScience.setSysarioThemeBg(R.drawable.bg_radius30_c5)
                TintImageUtil.setTintWithList(ContextCompat.getColor(binding.ivNextIcon.context, R.color.t3), binding.ivNextIcon)
                binding.viewHomeRecord.setSysarioThemeColor(R.color.c5)
            }
            4 -> {
                setIvBg(R.drawable.shape_bg_gradient_26c7f9ff_00f8ffff)
                binding.clSysarioInfo.setBackgroundResource(R.drawable.shape_bg_269feaf6)
                setTextColors(
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.t1),
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c6_8),
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.color_CC1F1F21)
                )
                binding.viewScience.setSysarioThemeBg(R.drawable.bg_radius30_c6)
                binding.viewHomeRecord.setSysarioThemeColor(R.color.c6)
                TintImageUtil.setTintWithList(ContextCompat.getColor(binding.ivNextIcon.context, R.color.t3), binding.ivNextIcon)
            }
            14, 12, 1 -> {
                setIvBg(R.drawable.shape_bg_gradient_white15_white0)
                binding.clSysarioInfo.setBackgroundResource(R.drawable.shape_bg_26ffacc8)
                setTextColors(
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.t1),
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c5),
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.t1)
                )
                binding.viewScience.setSysarioThemeBg(R.drawable.bg_radius30_c5)
                binding.viewHomeRecord.setSysarioThemeColor(R.color.c5)
                TintImageUtil.setTintWithList(ContextCompat.getColor(binding.ivNextIcon.context, R.color.t3), binding.ivNextIcon)
            }
            else -> {
                setIvBg(R.drawable.shape_bg_gradient_4dc7f9ff_00f8ffff)
                binding.clSysarioInfo.setBackgroundResource(R.drawable.shape_bg_gradient_5dd2ec_21c0d3)
                setTextColors(
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.white),
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.white),
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.white)
                )
                binding.viewScience.setSysarioThemeBg(R.drawable.bg_radius30_c6)
                binding.viewHomeRecord.setSysarioThemeColor(R.color.c6)
                TintImageUtil.setTintWithList(ContextCompat.getColor(binding.ivNextIcon.context, R.color.white), binding.ivNextIcon)
            }
        }
    }

    /**
     * 设置文字颜色
     * @param sysarioTips Int
     * @param sysarioColor Int
     * @param tipsTextColor Int
     */
    fun setTextColors(@ColorInt sysarioTips: Int, @ColorInt sysarioColor: Int, @ColorInt tipsTextColor: Int) {
        binding.run {
            tvSysarioTips.setTextColor(sysarioTips)
            tvDay.setTextColor(sysarioTips)
            tvPregnancyChancesTip.setTextColor(sysarioTips)
            tvPregnancyChances.setTextColor(sysarioColor)
            tvSysarioPredict.setTextColor(tipsTextColor)
            setBottomTextDrawTint(tipsTextColor)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each view's space, so the circle keeps its layout when
     * content is hidden. viewHomeRecord follows calSelectOverToday() instead of hide, and it is
     * left unchanged when there is no parse result.
     */
    fun setContentVisibility(hide: Boolean) {
        binding.tvSysarioTips.visibility = if (hide) View.INVISIBLE else View.VISIBLE
        binding.lottieFlower.visibility = if (hide) View.INVISIBLE else View.VISIBLE
        binding.tvDay.visibility = if (hide) View.INVISIBLE else View.VISIBLE
        binding.tvPregnancyChancesTip.visibility = if (hide) View.INVISIBLE else View.VISIBLE
        binding.tvPregnancyChances.visibility = if (hide) View.INVISIBLE else View.VISIBLE
        binding.line.visibility = if (hide) View.INVISIBLE else View.VISIBLE
        binding.tvSysarioPredict.visibility = if (hide) View.INVISIBLE else View.VISIBLE
        binding.ivNextIcon.visibility = if (!hide) View.VISIBLE else View.INVISIBLE
        sysarioParseResult?.run {
            if (calSelectOverToday()) {
                binding.viewHomeRecord.visibility = View.GONE
            } else
                binding.viewHomeRecord.visibility = View.VISIBLE
        }
    }

    /**
     * The icon is tinted with SRC_IN so its shape takes the prediction text color, and it is
     * placed at the start of tvSysarioPredict.
     */
    private fun setBottomTextDrawTint(tipsTextColor: Int) {
        val dr = resources.getDrawable(R.drawable.svg_icon_settings_about_20dp, null)
        dr.setColorFilter(tipsTextColor, PorterDuff.Mode.SRC_IN)
        binding.tvSysarioPredict.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null)
    }
}
