/*
 * Collects the user's period length, cycle length and last period start date, then saves the
 * period days and moves on to the next screen. The source extra decides the flow. Source 0, the
 * default, shows Skip and goes on to CustomActivity after saving. Any other source posts a refresh
 * event and closes instead, and source 1 also allows screenshots and handles back. Both lengths
 * are written to SysarioRepository as soon as a dialog returns, while the start date stays in this
 * activity until Save. initData reads binding, so getLayoutView must have set it first.
 */
package com.health.luna.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.BusinessRepository
import com.health.luna.databinding.ActivityDpSysarioBinding
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.dialog.DateTimeStyle1Dialog
import com.health.luna.ui.dialog.NumSelectDialog
import com.health.luna.ui.main.MainActivity
import com.tencent.mmkv.MMKV
import util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.event.CalendarEvent
import app.event.DataRefreshEvent
import app.time.TimeUtils
import click.bindClick as onClick
class DPSysarioActivity : BaseActivity<BaseViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The source is stored under key_source, the same key the lazy source property reads back.
         */
        fun start(source:Int, context: Context) {
            val intent = Intent(context, DPSysarioActivity::class.java)
            intent.putExtra("key_source", source)
            context.startActivity(intent)
        }
    }

    /**
     * A null intent or a missing extra falls back to DEFAULT_INDEX, which means the new-user flow
     * with Skip visible.
     */
    private val source by lazy {
        intent?.getIntExtra("key_source", DEFAULT_INDEX) ?: DEFAULT_INDEX
    }

    override fun isScreenShotEnabled(): Boolean {
        return source == 1
    }

    /**
     * Kept only in memory and set to now, so saving without picking a date treats today as the
     * period start.
     */
    private var selectedDate = TimeUtils.currentTimeMillis()

    override fun initData(savedInstanceState: Bundle?) {
        // This enabled callback replaces the default back handling. For any source other than 1
        // the block does nothing, so a back press leaves the screen open.
        onBackPressedDispatcher.addCallback {
            if (source == 1) {
                val event = CalendarEvent(type = 11)
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, CalendarEvent::class.java.name)
                finish()
            }
        }
        EventReport.reportEventSimple("NewUser_MenstrualSettings_Show")
        binding.skip.visibility = if (source == DEFAULT_INDEX) View.VISIBLE else View.GONE
        if (BusinessRepository.getGoal() == MyGoal.TRACKING_PERIOD){
            binding.ivBg.setImageResource(R.drawable.bg_menstruation)
        } else {
            binding.ivBg.setImageResource(R.drawable.bg_prepare_for_pregnancy)
        }
        binding.menstrualDaysValue.text = getString(R.string.App_day_texts, SysarioRepository.sysarioDays)
        binding.menstrualDaysValue.onClick {
            EventReport.reportEventSimple("NewUser_MenstrualSettings_PeriodLength_Click")
            // Offers 1 to 12 days and starts from the stored length. The chosen value goes to the
            // repository at once, before Save is pressed.
            NumSelectDialog(
                1,
                12,
                SysarioRepository.sysarioDays,
                { value ->
                    SysarioRepository.sysarioDays = value
                    binding.menstrualDaysValue.text = getString(R.string.App_day_texts, value)
                },
                title = getString(R.string.App_Home82)
            ).show(supportFragmentManager, "")
        }
        binding.menstrualCycleValue.text = getString(R.string.App_day_texts, SysarioRepository.cycleDays)
        binding.menstrualCycleValue.onClick {
            EventReport.reportEventSimple("NewUser_MenstrualSettings_CycleLength_Click")
            // Cycle length may be 21 to 100 days, and it is also written immediately.
            NumSelectDialog(
                21,
                100,
                SysarioRepository.cycleDays,
                { value ->
                    SysarioRepository.cycleDays = value
                    binding.menstrualCycleValue.text = getString(R.string.App_day_texts, value)
                },
                title = getString(R.string.App_cycle_days)
            ).show(supportFragmentManager, "")
        }
        binding.menstrualDateValue.text = DateUtils.formatDateWithPattern(selectedDate, "yyyy-MM-dd")
        binding.menstrualDateValue.onClick {
            EventReport.reportEventSimple("NewUser_MenstrualSettings_LastPeriod_Click")
            // The window runs from one year ago to now. 365*24*3600 is 31,536,000, which fits in
            // an Int, and the final 1000L makes the product the Long 31,536,000,000 ms.
            DateTimeStyle1Dialog(
                selectedDate,
                DateTimeStyle1Dialog.Type.Date,
                TimeUtils.currentTimeMillis() - (365 * 24 * 3600 * 1000L),
                TimeUtils.currentTimeMillis(),
                { date ->
                    selectedDate = date
                    binding.menstrualDateValue.text = DateUtils.formatDateWithPattern(selectedDate, "yyyy-MM-dd")
                },
                title = getString(R.string.App_sysario_text)
            ).show(supportFragmentManager, "")
        }
        binding.save.onClick {
            EventReport.reportEventSimple("NewUser_MenstrualSettings_Save_Click")
            // Date math and repository writes run on IO; navigation switches back to Main below.
            lifecycleScope.launch(Dispatchers.IO) {
                val items = ArrayList<String>()
                val startDate = DateUtils.formatDateWithPattern(selectedDate, "yyyy-MM-dd")
                val nowDate = DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
                // Period days from the chosen start date, up to today
                for (i in 0 until SysarioRepository.sysarioDays) {
                    val date = DateUtils.addDays(startDate, i.toLong())
                    if (DateUtils.compareDates(date, nowDate) <= 0) {
                        items.add(date)
                    }
                }
                SysarioRepository.saveSysarioDates(items)
                // Refreshing after the save lets calendar data include the new dates.
                CalendarRepository.refresh()
                withContext(Dispatchers.Main) {
                    if (source == DEFAULT_INDEX) {
                        val intent = Intent(this@DPSysarioActivity, CustomActivity::class.java)
                        // Copies every extra, including key_source, to the next screen.
                        intent.putExtras(this@DPSysarioActivity.intent)
                        startActivity(intent)
                    } else {
                        // Sources other than the default flow only post a refresh event instead of
                        // navigating.
                        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                        core.postEvent(DataRefreshEvent(true), DataRefreshEvent::class.java.name)
                    }
                    finish()
                }
            }
        }
        binding.skip.onClick {
            EventReport.reportEventSimple("NewUser_MenstrualSettings_Skip_Click")
            startActivity(Intent(this@DPSysarioActivity, MainActivity::class.java).apply {
                // Clears the guide flag. If writing it throws, the error is printed and navigation
                // still goes ahead.
                try {
                    MMKV.defaultMMKV().encode("key_new_user_guide", false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Inside apply, intent resolves to the activity's launching intent because Intent
                // has no such property, so its extras are forwarded to MainActivity.
                putExtras(intent)
            })
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    lateinit var binding: ActivityDpSysarioBinding

    override fun getLayoutView(): View {
        // This is the only place binding is assigned. Any use before it throws, because binding is
        // lateinit.
        binding = ActivityDpSysarioBinding.inflate(layoutInflater)
        return binding.root
    }



    override fun isAnswerPage(): Boolean {
        return true
    }

}
