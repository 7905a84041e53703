/*
 * Shows and edits weekly workout reminder settings. A coroutine loads a list of TrainRemindTime
 * entries from TrainRepository, and the first entry's time becomes the single reminder time for
 * the page; refreshDayViews then paints the seven day chips, the master switch and the time picker
 * from that state. Day chips flip one entry's isOpen, the switch sets every entry to its own
 * checked state, and the picker updates remindMillis. Nothing is stored until Save; Back and the
 * back arrow finish without saving.
 */
package com.health.luna.business.train.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.train.TrainRepository
import com.health.luna.business.train.model.TrainRemindTime
import com.health.luna.business.train.viewmodel.TrainModel
import com.health.luna.databinding.ActivityTrainRemindBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import kotlinx.coroutines.launch
import util.WindowUtils
import util.MmkvStore
import util.WindowInsetsHelper
import click.bindClick
/**
 * 训练提醒页面
 */
class TrainRemindActivity : BaseActivity<TrainModel>() {

    companion object {

        /**
         * Repaints everything from the activity's remindTimes and remindMillis. Entries with
         * weexDay 1 through 7 map to the Monday through Sunday chips, and any other weexDay value
         * is ignored. An open entry gets the c5 background with white text, and a closed one gets
         * c2 with t1 text. When remindTimes is null or empty, no chip changes, but the picker is
         * still reset and the switch is unchecked.
         */
        private fun refreshDayViews(activity: TrainRemindActivity) {
            // Becomes true as soon as any entry is open. The switch therefore means at least one
            // day is on, not that all days are on.
            var isOpen = false
            activity.remindTimes?.forEach {
                if (it.weexDay == 7) {
                    if (!it.isOpen) {
                        activity.mViewBind.tvSunday.setBackgroundResource(R.drawable.bg_radius8_c2)
                        activity.mViewBind.tvSunday.setTextColor(activity.resources.getColor(R.color.t1))
                    } else {
                        activity.mViewBind.tvSunday.setBackgroundResource(R.drawable.bg_radius8_c5)
                        activity.mViewBind.tvSunday.setTextColor(activity.resources.getColor(R.color.white))
                        isOpen = true
                    }
                } else if (it.weexDay == 6) {
                    if (!it.isOpen) {
                        activity.mViewBind.tvSaturday.setBackgroundResource(R.drawable.bg_radius8_c2)
                        activity.mViewBind.tvSaturday.setTextColor(activity.resources.getColor(R.color.t1))
                    } else {
                        activity.mViewBind.tvSaturday.setBackgroundResource(R.drawable.bg_radius8_c5)
                        activity.mViewBind.tvSaturday.setTextColor(activity.resources.getColor(R.color.white))
                        isOpen = true
                    }
                } else if (it.weexDay == 5) {
                    if (!it.isOpen) {
                        activity.mViewBind.tvFriday.setBackgroundResource(R.drawable.bg_radius8_c2)
                        activity.mViewBind.tvFriday.setTextColor(activity.resources.getColor(R.color.t1))
                    } else {
                        activity.mViewBind.tvFriday.setBackgroundResource(R.drawable.bg_radius8_c5)
                        activity.mViewBind.tvFriday.setTextColor(activity.resources.getColor(R.color.white))
                        isOpen = true
                    }
                }  else if (it.weexDay == 4) {
                    if (!it.isOpen) {
                        activity.mViewBind.tvThursday.setBackgroundResource(R.drawable.bg_radius8_c2)
                        activity.mViewBind.tvThursday.setTextColor(activity.resources.getColor(R.color.t1))
                    } else {
                        activity.mViewBind.tvThursday.setBackgroundResource(R.drawable.bg_radius8_c5)
                        activity.mViewBind.tvThursday.setTextColor(activity.resources.getColor(R.color.white))
                        isOpen = true
                    }
                } else if (it.weexDay == 3) {
                    if (!it.isOpen) {
                        activity.mViewBind.tvWednesday.setBackgroundResource(R.drawable.bg_radius8_c2)
                        activity.mViewBind.tvWednesday.setTextColor(activity.resources.getColor(R.color.t1))
                    } else {
                        activity.mViewBind.tvWednesday.setBackgroundResource(R.drawable.bg_radius8_c5)
                        activity.mViewBind.tvWednesday.setTextColor(activity.resources.getColor(R.color.white))
                        isOpen = true
                    }
                } else if (it.weexDay == 2) {
                    if (!it.isOpen) {
                        activity.mViewBind.tvTuesday.setBackgroundResource(R.drawable.bg_radius8_c2)
                        activity.mViewBind.tvTuesday.setTextColor(activity.resources.getColor(R.color.t1))
                    } else {
                        activity.mViewBind.tvTuesday.setBackgroundResource(R.drawable.bg_radius8_c5)
                        activity.mViewBind.tvTuesday.setTextColor(activity.resources.getColor(R.color.white))
                        isOpen = true
                    }
                } else if (it.weexDay == 1) {
                    if (!it.isOpen) {
                        activity.mViewBind.tvMonday.setBackgroundResource(R.drawable.bg_radius8_c2)
                        activity.mViewBind.tvMonday.setTextColor(activity.resources.getColor(R.color.t1))
                    } else {
                        activity.mViewBind.tvMonday.setBackgroundResource(R.drawable.bg_radius8_c5)
                        activity.mViewBind.tvMonday.setTextColor(activity.resources.getColor(R.color.white))
                        isOpen = true
                    }
                }
            }
            // This runs on every repaint, so toggling a day also resets the picker to
            // remindMillis. That value matches the last picked time, because the picker listener
            // keeps it updated.
            activity.mViewBind.pickTime.setDefaultMillisecond(activity.remindMillis)
            activity.mViewBind.switchView.isChecked = isOpen
        }
    }

