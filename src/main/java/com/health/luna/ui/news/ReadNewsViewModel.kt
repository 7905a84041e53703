/*
 * Builds the display list of news entries that are marked as read and publishes it through
 * newsList. loadData queries the DAO on the IO dispatcher. It interleaves thin divider rows and
 * native ad rows with the entries, then posts the finished list on the main thread. resetReadState
 * clears the read flags in the database and then calls loadData, so observers receive the rebuilt
 * list.
 */
package com.health.luna.ui.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.luna.ad.AdControl
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.NewsEntity
import com.health.luna.model.DataType
import com.health.luna.model.InfoDetailBean
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType

class ReadNewsViewModel : BaseViewModel() {
    val newsList = MutableLiveData<ArrayList<InfoDetailBean<NewsEntity>>>()

    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            val infoArray = ArrayList<InfoDetailBean<NewsEntity>>()
            val readList = SQLDatabase.getInstance().getNewsDao().queryRead()
            var adListCount = 0
            readList.forEachIndexed { index, info ->
                if (index != 0) infoArray.add(InfoDetailBean<NewsEntity>(DataType.Data_Line_0_5.ordinal))
                val itemType =
                    if (info.isHasImage()) DataType.Data_Recommend.ordinal else DataType.Data_Recommend_NoImage.ordinal
                infoArray.add(InfoDetailBean(info, itemType))

                // A native ad follows every third news item
                if (AdControl.canShowAd(ADType.NATIVE, "Read_List_") && (index + 1) % 3 == 0) {
                    adListCount++
                    infoArray.add(InfoDetailBean<NewsEntity>(DataType.Data_Line_0_5.ordinal))
                    infoArray.add(
                        InfoDetailBean<NewsEntity>("Read_List_$adListCount", DataType.AD9.ordinal)
                    )
                }
            }

            // Lists too short for the regular ad slot still get one ad at the end
            if (AdControl.canShowAd(ADType.NATIVE, "Read_List_") && 1 <= readList.size && readList.size < 3) {
                adListCount++
                infoArray.add(InfoDetailBean<NewsEntity>(DataType.Data_Line_0_5.ordinal))
                infoArray.add(
                    InfoDetailBean<NewsEntity>("Read_List_$adListCount", DataType.AD9.ordinal)
                )
            }
            // LiveData.value may only be set on the main thread, hence the switch from IO.
            withContext(Dispatchers.Main) { newsList.value = infoArray }
        }
    }

    fun resetReadState() {
        viewModelScope.launch(Dispatchers.IO) {
            SQLDatabase.getInstance().getNewsDao().resetReadState()
            // loadData launches its own coroutine, so this call returns without waiting for the
            // reload.
            loadData()
        }
    }
}
