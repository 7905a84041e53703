/*
 * Exercises the horoscope screens against the content backend. One test picks a sign in the
 * choose-sign dialog and waits for its reading to appear. The other checks that the BOX tab's sign
 * grid keeps its item spacing over repeated stops and restarts of the main screen. Waits poll a
 * condition through ContentBackend.idleUntil or MediaHost.idle rather than sleeping a fixed time.
 */
package com.health.luna.business.horoscope.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.StartApp
import com.health.luna.business.ContentBackend
import com.health.luna.business.horoscope.HoroscopeRepository
import com.health.luna.player.MediaHost
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.box.view.BoxConstellationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class HoroscopeSignTest {
    @Before
    fun setUp() { ContentBackend.start() }

    @Test
    fun chosenSignShowsItsHoroscope() {
        val activity = Robolectric.buildActivity(HoroscopeActivity::class.java).setup().get()
        tap(activity.findViewById<android.view.View>(R.id.lly_constellation_choose)!!)
        // The dialog is added after the tap has been processed, so the lookup below waits for it
        // first.
        ContentBackend.idleUntil { activity.supportFragmentManager.fragments.any { it is ChooseConstellationDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ChooseConstellationDialog>().first()
        val grid = dialog.mViewBind.rvData
        // Grid items are bound only after layout, and position 2 must exist before it can be
        // tapped.
        ContentBackend.idleUntil { grid.findViewHolderForAdapterPosition(2) != null }
        tap(grid.findViewHolderForAdapterPosition(2)!!.itemView) // Gemini, the third sign
        val content = activity.findViewById<TextView>(R.id.tvHoroscopeContent)!!
        assertTrue(ContentBackend.idleUntil { content.text.contains("Gemini") })
        // Picking a sign also closes the dialog; either state counts: still being removed or
        // already detached.
        assertTrue(ContentBackend.idleUntil { dialog.isRemoving || !dialog.isAdded })
    }

    @Test
    fun boxSignGridKeepsItsSpacingWhenTheUserComesBack() {
        HoroscopeRepository.setConstellationSelectIndex(-1) // no sign chosen: the box shows the 12 signs
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        MediaHost.idle()
        // Robolectric hands out one recorded start intent per call, so this loop drains whatever
        // launched during start-up.
        while (shadowOf(main).nextStartedActivity != null) Unit // what the start-up queue opened
        StartApp.tapTab(main, MainActivity.MainTab.BOX)
        MediaHost.idle()
        main.boxFragment!!.binding.recyclerView.scrollToPosition(5) // the horoscope card
        MediaHost.idle()
        val grid = MediaHost.views(main.window.decorView).filterIsInstance<BoxConstellationView>().first().binding.viewPager
        // The second child is measured because its left decoration is the gap between two signs.
        val gap = { grid.layoutManager!!.getLeftDecorationWidth(grid.getChildAt(1)) }
        val before = gap()
        assertTrue(before > 0)
        // Two stop-and-return passes are made, so spacing that grows on each return shows up as a
        // difference.
        repeat(2) { controller.pause().stop().restart().start().resume(); MediaHost.idle() } // another screen, then back
        assertEquals(before, gap())
    }
}
