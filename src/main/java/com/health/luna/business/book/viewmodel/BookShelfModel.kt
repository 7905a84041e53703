/*
 * Loads the user's book shelf one page at a time and publishes each page through shelfPage. Each
 * page is matched with locally stored reading positions, and its books are marked as on the shelf
 * both in memory and in the local record table. The token field is the shared paging state: a
 * refresh clears it, and each response that has a body replaces it. Removing books reloads the
 * shelf from the first page.
 */
package com.health.luna.business.book.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.luna.business.book.BookRepository
import com.health.luna.business.book.model.BookInfo
import com.health.luna.db.SQLDatabase
import com.health.luna.model.DataType
import com.health.luna.network.ApiResultType
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookShelfModel: BaseViewModel() {
    val shelfPage = MutableLiveData<ShelfPageData>()
    /**
     * Token for the next page; null asks for the first page.
     */
    private var token: String? = null
    companion object {
        @JvmStatic
        fun requestShelfBook(bookShelfModel: BookShelfModel, refresh: Boolean) {
            // Runs on the IO dispatcher because the network call and the DAO calls block, so
            // results go out with postValue, not setValue.
            bookShelfModel.viewModelScope.launch(Dispatchers.IO) {
                if (refresh) {
                    bookShelfModel.token = null
                }
                val pair = BookRepository.requestShelfBook(bookShelfModel.token)
                if (pair.first != ApiResultType.OK) {
                    // On failure the list is null and the token is left unchanged, so a later
                    // non-refresh call asks for the same page again.
                    bookShelfModel.shelfPage.postValue(ShelfPageData(refresh, false, null, pair.first))
                    return@launch
                }
                val resp = pair.second
                val bookDataList = ArrayList<BookData>()
                val bookInfoList = resp?.bookInfoList
                if (bookInfoList != null) {
                    val idList = bookInfoList.map { it.bookId }
                    // Reading progress is looked up once for all books on the page
                    val records = SQLDatabase.getInstance().getBookRecordDao().queryBooksByIds(idList)
                    bookInfoList.forEachIndexed { index, bookInfo ->
                        val type = if (refresh && index == 0) DataType.DATA_FIRST else DataType.Data
                        // A book with no local record starts at chapter 0 and page 0.
                        bookInfo.chapterPos = records.firstOrNull { it.bookId == bookInfo.bookId }?.chapterPos ?: 0
                        bookInfo.pagePos = records.firstOrNull { it.bookId == bookInfo.bookId }?.pagePos ?: 0
                        bookInfo.isOnShelf = true
                        bookDataList += BookData(dataType = type, bookInfo = bookInfo)
                    }
                    SQLDatabase.getInstance().getBookRecordDao().updateIsOnShelfStatus(idList, true)
                }
                // No more pages when the response is null or its token is empty.
                val hasMore = !resp?.token.isNullOrEmpty()
                if (resp != null) {
                    bookShelfModel.token = resp.token
                }
                bookShelfModel.shelfPage.postValue(
                    ShelfPageData(
                        isRefresh = refresh,
                        bookDataList = bookDataList,
                        hasMore = hasMore,
                        apiResultType = pair.first
                    )
                )
            }
        }
    }
    fun requestRemoveShelfBook(bookIds: List<Long>) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = BookRepository.requestRemoveShelf(bookIds)
            if (result.second) {
                // Reloads from the first page only when the removal reports success.
                requestShelfBook(this@BookShelfModel, true)
            }
        }
    }

    data class ShelfPageData(
        val isRefresh: Boolean,
        val hasMore: Boolean,
        val bookDataList: MutableList<BookData>?,
        val apiResultType: ApiResultType
    )

    data class BookData(
        val dataType: DataType,
        val bookInfo: BookInfo?,
        val adPos: Int = 0,
        var isDeleteSelect: Boolean = false
    ) : MultiItemEntity {
        /**
         * The view type is the enum ordinal, so it changes if DataType entries are reordered.
         */
        override val itemType: Int
            get() = dataType.ordinal
    }
}
