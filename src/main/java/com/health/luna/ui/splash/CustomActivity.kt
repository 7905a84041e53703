/*
 * Shows a three-second loading ring, then opens MainActivity. initData clears the MMKV guide flag,
 * styles the ring, reports a show event and starts a CountDownTimer ticking every 10 ms that fills
 * the ring and the percentage text. When the timer finishes, an interstitial may be shown first,
 * and processDate then forwards the incoming extras and closes this screen. initData reads
 * binding, so getLayoutView must have assigned it first.
 */
package com.health.luna.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.health.luna.ad.AdControl
import com.health.luna.databinding.ActivityCustomBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.MainActivity
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import ui.pager.DensityUtils
class CustomActivity : BaseActivity<BaseViewModel>() {

    override fun isAnswerPage(): Boolean = true

    private val TOTAL_TIME = 3000L // 总时间：3秒

    lateinit var binding: ActivityCustomBinding
    lateinit var countDownTimer: CountDownTimer

    override fun initData(savedInstanceState: Bundle?) {
        // 监听手机或者系统的返回键
        onBackPressedDispatcher.addCallback {}
        window.navigationBarColor = getColor(R.color.c1)

        // 标记新用户引导已结束
        try {
            val mmkv: MMKV = MMKV.defaultMMKV()
            mmkv.encode("key_new_user_guide", false)
        } catch (e: Exception) {
            // A storage failure is only printed, so the loading screen still runs.
            e.printStackTrace()
        }
        val progressBar = binding.circularProgressBar

        // 设置最大进度值
        progressBar.max = 100

        progressBar.strokeWidth = DensityUtils.dpToPx( 16f)
        progressBar.setProgressColor(ContextCompat.getColor(this, R.color.c5))
        progressBar.setProgressBackgroundColor(ContextCompat.getColor(this, R.color.c3))

        EventReport.reportEventSimple("NewUser_MenstrualSettings_Save_Loading_Show")
        // 圆环动画
        // 创建倒计时
        countDownTimer = object : CountDownTimer(TOTAL_TIME, 10) {
            override fun onTick(millisUntilFinished: Long) {
                LogUtil.debug("remaining====================" + millisUntilFinished)
                var remaining = millisUntilFinished
                // Ticks at 10 ms may stop short of zero, so anything within 20 ms counts as done
                // and the ring reaches 100.
                if (millisUntilFinished <= 20L) {
                    remaining = 0L
                }

                // 计算当前进度的百分比
                val progress: Float =
                    (TOTAL_TIME - remaining).toFloat() / TOTAL_TIME.toFloat() * 100

                // Example: 1500 ms left gives (3000 - 1500) / 3000 * 100 = 50, shown as 50%.
                binding.circularProgressBar.progress = progress.toInt()

                binding.tvPro.text = "${progress.toInt()}%"
            }

            override fun onFinish() {
                // With an "OpenScreen" id pending, navigation waits for the ad callback; otherwise
                // it happens at once.
                if (AdControl.pendingPlaceIds.contains("OpenScreen")) {
                    showAd("NewUserGuideInters") {
                        processDate()
                    }
                } else {
                    processDate()
                }
            }
        }.start()

    }

    private fun processDate() {
        val intent = Intent()
        intent.setClass(this,MainActivity::class.java)
        // Copies the launching intent's extras so MainActivity receives them too.
        intent.putExtras(getIntent())
        startActivity(intent)
        finish()
    }


    override fun getLayoutView(): View {
        binding = ActivityCustomBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from writing to the views after the screen is gone.
        countDownTimer.cancel()
    }
}
