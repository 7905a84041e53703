/*
 * A click listener that forwards every click to the given back-pressed callback.
 */
package com.health.luna.business.sleep.report

import android.view.View
import androidx.activity.OnBackPressedCallback

class InitViewClick(
    private val callback: OnBackPressedCallback,
) : (View) -> Unit {
    override fun invoke(view: View) {
        callback.handleOnBackPressed()
    }
}
