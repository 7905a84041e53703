/*
 * Runs block on the IO dispatcher in the host activity's lifecycle scope; if the view's context
 * isn't an AppCompatActivity, nothing runs.
 */
package com.health.luna.ui.main.home.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun View.launchIoOnActivity(block : suspend CoroutineScope.() -> Unit) {
    val activity = context as? AppCompatActivity
    activity?.lifecycleScope?.launch(Dispatchers.IO , block = block)
}
