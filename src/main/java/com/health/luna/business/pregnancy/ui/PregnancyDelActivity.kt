/*
 * Shows one stored pregnancy record with its start date, end or due date and length in days, lets
 * the user choose which record through a 1-based number picker, and deletes the chosen one after a
 * confirm dialog. initView reads the starting position from the "keyTimes" intent extra and wires
 * the clicks, while initData loads the list on the IO dispatcher, clamps the position and switches
 * to the main thread for refreshViews. Deleting an in-progress record also switches the goal to
 * period tracking and posts a GoalChangeEvent before the screen closes. The list, selection and
 * position are fields written by both the IO coroutines and the UI listeners.
 */
package com.health.luna.business.pregnancy.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import click.bindClick as setAppClickListener
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.BusinessRepository
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.databinding.ActivityPregnancyDelBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.PregnancyEntity
import com.health.luna.db.table.PregnancyState
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.dialog.CommonTipsDialog
import util.WindowUtils
import app.event.GoalChangeEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import picker.ShowPickerRunnable
import util.DateUtils
import util.WindowInsetsHelper

class PregnancyDelActivity : BaseActivity<BaseViewModel>() {

    private lateinit var binding: ActivityPregnancyDelBinding
    var selectedPregnancy: PregnancyEntity? = null
    /**
     * Stays null until the query in initData finishes; refreshViews gives the picker a maximum of
     * 2 while it is null.
     */
    var pregnancies: List<PregnancyEntity>? = null
    // 1-based position of the pregnancy record in the list
    var times: Int = 1

    override fun isAnswerPage(): Boolean {
        return true
    }

    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // orEmpty turns a null query result into an empty list, which takes the finishing
            // branch.
            val pregnancyList = SQLDatabase.getInstance().getPregnancyDao().queryPregnancyList().orEmpty()
            pregnancies = pregnancyList
            if (pregnancyList.isEmpty()) {
                // With no records left, the calendar is refreshed and the page closes, since there
                // is nothing to show or delete.
                CalendarRepository.refresh()
                withContext(Dispatchers.Main) {
                    this@PregnancyDelActivity.finish()
                }
            } else {
                // Clamps a position past the end, e.g. keyTimes 5 with 3 records gives times 3 and
                // list index 2.
                if (times > pregnancyList.size) {
                    times = pregnancyList.size
                }
                val get = pregnancyList.get(times - 1)
                selectedPregnancy = get
                withContext(Dispatchers.Main) {
                    refreshViews()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowUtils.setupWindow(window)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)
        EventReport.reportEventSimple("EditPage_PregnancyDisableWarn_Duration_Show")
        times = intent.getIntExtra("keyTimes", 1)
        // The callback only finishes the activity; the back arrow reuses it through
        // handleOnBackPressed.
        val addCallback = onBackPressedDispatcher.addCallback {
            finish()
        }
        binding.tvDel.setAppClickListener {
            val p = selectedPregnancy
            // The selection stays null until initData picks a record, so a tap before then simply
            // closes the page.
            if (p != null) {
                val title = getString(R.string.App_pregnancy_text52)
                val content =
                    getString(R.string.App_pregnancy_text25, getString(R.string.app_name))
                val dialog = CommonTipsDialog(title, content)
                dialog.setCancel(getString(R.string.App_Cancel)) {}
                dialog.setConfirm(getString(R.string.App_Delete)) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        PregnancyRepository.deletePregnancy(p.id)
                        // Only an in-progress (ING) record switches the goal, and the switch runs
                        // before CalendarRepository.refresh in the same coroutine.
                        if (p.state == PregnancyState.ING) {
                            BusinessRepository.switchGoal(MyGoal.TRACKING_PERIOD)
                        }
                        CalendarRepository.refresh()
                        withContext(Dispatchers.Main) {
                            if (p.state == PregnancyState.ING) {
                                val event = GoalChangeEvent(
                                    MyGoal.PREGNANCY,
                                    MyGoal.TRACKING_PERIOD
                                )
                                // The event is posted on the main thread after the IO work
                                // finishes, keyed by the event class name.
                                val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                                core.postEvent(event, GoalChangeEvent::class.java.name)
                            }
                            finish()
                        }
                    }
                }
                dialog.showIfNotAdded(supportFragmentManager)
                EventReport.reportEventSimple("EditPage_PregnancyDisableWarn_Duration_Remove_Click")
            } else {
                finish()
            }
        }
        binding.ivBack.setAppClickListener {
            addCallback.handleOnBackPressed()
        }
        binding.llTimes.setAppClickListener {
            EventReport.reportEventSimple("EditPage_PregnancyDisableWarn_Duration_Times_Click")
            // Toggles the picker panel; the arrow is rotated 90 degrees when closed and 270 when
            // open.
            val isShow = binding.flPick.visibility == View.VISIBLE
            if (isShow) {
                binding.flPick.visibility = View.GONE
                binding.ivTimes.rotation = 90f
            } else {
                binding.flPick.visibility = View.VISIBLE
                binding.ivTimes.rotation = 270f
                // post queues the runnable on the picker's message queue instead of running it
                // inside this click.
                binding.pickTimes.post(ShowPickerRunnable(binding, this))
            }
        }
        // Picker values are 1-based like times; getOrNull keeps the previous selection when the
        // value has no matching record, e.g. while the list is still null.
        binding.pickTimes.setOnValueChangedListener { picker, oldValue, newValue ->
            times = newValue
            pregnancies?.getOrNull(newValue - 1)?.let { selectedPregnancy = it }
            refreshViews()
        }
    }

    fun refreshViews() {
        val entity = selectedPregnancy
        binding.tvStartTime.text = entity?.startDate
        // Falls back to dueDate when endDate is null, matching the date used for the duration
        // below.
        binding.tvEndTime.text = entity?.endDate ?: entity?.dueDate
        binding.tvTimes.text = times.toString()
        if (entity != null) {
            val duration =
                DateUtils.daysBetween(entity.startDate, entity.endDate ?: entity.dueDate) + 1
            val day = getString(R.string.App_day_texts, duration)
            binding.tvDays.text = day
        }
        binding.pickTimes.minValue = 1
        val pregnancies = pregnancies
        binding.pickTimes.maxValue = pregnancies?.size ?: 2
        // The picker value is only pushed while its panel is visible.
        if (binding.flPick.visibility == View.VISIBLE) {
            binding.pickTimes.value = times
        }
    }

    override fun observeNetworkState() {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLayoutView(): View {
        // The binding is assigned here, so this must run before initView or refreshViews touch the
        // lateinit field.
        binding = ActivityPregnancyDelBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
