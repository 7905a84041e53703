/*
 * Lock-screen activity for a period notification. It inflates its binding and shows a chart bitmap
 * right away. It then fills the title and date-range text from a coroutine that switches to the
 * main thread before touching views. getBinding must run before initView, because initView reads
 * mViewBind. Cancel closes the screen with an animation, and open marks the intent and calls
 * returnToSplash.
 */
package com.health.luna.notify.item

import android.annotation.SuppressLint
import androidx.viewbinding.ViewBinding
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.databinding.ActivityLockPeriodPushBinding
import com.health.luna.notify.act.BasePushLockActivity
import com.health.luna.notify.impl.LockPeriodImpl
import com.health.luna.repository.SysarioRepository
import scope.ApplicationScope
import click.bindClick as bind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.WindowUtils
import util.DateUtils

class PeriodSysarioLockPushActivity : BasePushLockActivity() {
    /**
     * Set only by getBinding, so reading it before that call throws because it is lateinit.
     */
    lateinit var mViewBind: ActivityLockPeriodPushBinding


    override fun getBinding(): ViewBinding {
        return ActivityLockPeriodPushBinding.inflate(layoutInflater).also { mViewBind = it }
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {

        val binding = mViewBind
        WindowUtils.setupWindow(window)
        ApplicationScope.launch {
            // Only the second element of the repository result is used; a null result parses as
            // an empty string.
            val periodDates = SysarioRepository.getSysarioPair()?.second

            withContext(Dispatchers.Main) {

                val title = LockPeriodImpl.summaryText
                // Each date string is parsed as yyyy-MM-dd and shown again as MM.dd, month then
                // day. The first and last entries of the list become the start and end of the
                // range in App_Notice14.
                val startStr = DateUtils.formatMillis(DateUtils.parseTimeMillis(periodDates?.first().orEmpty(), "yyyy-MM-dd"), "MM.dd")
                val endStr = DateUtils.formatMillis(DateUtils.parseTimeMillis(periodDates?.last().orEmpty(), "yyyy-MM-dd"), "MM.dd")
                val content = CustomApp.getContextWrapper().getString(R.string.App_Notice14, startStr, endStr)
                binding.titleText.text = title
                binding.contentText.text = content
            }
        }

        // Set outside the coroutine, so the chart shows before the title and range texts arrive.
        val image = LockPeriodImpl.chartBitmap
        binding.sysarioChartImage.setImageBitmap(image)

        listOf(
            binding.cancelText,
        ).forEach { view ->
            view.bind {
                finishWithAnimation(null)
            }
        }

        binding.openText.bind {
            intent.putExtra("key_push_content", "-1")
            returnToSplash()
        }


    }
}
