/*
 * Turns a view click into a call on the given back callback, so a tapped view takes the same path
 * as a system back press.
 */
package com.health.luna.ui.record

import android.view.View
import androidx.activity.OnBackPressedCallback

internal class BackPressedClickHandler(private val callback: OnBackPressedCallback) : (View) -> Unit {
    override fun invoke(view: View) {
        callback.handleOnBackPressed()
    }
}
