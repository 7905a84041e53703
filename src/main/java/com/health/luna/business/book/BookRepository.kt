/*
 * Serves book data to the app. It fetches recommended, random, category and shelf book lists,
 * chapter lists and read reports through LunaApiClient.safeApiCall, and turns each reply into an
 * ApiResultType paired with the payload. It writes chapters and reading history to the SQLDatabase
 * DAOs and trims both to fixed caps. Recommendation state is shared between this object and MMKV:
 * a server paging token, a cached book list and up to 50 ids already shown. getRecommendBookList
 * filters that cache by the shown ids and falls back to requestRecommendList, which saves the next
 * token. randomBookToken is held only in this object's field and is advanced by requestRandomList.
 */
package com.health.luna.business.book

import api.LunaApiClient
import app.event.ShelfChangedEvent
import app.time.TimeUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.gson.reflect.TypeToken
import com.health.luna.network.entity.resp.BookCategoryInfo
import com.health.luna.business.book.model.BookChapterInfo
import com.health.luna.business.book.model.BookInfo
import com.health.luna.business.book.model.BookReportData
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.BookChapterEntity
import com.health.luna.db.table.BookHistoryEntity
import com.health.luna.network.ApiResultType
import com.health.luna.network.entity.req.BookAddShelfReq
import com.health.luna.network.entity.req.BookByCategoryReq
import com.health.luna.network.entity.req.BookByShelfReq
import com.health.luna.network.entity.req.BookChapterReq
import com.health.luna.network.entity.req.BookDelShelfReq
import com.health.luna.network.entity.req.BookRandomReq
import com.health.luna.network.entity.req.BookRecommendReq
import com.health.luna.network.entity.req.BookReportReq
import com.health.luna.network.entity.resp.BookByCategoryResp
import com.health.luna.network.entity.resp.BookByShelfResp
import com.health.luna.network.entity.resp.BookChapterResp
import com.health.luna.repository.ConfigRepository
import com.tencent.mmkv.MMKV
import json.GsonProvider
import util.MmkvStore

object BookRepository {

    /**
     * Assigned only inside getRecommendBookList, after a fetch adds books; it holds the whole
     * merged list (unshown cache plus fetched books), not just the slice returned to the caller.
     */
    var recommendBookList: List<BookInfo> = ArrayList()
    /**
     * Read once, when the object is first initialized; saveRecommendToken updates this field and
     * the same MMKV key together.
     */
    private var recommendToken = MmkvStore.getString("KEY_Recommend_Book_Token", "", true)

