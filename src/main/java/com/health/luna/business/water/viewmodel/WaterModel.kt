/*
 * Loads the water history from waterDao in pages of 20 on the IO dispatcher and posts each page to
 * pageLiveData. Each post says whether more rows may follow and whether the page replaces the
 * list.
 */
package com.health.luna.business.water.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.WaterEntity
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The water history, newest first, a page at a time. */
class WaterModel : BaseViewModel() {

    enum class WaterHistoryType(val value: Int) { DATA(0) }

    class WaterHistoryData(val type: WaterHistoryType, val entity: WaterEntity?)

    /** isRefresh: the page replaces the list instead of extending it. */
    class PageResp(val items: List<WaterHistoryData>, val hasMore: Boolean, val isRefresh: Boolean)

    val pageLiveData = MutableLiveData<PageResp>()
    /**
     * Rows loaded so far; the next page that is not a refresh starts here, and a refresh resets it
     * to the first page's size.
     */
    private var loaded = 0

    fun loadWaterHistory(refresh: Boolean) {
        val offset = if (refresh) 0 else loaded
        viewModelScope.launch(Dispatchers.IO) {
            val page = SQLDatabase.getInstance().waterDao.queryWaterListByPage(PAGE_SIZE, offset)
            loaded = offset + page.size
            // hasMore is true only for a full page. With 45 rows the pages hold 20, 20 and 5, and
            // the third reports false. A last page of exactly 20 reports true, and the next load
            // comes back empty.
            pageLiveData.postValue(PageResp(page.map { WaterHistoryData(WaterHistoryType.DATA, it) }, page.size == PAGE_SIZE, refresh))
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
