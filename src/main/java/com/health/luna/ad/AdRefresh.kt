/*
 * Keeps a per-screen list of banner placements and reloads each one once it has been shown long
 * enough. addEntry ties a placement to the current activity class and starts a RefreshTimer. That
 * timer calls refreshDueEntries every 2 seconds and restarts itself every 10 seconds while entries
 * remain. For each due entry, refreshDueEntries picks a remotely configured interval by platform,
 * asks the entry's onRefresh callback first, and otherwise reloads the banner through
 * Polymerization. Going to the background cancels the timer, and onForeground resumes it.
 */
package com.health.luna.ad

import app.activity.ActivityStackManager
import app.ads.AdUtils
import android.os.CountDownTimer
import com.health.luna.track.EventReport
import com.poly.control.Polymerization
import app.adconfig.RemoteConfigHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import poly.ad.model.Platform
import app.time.TimeUtils
import java.util.Vector

object AdRefresh {

    /**
     * The Vector, together with the toList snapshot in refreshDueEntries, lets coroutines remove
     * entries while a scan is running.
     */
    val refreshEntries = Vector<RefreshEntry>()

    class RefreshEntry(
        val className: String,
        val placeId: String,
        val platform: Platform,
        showType: ADType,
        val createTime: Long,
        val onRefresh: () -> Boolean,
    ) {
        // Starts at 0, so the first due check always reloads.
        var lastRefreshTime: Long = 0
    }

    var refreshTimer: RefreshTimer? = null

    /**
     * onFinish clears the timer and calls restartTimer, so ticks continue until the list empties
     * or refreshDueEntries cancels the timer.
     */
    class RefreshTimer : CountDownTimer(10 * 1000, 2 * 1000) {

        override fun onFinish() {
            refreshTimer?.cancel()
            refreshTimer = null
            restartTimer()
        }

        override fun onTick(millisUntilFinished: Long) {
            refreshDueEntries()
        }
    }

    /**
     * Unlike onForeground, this does not restart a timer that refreshDueEntries has cancelled.
     */
    fun onResume() {
        MainScope().launch {
            delay(600)
            refreshDueEntries()
        }
    }

    fun addEntry(
        placeId: String,
        platform: Platform,
        showType: ADType,
        onRefresh: () -> Boolean,
    ) {
        // Nothing is tracked when no activity is current. Entries refresh only while that same
        // activity class is on top.
        val activity = ActivityStackManager.getCurrentActivity() ?: return
        refreshEntries.add(
            RefreshEntry(activity.javaClass.name, placeId, platform, showType, TimeUtils.currentTimeMillis(), onRefresh)
        )
        restartTimer()
    }

    fun onForeground() {
        MainScope().launch {
            delay(600)
            refreshDueEntries()
            restartTimer()
        }
    }

    fun restartTimer() {
        if (refreshEntries.isEmpty()) {
            refreshTimer?.cancel()
            refreshTimer = null
        } else if (refreshTimer == null) {
            refreshTimer = RefreshTimer().apply { start() }
        }
    }

    fun refreshDueEntries() {
        val activity = ActivityStackManager.getCurrentActivity()
        val isForeground = ActivityStackManager.isForeground(true)

        // Not eligible for refresh: cancel timer and bail
        if (!isForeground || activity == null) {
            refreshTimer?.cancel()
            refreshTimer = null
            return
        }

        // The config values are in seconds; for example, a banner_refresh_duration of 30 becomes
        // 30000 ms.
        val refreshDuration = RemoteConfigHelper.getIntConfig("banner_refresh_duration") * 1000L
        val refreshMetaDuration = RemoteConfigHelper.getIntConfig("banner_meta_refresh_duration") * 1000L
        val refreshOtherDuration = RemoteConfigHelper.getIntConfig("banner_other_refresh_duration") * 1000L
        val currentTime = TimeUtils.currentTimeMillis()
        val currentClassName = activity.javaClass.name

        for (entry in refreshEntries.toList()) {
            if (currentClassName != entry.className) continue
            val elapsed = currentTime - entry.createTime

            // Platform of the native placement if its eCPM beats the banner's, else the banner's platform
            var metaEcpmPlatform: Platform? = null
            // metaEcpmPlatform stays null until the other-platform interval has passed, so until
            // then a Facebook entry uses refreshDuration.
            if (elapsed >= refreshOtherDuration) {
                val mainEcpm = AdUtils.getAdRevenue(ADType.BANNER)
                val nativeEcpm = Polymerization.getEcpm(ADType.NATIVE, "IAD_PUB_10003151")
                metaEcpmPlatform = if (nativeEcpm > mainEcpm) {
                    Polymerization.getPlatform(ADType.NATIVE, "IAD_PUB_10003151")
                } else {
                    Polymerization.getPlatform(ADType.BANNER, null)
                }
            }

            val duration = when (entry.platform) {
                Platform.Facebook -> if (metaEcpmPlatform == Platform.Facebook) {
                    refreshMetaDuration
                } else {
                    refreshDuration
                }
                Platform.Admob -> refreshDuration
                else -> refreshOtherDuration
            }

            // For example, an Admob entry created 35 s ago with a 30 s refreshDuration is due.
            // currentTime is captured before the launch, so lastRefreshTime records the scan time
            // rather than the time of the reload.
            if (elapsed >= duration) {
                MainScope().launch {
                    if (entry.onRefresh()) {
                        // onRefresh returned true: stop tracking this entry
                        refreshEntries.remove(entry)
                    } else if (currentTime - entry.lastRefreshTime >= refreshDuration) {
                        // Reload the banner once the refresh interval has passed since the last reload
                        EventReport.reportAdShouldShow(ADType.BANNER, entry.placeId, false)
                        Polymerization.loadScene(ADType.BANNER, entry.placeId)
                        entry.lastRefreshTime = currentTime
                    }
                }
            }
        }
    }

}
