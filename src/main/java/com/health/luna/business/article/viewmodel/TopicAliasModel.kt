/*
 * Holds two LiveData streams for a topic page: a topic looked up by alias and an article list for
 * one topic. Both requests run on the IO dispatcher in viewModelScope and publish with postValue,
 * so observers get results on the main thread and the work is cancelled with the ViewModel.
 * Article loading wraps each repository result as a Data row, then interleaves native ad
 * placeholders.
 */
package com.health.luna.business.article.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.health.luna.ad.AdControl
import com.health.luna.business.BusinessRepository
import com.health.luna.business.article.model.ArticleAndAdData
import com.health.luna.model.CommonSource
import com.health.luna.model.DataType
import com.health.luna.network.entity.model.TopicInfo
import com.health.luna.repository.ArticleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.ADType

public class TopicAliasModel : ViewModel() {
    val topic: MutableLiveData<TopicInfo?> = MutableLiveData()
    val articles = MutableLiveData<List<ArticleAndAdData>>()

    fun requestAliasTopic(alias: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val info = ArticleRepository.getTopicByAlias(alias)
            topic.postValue(info)
        }
    }

    fun requestArticles(scope: List<Long>?, page: Int, pageSize: Int, toppicId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = mutableListOf<ArticleAndAdData>()

            val localSearchResult = ArticleRepository.getArticleList(
                page,
                pageSize,
                arrayListOf(toppicId),
                BusinessRepository.getGoal().goal,
                null,
                null,
                null,
                CommonSource.TopicPage.source
            )

            // A null repository result counts as empty, so an empty list is posted; every Data row
            // carries the whole page's count.
            val resultSize: Int = localSearchResult?.size ?: 0
            localSearchResult?.let {
                for (articleInfo in it) {
                    result.add(
                        ArticleAndAdData(
                            DataType.Data,
                            articleInfo,
                            resultSize
                        )
                    )
                }
            }

            // 注意，这儿需要做交错处理，插入原生广告
            val articles1 = mutableListOf<ArticleAndAdData>()

            var index = 0
            var indx = 0
            for (item in result) {
                index++
                articles1.add(item)

                // When ads are allowed, an ad row follows every third article: 7 articles give ads
                // after the 3rd and 6th, numbered 1 and 2 by indx.
                if (AdControl.canShowAd(ADType.NATIVE, "Post_List_") && index % 3 == 0) {
                    indx++
                    val native = ArticleAndAdData(
                        DataType.Native6,
                        null,
                        indx
                    )
                    articles1.add(native)
                }
            }

            articles.postValue(articles1)
        }
    }
}
