package com.health.luna.business.book.read.ui

import android.content.Intent
import com.health.luna.business.ContentBackend
import com.health.luna.business.book.BookRepository
import com.health.luna.db.SQLDatabase
import json.GsonProvider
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ReadBookTest {
    @Before
    fun setUp() = runBlocking(Dispatchers.IO) {
        ContentBackend.start()
        SQLDatabase.getInstance().clearAllTables()
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(ReadActivity::class.java, intent).setup()

    @Test
    fun bookOpensTurnsAPageAndReopensThere() {
        val book = runBlocking(Dispatchers.IO) { BookRepository.requestCategoryBook(1, null) }.second!!.bookInfoList!!.first()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java)
            .putExtra("KEY_BOOK_INFO", GsonProvider.getGson().toJson(book))
        val first = open(intent)
        val page = first.get().mViewBind.pageView
        assertTrue(ContentBackend.idleUntil { page.canTurnPage(true) })
        page.nextPage()
        ContentBackend.idleUntil { page.mCurChapterPos == 1 }
        val pager = page.binding.readHorView.binding.viewPager
        val turned = pager.currentItem
        assertEquals(1, page.mCurChapterPos)
        first.pause().stop().destroy()
        val dao = SQLDatabase.getInstance().getBookRecordDao()
        assertTrue(ContentBackend.idleUntil { runBlocking(Dispatchers.IO) { dao.queryBooksById(book.bookId) }?.chapterPos == 1 })

        val again = open(intent).get().mViewBind.pageView
        assertTrue(ContentBackend.idleUntil { !again.curPageList.isNullOrEmpty() })
        assertEquals(1, again.mCurChapterPos)
        assertEquals(turned, again.binding.readHorView.binding.viewPager.currentItem)
    }
}
