/*
 * Loads book history records not marked as deleted from the local database on a background
 * dispatcher, wraps each as a list row and publishes the whole list through historyList. Each
 * HistoryPageData row carries its DataType, the record, an ad position and a mutable flag for
 * deletion selection.
 */
package com.health.luna.business.book.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.BookHistoryEntity
import com.health.luna.db.table.BookRecordDao
import com.health.luna.model.DataType
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookHistoryModel : BaseViewModel() {

    val historyList = MutableLiveData<List<HistoryPageData>>()

    fun requestHistoryBook() {
        viewModelScope.launch(Dispatchers.Default) {
            val bookRecordDao: BookRecordDao = SQLDatabase.getInstance().getBookRecordDao()
            val unDeleteBooks = bookRecordDao.queryUnDeleteBooks()
            val historyPageDataList = mutableListOf<HistoryPageData>()
            for (item in unDeleteBooks) {
                historyPageDataList.add(HistoryPageData(DataType.Data, item))
            }
            // postValue is needed because this runs off the main thread; an empty query still
            // posts an empty list.
            historyList.postValue(historyPageDataList)
        }
    }

    data class HistoryPageData(
        val dataType: DataType,
        val bookRecord: BookHistoryEntity?, //书籍历史记录
        val adPos: Int = 0, //广告在列表中的index
        var isDeleteSelect: Boolean = false //数据是否被选中准备删除
    ) : MultiItemEntity {
        /**
         * The view type is the enum ordinal, so reordering DataType changes which layout each row
         * gets.
         */
        override val itemType: Int
            get() = dataType.ordinal
    }
}
