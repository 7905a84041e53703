/*
 * Robolectric test of the water screen. With a 250 ml cup and a 1000 ml goal, four adds from the
 * report screen must bring the day's intake to the goal. The total must show on both labels and in
 * the last report entry. All tables are cleared before the test, so intake starts at zero.
 */
package com.health.luna.business.water

import android.os.Looper
import com.health.luna.business.water.dialog.WaterAddNewDialog
import com.health.luna.business.water.ui.WaterReportActivity
import com.health.luna.db.SQLDatabase
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.player.MediaHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class WaterCupsTest {
    @Before
    fun clear() = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().clearAllTables() }

    /**
     * Ten rounds of 500 ms looper time, with a 30 ms real sleep after each.
     */
    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        Thread.sleep(30)
    }

    @Test
    fun cupsAddUpToTheDaysGoal() {
        // animations off (Robolectric leaves a dialog's Lottie drawable hidden, so it would never play): the cup animation ends at once
        android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        WaterRepository.capacityUnit = "ml"
        WaterRepository.targetCapacity = 1000f
        WaterRepository.cupCapacity = 250f
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // each screen started must be in the manifest
        val main = MediaHost.boxTab()
        tap(main.boxFragment!!.requireView().findViewById<View>(R.id.iv_water)!!)
        // The report screen is built from the intent the main activity recorded when the water
        // icon was tapped.
        val screen = Robolectric.buildActivity(WaterReportActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        // Four adds of 250 ml give 4 × 250 = 1000 ml, equal to the goal.
        repeat(4) {
            tap(screen.binding.llAdd)
            idle()
            // single() requires exactly one WaterAddNewDialog among the fragments, so each saved
            // dialog must be gone before the next add.
            tap(screen.supportFragmentManager.fragments.filterIsInstance<WaterAddNewDialog>().single().binding!!.saveText)
            idle()
        }
        assertEquals(1000, WaterRepository.getCurrentIntakeMl())
        assertEquals("1000 ml", screen.binding.tvCupCapacity.text.toString())
        assertEquals("1000 ml", screen.binding.tvTargetCapacity.text.toString())
        // last() is taken as today's entry, and its total must equal its target exactly.
        val today = screen.viewModel.reportLiveData.value!!.last()
        assertEquals(today.target, today.total, 0f)
    }
}
