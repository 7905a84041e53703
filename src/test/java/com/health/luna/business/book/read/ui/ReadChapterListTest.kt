package com.health.luna.business.book.read.ui

import android.content.Intent
import androidx.core.view.GravityCompat
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.ContentBackend
import com.health.luna.business.book.BookRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.player.MediaHost
import json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.health.luna.tap

/** The reader's chapter list: the drawer at the end side. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ReadChapterListTest {
    @Before
    fun setUp() = runBlocking(Dispatchers.IO) {
        ContentBackend.start()
        SQLDatabase.getInstance().clearAllTables()
    }

    @Test
    fun theChapterListOpensAtTheEndAndGoesToTheTappedChapter() {
        val book = runBlocking(Dispatchers.IO) { BookRepository.requestCategoryBook(1, null) }.second!!.bookInfoList!!.first()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java)
            .putExtra("KEY_BOOK_INFO", GsonProvider.getGson().toJson(book))
        val controller = Robolectric.buildActivity(ReadActivity::class.java, intent).setup()
        val read = controller.get()
        val page = read.mViewBind.pageView
        assertTrue(ContentBackend.idleUntil { page.canTurnPage(true) && read.chapterAdapter.chapterCount() > 1 })
        // a tap on the page shows the settings panel, whose chapter button opens the chapter list
        page.handleViewClick()
        val chapter = MediaHost.views(read.window.decorView).first { it.id == R.id.ivChapter }
        ContentBackend.idleUntil { chapter.isLaidOut } // the panel shows on the next frame
        tap(chapter)
        val drawer = read.mViewBind.drawerLayout
        // the drawer slides on each frame's computeScroll, and Robolectric draws no frames
        assertTrue(ContentBackend.idleUntil { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.END) })
        val list = read.mViewBind.lvChapter
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1))
        assertTrue(ContentBackend.idleUntil { drawer.computeScroll(); page.mCurChapterPos == 1 && !drawer.isDrawerOpen(GravityCompat.END) })
        // the reader closes and saves its place before another test opens the same book
        controller.pause().stop().destroy()
        val dao = SQLDatabase.getInstance().getBookRecordDao()
        assertTrue(ContentBackend.idleUntil { runBlocking(Dispatchers.IO) { dao.queryBooksById(book.bookId) }?.chapterPos == 1 })
    }
}
