/*
 * Drives a news feed screen and its detail page. loadData pages a news list through NewsRepository
 * by cursor, wraps each entity as a row typed by whether it has an image or media, and inserts a
 * numbered native-ad row after every sixth item. Results reach the UI only through LiveData
 * fields, each set on the main dispatcher. For a detail page, checkRequestCompleteNews fetches the
 * full entity and then calls requestRecommend, which builds either a date-grouped push history
 * list from a direct API call or a recommended list via NewsRepository. setRead saves read state
 * to the local database.
 */
package com.health.luna.ui.news

import app.activity.ActivityStackManager
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.LunaApiClient
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.weather.WeatherParticularsActivity
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.NewsEntity
import com.health.luna.model.DataType
import com.health.luna.model.InfoDetailBean
import com.health.luna.model.NewsBean
import com.health.luna.model.NewsShowSource
import com.health.luna.network.news.entity.PaperNews
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.utils.LogUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType
import util.DateUtils
import java.io.IOException

/**
 * Paging state lives in the instance, so successive loadData calls on the same instance continue
 * the same feed.
 */
class NewsViewModel : BaseViewModel() {
    /**
     * Each emission carries the built rows, whether they replace the list (true on refresh) or
     * append to it, and the page number reported by the repository.
     */
    val newsListLiveData = MutableLiveData<Triple<ArrayList<NewsBean>, Boolean, Int>>()
    /**
     * Receives the code passed to onFail by a failed list request.
     */
    val errorCodeLiveData = MutableLiveData<Int>()
    /**
     * True when the stored cursor is non-null and non-empty, meaning another page can be
     * requested.
     */
    val hasMoreLiveData = MutableLiveData<Boolean>()
    /**
     * Set with the full entity returned by getNewsDetail.
     */
    val checkedNewsLiveData = MutableLiveData<NewsEntity>()
    /**
     * Rows for the detail page's recommendation area; row kinds are told apart by the int view
     * type given to each InfoDetailBean.
     */
    val recommendLiveData =
        MutableLiveData<ArrayList<InfoDetailBean<NewsEntity>>>()

    /**
     * Next-page cursor from the last successful response; a refresh ignores it and requests from
     * the start with null.
     */
    private var cursor: String? = null
    /**
     * Guards load-more calls only: set by a non-refresh request and cleared in onData or onFail.
     */
    private var loading = false
    /**
     * Number of the last ad row inserted; numbering restarts on a refresh when ads are allowed.
     */
    private var adCounter = 0

    fun loadData(type: NewsRepository.NewsType, refresh: Boolean, offset: Int) {
        // A load-more is dropped while another load-more is running. A refresh always proceeds and
        // leaves loading false, so a load-more issued during a refresh is not blocked.
        if (loading && !refresh) return
        loading = !refresh
        viewModelScope.launch {
            val requestCursor = if (refresh) {
                null
            } else {
                cursor
            }
            // The repository gets the type id and cursor; the wrapper also gets the cursor (empty
            // string when null) and a show source, Health for the Health type and Newest for all
            // others.
            NewsRepository.requestNewsList(type.typeId, null, requestCursor, NewsRepositoryRequestDataCallback(object :
                NewsRepository.NewsListCallback {
                override suspend fun onData(
                    data: ArrayList<NewsEntity>, nextCursor: String, page: Int
                ) {
                    // Cleared before the rows are built so the next load-more can start; the
                    // cursor is stored here, off the main thread, before hasMore is posted.
                    loading = false
                    cursor = nextCursor
                    val list = ArrayList<NewsBean>()
                    // Row type per entity checks image first, then media, else plain text, so an
                    // entity with both image and media becomes Data.
                    data.forEachIndexed { index, item ->
                        val contentIndex = index + 1
                        if (item.isHasImage()) {
                            list.add(NewsBean(item, DataType.Data))
                        } else if (item.isHasMedia()) {
                            list.add(NewsBean(item, DataType.Data_NoImage_HasMedia))
                        } else {
                            list.add(NewsBean(item, DataType.Data_NoImage))
                        }
                        if (AdControl.canShowAd(ADType.NATIVE, "NewsList_Tile_")) {
                            // adCounter resets only when the first row of a refresh is built and
                            // ads are allowed at that moment.
                            if (refresh && index == 0) {
                                adCounter = 0
                            }
                            // On refresh an ad follows items 6, 12, and so on. On load-more the
                            // phase continues from offset: with offset 10, offset % 6 is 4, so (4
                            // + contentIndex - 1) % 6 is 0 at contentIndex 3 and 9, putting ads
                            // after the third and ninth new items; with offset 12 they come after
                            // items 1, 7, and so on.
                            if (refresh && contentIndex % 6 == 0) {
                                list.add(NewsBean(++adCounter))
                            } else if (!refresh && (offset % 6 + contentIndex - 1) % 6 == 0) {
                                list.add(NewsBean(++adCounter))
                            }
                        }
                    }
                    // LiveData.setValue must run on the main thread, so the values are set from a
                    // Main coroutine rather than directly in this callback.
                    viewModelScope.launch(Dispatchers.Main) {
                        newsListLiveData.value = Triple(list, refresh, page)
                        // Reads the cursor just stored above; a null or empty next cursor ends
                        // paging.
                        hasMoreLiveData.value = !TextUtils.isEmpty(cursor)
                    }
                }

                // The loading flag is reset on failure as well, so a later load-more is not
                // blocked.
                override suspend fun onFail(code: Int) {
                    loading = false
                    viewModelScope.launch(Dispatchers.Main) {
                        errorCodeLiveData.value = code
                    }
                }

            }, requestCursor ?: "", if (type == NewsRepository.NewsType.Health) {
                NewsShowSource.Health
            } else {
                NewsShowSource.Newest
            }))
        }
    }

