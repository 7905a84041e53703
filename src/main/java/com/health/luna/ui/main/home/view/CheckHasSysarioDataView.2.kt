/*
 * Looks up on an IO coroutine whether the sysario table has any rows, then passes the result to
 * updateHasSysarioDataView on the main thread.
 */
package com.health.luna.ui.main.home.view

import com.health.luna.db.SQLDatabase

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Nothing runs when the view's context is not an AppCompatActivity.
 */
fun checkHasSysarioDataView(view: HomeTopPrePregnancyAssemblyView) {
    (view.context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
        val include = SQLDatabase.getInstance().getSysarioDao().hasData()
        // View updates must happen on the main thread.
        withContext(Dispatchers.Main) {
            updateHasSysarioDataView(include, view)
        }
    }
}
