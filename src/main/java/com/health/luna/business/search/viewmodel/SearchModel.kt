/*
 * Loads hot articles and keyword search results for a category off the main thread and publishes
 * them through LiveData. Both requests share one cached category value, computed on first use and
 * reused afterwards. Search results are turned into a flat list in which a native ad entry follows
 * every third article, but only when the ad check allows it.
 */
package com.health.luna.business.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.luna.ad.AdControl
import com.health.luna.business.BusinessRepository
import com.health.luna.business.search.SearchRepository
import com.health.luna.model.DataType
import com.health.luna.network.entity.model.ArticleInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.ADType

class SearchModel : ViewModel() {

    /**
     * Starts null and is filled by whichever request runs first, so later requests skip the stage
     * calculation.
     */
    private var categoryId: Int? = null

    val hotArticles = MutableLiveData<List<ArticleInfo>?>()
    val searchResults = MutableLiveData<List<ArticleAndAdData>>()

    fun requestHotArticles() {
        viewModelScope.launch(Dispatchers.IO) {
            if (categoryId == null) {
                categoryId = BusinessRepository.calTodayStage()
            }
            // A null response is posted unchanged, so observers of hotArticles must handle null.
            val requestHotArticles = SearchRepository.requestHotArticles(categoryId)
            hotArticles.postValue(requestHotArticles)
        }
    }

    fun requestSearchArticles(keyword: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (categoryId == null) {
                categoryId = BusinessRepository.calTodayStage()
            }
            val requestSearchArticles = SearchRepository.requestSearchArticles(keyword, categoryId)

            val resultList = mutableListOf<ArticleAndAdData>()
            // Number of native ad slots inserted so far
            var adCount = 0
            // A null response skips the loop and posts an empty list. Example: with 7 articles and
            // ads allowed, ads go after the 3rd and 6th articles, giving a list of 9 entries.
            requestSearchArticles?.forEachIndexed { index, articleInfo ->
                resultList.add(
                    ArticleAndAdData(DataType.Data, keyword, articleInfo, requestSearchArticles.size)
                )

                if (AdControl.canShowAd(ADType.NATIVE, "Post_List_")) {
                    val adIndex = index + 1
                    if (adIndex % 3 == 0) {
                        adCount++
                        resultList.add(
                            ArticleAndAdData(DataType.Native6, "", null, adCount)
                        )
                    }
                }
            }
            searchResults.postValue(resultList)
        }
    }

    data class ArticleAndAdData(
        val type: DataType,
        val keyword: String,
        val articleInfo: ArticleInfo?,
        val requestArticleSize: Int
    ) : MultiItemEntity {
        /**
         * The item type is the enum ordinal, so reordering DataType constants changes which layout
         * each entry gets.
         */
        override val itemType: Int
            get() = type.ordinal
    }
}
