/*
 * Lets the user close the newest pregnancy record, either by recording a birth date or by deleting
 * it, and then returns the app to period tracking. initData loads the record and its allowed date
 * range on an IO coroutine. Until that load finishes, the save and delete handlers return without
 * acting. Save opens a date picker limited to that range and writes the record as born. Delete
 * asks for confirmation before removing it. Both paths, and a missing record, end in exitToHome.
 */
package com.health.luna.business.pregnancy.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ActivityUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.BusinessRepository
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.databinding.ActivityPregnancyBirthBinding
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.DateUtils
import util.WindowInsetsHelper
import click.bindClick
import util.WindowUtils
/**
 * @Description: 怀孕 - 分娩（宝宝出生）
 */
class PregnancyBirthActivity : BaseActivity<BaseViewModel>() {

    private lateinit var binding : ActivityPregnancyBirthBinding

    /**
     * Set from the IO coroutine in initData and read by the click handlers; it stays null while
     * loading and also when no record exists.
     */
    private var pregnancy: PregnancyEntity? = null
    /**
     * Derived from the pregnancy start date: the first value is the picker minimum, and the second
     * is both the picker's initial value and its maximum, each in yyyy-MM-dd form.
     */
    private var dateRange: Pair<String, String>? = null

    override fun isAnswerPage(): Boolean = true
    override fun observeNetworkState() {}

    override fun getLayoutView(): View {
        binding = ActivityPregnancyBirthBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // 获取当前怀孕记录
        lifecycleScope.launch(Dispatchers.IO) {
            val pregnancy = SQLDatabase.getInstance().pregnancyDao.queryNewestPregnancy()
            // With no stored pregnancy there is nothing to close, so the screen leaves at once;
            // exitToHome finishes activities, which is why it is switched to the main dispatcher.
            pregnancy ?: run {
                withContext(Dispatchers.Main) { exitToHome(this@PregnancyBirthActivity) }
                return@launch
            }

            this@PregnancyBirthActivity.pregnancy = pregnancy
            this@PregnancyBirthActivity.dateRange = PregnancyRepository.getDateRange(pregnancy.startDate)
        }
    }

    override fun initView(savedState: Bundle?) {
        WindowUtils.setupWindow(window)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.backIcon)
        EventReport.reportEventSimple("CongraBabyBorn_Show")

        // 返回事件
        val onBackPressedCallback = onBackPressedDispatcher.addCallback {
            EventReport.reportEventSimple("CongraBabyBorn_Back_Click")
            finish()
        }

        // 保存
        binding.saveText.bindClick {
            // Ignores taps made before initData has loaded both values.
            if (dateRange == null || pregnancy == null) return@bindClick
            EventReport.reportEventSimple("CongraBabyBorn_Save_Click")

            // 选择日期
            val dateTimeDialog = DateTimeStyle1Dialog(
                DateUtils.parseTimeMillis(dateRange!!.second, "yyyy-MM-dd"),
                minMillis = DateUtils.parseTimeMillis(dateRange!!.first, "yyyy-MM-dd"),
                maxMillis = DateUtils.parseTimeMillis(dateRange!!.second, "yyyy-MM-dd"),
                callBack = { it: Long ->  // 保存
                    pregnancy?.state = PregnancyState.BIRTH
                    pregnancy?.endTime = it
                    pregnancy?.endDate = DateUtils.formatMillis(it, "yyyy-MM-dd")
                    pregnancy?.syncStatus = 1
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The dialog callback has already changed the in-memory entity: state
                        // BIRTH, endTime set to the picked millis, endDate set to that day
                        // formatted as yyyy-MM-dd, and syncStatus 1. Those changes are persisted
                        // here before the goal switch.
                        val pregnancyDao = SQLDatabase.getInstance().pregnancyDao
                        pregnancyDao.insertOrUpdatePregnancyEntity(arrayOf(pregnancy!!))
                        withContext(Dispatchers.Main) { exitToHome(this@PregnancyBirthActivity) }
                    }
                }, title = getString(R.string.App_pregnancy_text22)
            )
            // Passes an empty tag, so each tap on save shows a new dialog.
            dateTimeDialog.show(supportFragmentManager, "")
        }

        // 删除
        binding.deleteText.bindClick {
            if (pregnancy == null) return@bindClick
            EventReport.reportEventSimple("CongraBabyBorn_Del_Click")

            val dialog = CommonTipsDialog(
                getString(R.string.App_pregnancy_text52),
                getString(R.string.App_pregnancy_text25, getString(R.string.app_name))
            )
            dialog.setCancel(getString(R.string.App_Cancel)) { }
            // Cancel only closes the dialog; confirm deletes the record by id off the main thread
            // and then leaves exactly as saving does.
            dialog.setConfirm(getString(R.string.App_Delete)) {
                lifecycleScope.launch(Dispatchers.IO) {
                    PregnancyRepository.deletePregnancy(pregnancy!!.id)
                    withContext(Dispatchers.Main) { exitToHome(this@PregnancyBirthActivity) }
                }
            }
            dialog.showIfNotAdded(supportFragmentManager)
        }

        // Routes the icon through the same callback so that both back paths report and finish
        // identically.
        binding.backIcon.bindClick { onBackPressedCallback.handleOnBackPressed() }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        // 切换为经期模式并回到首页
        private fun exitToHome(activity: PregnancyBirthActivity) {
            // Switches the stored goal first, then posts a PREGNANCY to TRACKING_PERIOD change and
            // a HOME tab request, each keyed by its class name. It also closes
            // PregnancySettingActivity so that going back cannot return to pregnancy screens.
            BusinessRepository.switchGoal(MyGoal.TRACKING_PERIOD)
            // 跳转首页
            val goalChangeEvent = GoalChangeEvent(MyGoal.PREGNANCY, MyGoal.TRACKING_PERIOD)
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(goalChangeEvent, GoalChangeEvent::class.java.name)
            val mainTabLocation = MainTabLocation(MainActivity.MainTab.HOME)
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(mainTabLocation, MainTabLocation::class.java.name)
            ActivityUtils.finishActivity(PregnancySettingActivity::class.java)
            activity.finish()
        }
    }
}
