/*
 * Shows the result of one heart-rate measurement, passed in as JSON, and places the reading on a
 * segmented progress bar against the thresholds for its activity status. A trend chart, an index
 * breakdown and a list of reminders surround that bar. initData decodes the entity and wires the
 * clicks, then evaluates the reading through HeartRateRepository and finally triggers the chart
 * load through the lazily built recordModel. Locked sections stay masked unless the user is VIP or
 * the matching repository flag is set, and rewarded-ad callbacks flip those flags and unmask the
 * views. onResume rebuilds the reminder rows every time the screen comes back to the front.
 */
package com.health.luna.business.measure.heartrate.ui

import com.health.luna.ui.base.AdResultCallback
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.health.luna.ad.AdControl
import com.health.luna.business.measure.heartrate.HeartRateRepository
import com.health.luna.business.measure.heartrate.HeartRateRepository.Status
import com.health.luna.business.measure.heartrate.viewmodel.HeartRateRecordDetailsModel
import com.health.luna.business.measure.heartrate.viewmodel.HeartRateRecordModel
import com.health.luna.business.measure.model.NoticeTime
import com.health.luna.business.reminder.ui.RemindTimeSetDialog
import com.health.luna.databinding.ActivityMeasureResultBinding
import com.health.luna.databinding.ItemResultMeasureRemindBinding
import com.health.luna.db.table.HeartRateEntity
import com.health.luna.network.UserControl
import com.health.luna.repository.ReminderRepository
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import util.DateUtils
import util.MmkvStore
import util.WindowInsetsHelper
import app.ui.metrics.DisplayUtils
import click.bindClick as tap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.activity.ActivityStackManager
import app.time.TimeUtils
import json.GsonProvider
import util.WindowUtils
import java.util.Date
import kotlin.math.min

class HeartRateResultActivity : BaseActivity<BaseViewModel>() {

    /**
     * Measurement decoded from the "key_data" JSON string; when it stays null, initData finishes
     * the activity before any evaluation is done.
     */
    private var heartRateEntity: HeartRateEntity? = null
    /**
     * Kept after initData so explainTextClick can rebuild the explanation text and pick the
     * storage keys from the same result.
     */
    private var statusResult: HeartRateRepository.StatusResult? = null
    /**
     * Gates the back and record-icon exits: while false, both go through showAd with
     * "Result_Supplement_HR" before the screen closes.
     */
    private var adUnlocked = false
    lateinit var mViewBind: ActivityMeasureResultBinding
    private val detailsModel = HeartRateRecordDetailsModel()

    /**
     * Built lazily, so the observer is registered only on the first refreshRecordModel call, which
     * comes at the end of initData after the binding exists.
     */
    private val recordModel by lazy {
        HeartRateRecordModel().apply {
            uiState.observe(this@HeartRateResultActivity, Observer { state ->
                val list = state.barEntryList

                // Axis top is the largest bar value plus 10%, then padded by its remainder mod 3.
                // For example, a largest value of 80 gives 88, and 88 % 3 = 1, so the axis top is
                // 89.
                val maxValue = (list.maxOf { it.value } * 1.1).toInt()
                val max = (maxValue + maxValue % 3).toFloat()
                //  最大值
                mViewBind.barchartBinding.chartView.leftMaxValue = max
                //  最小值
                mViewBind.barchartBinding.chartView.minValue = 0f
                // The left axis runs from 0 to max with four labels, and the same values are
                // pushed to the inner chart view as well.
                mViewBind.barchartBinding.chartView.leftShowNumber = 4
                mViewBind.barchartBinding.chartView.chartView.setLeftMaxValue(max)
                mViewBind.barchartBinding.chartView.chartView.setLeftMinValue(mViewBind.barchartBinding.chartView.minValue)
                mViewBind.barchartBinding.chartView.chartView.setLeftShowNumber(mViewBind.barchartBinding.chartView.leftShowNumber)
                mViewBind.barchartBinding.chartView.postInvalidate()

                mViewBind.barchartBinding.chartView.setData(list)
            })
        }
    }
    /**
     * Starts as SITTING, which is also the fallback when bmpStatus has no matching case.
     */
    private var status: Status = Status.SITTING
    /**
     * Fraction of the usable width, which is the screen width minus 72dp, used as the chart
     * height.
     */
    private val chartHeightRatio = 0.55f

    override fun isAnswerPage(): Boolean = true

