/*
 * Logs the back click, then calls the given back-press callback directly so the on-screen button
 * takes the back-press path.
 */
package com.health.luna.business.water.ui

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.health.luna.track.EventReport

class BackButtonClickListener(private val callback: OnBackPressedCallback) : (View) -> Unit {

    override fun invoke(view: View) {
        EventReport.reportEventSimple("Water_Home_Back_Click")
        callback.handleOnBackPressed()
    }

}
