package com.health.luna.ui.main.me

import com.health.luna.Backend
import android.app.Activity
import android.content.Intent
import com.appsky.calendar.periodtracker.R
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.health.luna.db.SQLDatabase
import com.health.luna.network.UserControl
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.main.MainActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import util.MmkvStore
import java.io.File
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import com.health.luna.tap

/** ME tab -> "sync": sign-in (Google's answer handed back as its sign-in screen would), then the records go up and come back. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    companion object {
        /** The local backend that all test classes share (the API client keeps its first base URL). */
        @BeforeClass @JvmStatic
        fun startServer() {
            Backend.url
        }
    }

    private fun freshInstall() {
        runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().clearAllTables() }
        val app = RuntimeEnvironment.getApplication()
        File(app.filesDir, "mmkv").deleteRecursively()
        MMKV.initialize(app)
        MmkvStore.cachedMmkv = null
        UserControl.authResp = null
    }

    /** The signed-in user stays in this process's memory: later tests start signed out, as on a new install. */
    @After
    fun signOut() {
        UserControl.authResp = null
    }

    /** Taps sync on the ME tab; Google's sign-in screen answers with the account. */
    private fun signInAndSync(account: String): MainActivity {
        val main = Screens.meTab()
        tap(main.meFragment!!.binding!!.syncLayout)
        val signIn = Screens.waitFor("Google sign-in") { shadowOf(main).nextStartedActivityForResult }
        val google = GoogleSignInAccount.zaa(account, "id-token", "ann@example.com", "Ann", null, null, null, 0L, account, emptySet<com.google.android.gms.common.api.Scope>())
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", google))
        Screens.waitFor("sync done") { MMKV.defaultMMKV().decodeLong("KEY_LAST_SYN_TIME", 0L).takeIf { it > 0 } }
        Screens.idle()
        return main
    }

    @Test
    fun savedRecordsGoUpAndComeBackIntoAFreshInstall() {
        freshInstall()
        val days = (0L until 5L).map { LocalDate.now().minusDays(20 - it).toString() }
        runBlocking { SysarioRepository.saveSysarioDates(days) }
        val main = signInAndSync("g-ann")
        assertEquals("Ann", main.meFragment!!.binding!!.nameText.text.toString())

        freshInstall()
        assertNull(runBlocking { SysarioRepository.getSysarioDates() })
        signInAndSync("g-ann")
        assertEquals(days, runBlocking { SysarioRepository.getSysarioDates() })
    }

    @Test
    fun aSecondSyncEndsOnlyOnceItsRecordsAreUp() {
        freshInstall()
        val me = signInAndSync("g-ann").meFragment!!
        runBlocking { SysarioRepository.saveSysarioDates(listOf(LocalDate.now().minusDays(3).toString())) }
        synchronized(Backend.server) { // the server does not answer yet
            tap(me.binding!!.syncLayout)
            Screens.idle(500)
            assertEquals(me.getString(R.string.App_Systolicing), me.binding!!.syncText.text.toString())
        }
        Screens.waitFor("second sync") { me.binding!!.syncLayout.isEnabled.takeIf { it } }
        Thread.sleep(300) // the calendar that the sync refreshes comes in before the next test
        Screens.idle()
        assertEquals(0, runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().getSysarioDao().querySysarioBySyncStatus(1, 60).orEmpty().size })
    }
}
