/*
 * Shows the sleep recordings of one sleep session, identified by a sleep id and a start and end
 * time. start() writes these as long extras, and initData reads them back under the same keys.
 * initData sets up a full-screen window and wires the header buttons to feedback, the recordings
 * list and the sort toggle. It then loads the record view in reversed order and reports the
 * page-show events. Each onResume refreshes the view, and observeNetworkState lets the view
 * observe events through this activity.
 */
package com.health.luna.business.sleep.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.ActivitySleepSoundBinding
import com.health.luna.network.UserControl
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.hjq.permissions.XXPermissions
import click.bindClick as clicks
import util.WindowInsetsHelper
import util.WindowUtils
class SleepSoundActivity : BaseActivity<BaseViewModel>() {

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * The extra keys must match the ones initData reads, or the screen falls back to 0L for
         * each value.
         */
        fun start(context: Context, sleepId: Long, startTime: Long, endTime: Long) {
            val intent = Intent(context, SleepSoundActivity::class.java)
            intent.putExtra("intent_key_sleep_id", sleepId)
            intent.putExtra("intent_key_start_time", startTime)
            intent.putExtra("intent_key_end_time", endTime)
            context.startActivity(intent)
        }
    }

    lateinit var mViewBind: ActivitySleepSoundBinding

    override fun getLayoutView(): View {
        mViewBind = ActivitySleepSoundBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Each value is 0L if the activity was launched without these extras.
        val sleepId = intent.getLongExtra("intent_key_sleep_id", 0L)
        val startTime = intent.getLongExtra("intent_key_start_time", 0L)
        val endTime = intent.getLongExtra("intent_key_end_time", 0L)
        WindowUtils.setupWindow(window)
        window.navigationBarColor = getColor(R.color.sleep_c1_1_start)
        WindowInsetsHelper.setFullScreen(this)
        WindowInsetsHelper.applyStatusBarMargin(0, mViewBind.rlHeader)
        mViewBind.ivBack.clicks {
            // 返回
            finish()
        }
        //上传录音文件
        mViewBind.ivUpload.clicks {
            // Sends the sleep id the record view currently holds, not the extra this screen was
            // opened with.
            val recordSleepId = mViewBind.sleepRecordView.sleepId
            val intent = Intent(this, SleepSoundFeedbackActivity::class.java)
            intent.putExtra("intent_key_sleep_id", recordSleepId)
            startActivity(intent)
        }
        mViewBind.ivRecord.clicks {
            startActivity(Intent(this, SleepMyRecordActivity::class.java))
        }
        mViewBind.ivSort.clicks {
            EventReport.reportEventSimple("Report_RecordingPage_Sort_Click")
            // The icon follows the value before the flip: while reverse is true, a click shows the
            // sort-up icon and sets reverse to false.
            if (mViewBind.sleepRecordView.reverse!!) {
                mViewBind.ivSort.setImageResource(R.drawable.svg_record_sort_up)
            } else {
                mViewBind.ivSort.setImageResource(R.drawable.svg_sleep_record_sort)
            }
            mViewBind.sleepRecordView.reverse = !mViewBind.sleepRecordView.reverse!!
            mViewBind.sleepRecordView.refresh(false, null)
        }

        // The list starts reversed, so the first sort click switches it to the other order.
        mViewBind.sleepRecordView.reverse = true
        mViewBind.sleepRecordView.setData(
            source = 1,
            sleepId = sleepId, startTime = startTime, endTime = endTime, isFaker = false
        )
        EventReport.reportEventSimple("Report_RecordingPage_Show")
        // Non-members also get a second show event.
        if (!UserControl.isVip()) {
            EventReport.reportEventSimple("Report_RecordingPage_NonMember_Show")
        }
    }

    override fun onResume() {
        super.onResume()
        val isInit = mViewBind.sleepRecordView.rvAdatper.isInit
        // The view gets refresh(false) only when its adapter is initialised and recording
        // permission is granted; every other case, such as an uninitialised adapter, gets
        // refresh(true).
        if (isInit && XXPermissions.isGranted(this, "android.permission.RECORD_AUDIO")) {
            mViewBind.sleepRecordView.refresh(false, null)
        } else {
            mViewBind.sleepRecordView.refresh(true, null)
        }
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        mViewBind.sleepRecordView.observeEvents(this)
    }


}
