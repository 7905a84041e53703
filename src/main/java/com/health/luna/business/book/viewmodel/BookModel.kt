/*
 * Fetches one category's books page by page from BookRepository, inserts native ad rows between
 * books by a rule list from SleepAlarms, and posts each page as BookPageData. A mutex runs
 * requests one at a time, so the paging token, adCount and bookIndex, which carry over between
 * calls, stay consistent. A refresh resets all three before fetching. The token from each response
 * is sent with the next call, and whether it is empty decides hasMore.
 */
package com.health.luna.business.book.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.luna.SleepAlarms
import com.health.luna.ad.AdControl
import com.health.luna.business.book.BookRepository
import com.health.luna.business.book.model.BookInfo
import com.health.luna.model.DataType
import com.health.luna.network.ApiResultType
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.MainActivity
import com.health.luna.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import poly.ad.core.ADType

class BookModel : BaseViewModel() {

    private var token: String? = null //当前类目书籍分页token
    /**
     * Without this lock, a load-more could read the token or counters while a refresh is resetting
     * them.
     */
    private val requestMutex = Mutex()
    var adCount = 0 //当前已有多少广告
    /**
     * Counts books across all pages since the last refresh, so ad spacing continues over page
     * boundaries.
     */
    var bookIndex = 0 //列表当前加载了多少本书
    val pageData = MutableLiveData<BookPageData>()

    fun requestCategoryBook(isRefresh: Boolean, categoryId: Long, adType: DataType) {
        viewModelScope.launch(Dispatchers.Default) {
            requestMutex.withLock {
            if (isRefresh) {
                token = null
                adCount = 0
                bookIndex = 0
            }
            LogUtil.debug("categoryToken=============${categoryId}==请求token==$token")
            val requestData = BookRepository.requestCategoryBook(categoryId, token)
            val apiResultType = requestData.first
            val categoryBookResp = requestData.second
            if (apiResultType == ApiResultType.OK) {
                val bookDataList = mutableListOf<BookData>()
                // Element 0 is passed to canShowAd, element 1 is cast to Boolean and element 2 is
                // parsed as the ad interval.
                val aidTypeList = SleepAlarms.getAidTypes(MainActivity.PageLocation.Aids_Book) //广告最终计算规则
                categoryBookResp?.bookInfoList?.let {
                    for (book in it) {
                        bookDataList.add(BookData(DataType.Data, book))
                        if (AdControl.canShowAd(ADType.NATIVE, aidTypeList.first().toString())) {
                            // With element 1 true and interval 3, ads follow books at bookIndex 0,
                            // 3, 6; with it false, startWithNumber is bookIndex + 1, so ads follow
                            // bookIndex 2, 5, 8.
                            val startWithAds =
                                bookIndex == 0 && aidTypeList[1] as Boolean//首广告之前是否展示广告后++广告次数(0,1开始)
                            val startWithNumber =
                                if (aidTypeList[1] as Boolean) bookIndex else bookIndex + 1
                            if (startWithAds || startWithNumber % aidTypeList[2].toString()
                                    .toInt() == 0
                            ) { //在此位置(index)显示广告
                                // Incremented before the row is built, so the first ad row gets
                                // adPos 1.
                                adCount++
                                bookDataList.add(BookData(adType, null, adCount))
                            }
                        }
                        bookIndex++
                    }
                }

                val bookSize = categoryBookResp?.bookInfoList?.size
                val respToken = categoryBookResp?.token
                LogUtil.debug("categoryToken=============${categoryId}==$bookSize==返回token==$respToken")
                // The stored value, null included, is the token the next non-refresh call sends.
                token = categoryBookResp?.token
                val hasMore =
                    !respToken.isNullOrEmpty() //后端控制,是否还有数据/是否继续显示加载更多
                val bookPageData = BookPageData(
                    isRefresh,
                    hasMore,
                    bookDataList,
                    apiResultType
                )
                pageData.postValue(bookPageData)
            } else { //特殊情况:单独处理
                pageData.postValue(
                    BookPageData(isRefresh, false, null, apiResultType)
                )
            }
            }
        }
    }

    data class BookData(
        val dataType: DataType,
        val bookInfo: BookInfo?,
        val adPos: Int = 0 //广告在列表中的index
    ) : MultiItemEntity {
        override val itemType: Int
            get() = dataType.ordinal
    }

    /**
     * bookDataList is null only when the request failed.
     */
    data class BookPageData(
        val isRefresh: Boolean, //是否下拉刷新操作
        val hasMore: Boolean, //是否更多数据
        val bookDataList: MutableList<BookData>?,
        val apiResultType: ApiResultType //状态值
    )
}