    override fun getLayoutView(): View {
        mViewBind = ActivityMeasureResultBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowUtils.setupWindow(window)
        WindowInsetsHelper.applyStatusBarMargin(0, mViewBind.backIcon)

        // Back first opens the reminder-time dialog, and the screen only closes inside its
        // callback. The back icon calls this same callback, so the system back and the icon behave
        // alike.
        val onBackPressCallback = onBackPressedDispatcher.addCallback {
            RemindTimeSetDialog.show(ReminderRepository.RemindType.heart_rate, this@HeartRateResultActivity) {
                fun go() {
                    try {
                        finish()
                    } catch (e: Exception) {
                    }
                }

                if (adUnlocked) {
                    go()
                } else {
                    showAd("Result_Supplement_HR") {
                        go()
                    }
                }
            }
        }
        mViewBind.backIcon.tap {
            onBackPressCallback.handleOnBackPressed()
        }

        // The saved instance state is checked before the intent extras, so a recreated activity
        // decodes the same measurement again.
        val value = savedInstanceState?.getString("key_data") ?: intent.extras?.getString("key_data")
        heartRateEntity = GsonProvider.getGson().fromJson(value, HeartRateEntity::class.java)

        val binding = mViewBind
        AdControl.showBanner(binding.bannerAd, "HeartRate_Result", AdResultCallback {
            binding.root.requestLayout()
        })

        // The height is derived from the width. For example, a 1080px screen at density 3 loses
        // 216px for 72dp, and 864 × 0.55 gives a height of 475px.
        mViewBind.barchartBinding?.chartView?.let {
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            lp.height = ((DisplayUtils.screenWidth(this) - DisplayUtils.contextDpToPx(this, 72)) * chartHeightRatio).toInt()
            it.layoutParams = lp
        }
        mViewBind.barchartBinding?.viewChartText?.tap {
            mViewBind.barchartBinding?.lockLayout?.performClick()
        }

        // The trend mask shows only when the trend is not unlocked and the user is not VIP. The
        // reward callback refreshes the repository, hides the mask and reloads the chart data.
        mViewBind.barchartBinding?.maskGroup?.isVisible = !HeartRateRepository.isTrendUnlocked && !UserControl.isVip()
        mViewBind.barchartBinding?.lockLayout?.tap {
            AdControl.showReward(this, "Trend_Result_HR", AdResultCallback {
                HeartRateRepository.refresh()
                mViewBind.barchartBinding?.maskGroup?.isVisible = false
                refreshRecordModel()
            })
        }

        binding.explainText2.tap {
            binding.viewExplainText.performClick()
        }
        binding.viewExplainText.tap {
            explainTextClick()
        }

        // The index section uses its own unlock flag. updateWatchAdState stores that flag and
        // loads the high/normal/low breakdown shown under the mask.
        updateWatchAdState(!HeartRateRepository.isIndexUnlocked && !UserControl.isVip())
        val bind = binding.indexBinding
        bind.groupMask.isVisible = !HeartRateRepository.isIndexUnlocked && !UserControl.isVip()
        // Once unlocked, the content drops the padding it keeps while the lock overlay covers it.
        if (!bind.groupMask.isVisible) {
            bind.viewContent.root.setPadding(0, 0, 0, 0)
        }
        bind.tvViewChart.tap {
            binding.indexBinding.clLock.performClick()
        }
        bind.clLock.tap {
            AdControl.showReward(this@HeartRateResultActivity, "Result_Index_HR", AdResultCallback {
                updateWatchAdState(false)
                binding.indexBinding.groupMask.isVisible = false
            })
        }

        // 查看更多 数据页面
        binding.moreRecordBinding.root.tap {
            showAd("Result_Records_HR") {
                openHistory()
            }
        }
        // 再次测试
        binding.addText.tap {
            HeartRateActivity.start(this, HeartRateActivity.OpenFrom.Result)
            finish()
        }
        // 查看记录
        binding.recordIcon.tap {
            // Finishes any HeartRateRecordActivity already on the stack before starting a new one,
            // so only one record screen remains. After that, this result screen closes.
            fun go() {
                if (ActivityStackManager.hasActivityNamed(HeartRateRecordActivity::class.java.name)) {
                    ActivityStackManager.finishActivity(HeartRateRecordActivity::class.java)
                }
                startActivity(Intent(this, HeartRateRecordActivity::class.java))
                finish()
            }
            if (adUnlocked) {
                go()
            } else {
                showAd("Result_Supplement_HR") {
                    go()
                }
            }
        }

        // The listeners are wired before this check, but with no entity the activity finishes and
        // nothing is evaluated or drawn.
        val entity = heartRateEntity
        if (entity == null) {
            finish()
            return
        }
        // Maps the stored bmpStatus code 1–8 onto a Status, and any other code falls back to
        // SITTING.
        status =
            when (entity.bmpStatus) {
                1 -> Status.SITTING

                2 -> Status.STANDING

                3 -> Status.LAYING

                4 -> Status.WALK

                5 -> Status.RUNNING

                6 -> Status.SWIM

                7 -> Status.JUMP

                8 -> Status.HEALTH_CONNECT

                else -> Status.SITTING
            }
        val values = HeartRateRepository.getThresholds(status)
        statusResult = HeartRateRepository.evaluate(status, heartRateEntity!!.bmpValue, values)
        // Splits 100 into equal segment ends, one per threshold. With 3 thresholds the step is 33,
        // which gives [33, 66, 99]; the last end is then replaced by 100 to give [33, 66, 100],
        // because integer division leaves a gap at the end.
        val step = 100 / values.size
        val progress = arrayListOf<Int>()
        values.forEachIndexed { index, _ ->
            progress.add(step * (index + 1))
        }
        // 最后一段固定为 100
        progress.removeLast()
        progress.add(100)
        // Puts the marker in the middle of the reading's segment. With 3 thresholds the
        // half-segment is 100/6 = 16, so index 0 gives 16 and index 2 gives 16 + 66 = 82.
        val progressValue = if (statusResult!!.valueIndex == 0) {
            100 / (values.size * 2)
        } else {
            (100 / (values.size * 2)) + progress[statusResult!!.valueIndex - 1]
        }
        // Resting statuses (sitting, standing, laying, health connect) use the low colour set, and
        // the activity statuses use the high set.
        mViewBind.progress.setProgressData((progressValue), getString(statusResult!!.textRes), when (status) {
            Status.SITTING -> HeartRateRepository.barColorsLow
            Status.STANDING -> HeartRateRepository.barColorsLow
            Status.LAYING -> HeartRateRepository.barColorsLow
            Status.WALK -> HeartRateRepository.barColorsHigh
            Status.RUNNING -> HeartRateRepository.barColorsHigh
            Status.SWIM -> HeartRateRepository.barColorsHigh
            Status.JUMP -> HeartRateRepository.barColorsHigh
            Status.HEALTH_CONNECT -> HeartRateRepository.barColorsLow
        }, progress)
        bindStatusResult(binding, statusResult!!)
        refreshRecordModel()
    }

