/*
 * Lets the user mark and unmark days on a calendar view, then saves the changes or discards them.
 * Callers start it through Launcher, and the from-home flag they pass decides whether a
 * CalendarEvent is posted on leaving. The back button, the back icon and cancel all go through one
 * back callback. Save takes the added and removed dates from the view, writes them on the IO
 * dispatcher, then returns to the main thread to set the result and finish. Binding is assigned
 * only in getLayoutView, so it must run before initView or createObserver touch it.
 */
package com.health.luna.ui.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import click.bindClick as clickWithTrigger
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.haibin.calendarview.Calendar
import com.health.luna.databinding.ActivityCalendarEditBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.calendar.widget.CalendarHelper
import app.event.CalendarEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.WindowUtils
import app.time.TimeUtils
import util.DateUtils
import util.WindowInsetsHelper

class CalendarEditActivity : BaseActivity<BaseViewModel>() {

    override fun isAnswerPage(): Boolean {
        return true
    }

    companion object {
        /**
         * Used only as the first argument to applyStatusBarMargin for the back icon.
         */
        const val INITIAL_VALUE = 0
    }

    /**
     * Read lazily from the launch intent, and false when the extra is missing; both the cancel
     * path and the save path check it.
     */
    private val isFromHome: Boolean by lazy {
        intent.getBooleanExtra("extra_key_from_home", false)
    }

    lateinit var binding: ActivityCalendarEditBinding

    /**
     * Both helpers write the same extra key that isFromHome reads; startForResult is the route for
     * callers that want the extraIsChange result.
     */
    object Launcher {
        fun start(context: Activity, isFromHome: Boolean) {
            val intent = Intent(context, CalendarEditActivity::class.java)
            intent.putExtra("extra_key_from_home", isFromHome)
            context.startActivity(intent)
        }

        fun startForResult(context: FragmentActivity, resultLauncher: ActivityResultLauncher<Intent>, isFromHome: Boolean) {
            val intent = Intent(context, CalendarEditActivity::class.java)
            intent.putExtra("extra_key_from_home", isFromHome)
            resultLauncher.launch(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowUtils.setLightStatusBar(window, true)
        WindowInsetsHelper.applyStatusBarMargin(INITIAL_VALUE, binding.ivBack)
        EventReport.reportFunctionUse("Edit")
        EventReport.reportEventSimple("EditPage_Show")

        // Registered with a null owner, so it stays enabled for the activity's lifetime; the
        // activity finishes only inside the showAd callback, after the cancel event is reported.
        val onBackPressedCallback = onBackPressedDispatcher.addCallback(null) {
            EventReport.reportEventSimple("EditPage_Cancel")
            showAd("Edit_Back") {
                if (isFromHome) {
                    val event = CalendarEvent(type = 11)
                    CalendarHelper.postEvent(
                        CalendarEvent::class.java,
                        "T::class.java.name",
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(),
                        event
                    )
                }
                finish()
            }
        }
        // The back icon and the cancel text reuse the system back callback, so every way out
        // without saving behaves the same.
        binding.ivBack.clickWithTrigger {
            onBackPressedCallback.handleOnBackPressed()
        }
        binding.tvCancel.clickWithTrigger {
            onBackPressedCallback.handleOnBackPressed()
        }
        binding.tvOk.clickWithTrigger {
            showAd("Edit_Save") {
                // Database writes run on the IO dispatcher; UI work waits for the
                // withContext(Main) block below.
                lifecycleScope.launch(Dispatchers.IO) {
                    // The view returns a pair: dates to add first, dates to delete second.
                    val (addDates, delDates) = binding.viewCalendar.getAddOrDeleteDate()
                    SysarioRepository.saveSysarioDates(addDates)
                    // The DAO call is skipped when nothing was unmarked.
                    if (delDates.isNotEmpty()) {
                        SQLDatabase.getInstance().getSysarioDao().falseDelStatusForDates(delDates.toMutableList())
                    }
                    // Today's entry changed, so the current cycle has to be recalculated
                    if (delDates.contains(DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd"))) {
                        CalendarRepository.refresh()
                    }
                    // setResult and finish must run on the main thread, after the writes above
                    // have completed.
                    withContext(Dispatchers.Main) {
                        EventReport.reportEventSimple("EditPage_Save")
                        // With no change, setResult is never called, so a caller using
                        // startForResult gets Android's default RESULT_CANCELED.
                        if (addDates.isNotEmpty() || delDates.isNotEmpty()) {
                            val intent = Intent().putExtra("extraIsChange", 1)
                            setResult(Activity.RESULT_OK, intent)
                            CalendarRepository.refresh(true)
                        }
                        // The same event the cancel path posts, so the home screen gets one in
                        // both cases.
                        if (isFromHome) {
                            val event = CalendarEvent(type = 11)
                            CalendarHelper.postEvent(
                                CalendarEvent::class.java,
                                "T::class.java.name",
                                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(),
                                event
                            )
                        }
                        finish()
                    }
                }
            }
        }
    }

    override fun onViewReady() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun createObserver() {
        // Tied to this activity's lifecycle, so updates stop after it is destroyed.
        CalendarRepository.calendarLiveData.observe(this) { map ->
            // Collect every day that carries a sysario scheme, once per matching scheme
            val list = ArrayList<Calendar>()
            if (map != null) {
                for ((_, value) in map) {
                    val schemes = value.schemes
                    if (schemes != null) {
                        for (scheme in schemes) {
                            // A day counts when either its scheme type or its subType maps to
                            // SYSARIO.
                            if (CalendarRepository.getStatusByType(scheme.type) == CalendarRepository.CalendarStatus.SYSARIO ||
                                CalendarRepository.getStatusByType(scheme.subType) == CalendarRepository.CalendarStatus.SYSARIO
                            ) {
                                list.add(value)
                            }
                        }
                    }
                }
            }
            // The full map goes in next to the filtered list, so days without sysario are still
            // passed to the view.
            binding.viewCalendar.setData(list, map)
        }
    }

    override fun getLayoutView(): View {
        // This is the only place binding is set.
        binding = ActivityCalendarEditBinding.inflate(layoutInflater)
        return binding.root
    }
}
