package com.health.luna.business.update

import com.health.luna.Backend
import android.widget.TextView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.update.ui.VersionUpdateActivity
import com.health.luna.ui.main.MainAction
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.me.Screens
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.VersionInfo
import java.util.concurrent.LinkedBlockingDeque
import com.health.luna.tap

/** ME tab -> "Update" and the start's update step: the server's /version/update (2.11.2, code 10201102) against the installed version. */
@RunWith(RobolectricTestRunner::class)
class VersionUpdateTest {
    companion object {
        /** The local backend that all test classes share (the API client keeps its first base URL). */
        @BeforeClass @JvmStatic
        fun startServer() {
            Backend.url
        }
    }

    @Before
    @After
    fun clear() {
        MMKV.defaultMMKV().removeValueForKey("check_chche")
        MMKV.defaultMMKV().removeValueForKey("key_canceled_version")
        VersionInfo.currentVersionCode = 0 // read again from the installed package (the manifest's version)
    }

    /** A start as the splash hands it on: the main screen with a fresh start-up queue. */
    private fun start(): MainActivity {
        MainAction.actionQueue = LinkedBlockingDeque(MainAction.defaultActions)
        return Screens.open(MainActivity::class.java)
    }

    private fun tapUpdate(installed: Int) = Screens.meTab().also { main ->
        VersionInfo.currentVersionCode = installed
        Screens.tapRow(main.meFragment!!.binding!!.twoRecycler, main.getString(R.string.App_update))
    }

    @Test
    fun newerServerVersionShowsTheUpdateScreen() {
        val main = tapUpdate(10201101)
        val update = Screens.next(main, VersionUpdateActivity::class.java)
        assertEquals("V.2.11.2", update.findViewById<TextView>(R.id.tv_version)!!.text.toString())
        // "close" skips this version: the next check offers nothing
        tap(update.findViewById<TextView>(R.id.tv_close)!!)
        assertTrue(update.isFinishing)
        assertFalse(VersionManager.shouldShowUpdateDialog())
    }

    @Test
    fun newerServerVersionOpensTheUpdatePageAtStart_andLaterHoldsItBack() {
        VersionInfo.currentVersionCode = 10201101
        val update = Screens.next(start(), VersionUpdateActivity::class.java)
        tap(update.findViewById<TextView>(R.id.tv_close)!!) // "later"
        val next = start()
        repeat(20) { Screens.idle() } // the server's answer
        assertNull(shadowOf(next).nextStartedActivity)
    }

    @Test
    fun sameVersionOffersNoUpdate() {
        val main = tapUpdate(10201102)
        Screens.idle(1000)
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(VersionManager.shouldShowUpdateDialog())
    }
}
