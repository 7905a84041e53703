/*
 * Click handler that runs the given back callback, so tapping a view acts like pressing back.
 */
package com.health.luna.business.measure.heartrate.ui

import android.view.View

import androidx.activity.OnBackPressedCallback

class HeartRateHistoryBackClickListener(
    private val callback: OnBackPressedCallback
) : (View) -> Unit {
    override fun invoke(it: View) {
        callback.handleOnBackPressed()
    }
}