    /**
     * The showAd flag is recomputed on each call, so after the trend reward the reload is
     * requested with showAd false.
     */
    private fun refreshRecordModel() {
        recordModel.refresh(null, showAd = (!HeartRateRepository.isTrendUnlocked && !UserControl.isVip()), isFetchAll = false)
    }

    /**
     * Stores the index unlock state both in HeartRateRepository and under
     * "key_index_is_watch_ad_heart". It then loads the breakdown on the IO dispatcher and fills
     * the scale view and labels on the main dispatcher.
     */
    private fun updateWatchAdState(isLocked: Boolean) {
        HeartRateRepository.isIndexUnlocked = !isLocked
        try {
            (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode(
                "key_index_is_watch_ad_heart",
                !isLocked
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        lifecycleScope.launch(Dispatchers.IO) {
            val infoBean = HeartRateRepository.loadFunBean(isLocked)
            withContext(Dispatchers.Main) {
                val scaleView = mViewBind.indexBinding.viewContent.scaleView
                val highPro = infoBean.highPro()
                val normalPro = infoBean.normalPro()
                val lowPro = infoBean.lowPro()
                // Each scale segment is its share of the sum of the three proportions. For
                // example, 20, 50 and 30 give a total of 100 and fractions of 0.2, 0.5 and 0.3.
                val total = highPro + normalPro + lowPro
                scaleView.firstProgress = highPro / total
                scaleView.secondProgress = normalPro / total
                scaleView.thirdProgress = lowPro / total
                scaleView.invalidate()
                // The one-decimal percentage drops a trailing ".0", so 25.0 shows as "25%" and
                // 12.5 stays "12.5%".
                mViewBind.indexBinding.viewContent.tvProportion1.text =
                    getString(R.string.App_Hight) + " " + String.format("%.1f", infoBean.highPro()).replace(".0", "") + "%"
                mViewBind.indexBinding.viewContent.tvCount1.text = "${infoBean.highCount}"
                mViewBind.indexBinding.viewContent.tvProportion2.text =
                    getString(R.string.App_normal) + " " + String.format("%.1f", infoBean.normalPro()).replace(".0", "") + "%"
                mViewBind.indexBinding.viewContent.tvCount2.text = "${infoBean.normalCount}"
                mViewBind.indexBinding.viewContent.tvProportion3.text =
                    getString(R.string.App_Low) + " " + String.format("%.1f", infoBean.lowPro()).replace(".0", "") + "%"
                mViewBind.indexBinding.viewContent.tvCount3.text = "${infoBean.lowCount}"

                mViewBind.indexBinding.viewContent.tvAllCount.text = "${infoBean.allCount}"
            }
        }

    }

    /**
     * Fills the two explanation lines from the result. isUnlock true means the user has already
     * expanded the text, so the second line is shown in full without the "view" control.
     */
    private fun bindStatusResult(binding: ActivityMeasureResultBinding, statusResult: HeartRateRepository.StatusResult, isUnlock: Boolean = false) {
        statusResult.apply {
            val position = HeartRateRecordDetailsModel.getLastUnlockPosition(this)

            mViewBind.explainText1.setText(explain)

            // The position is clamped to the last threshold index so that a stored position past
            // the end still shows text.
            mViewBind.explainText2.setText(thresholds[min(position, thresholds.size - 1)])

            val isShowTv2 = thresholds.size > position && !isUnlock

            val viewExplain = binding.viewExplainText

            // A maxLines of 100 serves as the expanded marker, and explainTextClick returns early
            // when it sees that value.
            if (isShowTv2) mViewBind.explainText2.maxLines = 2 else mViewBind.explainText2.maxLines = 100
            viewExplain.isVisible = isShowTv2
        }
    }

    /**
     * Expands the second explanation line only once, records when the article was shown, and moves
     * the stored unlock position forward by one.
     */
    private fun explainTextClick() {
        if (mViewBind.explainText2.maxLines == 100) return

        mViewBind.explainText2.maxLines = 100

        val result = statusResult ?: return

        val position = HeartRateRecordDetailsModel.getLastUnlockPosition(result)

        bindStatusResult(mViewBind, result, true)

        val currentTime = TimeUtils.currentTimeMillis()

        val index = position + 1

        // The result's ordinal chooses the timestamp key, and any ordinal above 6 saves no time.
        when (result.ordinal) {
            0 ->
                saveTime("key_last_show_heart_rate_low_article_time", currentTime)

            1 ->
                saveTime("key_last_show_heart_rate_nor_article_time", currentTime)

            2 ->
                saveTime("key_last_show_heart_rate_high_article_time", currentTime)

            3 ->
                saveTime("key_last_show_heart_rate_warm_article_time", currentTime)

            4 ->
                saveTime("key_last_show_heart_rate_sport_gold_article_time", currentTime)

            5 ->
                saveTime("key_last_show_heart_rate_high_strength_article_time", currentTime)

            6 ->
                saveTime("key_last_show_heart_rate_extreme_strength_article_time", currentTime)

            else -> {}
        }
        // The key is suffixed with result.value, so each result keeps its own position. The next
        // getLastUnlockPosition call reads index, which is position + 1.
        val key = "key_last_heart_science_unlock_position_" + result.value
        try {
            val mmkv = MMKV.defaultMMKV()
            mmkv.encode(key, index)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Writes to the cached MMKV instance when there is one, otherwise to the default one. Failures
     * are only printed.
     */
    private fun saveTime(key: String, time: Long) {
        try {
            (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode(key, time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openHistory() {
        val intent = Intent(this, HeartRateHistoryActivity::class.java)
        intent.putExtra("extra_key_from", HeartRateHistoryActivity.OpenFrom.MeasureResult)
        startActivity(intent)
    }

    /**
     * Rebuilds the reminder rows on every resume so that edits made in the reminder dialog show
     * up. It also sets the root's tap listener again.
     */
    override fun onResume() {
        super.onResume()

        val values = HeartRateRepository.loadMeasureTimes()
        LogUtil.debug("initMeasureRemind $values")
        val bind = mViewBind.measureRemindBinding

        val noStartList: MutableList<NoticeTime> = mutableListOf()
        val startedList: MutableList<NoticeTime> = mutableListOf()//当前时间之前
        // Each enabled reminder is compared with the current time of day by hour and minute only;
        // the date in its timestamp is ignored.
        val hour = DateUtils.getHourOfDate(Date(System.currentTimeMillis()))
        val minute = DateUtils.getMinuteOfDate(Date(System.currentTimeMillis()))
        try {
            //未来时间
            values.sortedBy { it.time }.forEach { info ->
                if (info.switch) {
                    val hourOfDay: Int = kotlin.math.abs(DateUtils.getHourOfDate(Date(info.time)))
                    val remindMinute = kotlin.math.abs(DateUtils.getMinuteOfDate(Date(info.time)))

                    // A reminder at the current minute counts as still to come today, because the
                    // comparison uses >=.
                    if (hourOfDay > hour || (hourOfDay == hour && remindMinute >= minute)) {
                        LogUtil.debug("NotStart hour:" + hourOfDay + " nowHour:" + hour)
                        noStartList.add(info)
                    }
                }
            }

            //过去时间
            values.sortedBy { it.time }.forEach { info ->
                if (info.switch) {
                    val hourOfDay: Int = kotlin.math.abs(DateUtils.getHourOfDate(Date(info.time)))
                    val remindMinute = kotlin.math.abs(DateUtils.getMinuteOfDate(Date(info.time)))

                    // Strictly earlier times of day are collected as already passed, which makes
                    // the two lists disjoint.
                    if (hourOfDay < hour || (hourOfDay == hour && remindMinute < minute)) {
                        LogUtil.debug("hour:" + hourOfDay + " nowHour:" + hour)
                        startedList.add(info)
                    }

                }
            }
        } catch (e: Exception) {
        }

        // With no enabled reminders the container is hidden, and it is cleared in both cases so
        // that rows from a previous resume do not pile up.
        bind.llTime.isVisible = startedList.isNotEmpty() || noStartList.isNotEmpty()
        bind.llTime.removeAllViews()
        if (bind.llTime.isVisible) {
            val todaySingleRemindData: MutableList<NoticeTime> =
                if (noStartList.isNotEmpty()) noStartList.subList(0, min(2, noStartList.size)) else mutableListOf()
            if (todaySingleRemindData.size > 1) {
                todaySingleRemindData.sortWith(compareBy { it.time })
            }

            for (singleRemindData in todaySingleRemindData) {
                val hourOfDay =
                    DateUtils.getHourOfDate(Date(singleRemindData.time)) + DateUtils.getMinuteOfDate(Date(singleRemindData.time))


                val remindItemBind = ItemResultMeasureRemindBinding.inflate(layoutInflater)
                remindItemBind.ivStatus.setBackgroundColor(
                        if (hourOfDay < hour) {
                            resources.getColor(R.color.t4)
                        } else {
                            Color.parseColor("#18AC00")
                        }
                )
                val formatDateWithPattern = DateUtils.formatDateWithPattern(singleRemindData.time, "HH:mm")
                remindItemBind.tvRemindTime.setText(formatDateWithPattern)
                bind.llTime.addView(remindItemBind.root)
            }
            LogUtil.debug("tomorrow:$startedList ")
            startedList.sortedBy { it.time }.forEach { info ->
                if (bind.llTime.childCount < 2) {
                    val hourOfDay = DateUtils.getHourOfDate(Date(info.time))
                    val remindItemBind = ItemResultMeasureRemindBinding.inflate(layoutInflater)
                    remindItemBind.ivStatus.setBackgroundColor(Color.parseColor("#18AC00"))
                    LogUtil.debug("hour:$hourOfDay ")
                    remindItemBind.tvRemindTime.setText("${getString(R.string.App_Date_Tomorrow_Full)} ${DateUtils.formatDateWithPattern(info.time, "HH:mm")}")
                    bind.llTime.addView(remindItemBind.root)
                }
            }

        }
        // 测量提醒
        bind.root.tap {
            showAd("Result_MesureR_HR") {
                RemindTimeSetDialog.show(ReminderRepository.RemindType.heart_rate, this@HeartRateResultActivity) {}
            }
        }

    }
}
