/*
 * Lock-screen activity for a pregnancy notification. A coroutine reads the progress and today's
 * stage, queries the day description keyed by that progress, then switches to the main thread to
 * fill the title and stage text. When a description row exists, it also fills the fetus size and
 * the change texts with bold prefixes. getBinding must run before initView, which reads mViewBind.
 * Cancel finishes with an animation, and open marks the intent and calls returnToSplash.
 */
package com.health.luna.notify.item

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.viewbinding.ViewBinding
import app.activity.ActivityStackManager
import app.time.TimeUtils
import app.ui.metrics.DisplayUtils
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.databinding.ActivityLockPregnancyPushBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.PregnancyDayDescEntity
import com.health.luna.notify.act.BasePushLockActivity
import scope.ApplicationScope
import click.bindClick as bind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.WindowUtils
import util.DateUtils

class PregnancyLockPushActivity : BasePushLockActivity() {
    lateinit var mViewBind: ActivityLockPregnancyPushBinding

    override fun getBinding(): ViewBinding {
        return ActivityLockPregnancyPushBinding.inflate(layoutInflater).also { mViewBind = it }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {


        val binding = mViewBind
        WindowUtils.setupWindow(window)
        ApplicationScope.launch {


            val pair = PregnancyRepository.getPregnancyProgress()
            val infoDate = DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
            // Today's time is formatted as yyyy-MM-dd before it is passed in, so the stage is the
            // one for the current day.
            val pregnancyStage = PregnancyRepository.getPregnancyStage(infoDate, null)
            val stageMap = mapOf(
                PregnancyRepository.PregnancyStage.EARLY to R.string.App_pregnancy_text43,
                PregnancyRepository.PregnancyStage.MID to R.string.App_pregnancy_text44,
                PregnancyRepository.PregnancyStage.LATE to R.string.App_pregnancy_text45
            )

            // When progress is null, nothing is bound and the text views keep whatever the layout
            // gives them.
            pair?.run {
                // third is the lookup key for the day description, and the query runs inside the
                // coroutine before the switch to the main thread.
                val data = SQLDatabase.getInstance().pregnancyDayDescDao().queryPregnancyDayDescEntity(third)
                withContext(Dispatchers.Main) {
                    val title = CustomApp.getContextWrapper().getString(
                        R.string.App_Notice16,
                        first.toString(),
                        second.toString()
                    )
                    val content = CustomApp.getContextWrapper().getString(
                        R.string.App_Notice17,
                        CustomApp.getContextWrapper().getString(
                            stageMap[pregnancyStage ?: PregnancyRepository.PregnancyStage.EARLY]!!
                        )
                    )

                    binding.titleText.text = title
                    binding.contentText.text = content
                    // Without a description row, only the title and content are set.
                    if (data != null) {
                        binding.lengthText.text = PregnancyDayDescEntity.convHeightValue(data.fetusLength)
                        binding.weightText.text = PregnancyDayDescEntity.convWeightValue(data.fetusWeight)

                        // The prefix is read from the current activity when one is tracked,
                        // otherwise from the app context wrapper.
                        val babyChangePrefix = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                            .getString(R.string.App_Baby_Change)

                        val babyChangeSuffix = DisplayUtils.getLocalizedString(data.fetusChange)
                        val babyChange = "$babyChangePrefix$babyChangeSuffix"
                        // The prefix comes first in the joined string, so bolding its length bolds
                        // exactly the prefix. For a 5-character prefix the span covers indices 0
                        // up to 5.
                        val babyChangeSpan = boldSpan(babyChange, babyChangePrefix)
                        binding.babyChangeText.setText(babyChangeSpan)


                        val motherChangePrefix = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                            .getString(R.string.App_Mother_Change)

                        val motherChangeSuffix = DisplayUtils.getLocalizedString(data.motherChange)
                        val motherChange = "$motherChangePrefix$motherChangeSuffix"

                        val motherChangeSpan = boldSpan(motherChange, motherChangePrefix)
                        binding.motherChangeText.setText(motherChangeSpan)
                    }
                }

            }

        }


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

    // Makes the leading part of allStr, as long as text, bold.
    fun boldSpan(allStr: String, text: String): SpannableString {
        // text must be no longer than allStr, or setSpan throws. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // characters inserted at either edge of the span from turning bold.
        return SpannableString(allStr).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

}
