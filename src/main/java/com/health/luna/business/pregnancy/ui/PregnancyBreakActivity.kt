/*
 * Lets the user end the newest pregnancy record, either by saving an end date or by deleting it,
 * and then moves the user's goal away from pregnancy. initView reads the target goal and pregnancy
 * state from intent ordinals, and initData loads the newest pregnancy and its allowed date range
 * on the IO dispatcher. Save and Delete do nothing until that load has filled their fields. Both
 * paths first call changeGoalUpload, and only when it returns true do they write to the database
 * and call postEventsAndFinish. That method switches the goal, posts the goal-change and home-tab
 * events, and finishes the activity.
 */
package com.health.luna.business.pregnancy.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.BusinessRepository
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.databinding.ActivityPregnancyBreakBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.PregnancyEntity
import com.health.luna.db.table.PregnancyState
import com.health.luna.model.MyGoal
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.dialog.CommonTipsDialog
import com.health.luna.ui.dialog.DateTimeStyle1Dialog
import com.health.luna.ui.main.MainActivity
import app.event.GoalChangeEvent
import app.event.MainTabLocation
import click.bindClick
import util.WindowUtils
import util.DateUtils
import util.WindowInsetsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PregnancyBreakActivity : BaseActivity<BaseViewModel>() {
    private lateinit var binding: ActivityPregnancyBreakBinding
    /**
     * Taken from the intent in initView. Used as the saved entity's state, falling back to
     * UNKNOWN.
     */
    private var pregnancyState: PregnancyState? = null
    private var goal: MyGoal? = null
    /**
     * Set by initData on the IO dispatcher. Save and Delete stay inert while this is null.
     */
    private var pregnancyEntity: PregnancyEntity? = null
    /**
     * Start and end dates as yyyy-MM-dd strings from PregnancyRepository.getDateRange. They bound
     * the end-date picker.
     */
    private var dateRange: Pair<String, String>? = null

    override fun initView(savedInstanceState: Bundle?) {
        WindowUtils.setLightStatusBar(window, true)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.backIcon)
        // The extra is an ordinal that indexes values(), so it must be written with the same enum
        // order, as start() does. A missing extra gives TRACKING_PERIOD.
        goal = MyGoal.values()[intent.getIntExtra("keyGoal", MyGoal.TRACKING_PERIOD.ordinal)]
        pregnancyState =
            PregnancyState.values()[intent.getIntExtra(
                "keyPregnancyState",
                PregnancyState.UNKNOWN.ordinal
            )]

        // Also run by the back icon, so both ways out report the same close event before
        // finishing.
        val backCallBack = onBackPressedDispatcher.addCallback {
            EventReport.reportEventSimple("DeletePregnancyData_Close_Click")
            finish()
        }
        EventReport.reportEventSimple("DeletePregnancyData_Show")
        binding.saveText.bindClick {
            // Both fields are filled only once initData has found a pregnancy, so earlier taps are
            // ignored.
            if (dateRange != null && pregnancyEntity != null) {
                EventReport.reportEventSimple("DeletePregnancyData_Save_Click")
                EventReport.reportEventSimple("DeletePregnancyData_Select_EndDate_Show")
                // The default and the maximum are both the range's end date, so the picker opens
                // on the latest day it allows.
                val defaultTime = DateUtils.parseTimeMillis(dateRange!!.second, "yyyy-MM-dd")
                val minTime = DateUtils.parseTimeMillis(dateRange!!.first, "yyyy-MM-dd")
                val maxTime = DateUtils.parseTimeMillis(dateRange!!.second, "yyyy-MM-dd")
                DateTimeStyle1Dialog(
                    defaultTime,
                    minMillis = minTime,
                    maxMillis = maxTime,
                    type = DateTimeStyle1Dialog.Type.Date,
                    callBack = { date: Long ->
                        EventReport.reportEventSimple("DeletePregnancyData_Select_EndDate_Confirm_Click")
                        pregnancyEntity?.let {
                            // These edits change the entity only in memory. They reach the
                            // database only if the upload below returns true.
                            it.syncStatus = 1
                            it.state = pregnancyState ?: PregnancyState.UNKNOWN
                            it.endTime = date
                            it.endDate = DateUtils.formatDateWithPattern(date, "yyyy-MM-dd")
                        }
                        lifecycleScope.launch(Dispatchers.IO) {
                            // When this returns false, nothing is saved and the activity stays
                            // open.
                            val result = BusinessRepository.changeGoalUpload(goal ?: MyGoal.TRACKING_PERIOD, null)
                            if (result) {
                                SQLDatabase.getInstance().getPregnancyDao()
                                    .insertOrUpdatePregnancyEntity(arrayOf(pregnancyEntity!!))
                                // postEventsAndFinish finishes the activity, so it is moved off
                                // the IO dispatcher onto the main thread.
                                withContext(Dispatchers.Main) {
                                    postEventsAndFinish()
                                }
                            }
                        }
                    },
                    onCancel = {
                        EventReport.reportEventSimple("DeletePregnancyData_Select_EndDate_Close_Click")
                    },
                    title = resources.getString(R.string.App_pregnancy_text22)
                ).show(supportFragmentManager, "")
            }
        }
        binding.deleteText.bindClick {
            if (pregnancyEntity != null) {
                EventReport.reportEventSimple("DeletePregnancyData_Delete_Click")
                EventReport.reportEventSimple("ConfirmDeletionPopup_Show")
                // The actual deletion happens only inside the confirm callback below; cancelling
                // just reports an event.
                val dialog = CommonTipsDialog(
                    getString(R.string.App_pregnancy_text52),
                    getString(R.string.App_pregnancy_text25, getString(R.string.app_name))
                )
                dialog.setCancel(getString(R.string.App_Cancel)) {
                    EventReport.reportEventSimple("ConfirmDeletionPopup_Cancel_Click")
                }
                dialog.setConfirm(getString(R.string.App_Delete)) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val result = BusinessRepository.changeGoalUpload(
                            goal = goal ?: MyGoal.TRACKING_PERIOD,
                            null
                        )
                        if (result) {
                            // This event is reported only after the upload succeeds, so a failed
                            // upload logs no delete click.
                            EventReport.reportEventSimple("ConfirmDeletionPopup_Delete_Click")
                            val pregnanctId = pregnancyEntity!!.id

                            // The record is removed by id. This id was captured from the entity
                            // loaded in initData.
                            PregnancyRepository.deletePregnancy(pregnanctId)
                            withContext(Dispatchers.Main) {
                                postEventsAndFinish()
                            }
                        }

                    }
                }
                dialog.showIfNotAdded(supportFragmentManager)
            }
        }
        binding.backIcon.bindClick {
            backCallBack.handleOnBackPressed()
        }
    }

    /**
     * The old goal is always PREGNANCY, and the new one is the intent's goal or TRACKING_PERIOD.
     * Each event is posted under its class name as key, and the home tab is requested before the
     * activity finishes.
     */
    private fun postEventsAndFinish() {
        BusinessRepository.switchGoal(goal = goal ?: MyGoal.TRACKING_PERIOD)
        val goalChangeEvent = GoalChangeEvent(
            oldGoal = MyGoal.PREGNANCY,
            newGoal = goal ?: MyGoal.TRACKING_PERIOD
        )
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .postEvent(goalChangeEvent, GoalChangeEvent::class.java.name)
        val mainTabLocation = MainTabLocation(MainActivity.MainTab.HOME)
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .postEvent(mainTabLocation, MainTabLocation::class.java.name)
        finish()
    }

    fun isEdgeToEdge(): Boolean {
        return true
    }

    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val pregnancyDao = SQLDatabase.getInstance().getPregnancyDao()
            val pregnancyEntity = pregnancyDao.queryNewestPregnancy()
            if (pregnancyEntity != null) {
                // The qualifier is needed because the local val shadows the field of the same
                // name.
                this@PregnancyBreakActivity.pregnancyEntity = pregnancyEntity
                dateRange =
                    PregnancyRepository.getDateRange(pregnancyEntity.startDate)
            } else {
                // With no pregnancy to end, the screen applies the goal switch at once and closes
                // without showing any choice.
                withContext(Dispatchers.Main) {
                    postEventsAndFinish()
                }
            }
        }
    }

    override fun observeNetworkState() {

    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLayoutView(): View {
        // binding is assigned only here, so this must run before initView reads binding.
        binding = ActivityPregnancyBreakBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        /**
         * Generates overloads so that Java callers can omit the trailing optional arguments.
         */
        @JvmOverloads
        fun start(
            context: AppCompatActivity,
            goal: MyGoal? = null,
            pregnancyState: PregnancyState? = null
        ) {
            val intent = Intent(context, PregnancyBreakActivity::class.java)
            // A null goal or state writes no extra, which lets initView's defaults apply.
            goal?.let {
                intent.putExtra("keyGoal", it.ordinal)
            }
            pregnancyState?.let {
                intent.putExtra("keyPregnancyState", it.ordinal)
            }
            context.startActivity(intent)
        }
    }
}