    private lateinit var mViewBind: ActivityTrainRemindBinding
    private var remindTimes: List<TrainRemindTime>? = null
    /**
     * Ten hours in milliseconds, 10 × 60 × 60 × 1000 = 36,000,000. It is used only until the
     * repository list arrives. The product fits in an Int, so it does not overflow.
     */
    private var remindMillis: Long = 10 * 60 * 60 * 1000

    override fun isAnswerPage() = true

    override fun getLayoutView(): View {
        mViewBind = ActivityTrainRemindBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowUtils.setLightStatusBar(window, true)
        WindowInsetsHelper.applyStatusBarMargin(0, mViewBind.ivBack)
        EventReport.reportEventSimple("Workout_Reminder_Show")
        // Until this coroutine finishes, remindTimes stays null, so chip, switch and save clicks
        // change no data. The page relies on the repository returning at least one entry, because
        // it reads list[0].
        lifecycleScope.launch {
            val list = TrainRepository.getRemindTimeList()
            remindTimes = list
            remindMillis = list[0].time
            refreshDayViews(this@TrainRemindActivity)
        }

        // 拦截返回
        val callback = onBackPressedDispatcher.addCallback {
            EventReport.reportEventSimple("Workout_Reminder_Back_Click")
            finish()
        }

        // Save gives every entry the same time. If the stored entries had different times, they
        // are collapsed to the one in remindMillis before the list is written under
        // KEY_TRAIN_REMIND_TIME.
        mViewBind.tvSave.bindClick {
            EventReport.reportEventSimple("Workout_Reminder_Save_Click")
            remindTimes?.forEach {
                it.time = remindMillis
            }
            // If the list never loaded, nothing is written, but the page still closes.
            remindTimes?.let {
                MmkvStore.putObjectNow(it, "KEY_TRAIN_REMIND_TIME", false)
            }
            finish()
        }

        mViewBind.ivBack.bindClick { callback.handleOnBackPressed() }

        // Each chip toggles only the entry whose weexDay matches its day, where 7 is Sunday. If no
        // entry matches, the view is repainted unchanged.
        mViewBind.tvSunday.bindClick {
            remindTimes?.find { it.weexDay == 7 }?.let {
                it.isOpen = !it.isOpen
            }
            refreshDayViews(this)
        }
        mViewBind.tvSaturday.bindClick {
            remindTimes?.find { it.weexDay == 6 }?.let {
                it.isOpen = !it.isOpen
            }
            refreshDayViews(this)
        }
        mViewBind.tvFriday.bindClick {
            remindTimes?.find { it.weexDay == 5 }?.let {
                it.isOpen = !it.isOpen
            }
            refreshDayViews(this)
        }
        mViewBind.tvThursday.bindClick {
            remindTimes?.find { it.weexDay == 4 }?.let {
                it.isOpen = !it.isOpen
            }
            refreshDayViews(this)
        }
        mViewBind.tvWednesday.bindClick {
            remindTimes?.find { it.weexDay == 3 }?.let {
                it.isOpen = !it.isOpen
            }
            refreshDayViews(this)
        }
        mViewBind.tvTuesday.bindClick {
            remindTimes?.find { it.weexDay == 2 }?.let {
                it.isOpen = !it.isOpen
            }
            refreshDayViews(this)
        }
        mViewBind.tvMonday.bindClick {
            remindTimes?.find { it.weexDay == 1 }?.let {
                it.isOpen = !it.isOpen
            }
            refreshDayViews(this)
        }

        // Reads the switch's checked state and copies it into every entry, then repaints, which
        // recomputes the switch from the entries. For example, with seven closed entries, a
        // checked switch opens all seven and stays checked. With an empty list, the repaint
        // unchecks the switch again.
        mViewBind.switchView.bindClick {
            remindTimes?.forEach {
                it.isOpen = mViewBind.switchView.isChecked
            }
            refreshDayViews(this)
            if (mViewBind.switchView.isChecked) {
                EventReport.reportEventSimple("Workout_Reminder_On_Click")
            } else {
                EventReport.reportEventSimple("Workout_Reminder_Off_Click")
            }
        }
        // The picker reports milliseconds, which are kept only in remindMillis. They reach the
        // entries only when Save copies them in.
        mViewBind.pickTime.setOnDateTimeChangedListener {
            remindMillis = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewReady() {
    }

    override fun observeNetworkState() {

    }

}
