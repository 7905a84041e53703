/*
 * Describes the reader's page view to its loader, lists and page holders. It exposes the book, its
 * chapters and the page config to read, and position state (status, chapter, page, page list) that
 * callers both read and set. Page turns, clicks and style changes then reach the view through its
 * callbacks and setters.
 */
package app.listener2

import androidx.lifecycle.LifecycleCoroutineScope
import com.health.luna.business.book.model.BookInfo
import com.health.luna.business.book.read.PageLoader
import com.health.luna.business.book.read.model.PageBgStyle
import com.health.luna.business.book.read.model.PageConfig
import com.health.luna.business.book.read.model.PageMode
import com.health.luna.business.book.read.model.PageRowSpaceStyle
import com.health.luna.business.book.read.model.PageTextStyle
import com.health.luna.business.book.read.model.TxtPage
import com.health.luna.db.table.BookChapterEntity

/** The reader's page view as its loader, lists and page holders see it. */
interface IPageView {
    val bookInfo: BookInfo
    val lifecycleCoroutineScope: LifecycleCoroutineScope
    val recommendBooks: List<BookInfo>?
    val pageConfig: PageConfig
    val chapterList: List<BookChapterEntity>

    /** 1 loading, 2 loaded, 3 failed, 4 no chapter. */
    var status: Int
    /**
     * This var, curPage and curPageList can be set by anything holding the interface, not only by
     * the view, so a writer must keep the three in step.
     */
    var curChapterPos: Int
    var curPage: TxtPage?
    var curPageList: List<TxtPage>?

    fun onCacheLoaded()
    fun onLoadComplete()
    fun onUnlockAdClick(txtPage: TxtPage)
    fun onUnlockMembership()
    fun onBackClick()
    fun handleViewClick()
    fun onTagClick(intro: String?)
    fun getPageLoader(): PageLoader
    fun getChapter(i: Int): BookChapterEntity?
    fun canTurnPage(next: Boolean): Boolean
    fun nextPage()
    fun prevPage()
    fun setCurrentItem(i: Int)
    fun setPageMode(pageMode: PageMode)
    fun setPageStyle(pageStyle: PageBgStyle)
    fun setRowSpace(pageRowSpaceStyle: PageRowSpaceStyle)
    fun setTextSize(pageTextStyle: PageTextStyle)
}
