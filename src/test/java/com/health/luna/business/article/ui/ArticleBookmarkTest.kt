/*
 * The tests cover the article screens. MainActivity is switched to its INFO tab by posting
 * MainTabLocation on the application-scope view model. Rows are then tapped until one starts an
 * activity. Robolectric only records that intent, so each test builds the next screen from it by
 * hand. Article details are checked through the detail screen's view model. Bookmarks are checked
 * through the iv_collect star, the screen's collected flag and the article-collect table. setUp
 * clears the tables and ArticleRepository.articleIds, so each test starts with no bookmarks.
 */
package com.health.luna.business.article.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.event.MainTabLocation
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.article.widget.ArticleTopicView
import com.health.luna.business.article.widget.TopicHorView
import com.health.luna.ui.main.MainActivity
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.ContentBackend
import com.health.luna.business.article.viewmodel.CollectModel
import com.health.luna.db.SQLDatabase
import com.health.luna.repository.ArticleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class ArticleBookmarkTest {
    @Before
    fun setUp() = runBlocking(Dispatchers.IO) {
        ContentBackend.start()
        SQLDatabase.getInstance().clearAllTables()
        ArticleRepository.articleIds = ArrayList() // ids shown by earlier tests would filter the topic's articles out
    }

    /** Every view of a tree, depth first. */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Scrolls [list] to each row from the top and taps its view [id] (the row itself when null) until one opens a screen. */
    private fun tapFirstRow(list: RecyclerView, id: Int?, host: android.app.Activity): Intent {
        // Each position is scrolled to in turn, because the RecyclerView binds only the rows in
        // view.
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            // A row that is still unbound after the wait gives a null holder, and the next line
            // skips it.
            ContentBackend.idleUntil { list.findViewHolderForAdapterPosition(i) != null }
            val item = list.findViewHolderForAdapterPosition(i)?.itemView
            // Rows without a view of that id are skipped as well as unbound ones.
            val row = (if (id == null) item else item?.findViewById<View>(id)) ?: continue
            tap(row)
            // peekNextStartedActivity leaves the intent queued, and nextStartedActivity then takes
            // it off. So the first row that starts a screen returns its intent exactly once.
            ContentBackend.idleUntil { shadowOf(host).peekNextStartedActivity() != null }
            shadowOf(host).nextStartedActivity?.let { return it }
        }
        throw AssertionError("no row opened a screen")
    }

    @Test
    fun articleFromTheInfoTabIsBookmarkedAndFoundInBookmarks() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .postEvent(MainTabLocation(MainActivity.MainTab.INFO), MainTabLocation::class.java.name)
        // the INFO tab: the first category's topic cards
        fun topicRow() = views(main.window.decorView).filterIsInstance<TopicHorView>()
            .firstOrNull { (it.binding.rvData.adapter?.itemCount ?: 0) > 0 }
        // A TopicHorView only counts once its list has items, which is when the category's topics
        // have come from the backend.
        assertTrue(ContentBackend.idleUntil { topicRow() != null })
        // The intent the row tap started becomes the TopicActivity under test.
        val topic = Robolectric.buildActivity(TopicActivity::class.java, tapFirstRow(topicRow()!!.binding.rvData, R.id.root, main)).setup().get()
        // wait for the article rows themselves (the footer counts in itemCount before they come)
        fun articleList() = views(topic.window.decorView).filterIsInstance<RecyclerView>()
            .firstOrNull { (it.adapter as? TopicActivity.ArticleAdapter)?.data?.isNotEmpty() == true }
        assertTrue(ContentBackend.idleUntil { articleList() != null })
        val articles = articleList()!!
        // the topic lists its articles; a tap opens the first
        val opened = tapFirstRow(articles, R.id.root, topic)
        // The article is matched to the row that opened it by the id extra. The extra's default is
        // 0, so a missing extra makes first throw.
        val first = (articles.adapter as TopicActivity.ArticleAdapter).data.mapNotNull { it.articleInfo }
            .first { it.id == opened.getLongExtra(ArticleDetailActivity.KEY_ARTICLE_ID, 0) }
        // The detail screen is built from the same intent the row tap recorded.
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java, opened).setup().get()
        val id = opened.getLongExtra(ArticleDetailActivity.KEY_ARTICLE_ID, 0)
        ContentBackend.idleUntil { detail.viewModel.contentListData.value != null }
        assertTrue(detail.viewModel.contentListData.value!!.any { it.content.isNotBlank() })
        // The detail's title must be the same as the one the topic list showed for that id.
        assertEquals(first.title, detail.viewModel.articleDetailData.value!!.title)
        assertEquals(id, detail.viewModel.articleDetailData.value!!.id)

        // The star is tapped as a user would, and the wait below lasts until the screen reports
        // the bookmark.
        tap(detail.findViewById<View>(R.id.iv_collect)!!)
        ContentBackend.idleUntil { detail.collected }
        // back on the INFO tab, its bookmark button lists the article
        tap(main.findViewById<View>(R.id.iv_collect)!!)
        val collect = Robolectric.buildActivity(CollectActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        ContentBackend.idleUntil { collect.viewModel.result.value != null }
        // The whole list is compared, not just one entry: the tables are empty at the start, so
        // the new bookmark must be the only one.
        assertEquals(listOf(id), collect.viewModel.result.value!!.items.mapNotNull { it.article?.id })
    }

    @Test
    fun infoCategoryPageListsItsTopicAndOpensAnArticle() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .postEvent(MainTabLocation(MainActivity.MainTab.INFO), MainTabLocation::class.java.name)
        // the first category's page ("Cycle health"): its topic and the topic's articles
        fun topic() = views(main.window.decorView).filterIsInstance<ArticleTopicView>()
            .firstOrNull { (it.binding.rvData.adapter?.itemCount ?: 0) > 0 }
        assertTrue(ContentBackend.idleUntil { topic() != null })
        val view = topic()!!
        // The topic name and the ids 101, 102 and 104 are the local backend's content for the
        // first category, so these values change if that content changes.
        assertEquals("Cycle basics", view.binding.tvName.text.toString())
        assertEquals(listOf(101L, 102L, 104L), view.topic.articles!!.map { it.id })
        // a tap on an article opens it
        val opened = tapFirstRow(view.binding.rvData, null, main)
        val id = opened.getLongExtra(ArticleDetailActivity.KEY_ARTICLE_ID, 0)
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java, opened).setup().get()
        ContentBackend.idleUntil { detail.viewModel.articleDetailData.value != null }
        assertEquals(view.topic.articles!!.first { it.id == id }.title, detail.viewModel.articleDetailData.value!!.title)
    }

    /**
     * This opens the detail screen directly by id, without going through the list.
     */
    private fun open(id: Long) = Robolectric.buildActivity(ArticleDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity::class.java).putExtra(ArticleDetailActivity.KEY_ARTICLE_ID, id)).setup().get()

    @Test
    fun bookmarkedArticleOpenedByAliasShowsAsBookmarked() {
        runBlocking(Dispatchers.IO) {
            // A bookmark row for article 101 is written straight to the table before the screen
            // exists. The star's state can then only come from reading the table.
            SQLDatabase.getInstance().getArticleCollectDao().insertOrUpdate(com.health.luna.db.table.ArticleCollectEntity(101L, 1L))
        }
        // Only the alias is passed, and no id. The screen must resolve it to article 101 before it
        // can find the bookmark.
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity::class.java)
                .putExtra(ArticleDetailActivity.KEY_ARTICLE_ALIAS, "understanding-your-cycle")).setup().get()
        ContentBackend.idleUntil { detail.viewModel.articleDetailData.value != null }
        assertEquals(101L, detail.viewModel.articleDetailData.value!!.id)
        assertTrue(ContentBackend.idleUntil { detail.collected })
    }

    @Test
    fun secondTapRemovesTheBookmarkAndAnUnknownArticleShowsTheErrorView() {
        val detail = open(102L)
        ContentBackend.idleUntil { detail.viewModel.articleDetailData.value != null }
        val star = detail.findViewById<View>(R.id.iv_collect)!!
        // The first tap bookmarks the article, and the wait lasts until the screen reports it.
        tap(star)
        ContentBackend.idleUntil { detail.collected }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // past the tap debounce
        tap(star)
        ContentBackend.idleUntil { !detail.collected }
        // The table is checked too, not just the screen's flag. After the second tap, no row for
        // 102 may remain.
        assertFalse(runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().getArticleCollectDao().containsId(102L) })

        // The backend has no article with this id, so the screen must take its error path.
        val missing = open(999L)
        // the error view shows by default: wait for the answer to hide the list
        ContentBackend.idleUntil { missing.findViewById<View>(R.id.rv_content)!!.visibility == View.GONE }
        assertEquals(View.VISIBLE, missing.findViewById<View>(R.id.view_error)!!.visibility)
        assertEquals(View.GONE, missing.findViewById<View>(R.id.rv_content)!!.visibility)
    }
}
