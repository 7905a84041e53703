/*
 * Adapts an OnBackPressedCallback into a view click handler, so a tap runs the same back handling.
 */
package com.health.luna.business.sleep.aids

import android.view.View
import androidx.activity.OnBackPressedCallback

internal class BackClickListener(private val callback: OnBackPressedCallback) : (View) -> Unit {
    override fun invoke(view: View) {
        callback.handleOnBackPressed()
    }
}
