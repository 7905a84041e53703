/*
 * Builds the rows for a DreamView from the recommended dream list. With showMore it drops dreams
 * whose ids are already stored as shown, then refills from the full list up to itemNum. It inserts
 * native ad rows using settings from SleepAlarms.getAidTypes. On the main thread it then shows the
 * rows or hides the view, and passes the result type to callback.
 */
package com.health.luna.business.sleep.aids

import app.locale.LocaleUtils
import android.view.View
import androidx.core.view.isVisible
import com.health.luna.SleepAlarms
import com.health.luna.ad.AdControl
import com.health.luna.business.sleep.aids.DreamRepository.TypedDreamItem
import com.health.luna.model.DataType
import com.health.luna.network.ApiResultType
import com.health.luna.ui.main.MainActivity
import util.MmkvStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import poly.ad.core.ADType

internal suspend fun DreamView.loadDreams(
    showMore: Boolean = false,
    itemNum: Int = 0,
    fromSource: DreamDetailActivity.Source,
    callback: ((ApiResultType) -> Unit)? = null
) {
    // The response is a pair: first is the result type for callback, second is the dream list.
    val response = DreamRepository.getRecommendDreamList(-1L).let { response ->
        val temp = if (showMore) {
            with(DreamRepository) {
                val showedDreams = showedDreamIds
                // Once every dream has been shown, the stored id list is cleared and saved. The
                // filter still uses the earlier snapshot, so it yields nothing and the refill
                // takes the first itemNum dreams in list order.
                if (showedDreams.size == response.second.size) {
                    showedDreamIds = arrayListOf()
                    MmkvStore.putList("key_showed_dream_list" + LocaleUtils.getServiceLanguage(), showedDreamIds, false)
                }
                response.second.filter {
                    showedDreams.contains(it.id.toString()).not()
                }.toMutableList()
            }
        } else {
            response.second.toMutableList()
        }
        // The refill adds dreams in list order, skips ids already present and stops at itemNum.
        if (showMore && temp.size < itemNum) {
            for (item in response.second) {
                if (temp.none { it.id == item.id }) temp.add(item)
                if (temp.size >= itemNum) break
            }
        }
        // itemNum 0 means no limit.
        response.first to if (itemNum > 0) temp.take(itemNum) else temp
    }
    val items = arrayListOf<TypedDreamItem>()
    var adPage = 0
    // Element 0 is the ad key checked by canShowAd, element 1 says whether an ad follows the first
    // dream, and element 2 is the interval; an interval of 0 makes the modulo below throw
    // ArithmeticException.
    val a5EveryNum = SleepAlarms.getAidTypes(MainActivity.PageLocation.Aids_Dream)

    response.second.forEachIndexed { index, item ->
        items.add(TypedDreamItem(DataType.Data, dream = item))
        if (AdControl.canShowAd(ADType.NATIVE, a5EveryNum.first().toString())) {
            val second = a5EveryNum[1] as Boolean
            // With a leading ad and an interval of 3, ads follow indexes 0, 3 and 6; without one,
            // they follow indexes 2, 5 and 8.
            if (index == 0 && second) {
                items.add(
                    TypedDreamItem(DataType.AD5_1, spanSize = ++adPage)
                )
            } else {
                // Without a leading ad, positions are counted from one
                val position = if (second) index else index + 1
                if (position % a5EveryNum[2].toString().toInt() == 0) {
                    items.add(
                        TypedDreamItem(DataType.AD5_1, spanSize = ++adPage)
                    )
                }
            }
        }
    }
    withContext(Dispatchers.Main) {
        // An empty list hides the view after callback runs; otherwise the view is shown for every
        // source and the rows are set before callback runs.
        if (items.isNotEmpty()) {
            when (fromSource) {
                DreamDetailActivity.Source.Home -> {
                    this@loadDreams.isVisible = true
                }
                else -> this@loadDreams.isVisible = true
            }
            // Nothing is set when setData has not built an adapter.
            adapter?.setNewData(items)
            callback?.invoke(response.first)
        } else {
            callback?.invoke(response.first)
            this@loadDreams.visibility = View.GONE
        }
    }
}
