package com.health.luna.ui.aidoctor.view

import android.content.Context
import android.view.View
import android.widget.EditText
import app.ui.aidoctor.KeyboardLayoutListener

/**
 * Ties an input field to the keyboard helper: while the field is on screen, every layout pass makes
 * the helper check the keyboard again. The context is the screen the field belongs to.
 */
class KeyboardEditTextBinder(
    context: Context,
    helper: KeyboardStateHelper,
    editText: EditText,
) : View.OnAttachStateChangeListener {
    private val layoutListener = KeyboardLayoutListener(helper)

    init {
        editText.addOnAttachStateChangeListener(this)
        if (editText.isAttachedToWindow) onViewAttachedToWindow(editText)
    }

    override fun onViewAttachedToWindow(v: View) {
        v.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onViewDetachedFromWindow(v: View) {
        v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
