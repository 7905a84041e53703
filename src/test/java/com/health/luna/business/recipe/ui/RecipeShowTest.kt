/*
 * Starts the content backend and opens the recipe list, waiting until its adapter has rows. It
 * then taps the first recipe through the adapter's click listener and builds the detail screen
 * from the queued intent. The detail screen's name, food rows and nutrition shares are checked
 * against the recipe the backend serves.
 */
package com.health.luna.business.recipe.ui

import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.ContentBackend
import com.health.luna.business.recipe.adapter.EnergyAdapter
import com.health.luna.business.recipe.viewmodel.RecipeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecipeShowTest {
    @Before
    fun setUp() { ContentBackend.start() }

    @Test
    fun recipeListOpensARecipeWithItsNutrition() {
        val activity = Robolectric.buildActivity(RecipeActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_data)!!
        // idleUntil returns whether the condition came true, so the assert fails the test when no
        // rows arrive.
        assertTrue(ContentBackend.idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecipeActivity.RecipeAdapter
        val first = (adapter.data[0] as RecipeViewModel.RecipeMultiItem).entity!!
        assertEquals("Lentil soup", first.name)
        // Calls the listener directly for position 0 instead of touching the row.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        ContentBackend.idleUntil()
        val next = shadowOf(activity).nextStartedActivity!!
        val detail = Robolectric.buildActivity(RecipeDetailActivity::class.java, next).setup().get()
        val name = detail.binding.tvName
        ContentBackend.idleUntil { name.text.isNotEmpty() }
        assertEquals("Lentil soup", name.text.toString())
        // its foods, and the shares of protein, fat and carbohydrate in them
        assertEquals(3, detail.binding.rvMaterial.adapter!!.itemCount)
        // Each share is a string such as "25%": the suffix is dropped and the rest is parsed. For
        // example, 30, 25 and 45 pass. The 0.5 tolerance lets rounded shares such as 33.3 × 3 =
        // 99.9 pass too.
        val shares = (detail.binding.rvEnergy.adapter as EnergyAdapter).energyItems.map { it.proportion.removeSuffix("%").toFloat() }
        assertTrue(shares.all { it > 0 } && Math.abs(shares.sum() - 100) < 0.5)
    }
}
