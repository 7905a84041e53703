/*
 * Makes a view click call this back-press callback directly, without the dispatcher.
 */
package com.health.luna.business.train.ui

import android.view.View
import androidx.activity.OnBackPressedCallback

class DetailBackPressedClick(private val callback: OnBackPressedCallback) : (View) -> Unit {
    override fun invoke(it: View) {
        callback.handleOnBackPressed()
    }
}
