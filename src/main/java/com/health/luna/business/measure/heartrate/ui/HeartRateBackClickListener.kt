package com.health.luna.business.measure.heartrate.ui

import android.view.View
import androidx.activity.OnBackPressedCallback

/**
 * Lets a view click run the same back handling as the given back-pressed callback.
 */
internal class HeartRateBackClickListener(private val callback: OnBackPressedCallback) : (View) -> Unit {
    override fun invoke(view: View) {
        callback.handleOnBackPressed()
    }
}
