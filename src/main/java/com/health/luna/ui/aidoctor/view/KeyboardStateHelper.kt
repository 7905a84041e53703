package com.health.luna.ui.aidoctor.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import app.ui.aidoctor.KeyboardLayoutListener

/**
 * Watches the activity's window for the soft keyboard: the keyboard height is what the visible
 * frame loses at the bottom of the root view. Listeners hear each change of height or visibility.
 */
class KeyboardStateHelper(context: Context) {

    interface KeyboardListener {
        fun onKeyboardChanged(height: Int, isShown: Boolean)
    }

    val listeners = mutableListOf<KeyboardListener>()

    private val rootView: View? = findActivity(context)?.window?.decorView

    var keyboardHeight = 0
        private set

    var isShown = false
        private set

    init {
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(KeyboardLayoutListener(this))
    }

    fun addListener(listener: KeyboardListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    /** Reads the keyboard height from the window now and tells the listeners if it changed. */
    fun checkKeyboardState() {
        val root = rootView ?: return
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        val hidden = root.height - frame.bottom
        // A bottom gap no larger than the navigation bar is no keyboard.
        val height = if (hidden > navigationBarHeight()) hidden else 0
        val shown = height > 0
        if (height == keyboardHeight && shown == isShown) return
        keyboardHeight = height
        isShown = shown
        listeners.toList().forEach { it.onKeyboardChanged(height, shown) }
    }

    companion object {
        fun navigationBarHeight(): Int {
            val res = Resources.getSystem()
            val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (id > 0) res.getDimensionPixelSize(id) else 0
        }

        private fun findActivity(context: Context): Activity? {
            var c: Context? = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }
    }
}
