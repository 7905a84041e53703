/*
 * Click handler, usable as a (View) -> Unit, that sends every click to the back-press callback.
 */
package com.health.luna.business.train.ui

import android.view.View
import androidx.activity.OnBackPressedCallback

class TrainResultBackClickListener(
    private val callback: OnBackPressedCallback,
) : (View) -> Unit {

    override fun invoke(view: View) {
        callback.handleOnBackPressed()
    }
}
