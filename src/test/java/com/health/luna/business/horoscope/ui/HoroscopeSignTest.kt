package com.health.luna.business.horoscope.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.ContentBackend
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class HoroscopeSignTest {
    @Before
    fun setUp() { ContentBackend.start() }

    @Test
    fun chosenSignShowsItsHoroscope() {
        val activity = Robolectric.buildActivity(HoroscopeActivity::class.java).setup().get()
        tap(activity.findViewById<android.view.View>(R.id.lly_constellation_choose)!!)
        ContentBackend.idleUntil { activity.supportFragmentManager.fragments.any { it is ChooseConstellationDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ChooseConstellationDialog>().first()
        val grid = dialog.mViewBind.rvData
        ContentBackend.idleUntil { grid.findViewHolderForAdapterPosition(2) != null }
        tap(grid.findViewHolderForAdapterPosition(2)!!.itemView) // Gemini, the third sign
        val content = activity.findViewById<TextView>(R.id.tvHoroscopeContent)!!
        assertTrue(ContentBackend.idleUntil { content.text.contains("Gemini") })
        assertTrue(ContentBackend.idleUntil { dialog.isRemoving || !dialog.isAdded })
    }
}
