/*
 * Shows the settings screen for the newest stored pregnancy. On every resume it loads that record
 * from the database on an IO coroutine, keeps it in pregnancyEntity, then fills the due date and
 * duration text on the main thread. If no pregnancy exists, or the user says it never started, the
 * goal reverts to period tracking, a GoalChangeEvent is posted and the page closes. Other clicks
 * log an analytics event and then open the birth, end-of-pregnancy, article or due-date editor
 * screens, or toggle the duration format held in PregnancyRepository.
 */
package com.health.luna.business.pregnancy.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import click.bindClick
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.BusinessRepository
import com.health.luna.business.article.ui.ArticleDetailActivity
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.databinding.ActivityPregnancySettingBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.PregnancyEntity
import com.health.luna.db.table.PregnancyState
import com.health.luna.model.MyGoal
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import app.event.GoalChangeEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.WindowUtils
import app.time.TimeUtils
import util.DateUtils
import util.WindowInsetsHelper

class PregnancySettingActivity : BaseActivity<BaseViewModel>() {

    private lateinit var binding: ActivityPregnancySettingBinding

    /**
     * Written only in onResume from the newest stored pregnancy; while it is null, clEdit clicks
     * and updateDurationText do nothing.
     */
    private var pregnancyEntity: PregnancyEntity? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun getLayoutView(): View {
        binding = ActivityPregnancySettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerPage(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowUtils.setLightStatusBar(window,true)
        WindowInsetsHelper.applyStatusBarMargin(0,binding.ivBack)
        EventReport.reportEventSimple("Me_PregnancySet_Show")

        // ivBack calls this same callback, so the toolbar button and system back both log the same
        // event before finishing.
        val callback = onBackPressedDispatcher.addCallback {
            EventReport.reportEventSimple("Me_PregnancySet_EditDueDate_Back_Click")
            finish()
        }

        binding.ivBack.bindClick {
            callback.handleOnBackPressed()
        }

        binding.tvBirth.bindClick {
            EventReport.reportEventSimple("Me_PregnancySet_EditDueDate_BabyBorn_Click")
            startActivity(Intent(this, PregnancyBirthActivity::class.java))
        }

        binding.tvOver.bindClick {
            EventReport.reportEventSimple("Me_PregnancySet_EditDueDate_Finish_Click")
            // The dialog reports an index. With 0 or 2, PregnancyBreakActivity opens with ABORTED
            // or UNKNOWN and this page closes. With 1, the record is deleted and the goal reverts.
            // Any other value does nothing.
            PregnancyBreakDialog { which: Int ->
                when (which) {
                    1 -> {
                        EventReport.reportEventSimple("SelectEndPregnancyReason_MisStart_Select")
                        // The delete runs on IO, and only after it returns does control hop to
                        // Main for the goal switch and finish, which touch the activity.
                        lifecycleScope.launch(Dispatchers.IO) {
                            PregnancyRepository.deletePregnancy(
                                pregnancyEntity!!.id
                            )
                            withContext(Dispatchers.Main) {
                                postGoalAndFinish()
                            }
                        }
                    }

                    2 -> {
                        EventReport.reportEventSimple("SelectEndPregnancyReason_DontAnswer_Select")
                        PregnancyBreakActivity.start(
                            this,
                            pregnancyState = PregnancyState.UNKNOWN
                        )
                        finish()
                    }

                    0 -> {
                        EventReport.reportEventSimple("SelectEndPregnancyReason_Miscarriage_Select")
                        PregnancyBreakActivity.start(
                            this,
                            pregnancyState = PregnancyState.ABORTED
                        )
                        finish()
                    }
                }
            }.showIfNotAdded(supportFragmentManager)
        }

        binding.ivAsk.bindClick {
            //跳转到文章详情
            EventReport.reportEventSimple("Me_PregnancySet_EditDueDate_Info_Click")
            ArticleDetailActivity.start(this, "alias_pregnant_calc_weekcount")
        }

        binding.clEdit.bindClick {
            val entity = pregnancyEntity
            // Guards against a click before the onResume query has filled the entity, so the
            // editor is never opened without a record.
            if (entity != null) {
                EventReport.reportEventSimple("Me_PregnancySet_EditDueDate_Click")
                CustomDueDateActivity.start(
                    this,
                    CustomDueDateActivity.Source.EDIT,
                    entity
                )
            }
        }

        binding.clStyle.bindClick {
            EventReport.reportEventSimple("Me_PregnancySet_EditDueDate_SwitchFormat_Click")
            // DAY becomes WEEX and anything else becomes DAY; the text is redrawn at once from the
            // cached entity without querying the database again.
            if (PregnancyRepository.durStyle == PregnancyRepository.PregnancyDurStyle.DAY) {
                //切换
                PregnancyRepository.setDurStyle(PregnancyRepository.PregnancyDurStyle.WEEX)
            } else {
                //切换
                PregnancyRepository.setDurStyle(PregnancyRepository.PregnancyDurStyle.DAY)
            }
            updateDurationText()
        }
    }

    override fun onResume() {
        super.onResume()
        // Querying on each resume rather than once in initView lets edits made in
        // CustomDueDateActivity or other screens show when the user returns.
        lifecycleScope.launch(Dispatchers.IO) {
            val dao = SQLDatabase.getInstance().getPregnancyDao()
            val latestPregnancy = dao.queryNewestPregnancy()
            // With no pregnancy left, this page has nothing to show, so it takes the same exit as
            // the delete branch.
            if (latestPregnancy == null) {
                withContext(Dispatchers.Main) {
                    postGoalAndFinish()
                }
            } else {
                // The field is set on the IO thread before switching to Main, so
                // updateDurationText below reads the new record.
                pregnancyEntity = latestPregnancy
                withContext(Dispatchers.Main) {
                    binding.tvDueDate.text = latestPregnancy.dueDate
                    updateDurationText()
                }
            }
        }
    }

    // Switches the goal back to period tracking, notifies listeners and closes the page
    private fun postGoalAndFinish() {
        val goal = MyGoal.TRACKING_PERIOD
        BusinessRepository.switchGoal(goal)
        // The event carries the old goal PREGNANCY and the new one and is posted on the
        // application-scope view model keyed by the event class name.
        val event = GoalChangeEvent(MyGoal.PREGNANCY, goal)
        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        core.postEvent(event, GoalChangeEvent::class.java.name)
        finish()
    }

    private fun updateDurationText() {
        pregnancyEntity?.let {
            with(binding) {
                if (PregnancyRepository.durStyle == PregnancyRepository.PregnancyDurStyle.DAY) {
                    //计算还剩多少天
                    val currentDate = DateUtils.formatDateWithPattern(
                        TimeUtils.currentTimeMillis(),
                        "yyyy-MM-dd"
                    )
                    val dueDate = it.dueDate
                    // Days left until the due date, clamped so a past due date shows 0; for
                    // example, a due date one day ago gives -1, which becomes 0.
                    var dayNum = DateUtils.daysBetween(currentDate, dueDate)
                    if (dayNum < 0) {
                        dayNum = 0
                    }
                    tvTitle.text = resources.getString(R.string.App_pregnancy_text27)
                    tvTime.text = resources.getString(R.string.App_pregnancy_text29, "$dayNum")
                    // tvStyleTime shows the same title and value joined by a colon, so both views
                    // change together on each toggle.
                    tvStyleTime.text = "${resources.getString(R.string.App_pregnancy_text27)}:${
                        resources.getString(
                            R.string.App_pregnancy_text29, "$dayNum"
                        )
                    }"
                } else {
                    //计算是第几周
                    val currentDate = DateUtils.formatDateWithPattern(
                        TimeUtils.currentTimeMillis(),
                        "yyyy-MM-dd"
                    )
                    // The start day counts as day 1 and the total splits into whole weeks and
                    // leftover days; for example, 15 days since the start gives 16, shown as 2
                    // weeks and 2 days.
                    var dayNum =
                        DateUtils.daysBetween(it.startDate, currentDate) + 1
                    val weeks = dayNum / 7
                    dayNum %= 7
                    tvTitle.text = resources.getString(R.string.App_pregnancy_text2)
                    tvTime.text =
                        resources.getString(R.string.App_pregnancy_text30, "$weeks", "$dayNum")
                    tvStyleTime.text = "${resources.getString(R.string.App_pregnancy_text2)}:${
                        resources.getString(
                            R.string.App_pregnancy_text30,
                            "$weeks",
                            "$dayNum"
                        )
                    }"
                }
            }
        }
    }

    /**
     * No extra work happens here; all loading is done in onResume.
     */
    override fun onViewReady() {

    }

    override fun observeNetworkState() {
    }
}