    /**
     * Rebuilds the shown-id list from indexed keys. The count comes from the "_array_index" key,
     * then one JSON-encoded Long is read from each key suffixed 0 to size-1. Empty entries are
     * skipped, and an exception ends the loop, keeping the ids already read.
     */
    var recommendShowIds: List<Long> = run {
        val ids = mutableListOf<Long>()
        try {
            val size = MmkvStore.getInt("key_Recommend_Show_Id_List_array_index", true)
            for (i in 0 until size) {
                val key = "key_Recommend_Show_Id_List" + i
                val json = MmkvStore.getString(key, true)
                if (!json.isNullOrEmpty()) {
                    val id = GsonProvider.getGson().fromJson<Long>(json, object : TypeToken<Long>() {}.type)
                    ids.add(id)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ids
    }

    var randomBookToken = ""

    /**
     * Rebuilds a BookInfo from a stored history row; reading position and shelf flag are assigned
     * as properties after construction rather than passed to the constructor.
     */
    fun BookHistoryEntity.toBookInfo(): BookInfo {
        val bookInfo = BookInfo(
            bookId = this.bookId,
            bookName = this.bookName,
            bookDesc = this.bookDesc,
            bookCover = this.bookCover,
            bookCoverThumb = this.bookCoverThumb,
            authorName = this.authorName,
            serialStatus = this.serialStatus,
            score = this.score,
            categoryId = this.categoryId,
            categoryName = this.categoryName,
            tagInfoList = this.tagInfoList,
            chapterCount = this.chapterCount,
            viewBookNum = this.viewBookNum
        )
        bookInfo.chapterPos = this.chapterPos
        bookInfo.pagePos = this.pagePos
        bookInfo.isOnShelf = this.isOnShelf
        return bookInfo
    }

    /**
     * Maps server chapter info into rows tagged with bookInfo.bookId; all rows built in one call
     * share a single `now` value for both timestamp arguments and get false for the boolean
     * argument.
     */
    fun buildChapterEntities(
        bookInfo: BookInfo,
        chapterInfoList: List<BookChapterInfo>
    ): ArrayList<BookChapterEntity> {
        val entities = ArrayList<BookChapterEntity>()
        val now = TimeUtils.currentTimeMillis()
        chapterInfoList.forEach {
            entities.add(
                BookChapterEntity(
                    it.chapterId,
                    it.chapterTitle,
                    it.chapterPart,
                    it.aesKey,
                    it.aesIv,
                    it.url,
                    it.sort,
                    it.payStatus,
                    bookInfo.bookId,
                    false,
                    now,
                    now
                )
            )
        }
        return entities
    }

    // Relative paths are prefixed with the configured domain
    fun String.resolveUrl(): String {
        // Absolute http and https URLs are returned untouched and never combined with the
        // configured domain.
        if (startsWith("http://") || startsWith("https://")) {
            return this
        }

        val configInfo = ConfigRepository.getConfigInfo()
        // With no config, the base is empty, so "img/a" resolves to "/img/a" and "/a" stays "/a".
        val baseUrl = configInfo?.domain ?: ""

        return when {
            // A base ending in "/" is joined with one slash. A base "B/" with path "/a" gives
            // "B/a", and base "B" with "img/a" gives "B/img/a".
            baseUrl.endsWith("/") -> baseUrl + removePrefix("/")
            // A base without a trailing slash is concatenated directly, so base "B" with path "/a"
            // gives "B/a".
            startsWith("/") -> baseUrl + this
            else -> "$baseUrl/$this"
        }
    }

    fun saveRecommendToken(value: String) {
        // The field is set before the write, so a failed MMKV encode still leaves the new token in
        // use for this process.
        recommendToken = value
        try {
            MMKV.defaultMMKV().encode("KEY_Recommend_Book_Token", value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Remembers at most 50 shown book ids, dropping the oldest
    fun addRecommendShowId(bookId: Long) {
        // An id already present is ignored and keeps its position. With 50 ids stored, adding a
        // new one removes the first entry, leaving ids 2 to 50 plus the new one. The list is
        // persisted on every change.
        if (!recommendShowIds.contains(bookId)) {
            val list = recommendShowIds.toMutableList()
            if (list.size >= 50) {
                list.removeAt(0)
            }
            list.add(bookId)
            recommendShowIds = list
            MmkvStore.putList("key_Recommend_Show_Id_List", recommendShowIds, true)
        }
    }

    /**
     * Success needs no transport error and either an empty body or an OK code, so a null body
     * counts as success. Every failure, including a rejected server code, is reported as NetError
     * with false.
     */
    suspend fun bookReport(chapterId: Int, pagePos: Int, bookId: Long): Pair<ApiResultType, Boolean> {
        val ret = LunaApiClient.safeApiCall {
            val reportInfoList = arrayListOf(BookReportData(bookId, chapterId, pagePos))
            it.getBookReportCount(BookReportReq(reportInfoList))
        }
        val returnValue = ret.data
        if (ret.error == null && (returnValue == null || returnValue.isCodeOk())) {
            return Pair(ApiResultType.OK, true)
        }
        return Pair(ApiResultType.NetError, false)

    }
    suspend fun getRecommendBookList(count: Int): List<BookInfo>? {
        // Loads the cached recommendation list from MMKV, defaulting to an empty list, and removes
        // any id recorded by addRecommendShowId.
        val realBookList: List<BookInfo> = MmkvStore.getObject(
            "KEY_RECOMMEND_BOOK_LIST",
            object : TypeToken<List<BookInfo>>() {},
            false
        ) {
            ArrayList<BookInfo>()
        }
        val sourceList = realBookList.filter { !recommendShowIds.contains(it.bookId) }

        val resultList = sourceList.toMutableList()
        // Fetch more books when the cached, not yet shown ones are not enough
        if (resultList.isEmpty() || resultList.size < count) {
            // Example: count 5 with 3 unshown cached books triggers a fetch; a fetch of 10 gives
            // 13 books and the first 5 are returned. If the fetch returns nothing, the 3 cached
            // books are returned.
            val result = requestRecommendList(0)
            if (result.second != null && result.second!!.isNotEmpty()) {
                resultList.addAll(result.second!!)
                recommendBookList = resultList
                // The stored list drops cached books that were already shown. Returned books stay
                // cached until addRecommendShowId records them.
                MmkvStore.putObjectNow(recommendBookList, "KEY_RECOMMEND_BOOK_LIST", false)
            }
        }

        if (resultList.isNotEmpty()) {
            // subList returns a view backed by resultList, not a separate copy.
            return resultList.subList(0, minOf(resultList.size, count))
        }

        // Null only when there are neither unshown cached books nor fetched ones.
        return null
    }


    suspend fun requestAddShelf(bookId: Long): Boolean {
        val ret = LunaApiClient.safeApiCall {
            it.addBookInShelf(BookAddShelfReq(bookId))
        }
        val rsp = ret.data
        // Any transport error, missing body or non-OK code returns false and posts no event.
        if (ret.error != null || rsp == null || !rsp.isCodeOk()) {
            return false
        }
        val event = ShelfChangedEvent()
        val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        // The event is posted under its class name as the key, so listeners must use that same
        // key.
        eventBus.postEvent(event, ShelfChangedEvent::class.java.name)
        return true
    }


    /**
     * Only a transport error yields NetError; the server code is not checked, and a missing body
     * or empty category list yields NoData.
     */
    suspend fun requestBookCategoryList(): Pair<ApiResultType, List<BookCategoryInfo>?> {
        val ret = LunaApiClient.safeApiCall {
            it.getBookCategoryList()
        }
        val rsp = ret.data
        if (ret.error != null) {
            return Pair(ApiResultType.NetError, null)
        }
        val categoryList = rsp?.data?.categoryList
        if (categoryList == null || categoryList.isEmpty()) {
            return Pair(ApiResultType.NoData, categoryList)
        }
        return Pair(ApiResultType.OK, categoryList)
    }

    suspend fun requestCategoryBook(categoryId: Long, keyword: String?): Pair<ApiResultType, BookByCategoryResp?> {
        val ret = LunaApiClient.safeApiCall {
            it.queryNovelsByCategory(
                BookByCategoryReq(
                    if (categoryId == 0L) null else categoryId,
                    null,
                    keyword
                )
            )
        }
        val rsp = ret.data
        if (ret.error != null) {
            return Pair(ApiResultType.NetError, null)
        }
        val data = rsp?.data
        val list = data?.bookInfoList
        if (list == null || list.isEmpty()) {
            // On NoData the response body is still returned, so callers can read its other fields.
            return Pair(ApiResultType.NoData, data)
        }
        return Pair(ApiResultType.OK, data)
    }

    suspend fun requestChapterList(bookId: Long, chapterToken: String?): Pair<ApiResultType, BookChapterResp?> {
        val ret = LunaApiClient.safeApiCall {
            // chapterToken is passed through unchanged; null is sent as is.
            it.getBookNewChapters(BookChapterReq(bookId, chapterToken))
        }
        val rsp = ret.data
        if (ret.error != null) {
            return Pair(ApiResultType.NetError, null)
        }
        val data = rsp?.data
        val list = data?.chapterInfoList
        if (list == null || list.isEmpty()) {
            return Pair(ApiResultType.NoData, data)
        }
        return Pair(ApiResultType.OK, data)
    }

    suspend fun requestRandomList(categoryId: Long?, type: Int): Pair<ApiResultType, List<BookInfo>?> {

        // The ids returned by queryRecentBookIds(30) are sent with the request, together with the
        // current randomBookToken.
        val recentIds = SQLDatabase.getInstance().getBookRecordDao().queryRecentBookIds(30)

        val ret = LunaApiClient.safeApiCall {
            it.getBookRandomList(BookRandomReq(
                categoryId,
                recentIds,
                randomBookToken))
        }
        val rsp = ret.data
        if (ret.error != null) {
            return Pair(ApiResultType.NetError, null)
        }

        val data = rsp?.data
        val list = data?.bookInfoList
        val token = data?.token

        if (list == null || list.isEmpty()) {
            // Retry once with a reset token
            if (type == 0) {
                randomBookToken = ""
                return requestRandomList(categoryId, type + 1)
            }
            return Pair(ApiResultType.NoData, list)
        }
        // A successful reply without a token clears the token to "".
        randomBookToken = token ?: ""
        return Pair(ApiResultType.OK, list)
    }

    suspend fun requestRecommendList(type: Int): Pair<ApiResultType, List<BookInfo>?> {

        val recentIds = SQLDatabase.getInstance().getBookRecordDao().queryRecentBookIds(30)
        // The token is captured before the call so the request uses the value current at entry.
        val currentToken = recommendToken

        val ret = LunaApiClient.safeApiCall {
            it.getBookRecommend(BookRecommendReq(
                recentIds,
                currentToken
            ))
        }
        val rsp = ret.data
        if (ret.error != null) {
            return Pair(ApiResultType.NetError, null)
        }

        val data = rsp?.data
        val list = data?.bookInfoList
        val token = data?.token

        if (list == null || list.isEmpty()) {
            // Retry once with a reset token
            if (type == 0) {
                // The cleared token is persisted before the retry, so the retry sends "".
                saveRecommendToken("")
                return requestRecommendList(type + 1)
            }
            return Pair(ApiResultType.NoData, list)
        }
        saveRecommendToken(token ?: "")
        return Pair(ApiResultType.OK, list)
    }

    /**
     * A transport error gives NetError with false. A rejected or empty reply still gives OK with
     * false, so callers must check the Boolean. No ShelfChangedEvent is posted here.
     */
    suspend fun requestRemoveShelf(bookIdList: List<Long>): Pair<ApiResultType, Boolean> {
        val ret = LunaApiClient.safeApiCall {
            it.delBookInShelf(BookDelShelfReq(bookIdList))
        }
        val rsp = ret.data

        if (ret.error != null) {
            return Pair(ApiResultType.NetError, false)
        }
        if (rsp != null && rsp.isCodeOk()) {
            return Pair(ApiResultType.OK, true)
        } else {
            return Pair(ApiResultType.OK, false)
        }
    }

    suspend fun requestShelfBook(token: String?): Pair<ApiResultType, BookByShelfResp?> {
        val ret = LunaApiClient.safeApiCall {
            // The token is passed through for paging; a null token is sent as null.
            it.getBookInShelf(BookByShelfReq(token))
        }
        val rsp = ret.data
        if (ret.error != null) {
            return Pair(ApiResultType.NetError, null)
        }
        val data = rsp?.data
        val list = data?.bookInfoList
        if (list == null || list.isEmpty()) {
            return Pair(ApiResultType.NoData, data)
        }
        return Pair(ApiResultType.OK, data)
    }

    suspend fun saveBookChapter(bookChapterList: ArrayList<BookChapterEntity>) {
        val database = SQLDatabase.getInstance()
        // Inserts first and trims afterwards, so the new book's chapters are counted toward the
        // 200-book cap.
        database.getBookChapterDao().insertBookChapters(bookChapterList)
        val dao = database.getBookChapterDao()
        val allBookIds = dao.getAllBookIdsOrderedByUpdateTime()
        // Keep cached chapters for at most 200 books
        if (allBookIds.size > 200) {
            val deleteCount = allBookIds.size - 200
            // With 205 book ids, the last 5 in the DAO's order are removed. Which books those are
            // depends on the ordering that getAllBookIdsOrderedByUpdateTime returns.
            val idsToDelete = allBookIds.takeLast(deleteCount)
            SQLDatabase.getInstance().getBookChapterDao().deleteChaptersByBookIds(idsToDelete.map { it.bookId })
        }
    }

    suspend fun saveReadHistory(entity: BookHistoryEntity) {
        SQLDatabase.getInstance().getBookRecordDao().insertOrUpdate(entity)
        val count = SQLDatabase.getInstance().getBookRecordDao().getCount()
        // Keep at most 300 history records, removing the oldest books not on the shelf
        if (count > 300) {
            // With 305 rows, up to 5 unshelved ids are requested. If fewer unshelved rows exist,
            // fewer are deleted and the total can stay above 300.
            val oldestUnshelved = SQLDatabase.getInstance().getBookRecordDao().queryOldestUnshelvedIds(count - 300)
            if (oldestUnshelved.isNotEmpty()) {
                SQLDatabase.getInstance().getBookRecordDao().deleteBooksByIds(oldestUnshelved)
            }
        }
    }
}
