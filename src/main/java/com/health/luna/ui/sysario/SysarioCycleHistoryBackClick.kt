/*
 * Lets a view click run an OnBackPressedCallback's back handling directly.
 */
package com.health.luna.ui.sysario

import android.view.View
import androidx.activity.OnBackPressedCallback

class SysarioCycleHistoryBackClick(private val callback: OnBackPressedCallback): (View) -> Unit {

    override fun invoke(view: View) {
        callback.handleOnBackPressed()
    }

}
