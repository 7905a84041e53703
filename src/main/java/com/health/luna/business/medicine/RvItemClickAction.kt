/*
 * Callable that triggers the given TextView's click, which runs its click listener.
 */
package com.health.luna.business.medicine

import android.widget.TextView

internal class RvItemClickAction(private val textView: TextView) : () -> Unit {
    override fun invoke() {
        textView.performClick()
    }
}
