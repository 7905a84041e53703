/*
 * The tests drive ReadActivity with the first book of a backend category, passed as JSON under
 * KEY_BOOK_INFO. The page view is switched to SLIDE mode, so pages sit in a ViewPager inside
 * readHorView and are turned with nextPage. One test checks that the page reached is saved to the
 * book record table on destroy and restored on reopening. The others cover the first-read guide
 * and the settings a centre tap opens, and the paywall on a paid chapter for an unpaid reader and
 * for a VIP.
 */
package com.health.luna.business.book.read.ui

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.appsky.calendar.periodtracker.R
import com.health.luna.ad.Ads
import com.health.luna.business.ContentBackend
import com.health.luna.business.book.BookRepository
import com.health.luna.business.book.read.model.PageMode
import com.health.luna.business.book.read.model.TxtPage
import com.health.luna.db.SQLDatabase
import com.health.luna.network.UserControl
import com.health.luna.network.entity.model.User
import com.health.luna.network.entity.model.UserPower
import com.health.luna.network.entity.resp.AuthResp
import json.GsonProvider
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ReadBookTest {
    @Before
    fun setUp() = runBlocking(Dispatchers.IO) {
        ContentBackend.start()
        // Empty tables mean no earlier reading record sets the page the book opens at.
        SQLDatabase.getInstance().clearAllTables()
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(ReadActivity::class.java, intent).setup()

    @Test
    fun bookOpensTurnsAPageAndReopensThere() {
        // requestCategoryBook returns a pair. Its second part holds the category's books, and the
        // test reads the first one.
        val book = runBlocking(Dispatchers.IO) { BookRepository.requestCategoryBook(1, null) }.second!!.bookInfoList!!.first()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java)
            .putExtra("KEY_BOOK_INFO", GsonProvider.getGson().toJson(book))
        val first = open(intent)
        val page = first.get().mViewBind.pageView
        // Being able to turn forward is the sign that the first page has loaded.
        assertTrue(ContentBackend.idleUntil { page.canTurnPage(true) })
        page.setPageMode(PageMode.SLIDE) // the reader's settings: "slide" pages (as onSlideModeSelected)
        // After the mode switch, the slide adapter's pages must be filled before the pager can be
        // read.
        ContentBackend.idleUntil { page.canTurnPage(true) && page.binding.readHorView.readAdapter.pages?.isNotEmpty() == true }
        val pager = page.binding.readHorView.binding.viewPager
        // The book may reopen somewhere other than the first page, so the test turns from wherever
        // the pager stands.
        val start = pager.currentItem
        page.nextPage()
        ContentBackend.idleUntil { pager.currentItem == start + 1 }
        assertEquals(start + 1, pager.currentItem)
        val chapter = page.mCurChapterPos
        // The activity is taken through its full teardown, and the record is saved there. The wait
        // below covers that save.
        first.pause().stop().destroy()
        val dao = SQLDatabase.getInstance().getBookRecordDao()
        fun saved() = runBlocking(Dispatchers.IO) { dao.queryBooksById(book.bookId) }
        assertTrue(ContentBackend.idleUntil { saved()?.pagePos == start + 1 })
        assertEquals(chapter, saved()!!.chapterPos)

        // A second activity is built from the same intent, so it must find the saved record on its
        // own.
        val again = open(intent).get().mViewBind.pageView
        // Either direction counts as loaded, since the restored page need not allow a forward
        // turn.
        assertTrue(ContentBackend.idleUntil { again.canTurnPage(true) || again.canTurnPage(false) })
        assertEquals(chapter, again.mCurChapterPos)
        assertEquals(start + 1, again.binding.readHorView.binding.viewPager.currentItem)
    }

    /** Every view of a tree, depth first. */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun onTheFirstReadATouchAtTheMiddleHidesTheGuideAndOpensTheSettings() {
        val book = runBlocking(Dispatchers.IO) { BookRepository.requestCategoryBook(1, null) }.second!!.bookInfoList!!.first()
        val read = open(Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java)
            .putExtra("KEY_BOOK_INFO", GsonProvider.getGson().toJson(book))).get()
        // the page shows first (and the opening chapter's record is saved before the next test clears the tables)
        assertTrue(ContentBackend.idleUntil { read.mViewBind.pageView.canTurnPage(true) })
        val guide = read.requireViewById<View>(R.id.content_layout)
        assertTrue(guide.isShown)
        // a finger down and up at the centre of the window, as the window hands it on
        val window = read.window.decorView
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The events go through the decor view, so they reach whichever view the window routes
            // them to, as a real touch would. Both times are 0 and the meta state is 0.
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, window.width / 2f, window.height / 2f, 0))
        }
        ContentBackend.idleUntil { !guide.isShown }
        assertFalse(guide.isShown)
        // The same touch that hid the guide must also show the settings panel.
        assertTrue(read.requireViewById<View>(R.id.viewSetting).isShown)
    }

    @Test
    fun aPaidChapterShowsThePaywallAndAVipReadsOn() {
        // the second chapter of the mystery is unlocked by a rewarded ad, or by being a VIP
        val book = runBlocking(Dispatchers.IO) { BookRepository.requestCategoryBook(2, null) }.second!!.bookInfoList!!.first()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java)
            .putExtra("KEY_BOOK_INFO", GsonProvider.getGson().toJson(book))
        /** Opens the book and reads on, page by page, into its second chapter. */
        fun secondChapter(): ReadActivity {
            // Every call builds a new activity from the same intent, so the unpaid and VIP runs
            // each start over.
            val read = open(intent).get()
            val page = read.mViewBind.pageView
            assertTrue(ContentBackend.idleUntil { page.canTurnPage(true) || page.mCurChapterPos == 1 })
            page.setPageMode(PageMode.SLIDE)
            val hor = page.binding.readHorView
            ContentBackend.idleUntil { hor.readAdapter.pages?.isNotEmpty() == true }
            // A page of the "load next" type is a placeholder. The wait below goes on until the
            // real page has taken its place.
            fun loading() = hor.readAdapter.pages!![hor.binding.viewPager.currentItem].let { it.pageType == it.typeLoadNext }
            // At most six turns are made, and only while the reader is still in the first chapter.
            // If they are not enough, the assertion below fails.
            repeat(6) {
                if (page.mCurChapterPos == 0) {
                    val at = hor.binding.viewPager.currentItem
                    page.nextPage()
                    ContentBackend.idleUntil { hor.binding.viewPager.currentItem > at && !loading() }
                }
            }
            assertEquals(1, page.mCurChapterPos)
            return read
        }
        // an unpaid reader meets the paywall, whose button offers the rewarded ad
        Ads.none()
        val locked = secondChapter()
        // The locked chapter holds exactly one page, of the paywall type. A fresh TxtPage is used
        // only to read the type's value.
        assertEquals(listOf(TxtPage().typePayAd), locked.mViewBind.pageView.curPageList!!.map { it.pageType })
        // llPay can exist in several pager pages, so only the one that is shown counts.
        assertTrue(ContentBackend.idleUntil { views(locked.window.decorView).any { it.id == R.id.llPay && it.isShown } })
        // the first read shows the guide over the page; its "I Know" hides it before the unlock row takes a tap
        val guide = locked.requireViewById<View>(R.id.content_layout)
        assertTrue(guide.isShown && locked.requireViewById<ImageView>(R.id.ivGuide).drawable != null)
        tap(locked.requireViewById<View>(R.id.tvKnow))
        assertFalse(guide.isShown)
        tap(views(locked.window.decorView).first { it.id == R.id.llPay && it.isShown })
        ContentBackend.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(locked.getString(R.string.App_Reward_Toast), ShadowToast.getTextOfLatestToast())
        // a VIP reads the chapter itself (the test's own purchase: a member until tomorrow)
        UserControl.authResp = AuthResp(User(1, null, null, 0, "me", 0, 0),
            UserPower(1, System.currentTimeMillis() + 86_400_000, 1, "vip_month"), "t")
        // The VIP state is global and this class has no teardown that clears it, so finally resets
        // it even when an assertion fails.
        try {
            val pages = secondChapter().mViewBind.pageView.curPageList!!
            // Every page of the unlocked chapter must be a content page, with no paywall left.
            assertTrue(pages.isNotEmpty() && pages.all { it.pageType == TxtPage().typeContent })
        } finally {
            UserControl.authResp = null
        }
    }
}
