/*
 * Shows or hides a home card with fertile-window, ovulation and next-period dates, refreshed on
 * each calendar update. Each calendar emission either hides the card at once (pregnancy mode) or
 * starts an IO coroutine. That coroutine loads the sysario list, checks isPregnantSince against
 * the last entry of the first group, and builds three date strings from SysarioRepository's cycle
 * helpers. It then writes them into the binding on the main thread. Any other outcome sets the
 * card to GONE.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.health.luna.business.BusinessRepository
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.databinding.LayoutHomeSysarioCurrentCycleBinding
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.SysarioRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.time.TimeUtils
import util.DateUtils

/**
 * Home card for the current cycle. It is shown only after a refresh finds sysario data,
 * isPregnantSince returns true and pregnancy mode is off.
 */
class HomeSysarioCurrentCycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {
    val binding: LayoutHomeSysarioCurrentCycleBinding

    init {
        val inflate = LayoutHomeSysarioCurrentCycleBinding.inflate(LayoutInflater.from(context), this, true)
        binding = inflate
        // The card starts hidden and stays so until a calendar emission proves it should show.
        setVisibility(View.GONE)

        // The observer is only registered when the context is an AppCompatActivity; with any other
        // context the card remains GONE.
        if (context is AppCompatActivity) {
            val lifecycleOwner: LifecycleOwner = context
            CalendarRepository.calendarLiveData.observe(lifecycleOwner, Observer {
                if (BusinessRepository.isPregnancy()) {
                    setVisibility(View.GONE)
                } else {
                    // The work runs in the activity's lifecycleScope, so a pending refresh is
                    // cancelled when the activity is destroyed.
                    val lifecycleScope = (getContext() as? AppCompatActivity)?.lifecycleScope
                    lifecycleScope?.launch(Dispatchers.IO) {
                        val sysarioList = SysarioRepository.getSysarioList(true)
                        if (!sysarioList.isNullOrEmpty()) {
                            // The date of the last entry in the first group decides, through
                            // isPregnantSince, whether the card is filled in or hidden.
                            val sysario = sysarioList.first().last()
                            val date = sysario.date
                            val isPregnantSince = PregnancyRepository.isPregnantSince(date)
                            if (isPregnantSince) {
                                val dateStrings = sysarioList.first().map { it.date }
                                // Today's date is a yyyy-MM-dd string, the format passed to
                                // daysBetween and getCycleInfo.
                                var currentDate = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
                                val sortedDateStrings = SysarioRepository.getCycleDates(dateStrings)
                                val nextPeriodHidden: Boolean
                                // A positive daysBetween(today, first cycle date) hides the
                                // next-period row and keeps today as the query date. For example,
                                // 3 hides the row, while 0 or -2 shows it and queries with
                                // sortedDateStrings[0] instead.
                                if (SysarioRepository.daysBetween(currentDate, sortedDateStrings[0]) > 0) {
                                    nextPeriodHidden = true
                                } else {
                                    nextPeriodHidden = false
                                    currentDate = sortedDateStrings[0]
                                }
                                
                                // getCycleInfo returns a pair: first is one ovulation date string,
                                // second is the list of fertile-window dates.
                                val moonDates = SysarioRepository.getCycleInfo(dateStrings, mutableListOf(currentDate))
                                
                                // The fertile window becomes "first-last" in M/d form; a null or
                                // empty list leaves the text empty.
                                val easyPregnancyDateText = StringBuilder()
                                var moon = moonDates.second
                                if (moon != null && moon.isNotEmpty()) {
                                    easyPregnancyDateText.append(DateUtils.formatDateString(moon[0], "M/d"))
                                    easyPregnancyDateText.append("-")
                                    easyPregnancyDateText.append(DateUtils.formatDateString(moon[moon.size - 1], "M/d"))
                                }
                                
                                val ovulateDateText = StringBuilder()
                                val ovulateDatesStr = moonDates.first
                                if (ovulateDatesStr != null && ovulateDatesStr.isNotEmpty()) {
                                    ovulateDateText.append(DateUtils.formatDateString(ovulateDatesStr, "M/d"))
                                }
                                
                                // The next-period range spans the first and last sorted cycle
                                // dates, and is only built when that row will be shown.
                                val nextPeriodDateText = StringBuilder()
                                if (!nextPeriodHidden) {
                                    nextPeriodDateText.append(DateUtils.formatDateString(sortedDateStrings[0], "M/d"))
                                    nextPeriodDateText.append("-")
                                    nextPeriodDateText.append(DateUtils.formatDateString(sortedDateStrings[sortedDateStrings.size - 1], "M/d"))
                                }
                                
                                // View changes are switched to the main thread because the strings
                                // were built on an IO thread.
                                withContext(Dispatchers.Main) {
                                    setVisibility(View.VISIBLE)
                                    binding.easyPregnancyDateText.setText(easyPregnancyDateText.toString())
                                    binding.ovulateDateText.setText(ovulateDateText.toString())
                                    if (nextPeriodHidden) {
                                        binding.nextPeriodLayout.setVisibility(View.GONE)
                                    } else {
                                        binding.nextPeriodLayout.setVisibility(View.VISIBLE)
                                        binding.nextPeriodDateText.setText(nextPeriodDateText.toString())
                                    }
                                }
                                // Returning here skips the hide step below, which is meant only
                                // for the failing cases.
                                return@launch
                            }
                        }
                        // Reached when the list is null or empty or isPregnantSince is false; the
                        // card is then hidden.
                        withContext(Dispatchers.Main) {
                            setVisibility(View.GONE)
                        }
                    }
                }
            })
        }
    }
}
