/*
 * Puts a DreamView in a bare activity and loads it with the Home source. It waits until the
 * recycler lays out a child, then checks that child's left margin and its title text size.
 */
package com.health.luna.business.sleep.aids

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.ContentBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The dream list as a source shows it. */
@RunWith(RobolectricTestRunner::class)
class DreamViewTest {
    @Test
    fun homeGetsNarrowItemsWithMarginsAndItsOwnTitleSize() {
        ContentBackend.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = DreamView(activity, null)
        activity.setContentView(view)
        view.setData(activity.lifecycleScope, DreamDetailActivity.Source.Home, null, null)
        assertTrue(ContentBackend.idleUntil { view.binding.rvData.childCount > 0 })
        val item = view.binding.rvData.getChildAt(0)
        // 6 dp rounded to pixels: 6 at density 1.0, 9 at 1.5 (9.5 truncated), 12 at 2.0 (12.5
        // truncated).
        val margin = (6 * activity.resources.displayMetrics.density + 0.5f).toInt() // 6 dp
        assertEquals(margin, (item.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
        val aidsTitle = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, activity.resources.displayMetrics)
        // The title must not be 13 sp in pixels, so the home source sets a size of its own.
        assertNotEquals(aidsTitle, item.findViewById<TextView>(R.id.tv_title)!!.textSize)
    }
}
