/*
 * Lets the page view call back into the reader screen to show loading, handle ad, subscription and
 * intro clicks, open settings, go back, and report page and chapter changes.
 */
package app.listener2

import androidx.lifecycle.LifecycleCoroutineScope
import com.health.luna.business.book.model.BookInfo
import com.health.luna.business.book.read.model.TxtPage
import com.health.luna.db.table.BookChapterEntity

/** The reader screen as its page view sees it. */
interface IReadView {
    fun showLoading()
    fun hideLoading()
    fun payAdClick(txtPage: TxtPage)
    fun openSubscribePage()
    fun goBack()
    fun showSettings()
    fun getLifecycleCoroutineScope(): LifecycleCoroutineScope
    fun getRecommendBooks(): ArrayList<BookInfo>?
    fun showIntroDialog(intro: String)
    fun loadFirstFail()
    fun onPageChanged(curTxtPageList: List<TxtPage>, curPage: TxtPage)
    fun onFunctionUse()
    /**
     * Gets the new chapter both as its entity and as its index.
     */
    fun onChapterChange(isUserAction: Boolean, bookChapterEntity: BookChapterEntity, chapterIndex: Int)
}
