package com.health.luna

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.fail

/**
 * Taps [view] as a finger does, after checking that a user can see and reach it: it is shown, measures more than 0
 * each way, shows a word, an image or views of its own, and lies in its window or in a parent that scrolls.
 */
fun tap(view: View): Boolean {
    val screen = generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity }
    val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName) +
        " on " + (screen?.javaClass?.simpleName ?: "no screen")
    if (!view.isShown) fail("$name is not shown")
    if (view.width == 0 || view.height == 0) fail("$name measures ${view.width}x${view.height}")
    if (!showsSomething(view)) fail("$name shows no word and no image")
    val window = Rect(0, 0, view.rootView.width, view.rootView.height)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val inWindow = Rect.intersects(window, Rect(at[0], at[1], at[0] + view.width, at[1] + view.height))
    if (!inWindow && scrollingParent(view) == null) fail("$name lies outside the window at ${at.toList()}, and nothing scrolls")
    return view.performClick()
}

private fun showsSomething(v: View): Boolean = when {
    v.background != null -> true
    v is TextView -> v.text.isNotBlank() || v.compoundDrawables.any { it != null }
    v is ImageView -> v.drawable != null
    v is ViewGroup -> (0 until v.childCount).map { v.getChildAt(it) }
        .any { it.visibility == View.VISIBLE && it.width > 0 && it.height > 0 && showsSomething(it) }
    else -> true // a view of its own drawing (a calendar, a chart)
}

private fun scrollingParent(v: View): View? {
    var p = v.parent
    while (p is View) {
        if (p.canScrollVertically(1) || p.canScrollVertically(-1) || p.canScrollHorizontally(1) || p.canScrollHorizontally(-1)) return p
        p = p.parent
    }
    return null
}
