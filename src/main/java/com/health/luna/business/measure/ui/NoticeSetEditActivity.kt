/*
 * Screen for editing heart-rate reminder times. The list is loaded lazily from HeartRateRepository
 * and shown through NoticeTimeAdapter. The add button opens an hour-minute picker, and each picked
 * time is appended to that same list, saved through saveMeasureTimes, then pushed back to the
 * adapter. Launcher starts this screen with the type passed as an ordinal extra.
 */
package com.health.luna.business.measure.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import click.bindClick as bind
import com.health.luna.business.measure.heartrate.HeartRateRepository
import com.health.luna.business.measure.heartrate.ui.HeartRateResultActivity
import com.health.luna.business.measure.model.NoticeTime
import com.health.luna.business.measure.model.Type
import com.health.luna.databinding.ActivityNoticeEditBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.dialog.DateTimeDialog
import com.tencent.mmkv.MMKV
import util.WindowUtils
import app.time.TimeUtils
import util.MmkvStore
import util.WindowInsetsHelper
import java.util.ArrayList

// 心率通知设置页面逻辑处理
class NoticeSetEditActivity: BaseActivity<BaseViewModel>() {
    companion object {
        /**
         * Puts the list into the repository field and writes it through MmkvStore under the heart
         * key, then sets the reminder flag. If writing the flag fails, the error is only printed.
         */
        fun saveMeasureTimes(activity: NoticeSetEditActivity, data: ArrayList<NoticeTime>) = with(activity) {
            when (type.value) {
                Type.HeartRate -> {
                    HeartRateRepository.measureTimes = data
                    MmkvStore.putObjectNow(data, "key_heart_measure_times", false)
                    try {
                        // 写入心率提醒标记
                        MMKV.defaultMMKV().encode("key_heart_notice_action", true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }

    }
    private lateinit var mViewBind: ActivityNoticeEditBinding

    // 传入的类型目前统一按心率处理
    private val type = lazy { intent.getIntExtra("key_type", Type.HeartRate.ordinal).run { Type.HeartRate } }

    /**
     * The add callback mutates this list and then hands it to saveMeasureTimes and to the adapter.
     */
    private val measureTimes = lazy { HeartRateRepository.loadMeasureTimes() }

    private val measureAdapter = lazy {
        NoticeTimeAdapter().apply {
            this.listener = NoticeTimeChangeHandler(this, this@NoticeSetEditActivity)
            setList(measureTimes.value)
        }
    }

    override fun isAnswerPage(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowUtils.setLightStatusBar(window, isLightTheme = true)
        WindowInsetsHelper.applyStatusBarMargin(0, mViewBind.ivBack)
        // The back press and the back icon both just finish the activity, because the icon
        // triggers this same callback.
        val backPress = onBackPressedDispatcher.addCallback {
            finish()
        }
        mViewBind.ivBack.bind {
            backPress.handleOnBackPressed()
        }


        // Reading the value here first creates the adapter, which also loads the stored list on
        // first use.
        val noticeTimeAdapter = measureAdapter.value
        mViewBind.viewListMeasure.adapter = noticeTimeAdapter

        mViewBind.ivAddBg.bind {
            DateTimeDialog(
                timestamp = 0L,
                type = DateTimeDialog.Type.TimeHM,
                maxDate = TimeUtils.currentTimeMillis(),
            ) {
                // The picked timestamp is stored with its switch on. setList is called again so
                // the list shows the new entry.
                measureTimes.value.add(NoticeTime(it, true))
                saveMeasureTimes(this, measureTimes.value)
                measureAdapter.value.setList(measureTimes.value)
            }.show(supportFragmentManager, "")
        }
    }

    override fun getLayoutView(): View {
        mViewBind = ActivityNoticeEditBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    object Launcher {
        fun start(activity: HeartRateResultActivity, type: Type) {
            val intent = Intent(activity, NoticeSetEditActivity::class.java)
            // The type travels as its ordinal, which the lazy type field reads back under the same
            // key.
            intent.putExtra("key_type", type.ordinal)
            activity.startActivity(intent)
        }
    }
}
