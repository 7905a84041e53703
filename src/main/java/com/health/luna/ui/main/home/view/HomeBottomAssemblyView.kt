/*
 * Shows how many days the app has been in use, with the number highlighted inside a localized
 * sentence. The count is worked out in an application-wide coroutine when the view is built, and
 * the text is then set on the main thread. Calling refreshData again recomputes the count and
 * replaces the text.
 */
package com.health.luna.ui.main.home.view

import com.blankj.utilcode.util.Utils

import androidx.core.content.ContextCompat

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.databinding.LayoutHomeBottomBinding
import com.health.luna.repository.SysarioRepository
import scope.ApplicationScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.DateUtils

class HomeBottomAssemblyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = LayoutHomeBottomBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        // The count starts as soon as the view is built, and the text keeps its layout default
        // until the coroutine posts a value.
        refreshData()
    }

    fun refreshData() {
        ApplicationScope.launch {
            var days = 0L
            val appInstallTime = CustomApp.getFirstInstallTime()
            // A first-install time of 0 is treated as unknown and shown as day 1 instead of being
            // passed to countDays.
            if (appInstallTime != 0L) {
                // Both times are cut to yyyy-MM-dd strings, so the count works in calendar days
                // and ignores the time of day.
                days =
                    SysarioRepository.countDays(
                        DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"),
                        DateUtils.formatMillis(appInstallTime, "yyyy-MM-dd"), true
                    )
            } else {
                days = 1L
            }
            val finalDays = days
            // The TextView is only touched on the main thread, while the count itself runs on
            // whatever dispatcher ApplicationScope uses.
            withContext(Dispatchers.Main) {
                setSpannableValue(finalDays.toString())
            }
        }
    }

    private fun setSpannableValue(value: String) {
        val fullText = context.getString(R.string.App_use_app_days, value)
        // The spans cover the first place the number appears in the formatted sentence. For
        // example, if "12" sits at index 5, the spans cover indices 5 up to, but not including, 7.
        val start = fullText.indexOf(value)
        val specialText = SpannableString(fullText)
        specialText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c5)
            ), start, start + value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // RelativeSizeSpan(1.2f) draws the number at 120% of the surrounding text size.
        specialText.setSpan(
            RelativeSizeSpan(1.2f), start, start + value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        specialText.setSpan(
            StyleSpan(Typeface.BOLD), start, start + value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvUseDays.text = specialText
    }
}