    /**
     * Fetches the full detail for entity.newsId and publishes it on the given viewModel (not
     * necessarily this one), then starts requestRecommend with source used both as the request
     * source and as the branch selector. onComplete does nothing, so no recommendation request is
     * made unless onData is called.
     */
    suspend fun checkRequestCompleteNews(entity: NewsEntity, viewModel: NewsViewModel, source: NewsShowSource, refresh: Boolean) {
        NewsRepository.getNewsDetail(
            entity.newsId,
            object : NewsRepository.NewsDetailCallback {
                override fun onData(data: NewsEntity) {
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        viewModel.checkedNewsLiveData.value = data
                    }
                    requestRecommend(viewModel, source, refresh, source)
                }

                override fun onComplete() {
                }

            },
        )
    }

    /**
     * Mutates the passed entity in place (isRead 1, readTime in epoch milliseconds) and writes it
     * through newsDao.insertOrUpdate, so callers holding the same object see the change at once.
     */
    suspend fun setRead(entity: NewsEntity) {
        entity.isRead = 1
        entity.readTime = System.currentTimeMillis()
        LogUtil.debug("readTime:" + entity.readTime)
        SQLDatabase.getInstance().newsDao.insertOrUpdate(entity)
    }



    companion object {
        /**
         * Fills viewModel.recommendLiveData from a coroutine on the IO dispatcher. Push sources
         * (PushSleep, PushWakeUp) read paper news history directly; every other source goes
         * through NewsRepository.requestRecommendNews. In both paths a native ad row follows every
         * sixth news item when AdControl allows it, and a header ad is added only when refresh is
         * true.
         */
        fun requestRecommend(viewModel: NewsViewModel, requestSource: NewsShowSource, refresh: Boolean, source: NewsShowSource) {
            // id of the news to leave out of the push list; none here
            val newsId = -1L
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // Sleep pushes request history type 2, wake-up pushes type 1.
                if (source == NewsShowSource.PushSleep || source == NewsShowSource.PushWakeUp) {
                    val type = if (source == NewsShowSource.PushSleep) {
                        2
                    } else {
                        1
                    }
                    var lastTime = ""
                    // execute() blocks, which the IO dispatcher tolerates. Only IOException is
                    // caught; on it nothing is posted and recommendLiveData keeps its old value.
                    val resp = try {
                        LunaApiClient.api.paperNewsHistory(PaperNews(type)).execute()
                            .body()
                    } catch (e: IOException) {
                        return@launch
                    }
                    // A null body, data or list leaves datas empty, and that empty list is still
                    // posted.
                    val list = resp?.data?.list
                    val datas = ArrayList<InfoDetailBean<NewsEntity>>()
                    LogUtil.debug("dealRecommend == " + list?.size)

                    // The context is needed only for getString on the push title; the current
                    // activity is preferred, with the app-level wrapper as fallback.
                    var context: Context? = ActivityStackManager.getCurrentActivity()
                    if (context == null) {
                        context = CustomApp.getContextWrapper()
                    }
                    if (list?.isNotEmpty() == true) {
                        // The placement name depends on whether a WeatherParticularsActivity is in
                        // the activity stack.
                        val adPlace =
                            if (ActivityStackManager.hasActivityNamed(WeatherParticularsActivity::class.java.name)) {
                                "Weather_NewsDetail_Recommend"
                            } else {
                                "NewsDetail_Recommend"
                            }
                        LogUtil.debug("dealRecommend == $adPlace $refresh ${AdControl.canShowAd(ADType.NATIVE, adPlace)}")
                        // The header ad goes before the title row and only on refresh.
                        if (AdControl.canShowAd(
                                ADType.NATIVE, adPlace
                            ) && refresh
                        ) {
                            datas.add(
                                InfoDetailBean(
                                    adPlace, DataType.AD8.ordinal
                                )
                            )
                        }
                        // push title header item
                        datas.add(
                            InfoDetailBean(
                                10000,
                                if (source == NewsShowSource.PushSleep) {
                                    context.getString(R.string.App_Alarm_Push_Sleep)
                                } else {
                                    context.getString(R.string.App_Alarm_Push_Wakeup)
                                }
                            ),
                        )
                    }
                    var itemCount = 0
                    var adCount = 0
                    list?.forEachIndexed { index, item ->
                        val date = DateUtils.formatMillis(item.dayTime * 1000, "MMMM dd")
                        if (date != lastTime && !item.list.isNullOrEmpty()) {
                            // date header item
                            datas.add(InfoDetailBean(10001, date))
                            lastTime = date
                        }
                        item.list?.forEach { infoBean ->
                            if (infoBean.newsId != newsId) {
                                // Only items whose newsId is not -1 reach here; the NewsEntity
                                // from convert becomes the row's data.
                                val entity = infoBean.convert()
                                // paper news item
                                datas.add(InfoDetailBean(entity, 10002))
                                val adPlace =
                                    if (ActivityStackManager.hasActivityNamed(WeatherParticularsActivity::class.java.name)) {
                                        "Weather_NewsDetail_Recommend_List_"
                                    } else {
                                        "NewsDetail_List_"
                                    }
                                // itemCount runs across all days, so the ad cadence does not
                                // restart per date. adCount grows only when an ad is added, so
                                // with ads allowed the sixth item gives NewsDetail_List_1 and the
                                // twelfth NewsDetail_List_2.
                                itemCount++
                                if (AdControl.canShowAd(
                                        ADType.NATIVE, adPlace
                                    ) && itemCount % 6 == 0
                                ) {  // 每6个新闻插一个广告
                                    adCount++
                                    datas.add(
                                        InfoDetailBean(
                                            "$adPlace$adCount", DataType.AD3_LeftLine.ordinal
                                        )
                                    )
                                }
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        viewModel.recommendLiveData.value = datas
                    }
                } else {
                    val datas = ArrayList<InfoDetailBean<NewsEntity>>()
                    // Builds the non-push list. When data is non-empty it starts with a
                    // Data_Line_14 divider, an optional AD16 header ad on refresh and a second
                    // divider, then adds each entity as Data_Recommend or Data_Recommend_NoImage.
                    // An empty result still posts an empty list; onFail posts nothing.
                    val requestData = object : NewsRepository.NewsListCallback {
                        override suspend fun onData(
                            data: ArrayList<NewsEntity>, nextCursor: String, page: Int
                        ) {
                            // A fresh list per onData call, so each response replaces the
                            // recommendations rather than appending to them.
                            val datas = ArrayList<InfoDetailBean<NewsEntity>>()
                            LogUtil.debug("dealRecommend == " + data.size)
                            if (data.size > 0) {
                                datas.add(InfoDetailBean(DataType.Data_Line_14.ordinal))
                                val adPlace =
                                    if (ActivityStackManager.hasActivityNamed(WeatherParticularsActivity::class.java.name)) {
                                        "Weather_NewsDetail_Recommend"
                                    } else {
                                        "NewsDetail_Recommend"
                                    }
                                LogUtil.debug("dealRecommend == $adPlace $refresh ${AdControl.canShowAd(ADType.NATIVE, adPlace)}")
                                if (AdControl.canShowAd(
                                        ADType.NATIVE, adPlace
                                    ) && refresh
                                ) {
                                    datas.add(
                                        InfoDetailBean(
                                            adPlace, DataType.AD16.ordinal
                                        )
                                    )
                                }
                                datas.add(InfoDetailBean(DataType.Data_Line_14.ordinal))
                            }
                            var itemCount = 0
                            var adCount = 0
                            data.forEachIndexed { _, item ->
                                val dataType = if (item.isHasImage()) {
                                    DataType.Data_Recommend
                                } else {
                                    DataType.Data_Recommend_NoImage
                                }
                                datas.add(
                                    InfoDetailBean(
                                        item, dataType.ordinal
                                    )
                                )
                                val adPlace =
                                    if (ActivityStackManager.hasActivityNamed(WeatherParticularsActivity::class.java.name)) {
                                        "Weather_NewsDetail_Recommend_List_"
                                    } else {
                                        "NewsDetail_List_"
                                    }
                                // Same every-sixth cadence as the push branch, but numbering
                                // restarts per response because itemCount and adCount are local to
                                // onData.
                                itemCount++
                                if (AdControl.canShowAd(ADType.NATIVE, adPlace)
                                    && itemCount % 6 == 0
                                ) {  // 每6个新闻插一个广告
                                    adCount++
                                    datas.add(
                                        InfoDetailBean(
                                            "$adPlace$adCount", DataType.AD16.ordinal
                                        )
                                    )
                                }
                            }
                            withContext(Dispatchers.Main) {
                                viewModel.recommendLiveData.value = datas
                            }
                        }

                        override suspend fun onFail(code: Int) {
                        }

                    }
                    // The ref is filled with the callback itself right after construction and
                    // before the request starts, so anything reading callbackRef.element sees this
                    // callback and never null.
                    val callbackRef = Ref.ObjectRef<NewsRepository.NewsListCallback>()
                    val callback = RecommendDataCallback(
                        ArrayList(), requestData, requestSource, callbackRef
                    )
                    callbackRef.element = callback
                    // requestSource, not source, is what the repository receives;
                    // checkRequestCompleteNews passes the same value for both.
                    NewsRepository.requestRecommendNews(requestSource, "", callback)
                }
            }
        }


    }


}
