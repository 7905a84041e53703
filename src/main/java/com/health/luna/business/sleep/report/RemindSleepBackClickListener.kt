/*
 * Makes a view click act like a back press by calling the held OnBackPressedCallback directly.
 */
package com.health.luna.business.sleep.report

import android.view.View
import androidx.activity.OnBackPressedCallback

internal class RemindSleepBackClickListener(
    private val callback: OnBackPressedCallback
) : (View) -> Unit {
    override fun invoke(view: View) {
        callback.handleOnBackPressed()
    }
}
