/*
 * Walks the news reading paths through real screens against a content backend. One path runs from
 * the main screen's community tab to the news block, its more link, the news list and one news
 * page. The other runs from the ME tab to the list of read news. setUp starts ContentBackend,
 * wipes the tables and the repository's shown-news set, and switches each ad network to no fill,
 * all on the IO dispatcher; tearDown turns no fill back off. The views helper walks the whole view
 * tree so the block can be found wherever the tab places it. News pages are checked by the URL
 * their WebView last loaded.
 */
package com.health.luna.ui.news

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.NewsListActivity
import com.health.luna.business.ContentBackend
import com.health.luna.db.SQLDatabase
import com.health.luna.model.NewsShowSource
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.me.Screens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.health.luna.tap

/** Reading news: the COMMUNITY tab's news block, its "more" to the news list from the server, a tap to the news page. */
@RunWith(RobolectricTestRunner::class)
class NewsReadTest {
    @Before
    fun setUp() = runBlocking(Dispatchers.IO) {
        ContentBackend.start()
        SQLDatabase.getInstance().clearAllTables()
        NewsRepository.shownNews.clear() // news shown by earlier tests' pages would be left out of the block
        noFill(true) // no ad screen steps into the path
    }

    @After
    fun tearDown() = noFill(false)

    /**
     * Sets the same noFill flag on the class of each of the seven ad SDKs, so none of them fills
     * an ad while on is true.
     */
    private fun noFill(on: Boolean) {
        com.google.android.gms.ads.StandIn.noFill = on
        com.facebook.ads.StandIn.noFill = on
        com.anythink.core.api.StandIn.noFill = on
        com.mbridge.msdk.out.StandIn.noFill = on
        com.tradplus.ads.open.StandIn.noFill = on
        sg.bigo.ads.api.StandIn.noFill = on
        com.bytedance.sdk.openadsdk.api.StandIn.noFill = on
    }

    /**
     * Depth-first, each view before its children; a non-group yields only itself. For example, a
     * layout with two text children gives [layout, text1, text2].
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun newsListFromTheCommunityTabOpensTheTappedNews() {
        val main = Screens.open(MainActivity::class.java)
        while (shadowOf(main).nextStartedActivity != null) Unit // what the start-up queue opened
        tap(main.binding.communityImage)
        // The tab fills in asynchronously, so the block is polled for rather than looked up once.
        val block = Screens.waitFor("news block") { views(main.window.decorView).filterIsInstance<NewsInfoView>().firstOrNull() }
        tap(block.findViewById<View>(R.id.tv_more)!!)
        val list = Screens.next(main, NewsListActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)!!
        // mapNotNull drops rows without news. takeIf turns an empty list into null, so the wait
        // goes on until news rows arrive.
        val news = Screens.waitFor("news rows") { (rows.adapter as NewsAdapter).data.mapNotNull { it.news }.takeIf { it.isNotEmpty() } }
        // the server's news, newest first
        assertEquals(listOf("Spring vegetables are in", "Tips for a calm morning", "Walking after meals helps", "New study on sleep and mood"),
            news.map { it.title })

        Screens.tapRow(rows, "Tips for a calm morning", R.id.tv_title, R.id.cl_item)
        val page = Screens.next(list, NewsOriginalActivity::class.java)
        // The second row, "Tips for a calm morning", links to the server's page 603.
        assertTrue(news[1].linkUrl!!.endsWith("/static/news/603.html"))
        assertEquals(news[1].linkUrl, shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun readNewsListsTheNewsReadNewestFirst() {
        // two news the reader has read: the mark the news detail sets
        for (id in listOf(601L, 603L)) {
            // Marks the news read through the view model. getNewsById must find ids 601 and 603 in
            // the Health source, or !! fails the test.
            runBlocking(Dispatchers.IO) { NewsViewModel().setRead(NewsRepository.getNewsById(NewsShowSource.Health, id)!!) }
            Screens.idle(1000) // the next one is read later
        }
        val main = Screens.meTab()
        Screens.tapRow(main.meFragment!!.binding!!.oneRecycler, main.getString(R.string.App_News_Readed))
        val read = Screens.next(main, ReadNewsActivity::class.java)
        val rows = read.findViewById<RecyclerView>(R.id.recycler_view)!!
        val news = Screens.waitFor("read rows") { (rows.adapter as ReadNewsAdapter).data.mapNotNull { it.info }.takeIf { it.isNotEmpty() } }
        // 603 was marked after 601, so newest first puts it ahead.
        assertEquals(listOf(603L, 601L), news.map { it.newsId })
        // The empty-state group stays hidden once rows exist.
        assertEquals(View.GONE, read.findViewById<View>(R.id.group_empty)!!.visibility)

        Screens.tapRow(rows, "Tips for a calm morning", R.id.tv_title, R.id.cl_item)
        val page = Screens.next(read, NewsOriginalActivity::class.java)
        // news[0] is 603, the row titled "Tips for a calm morning", so the page must load its
        // link.
        assertEquals(news[0].linkUrl, shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
