package com.health.luna.ui.main.me

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import com.health.luna.tap

/** What the ME-tab tests do on the screens: run the looper, follow started screens, tap rows by title. */
object Screens {
    fun idle(ms: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
        Thread.sleep(30) // lets IO-dispatcher work post back
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activity stack is static and outlives a test: a start begins with no screen open. */
    fun noScreens() = ActivityStackManager.run { startedActivities.clear(); resumedActivities.clear(); currentActivity = null }

    fun <T> waitFor(what: String, get: () -> T?): T {
        repeat(150) { get()?.let { return it }; idle() }
        throw AssertionError("no $what")
    }

    fun dialog(activity: FragmentActivity): DialogFragment =
        waitFor("dialog") { activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull() }

    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = waitFor("started ${type.simpleName}") { shadowOf(from).nextStartedActivity }
        assertEquals(type.name, intent.component!!.className)
        return open(type, intent)
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle(300) }

    /** The main screen on its ME tab. */
    fun meTab(): MainActivity {
        val main = open(MainActivity::class.java)
        main.binding.viewPager.setCurrentItem(main.tabs.indexOf(MainActivity.MainTab.ME), false)
        idle(500)
        while (shadowOf(main).nextStartedActivity != null) Unit // what the start-up queue opened
        return main
    }

    /** Taps the row of a list whose [textId] view shows [title] (its [clickId] view if given), scrolling down to it as a finger does. */
    fun tapRow(list: RecyclerView, title: String, textId: Int = R.id.tv_item, clickId: Int? = null) {
        val row = waitFor("row $title") {
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { r -> r.findViewById<TextView>(textId)?.let { it.isShown && it.text.toString() == title } == true }
                ?: null.also { if (list.canScrollVertically(1)) list.scrollBy(0, list.height / 2) else list.scrollBy(list.width / 2, 0) }
        }
        tap(if (clickId == null) row else row.findViewById(clickId)!!)
        idle()
    }

    /** The texts all rows of a list show in their [textId] view (the list laid out in full, then as the screen lays it out). */
    fun rows(list: RecyclerView, textId: Int): List<String> {
        layOut(list)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(textId)?.text?.toString() }
            .also { list.requestLayout(); idle() }
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, list.measuredHeight)
    }

    /** Types a PIN on a number pad (R.id.rv_number). */
    fun typePin(activity: Activity, pin: String) {
        for (digit in pin) tapRow(activity.findViewById(R.id.rv_number)!!, digit.toString(), R.id.tv_content, R.id.rl_container)
        idle(400)
    }
}
