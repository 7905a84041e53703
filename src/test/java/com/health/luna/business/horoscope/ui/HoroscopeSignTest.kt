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

@RunWith(RobolectricTestRunner::class)
class HoroscopeSignTest {
    @Before
    fun setUp() { ContentBackend.start() }

    @Test
    fun chosenSignShowsItsHoroscope() {
        val activity = Robolectric.buildActivity(HoroscopeActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.lly_constellation_choose)!!.performClick()
        ContentBackend.idleUntil { activity.supportFragmentManager.fragments.any { it is ChooseConstellationDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ChooseConstellationDialog>().first()
        val grid = dialog.mViewBind.rvData
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // Gemini, the third sign
        val content = activity.findViewById<TextView>(R.id.tvHoroscopeContent)!!
        assertTrue(ContentBackend.idleUntil { content.text.contains("Gemini") })
        assertTrue(ContentBackend.idleUntil { dialog.isRemoving || !dialog.isAdded })
    }
}
