/*
 * Opens the lock-screen period page the way its full-screen intent would, after saving a 5-day
 * period that began 25 days ago on a 28-day cycle. It checks the next-period range the page shows
 * and that its open button starts the splash screen. The page's text is read only after the main
 * looper has been run in short steps.
 */
package com.health.luna.notify.item

import android.content.Intent
import android.os.Looper
import com.health.luna.notify.model.PushType
import json.GsonProvider
import org.robolectric.RuntimeEnvironment
import com.appsky.calendar.periodtracker.R
import com.health.luna.db.SQLDatabase
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class LockPeriodPageTest {

    @Test
    fun lockScreenPageShowsTheNextPeriodAndOpensTheApp() {
        // The tables are cleared and the period saved before the page is built, so the page only
        // ever sees this one period.
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            SysarioRepository.sysarioDays = 5
            SysarioRepository.cycleDays = 28
            SysarioRepository.saveSysarioDates((0L until 5L).map { LocalDate.now().plusDays(it - 25).toString() })
        }
        // as the lock-screen push's full-screen intent starts it
        val intent = Intent(RuntimeEnvironment.getApplication(), PeriodSysarioLockPushActivity::class.java)
            .putExtra("key_type", GsonProvider.toJson(PushType.LockNotification))
        val page = Robolectric.buildActivity(PeriodSysarioLockPushActivity::class.java, intent).setup().get()
        // Twenty rounds of 50 ms of looper time plus 20 ms of real sleep, about 1.4 s in all, let
        // work posted back to the main thread finish.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        val md = DateTimeFormatter.ofPattern("MM.dd")
        // The next start is today + (28 − 25) = 3 days, and its last day is 3 + 5 − 1 = 7 days
        // from now, both formatted as month.day.
        val next = page.getString(R.string.App_Notice14, LocalDate.now().plusDays(3).format(md), LocalDate.now().plusDays(7).format(md))
        assertEquals(next, page.mViewBind.contentText.text.toString())
        tap(page.mViewBind.openText)
        shadowOf(Looper.getMainLooper()).idle()
        // The tap is checked by the next activity the page started, not by any screen actually
        // shown.
        assertEquals(SplashActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)
    }
}
