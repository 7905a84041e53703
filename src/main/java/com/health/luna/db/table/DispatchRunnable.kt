/*
 * Runs one of several small deferred actions chosen by an integer kind, casting the untyped target
 * and argument to whatever that branch expects. A caller builds an instance and hands it to
 * anything that takes a Runnable, and run then dispatches through the when on kind. If a kind is
 * paired with target or argument objects of the wrong runtime type, the cast throws
 * ClassCastException only when run executes, not at construction. Branches cover a database
 * upsert, dialog keyboard focus, calendar and number-picker setup, and ad-SDK banner display, bid
 * loading and ecpm or platform reporting.
 */
package com.health.luna.db.table

import app.debug.AdPlatformSettings
import ui.pager.DensityUtils
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.anythink.core.api.ATAdInfo
import com.haibin.calendarview.Calendar
import com.health.luna.databinding.ActivityRecordHomeBinding
import com.health.luna.databinding.DialogCommonInputBinding
import com.health.luna.databinding.DialogRecordWeightBinding
import com.health.luna.databinding.FragmentCalendarBinding
import com.health.luna.ui.dialog.CommonInputDialog
import com.health.luna.ui.dialog.KeyboardBottomDialog
import com.health.luna.ui.main.calendar.CalendarFragment
import com.health.luna.ui.newbie.fragment.NewbiePickerCycleFragment
import com.health.luna.ui.newbie.fragment.NewbiePickerPeriodFragment
import com.library.picker.number.NumberPicker
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.jalvator.ads.admanager.log.AdLog
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener
import com.tradplus.ads.base.bean.TPAdInfo
import app.bidding.BidResult
import kotlin.jvm.internal.Ref
import ad.mediation.BaseAdLoader
import app.adconfig.RemoteConfigHelper
import sg.bigo.ads.api.AdSize
import ads.bigo.BigoBannerAd
import ads.topon.ToponBannerSourceListener
import ads.topon.ToponEcpm
import ads.topon.ToponRewardVideo
import ads.topon.ToponSplashAdapter
import app.tradplus.TradplusBannerAdListener
import app.tradplus.TradplusRewardListener
import app.tradplus.TradplusUtils

/**
 * kind selects the branch, target is the receiver the branch acts on, and argument is the value it
 * passes in; argument is cast to a nullable type only in kinds 1, 12, 13 and the fallback branch.
 */
class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() { when (kind) {
        // The array is spread into the vararg, so all entities go to insertOrUpdate in a single
        // call.
        0 -> (target as NewsPushStatusDao).insertOrUpdate(*(argument as Array<NewsPushStatusEntity>))
        1 -> with (target as Ref.BooleanRef) {
            argument as Void?
            RemoteConfigHelper.configInstance
            // Sets the shared flag to true, which any holder of the same Ref sees after run
            // returns.
            element = true
        }
        2 -> with (target as CommonInputDialog) {
            val binding = argument as DialogCommonInputBinding
            val currentDialog = dialog
            // Proceeds when the fragment is added and its dialog is either null or currently
            // showing; for example, a dialog that exists but is hidden skips the keyboard
            // entirely.
            if (!(currentDialog != null && !currentDialog.isShowing) && isAdded) {
                val context = binding.root.context
                val editText: View = binding.etInput
                // The field is made focusable first so that requestFocus can take effect before
                // the soft keyboard is asked to show.
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                editText.requestFocus()
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(editText, 0)
            }
        }
        3 -> with (target as KeyboardBottomDialog) {
            (argument as DialogRecordWeightBinding).space.height
        }
        4 -> {
            val binding = target as FragmentCalendarBinding
            val fragment = argument as CalendarFragment
            // One listener from the fragment is registered for both year and month scrolling.
            binding.calendarView.yearScrollListener(fragment.scrollListener)
            binding.calendarView.monthScrollListener(fragment.scrollListener)
        }
        // The picker is set to the cycle length held by the fragment's view model.
        5 -> (target as NumberPicker).setValue((argument as NewbiePickerCycleFragment).viewModel.cycleLength)
        6 -> (target as NumberPicker).setValue((argument as NewbiePickerPeriodFragment).viewModel.periodLength)
        7 -> with (target as ActivityRecordHomeBinding) {
            with(argument as Calendar) {
                // Scrolls the week view to the year, month and day of the given Calendar.
                weekView.scrollToCalendar(year, month, day)
            }
        }
        // kind 8 (a video-cache preload of another ad SDK) is made by nothing in the tree
        9 -> with (target as BigoBannerAd) {
            val group = argument as ViewGroup
            val ad = bannerAd
            // Nothing is added when there is no loaded ad or it has no view.
            if (ad != null && ad.adView() != null) {
                AdLog.d("third", "[Bigo] [Banner] 开始show，adId：$adId")
                if (adSize == AdSize.MEDIUM_RECTANGLE) {
                    // A width of -1 is MATCH_PARENT; the height is 250dp for a medium rectangle
                    // and 50dp for every other size.
                    group.addView(ad.adView(), ViewGroup.LayoutParams(-1, DensityUtils.dpToPx(250.0f)))
                } else {
                    group.addView(ad.adView(), ViewGroup.LayoutParams(-1, DensityUtils.dpToPx(50.0f)))
                }
            }
        }
        10 -> with (target as MBBidRewardVideoHandler) {
            // Loads the reward video from the payload carried by the bid result.
            loadFromBid((argument as BidResult).payload)
        }
        11 -> with (target as ToponSplashAdapter) {
            // Shows the splash ad in the adapter's own container, inside the activity passed as
            // argument.
            splashAd.show(argument as Activity, container)
        }
        12 -> with (target as ToponBannerSourceListener) {
            val banner = owner.bannerView
            // A null info or banner view reports 0.0, so reportEcpm is called on every path;
            // otherwise the computed ecpm is stored on the owner first.
            val info = argument as ATAdInfo?
            if (banner != null && info != null) {
                owner.ecpm = ToponEcpm.readEcpmFromAdapter(banner, info, "d")
                AdLog.d("third", "[Topon] [Banner] 计算ecpm1：" + owner.ecpm)
                owner.reportEcpm(owner.ecpm)
            } else {
                owner.reportEcpm(0.0)
            }
        }
        13 -> with (target as ToponRewardVideo) {
            val rewardAd = rewardVideoAd
            // Follows the same rule as kind 12: ecpm is read from the reward ad, or 0.0 is
            // reported when the ad or info is missing.
            val info = argument as ATAdInfo?
            if (rewardAd != null && info != null) {
                reportEcpm(ToponEcpm.readEcpmFromAdapter(rewardAd, info, "d"))
            } else {
                reportEcpm(0.0)
            }
        }
        14 -> with (target as TradplusBannerAdListener) {
            // The ad network id is mapped to a platform id before being reported.
            adapter.reportCode(TradplusUtils.getPlatformId((argument as TPAdInfo).adNetworkId))
        }
        15 -> with (target as TradplusRewardListener) {
            ad.reportCode(TradplusUtils.getPlatformId((argument as TPAdInfo).adNetworkId))
        }
        else -> with (target as BaseAdLoader<*, *>) {
            // Reached for every kind not listed above, including 8, negatives and values above 15;
            // the listener is notified only when it is an OptAdLoadExListener.
            val listener = loadListener
            if (listener is OptAdLoadExListener) {
                listener.onInstanceLoadEnd(OptStatus.STATUS_SUCCESS, argument as OptAdInfo?, null)
            }
        }
    } }
}
