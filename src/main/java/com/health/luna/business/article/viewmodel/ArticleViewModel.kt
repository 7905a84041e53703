package com.health.luna.business.article.viewmodel

import android.text.StaticLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.luna.business.BusinessRepository
import com.health.luna.business.article.model.ArticleAndAdData
import com.health.luna.business.video.model.VideoPageDefaultData
import com.health.luna.db.table.NewsEntity
import com.health.luna.model.DataType
import com.health.luna.network.entity.model.ArticleContent
import com.health.luna.network.entity.model.TopicInfo
import com.health.luna.network.entity.resp.ArticleCategories
import com.health.luna.network.entity.resp.ArticlesDetailResp
import com.health.luna.repository.ArticleRepository
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Article pages: the home and topic feeds, a category's topics, an article's text and the
 * category tabs. The requests themselves are the extension funs beside this file.
 */
class ArticleViewModel : BaseViewModel() {

    /** A category page: a topic, the video block or the news block. */
    data class CategoryDetailItem(
        val type: DataType,
        val topicInfo: TopicInfo? = null,
        val videoPageData: VideoPageDefaultData? = null,
        val newsList: List<NewsEntity>? = null
    ) : MultiItemEntity {
        override val itemType: Int get() = type.ordinal
    }

    val articles = MutableLiveData<List<ArticleAndAdData>>()
    val categoryDetailLiveData = MutableLiveData<List<CategoryDetailItem>>()
    val articleDetailData = MutableLiveData<ArticlesDetailResp?>()
    val contentListData = MutableLiveData<List<ArticleContent>>()
    val articleCategories = MutableLiveData<List<ArticleCategories>?>()

    var nativeAdIndex = 0
    var adIndex = 0
    var homeFeedId: Int? = null

    /** The home feed: count per page, page type (1 starts over). */
    fun requestArticles(count: Int, type: Int, cursor: List<Long>, adType: Int, adDataType: DataType) {
        viewModelScope.launch(Dispatchers.IO) {
            requestHomeArticles(count, type, cursor, adType, adDataType)
        }
    }

    /** A topic's articles. */
    fun loadArticles(cursor: List<Long>, type: Int, count: Int, topicId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            requestArticles(topicId, type, count, cursor)
        }
    }

    fun loadCategory(categoryId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            requestCategoryDetail(categoryId)
        }
    }

    fun fetchArticleCategories() {
        viewModelScope.launch(Dispatchers.IO) {
            articleCategories.postValue(
                ArticleRepository.getArticleCategories(BusinessRepository.getGoal().goal, BusinessRepository.calTodayStage())
            )
        }
    }

    fun loadArticleById(articleId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            articleDetailData.postValue(ArticleRepository.fetchArticleDetail(articleId))
        }
    }

    fun loadArticleByAlias(alias: String) {
        viewModelScope.launch(Dispatchers.IO) {
            articleDetailData.postValue(ArticleRepository.fetchArticleDetail(alias))
        }
    }

    /**
     * Posts the blocks of an article for its list. A paragraph is laid out in [measureView] (the
     * paragraph row) and cut into rows of at most [MAX_LINES] lines, so a long one scrolls as
     * several rows. With [hasHeader] the list starts with the header, so a leading empty block is
     * dropped.
     */
    fun parseContents(hasHeader: Boolean, measureView: TextView, contents: List<ArticleContent>) {
        val width = measureView.width - measureView.paddingLeft - measureView.paddingRight
        val result = ArrayList<ArticleContent>()
        contents.forEach { item ->
            if (hasHeader && result.isEmpty() && item.content.isBlank()) return@forEach
            if (width <= 0 || ArticleRepository.ArticleContentType.fromTag(item.tag) != ArticleRepository.ArticleContentType.P) {
                result.add(item)
                return@forEach
            }
            val layout = StaticLayout.Builder.obtain(item.content, 0, item.content.length, measureView.paint, width).build()
            var line = 0
            while (line < layout.lineCount) {
                val end = minOf(line + MAX_LINES, layout.lineCount)
                val start = layout.getLineStart(line)
                val stop = layout.getLineEnd(end - 1)
                result.add(ArticleContent(item.content.substring(start, stop).trimEnd(), item.tag))
                line = end
            }
        }
        contentListData.postValue(result)
    }

    companion object {
        const val MAX_LINES = 12
    }
}
