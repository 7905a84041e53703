/*
 * Click handler that reloads snore records for the selected label type (1 if none) with the item's
 * expanded state flipped, working on the IO dispatcher.
 */
package com.health.luna.business.sleep.report

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.callback3.SleepRecordData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RvConvertClick(private val view: SleepRecordAssemblyView, private val item: SleepRecordData) : (View) -> Unit {
    override fun invoke(clicked: View) {
        (view.context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            val entity = view.labels.find { it.isSelect }
            val type = entity?.type ?: 1
            val expand = !item.isExpand

            view.loadSnoreRecords(type, expand)
        }
    }

}
