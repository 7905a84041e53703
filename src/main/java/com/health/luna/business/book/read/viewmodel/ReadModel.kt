/*
 * Holds the reader's state as LiveData fed by coroutines on the IO dispatcher. Chapters come a
 * page at a time: each network request carries randomToken, saves the chapters it gets, and posts
 * INIT for the first page or APPEND for later ones. The chapterLoading and recommendLoading flags
 * drop calls made while they are set.
 */
package com.health.luna.business.book.read.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.luna.business.book.BookRepository
import com.health.luna.business.book.model.BookInfo
import com.health.luna.db.table.BookChapterEntity
import com.health.luna.network.ApiResultType
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The reader: the book with its stored place, its chapters (from the local table, else from the
 * server a page at a time), the shelf and the books recommended at the end.
 */
class ReadModel : BaseViewModel() {

    /**
     * An ERROR state carries no chapters; its isFirstLoad tells whether the failed request was for
     * the first page.
     */
    enum class LoadDirection { INIT, REFRESH, APPEND, ERROR }

    /**
     * All when the server gave no token for a further page, Part while more pages remain.
     */
    enum class ChapterDataType { All, Part }

    data class ChapterListState(
        val direction: LoadDirection = LoadDirection.INIT,
        val chapters: List<BookChapterEntity> = emptyList(),
        val isFirstLoad: Boolean = true,
        val isComplete: Boolean = true,
        val chapterDataType: ChapterDataType = ChapterDataType.All
    )

    val bookInfoLiveData = MutableLiveData<BookInfo?>()
    val chapterLiveData = MutableLiveData<ChapterListState>()
    val addShelfLiveData = MutableLiveData<Boolean?>()
    val recommendBooksLiveData = MutableLiveData<List<BookInfo>?>()

    /** The server's token for the next page of chapters; null once all are loaded. */
    var randomToken: String? = null
    var chapterLoading = false
    var recommendLoading = false

    fun loadBookInfo(info: BookInfo) {
        viewModelScope.launch(Dispatchers.IO) { patchBookInfo(info, this@ReadModel) }
    }

    fun loadChapters(info: BookInfo) {
        // Ignored while a chapter load is marked running, so repeat calls do not fetch the same
        // page twice.
        if (chapterLoading) return
        chapterLoading = true
        viewModelScope.launch(Dispatchers.IO) { loadChapterList(info, this@ReadModel) }
    }

    fun loadRecommendBooks(bookId: Long) {
        if (recommendLoading) return
        recommendLoading = true
        viewModelScope.launch(Dispatchers.IO) { loadRecommendBooks(bookId, this@ReadModel) }
    }

    fun addToShelf(bookId: Long) {
        viewModelScope.launch(Dispatchers.IO) { addShelfAndPost(bookId, this@ReadModel) }
    }

    suspend fun loadChapterListFromNetwork(info: BookInfo) {
        // A null token marks the first request.
        val firstLoad = randomToken == null
        val (result, resp) = BookRepository.requestChapterList(info.bookId, randomToken)
        // On failure the token stays unchanged, so the next call asks for the same page again.
        if (result != ApiResultType.OK || resp == null) {
            chapterLiveData.postValue(ChapterListState(LoadDirection.ERROR, isFirstLoad = firstLoad))
            return
        }
        // Stored before posting, so a call made as soon as the observer sees this page already
        // asks for the next one.
        randomToken = resp.token
        val chapters = BookRepository.buildChapterEntities(info, resp.chapterInfoList)
        // Chapters go into the local table before the state is posted.
        BookRepository.saveBookChapter(chapters)
        // Example: a first page that comes with a further token posts INIT, isComplete false and
        // Part. A later page with no token posts APPEND, isComplete true and All.
        chapterLiveData.postValue(
            ChapterListState(
                if (firstLoad) LoadDirection.INIT else LoadDirection.APPEND,
                chapters,
                firstLoad,
                resp.token == null,
                if (resp.token == null) ChapterDataType.All else ChapterDataType.Part
            )
        )
    }
}
