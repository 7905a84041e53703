/*
 * Builds the rows for a SleepBreatheView's breathing list, with one data row per BreatherType
 * value and native ad rows placed among them when ads are allowed. Once the list is built, it
 * switches to the main thread to show the view and give the list to its adapter, or hides the view
 * if the list is empty.
 */
package com.health.luna.business.sleep.view

import android.view.View
import com.health.luna.ad.AdControl
import com.health.luna.business.breath.BreathRepository
import com.health.luna.business.sleep.record.BreatheFragment
import com.health.luna.model.DataType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import poly.ad.core.ADType

suspend fun SleepBreatheView.loadBreatheItems() {
    val items = ArrayList<BreatheFragment.MultiItem>()

    var adIndex = 0
    BreathRepository.BreatherType.values().forEachIndexed { index, breathingExerciseType ->
        items.add(BreatheFragment.MultiItem(DataType.Data, type = breathingExerciseType))
        var adPlaceId = "Aids_Breath_"
        // The same base id is checked for every row. The ad row then goes after index 0 and after
        // every sixth index (6, 12, …). adIndex numbers the ids from 1, giving "Aids_Breath_1",
        // then "Aids_Breath_2".
        if (AdControl.canShowAd(ADType.NATIVE, adPlaceId)) {
            if (index == 0) {
                items.add(
                    BreatheFragment.MultiItem(
                        DataType.AD5_1,
                        placeId =  "$adPlaceId${++adIndex}"
                    )
                )
            } else if (index % 6 == 0 ) {
                items.add(
                    BreatheFragment.MultiItem(
                        DataType.AD5_1,
                        placeId =  "$adPlaceId${++adIndex}"
                    )
                )
            }
        }
    }

    // The caller's dispatcher is not fixed, so the visibility and adapter updates are moved to the
    // main thread.
    withContext(Dispatchers.Main) {
        if (items.size > 0) {
            this@loadBreatheItems.visibility = View.VISIBLE
            adapter?.setList(items)
        } else {
            this@loadBreatheItems.visibility = View.GONE
        }
    }

}
