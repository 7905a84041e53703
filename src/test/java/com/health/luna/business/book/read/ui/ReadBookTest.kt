package com.health.luna.business.book.read.ui

import android.content.Intent
import com.health.luna.business.ContentBackend
import com.health.luna.business.book.BookRepository
import com.health.luna.business.book.read.model.PageMode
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
        page.setPageMode(PageMode.SLIDE) // the reader's settings: "slide" pages (as onSlideModeSelected)
        ContentBackend.idleUntil { page.canTurnPage(true) && page.binding.readHorView.readAdapter.pages?.isNotEmpty() == true }
        val pager = page.binding.readHorView.binding.viewPager
        val start = pager.currentItem
        page.nextPage()
        ContentBackend.idleUntil { pager.currentItem == start + 1 }
        assertEquals(start + 1, pager.currentItem)
        val chapter = page.mCurChapterPos
        first.pause().stop().destroy()
        val dao = SQLDatabase.getInstance().getBookRecordDao()
        fun saved() = runBlocking(Dispatchers.IO) { dao.queryBooksById(book.bookId) }
        assertTrue(ContentBackend.idleUntil { saved()?.pagePos == start + 1 })
        assertEquals(chapter, saved()!!.chapterPos)

        val again = open(intent).get().mViewBind.pageView
        assertTrue(ContentBackend.idleUntil { again.canTurnPage(true) || again.canTurnPage(false) })
        assertEquals(chapter, again.mCurChapterPos)
        assertEquals(start + 1, again.binding.readHorView.binding.viewPager.currentItem)
    }
}
