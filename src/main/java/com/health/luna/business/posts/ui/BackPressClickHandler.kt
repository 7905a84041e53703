/*
 * Lets a view click run an OnBackPressedCallback's handling, as a system back press would.
 */
package com.health.luna.business.posts.ui

import android.view.View
import androidx.activity.OnBackPressedCallback

class BackPressClickHandler(private val callback: OnBackPressedCallback) : (View) -> Unit {
    override fun invoke(view: View) {
        callback.handleOnBackPressed()
    }
}
