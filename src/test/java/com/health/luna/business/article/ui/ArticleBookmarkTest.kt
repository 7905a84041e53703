package com.health.luna.business.article.ui

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.ContentBackend
import com.health.luna.business.article.viewmodel.CollectModel
import com.health.luna.db.SQLDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ArticleBookmarkTest {
    @Before
    fun setUp() = runBlocking(Dispatchers.IO) {
        ContentBackend.start()
        SQLDatabase.getInstance().clearAllTables()
    }

    @Test
    fun articleOpensIsBookmarkedAndFoundInBookmarks() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity::class.java)
            .putExtra(ArticleDetailActivity.KEY_ARTICLE_ID, 101L)
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.rv_content)!!
        ContentBackend.idleUntil { (list.adapter?.itemCount ?: 0) > 0 && detail.viewModel.contentListData.value != null }
        assertTrue(detail.viewModel.contentListData.value!!.any { it.content.contains("four phases") })

        detail.findViewById<android.view.View>(R.id.iv_collect)!!.performClick()
        ContentBackend.idleUntil { detail.collected }
        assertTrue(runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().getArticleCollectDao().containsId(101L) })

        val collect = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        ContentBackend.idleUntil { collect.viewModel.result.value != null }
        val items = collect.viewModel.result.value!!.items
        assertEquals(listOf(101L), items.mapNotNull { it.article?.id })
    }
}
