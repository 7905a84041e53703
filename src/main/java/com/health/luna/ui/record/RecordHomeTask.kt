/*
 * Drives the record home screen from a Runnable that runs in one of two modes, picked by
 * constructor order. The setup mode fills the section lists that match the view model's goal and
 * loads the records for the activity's current date. It also wires back handling, the week
 * calendar and the toolbar clicks, then posts a scroll-mode task with the same position onto the
 * content scroll view. The scroll mode reports a click event for the section and smooth-scrolls
 * the content to that section's top. All state lives on the activity, its bindings and its view
 * model; the task only reads and changes them.
 */
package com.health.luna.ui.record

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import android.view.MotionEvent
import click.bindClick as singleClick
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.track.EventReport
import kotlinx.coroutines.launch
import app.record.ui.RecordCalendarSelectListener
import app.record.ui.RecordUtils
import com.health.luna.business.medicine.TreatmentListActivity

/**
 * Built with (position, activity) it scrolls the record page to the section of the given type;
 * built with (activity, position) it first sets up the record lists and listeners.
 */
class RecordHomeTask private constructor(
    private val mode: Int,
    private val position: Int,
    private val activity: RecordHomeActivity
) : Runnable {

    constructor(position: Int, activity: RecordHomeActivity) : this(0, position, activity)

    constructor(activity: RecordHomeActivity, position: Int) : this(1, position, activity)

    /**
     * Dispatches on mode. Any value other than 0 runs the setup branch, and the two public
     * constructors only ever produce 0 or 1.
     */
    override fun run() {
        when (mode) {
            // Positions without a branch, such as 0, 2 or 9 to 14, fall through and do nothing.
            // The scroll target is the section root's top, which is its offset within its parent.
            0 -> when (position) {
                1 -> {
                    EventReport.reportEventSimple("Home_Sysario_Click")
                    activity.binding.nsvContent.smoothScrollTo(0, activity.vsFlowLevelBinding.root.top)
                }
                3 -> {
                    EventReport.reportEventSimple("Home_SexBehavior_Click")
                    activity.binding.nsvContent.smoothScrollTo(0, activity.vsSexBinding.root.top)
                }
                4 -> {
                    EventReport.reportEventSimple("Home_Symptoms_Click")
                    activity.binding.nsvContent.smoothScrollTo(
                        0, activity.vsSymptomsBinding.root.top
                    )
                }
                5 -> {
                    EventReport.reportEventSimple("Home_Leucorrhea_Click")
                    activity.binding.nsvContent.smoothScrollTo(
                        0, activity.vsLeucorrheaBinding.root.top
                    )
                }
                6 -> {
                    EventReport.reportEventSimple("Home_Mood_Click")
                    activity.binding.nsvContent.smoothScrollTo(0, activity.vsMoodBinding.root.top)
                }
                // Positions 7 and 15 scroll without reporting an event, unlike the other sections.
                7 -> activity.binding.nsvContent.smoothScrollTo(
                    0, activity.vsPregnancyTestBinding.root.top
                )
                8 -> {
                    EventReport.reportEventSimple("Home_OvulationTest_Click")
                    activity.binding.nsvContent.smoothScrollTo(0, activity.vsOvulationTestPaperBinding.root.top)
                }
                15 -> activity.binding.nsvContent.smoothScrollTo(
                    0, activity.vsMedicineBinding.root.top
                )
            }
            else -> {
                activity.collectFlowLevelViews()
                // Each goal branch fills only the sections it shows. All three set the sex list
                // and the medicine section. Preparing for pregnancy adds symptoms, mood and
                // leucorrhea; period tracking adds pregnancy test, ovulation paper and mood; any
                // other goal gets appetite, digestion and edema. Each adapter is the activity's
                // own instance, refilled with setList and then attached.
                if (activity.viewModel.goal == MyGoal.PREPARE_PREGNANCY.goal) {
                    activity.vsSexBinding.sexList.adapter = activity.sexAdapter.apply {
                        setList(RecordUtils.getSexList())
                    }
                    activity.vsSymptomsBinding.symptomsList.adapter = activity.symptomsAdapter.apply {
                        setList(RecordUtils.symptomsItems())
                    }
                    activity.vsMoodBinding.moodList.adapter = activity.moodAdapter.apply {
                        setList(RecordUtils.getMoodList())
                    }
                    activity.vsLeucorrheaBinding.leucorrheaList.adapter =
                        activity.leucorrheaAdapter.apply {
                            setList(RecordUtils.leucorrheaItems())
                        }
                    activity.vsMedicineBinding.apply {
                        // The settings text opens the treatment list marked as coming from the
                        // record page; the same wiring is repeated in the other two branches.
                        medicineSettingText.singleClick {
                            TreatmentListActivity.start(activity, TreatmentListActivity.Companion.Source.Record)
                        }
                        medicineList.adapter = activity.medicineAdapter.apply {
                            setList(RecordUtils.getMedicineList())
                        }
                    }
                } else if (activity.viewModel.goal == MyGoal.TRACKING_PERIOD.goal) {
                    activity.vsSexBinding.sexList.adapter = activity.sexAdapter.apply {
                        setList(RecordUtils.getSexList())
                    }
                    activity.vsPregnancyTestBinding.pregnancyTestList.adapter = activity.pregnancyAdapter.apply {
                        setList(RecordUtils.getPregnancyList())
                    }
                    activity.vsOvulationTestPaperBinding.ovulationTestPaperList.adapter = activity.ovulationAdapter.apply {
                        setList(RecordUtils.getOvulationList())
                    }
                    activity.vsMoodBinding.moodList.adapter = activity.moodAdapter.apply {
                        setList(RecordUtils.getMoodList())
                    }
                    activity.vsMedicineBinding.apply {
                        medicineSettingText.singleClick {
                            TreatmentListActivity.start(activity, TreatmentListActivity.Companion.Source.Record)
                        }
                        medicineList.adapter = activity.medicineAdapter.apply {
                            setList(RecordUtils.getMedicineList())
                        }
                    }
                } else {
                    activity.vsSexBinding.sexList.adapter = activity.sexAdapter.apply {
                        setList(RecordUtils.getSexList())
                    }
                    activity.vsAppetiteBinding.appetiteList.adapter = activity.appetiteAdapter.apply {
                        setList(RecordUtils.getOptionList(2))
                    }
                    activity.vsDigestionDefecationBinding.digestionDefecationList.adapter =
                        activity.digestionAdapter.apply {
                            setList(RecordUtils.getOptionList(5))
                        }
                    activity.vsEdemaBinding.edemaList.adapter = activity.edemaAdapter.apply {
                        setList(RecordUtils.getOptionList(2))
                    }
                    activity.vsMedicineBinding.apply {
                        medicineSettingText.singleClick {
                            TreatmentListActivity.start(activity, TreatmentListActivity.Companion.Source.Record)
                        }
                        medicineList.adapter = activity.medicineAdapter.apply {
                            setList(RecordUtils.getMedicineList())
                        }
                    }
                }
                // Requests the records for the activity's current date only after every list shown
                // for the goal has its adapter.
                activity.viewModel.getRecordData(true, activity.currentDate)
                activity.binding.apply {
                    // Leaves the edit mode of the record page
                    val close = {
                        activity.dispatchTouch(MotionEvent.ACTION_DOWN, activity.recordTop)
                        activity.dispatchTouch(MotionEvent.ACTION_UP, activity.recordTop)
                        activity.viewModel.editMode = 0
                    }
                    // While edit mode is non-zero, back closes edit mode and swaps the save button
                    // for the back arrow. Otherwise the callback disables itself and re-dispatches
                    // back, so the dispatcher's next handler or the activity's default handles it.
                    // Nothing here re-enables the callback once it is off.
                    val onBackPressedCallback =
                        activity.onBackPressedDispatcher.addCallback {
                            if (activity.viewModel.editMode != 0) {
                                close()
                                ivToolbarBack.isVisible = true
                                tvSave.isVisible = false
                            } else {
                                isEnabled = false
                                activity.onBackPressedDispatcher.onBackPressed()
                            }
                        }
                    // 设置日历选择监听器
                    val calendarSelectListener = RecordCalendarSelectListener(this, activity)
                    weekView.apply {
                        setOnCalendarSelectListener(calendarSelectListener)
                        // The header shows the first day of the visible week as year.month, with
                        // the month appended as is and no zero padding. An empty week list leaves
                        // the header unchanged.
                        setOnWeekChangeListener { weekCalendars ->
                            weekCalendars.firstOrNull()?.let { date ->
                                tvDate.text =
                                    buildString { append(date.year).append(".").append(date.month) }
                            }
                        }
                        // The calendar reads the system clock each time it asks for the current
                        // time.
                        setOnCurrentTimeListener {
                            System.currentTimeMillis()
                        }
                        // The marks go on before today is selected: the select listener's day carries
                        // them, and the day's flow section is shown or hidden (once per date) by them.
                        CalendarRepository.calendarLiveData.value?.let { setSchemeDate(it) }
                        updateCurrentDate()
                        scrollToCurrent()
                    }
                    // The toolbar arrow runs the same callback as the system back button, so it
                    // also closes edit mode first when edit mode is on.
                    ivToolbarBack.singleClick { onBackPressedCallback.handleOnBackPressed() }
                    // Scrolls to today with the true flag, then reselects the current date and
                    // scrolls again without it.
                    tvToday.singleClick {
                        weekView.scrollToCurrent(true)
                        weekView.apply {
                            updateCurrentDate()
                            scrollToCurrent()
                        }
                    }
                    llyDate.singleClick {
                        // Toggles the year picker: an open picker closes on the current position,
                        // and a closed one opens at the current year.
                        if (weekView.isYearSelectLayoutVisible) {
                            weekView.closeSelectLayout(weekView.curPosition)
                        } else {
                            weekView.showSelectLayout(weekView.curYear)
                        }
                    }
                    // Save shows the activity's message before asking the view model to save every
                    // date's data.
                    tvSave.singleClick {
                        activity.showMessage()
                        activity.viewModel.saveAllDateData()
                    }
                }
                // The scroll is posted to the scroll view's queue, so it runs after this setup
                // returns rather than while sections are still being filled. It re-enters run in
                // mode 0 with the same position.
                activity.lifecycleScope.launch {
                    activity.binding.nsvContent.post(RecordHomeTask(position, activity))
                }
            }
        }
    }
}
