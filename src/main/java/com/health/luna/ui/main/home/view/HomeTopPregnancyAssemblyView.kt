/*
 * Shows the home-screen pregnancy header for one selected day and lets the user step a day back or
 * forward, jump back to today, or open the calendar and article screens. Display data arrives
 * through CalendarInterpreter flows, which are collected in the host activity's lifecycleScope:
 * the loading status switches between the loading stub, the error stub and the info block, the day
 * description loads the baby image, and the weeks-and-days pair sets the text. setup stores the
 * chosen day and updates the date label. It then looks that day up in the calendar data on the IO
 * dispatcher and either hides this view and calls switchOutUI, or hands the entry to
 * CalendarInterpreter.onDaySelected. Observers and collectors are registered only when the context
 * is an AppCompatActivity.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.business.article.ui.ArticleDetailActivity
import com.health.luna.business.article.ui.TopicAliasActivity
import com.health.luna.databinding.LayoutHomeTopPregnancyBinding
import com.health.luna.databinding.LayoutHomeTopPregnancyNetErrorBinding
import com.health.luna.databinding.LayoutMainTopPregnancyLoading2Binding
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.calendar.CalendarActivity
import com.health.luna.ui.main.home.interpreter.CalendarInterpreter
import app.settings2.AppSettings
import util.DateUtils
import app.time.TimeUtils
import app.event.DataRefreshEvent
import app.event.SysarioDataEvent
import click.bindClick as click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeTopPregnancyAssemblyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val binding = LayoutHomeTopPregnancyBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept in "yyyy-MM-dd" form because setup uses it both as the key into the calendar map and
     * for a plain string comparison with today's date.
     */
    var selectDay: String = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
    /**
     * Called when the selected day is not a pregnancy day. The calendar observer also refreshes to
     * today only after this is assigned.
     */
    var switchOutUI: (() -> Unit)? = null

    /**
     * Set to true by the refresh events below. While it is true, tapping the info block does
     * nothing.
     */
    var needAnimator = false
    var job: Job? = null
    /** True when this header was inflated from the sysario page's stub. */
    @set:JvmName("updateViewStubView")
    var viewStubView = false

    var ivBg: AppCompatImageView? = null
        set(value) {
            field = value
        }

    /**
     * Does nothing until ivBg is assigned, and stays transparent until AppSettings.isHomeBgReady
     * is true.
     */
    private fun setIvBg(colorRes: Int) {
        ivBg?.apply {
            if (AppSettings.isHomeBgReady) {
                setBackgroundResource(colorRes)
            } else {
                setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * The stub is inflated on first access, so reading root in the click check below also inflates
     * it if no loading state has arrived yet.
     */
    private val vsLoadingBinding by lazy {
        LayoutMainTopPregnancyLoading2Binding.bind(binding.vsLoading.inflate())
    }

    private val vsNetErrorBinding by lazy {
        LayoutHomeTopPregnancyNetErrorBinding.bind(binding.vsNetError.inflate()).apply {
            // Retry passes null, so setup keeps the current selectDay and only repeats the lookup.
            tvNetError.click {
                setup(null)
            }
        }
    }

    init {
        setIvBg(R.drawable.shape_bg_gradient_4dfbd5e5_00fff8fb)

        val act = (context as? AppCompatActivity)
        if (act != null) {
            // Every change to the calendar data resets the selection to today.
            CalendarRepository.calendarLiveData.observe(act) {
                if (switchOutUI != null) {
                    refreshToday()
                }
            }

            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
                act,
                DataRefreshEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { _: DataRefreshEvent ->
                needAnimator = true
            }

            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
                act,
                SysarioDataEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { _: SysarioDataEvent ->
                act.lifecycleScope.launch(Dispatchers.IO) {
                    if (SysarioRepository.needRefresh) {
                        needAnimator = true
                    }
                }
            }

            act.lifecycleScope.launch {
                CalendarInterpreter.flows.loadingState.collect {
                    setLoading(it)
                }
            }

            act.lifecycleScope.launch {
                CalendarInterpreter.flows.dayDesc.collect {
                    // A null iconUrl gives Glide a null model, and with no fallback or error
                    // drawable set it shows the placeholder.
                    Glide.with(binding.ivBaby)
                        .load(it.iconUrl?.let { url -> ConfigRepository.buildFullUrl(url) })
                        .placeholder(R.drawable.svg_home_default_baby)
                        .into(binding.ivBaby)
                }
            }

            act.lifecycleScope.launch {
                CalendarInterpreter.flows.weeksAndDays.collect {
                    setIvBg(R.drawable.shape_bg_gradient_4dfbd5e5_00fff8fb)
                    // first is the week count and second the day count, each truncated by toInt.
                    // For example, 12 and 3 give the App_Weeks string for "12", a space, then the
                    // App_Days string for "3".
                    binding.tvWeeks.text =
                        CustomApp.getContextWrapper().getString(R.string.App_Weeks, it.first.toInt().toString()) +
                            " " +
                            CustomApp.getContextWrapper().getString(R.string.App_Days, it.second.toInt().toString())
                }
            }
        }

        binding.ivArticle.click {
            val a = (context as AppCompatActivity)
            ArticleDetailActivity.start(a, "alias_pregnant_calc_weekcount", false)
        }

        binding.ivPreDate.click {
            // Steps the stored day by one, and setup replaces selectDay with the result before
            // refreshing.
            setup(DateUtils.addDays(selectDay, -1L))
        }

        binding.ivNextDate.click {
            setup(DateUtils.addDays(selectDay, 1L))
        }

        binding.ivTodayLocation.click {
            refreshToday()
        }

        binding.clPregnancyInfo.click {
            // Opens the weekly-change topic only when no refresh is pending and the loading stub
            // is not showing.
            if (!needAnimator && vsLoadingBinding.root.visibility != View.VISIBLE) {
                val a = (context as AppCompatActivity)
                val module = "alias_pregnant_baby_weekly_change"
                TopicAliasActivity.start(a, module)
            }
        }

        binding.tvCalendar.click {
            EventReport.reportEventSimple("Home_Top_Right_Calendar_Click")
            context.startActivity(Intent(context, CalendarActivity::class.java))
        }
    }

    private fun refreshToday() {
        setup(DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd"))
    }

    // 1: loading, 3: network error, 2 and 4 leave the current state, others show the info
    private fun setLoading(status: Int) {
        // Case 1 disables the info click and the else branch enables it again. Case 3 does not
        // touch isEnabled, so the value from the previous state stays. Cases 1 and 3 inflate both
        // stubs through their lazy bindings.
        when (status) {
            1 -> {
                setInfoHidden(true)
                vsLoadingBinding.root.isVisible = true
                vsNetErrorBinding.root.isVisible = false
                binding.clPregnancyInfo.isEnabled = false
            }
            2 -> {}
            3 -> {
                setInfoHidden(true)
                vsLoadingBinding.root.isVisible = false
                vsNetErrorBinding.root.isVisible = true
            }
            4 -> {}
            else -> {
                binding.clPregnancyInfo.isEnabled = true
                setInfoHidden(false)
                vsLoadingBinding.root.isVisible = false
                vsNetErrorBinding.root.isVisible = false
            }
        }
    }

    /**
     * tvDetails is driven by the opposite flag, so it shows exactly when the baby, article and
     * weeks views are hidden. isInvisible keeps their layout space.
     */
    fun setInfoHidden(isHidden: Boolean) {
        binding.apply {
            ivBaby.isInvisible = isHidden
            ivArticle.isInvisible = isHidden
            tvWeeks.isInvisible = isHidden
            tvDetails.isInvisible = !isHidden
        }
    }

    fun setViewStubView(bool: Boolean) {
    }

    /** Shows today again. */
    fun resetToToday() {
        setup(DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd"))
    }

    fun setup(targetDay: String?) {
        targetDay?.let { selectDay = it }
        binding.apply {
            // The jump-to-today button is visible only when the selection differs from today. Both
            // strings share one format, so string equality is enough.
            ivTodayLocation.isVisible = selectDay != DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
            tvDate.text = DateUtils.formatDateLocalized(selectDay)
            (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
                // If the data is null or empty, or holds no entry for selectDay, only the date
                // label and the today button change.
                val schemeList = CalendarRepository.calendarLiveData.value
                if (schemeList != null && schemeList.isNotEmpty()) {
                    val c = schemeList[selectDay] ?: return@launch
                    if (!CalendarInterpreter.isPregnancy(c)) {
                        withContext(Dispatchers.Main) {
                            // Hidden rather than gone, so the view keeps its space before control
                            // passes to switchOutUI.
                            isInvisible = true
                            switchOutUI?.invoke()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            isInvisible = false
                        }
                        // Runs on the IO dispatcher after the view has been made visible on the
                        // main thread.
                        CalendarInterpreter.onDaySelected(c)
                    }
                }
            }
        }
    }

}
