/*
 * The tests drive AnswerActivity through its three layouts: a tap on the first layout's go text, a
 * wait until the second layout's alpha reaches 1, then typing the question and tapping go. Each
 * test then checks the third layout's answer text against AnswerProvider.getAnswer for the same
 * question. A user whose UserPower time lies a day ahead gets the answer straight away. An unpaid
 * user gets it only after the rewarded ad's dialog is closed, and gets the reward toast when no
 * network fills. UserControl.authResp is global, so it is cleared before and after every test.
 */
package com.health.luna.business.answer.ui

import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.ad.Ads
import com.health.luna.business.ContentBackend
import com.health.luna.network.UserControl
import com.health.luna.network.entity.model.User
import com.health.luna.network.entity.resp.AuthResp
import com.health.luna.network.entity.model.UserPower
import f6.AnswerProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.health.luna.player.MediaHost
import com.health.luna.ui.main.box.view.BoxFunctionView
import com.health.luna.ui.main.me.Screens
import poly.ad.core.ADType
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class AnswerBookTest {
    /**
     * Both the typed text and the expected answer come from this one string, and getAnswer must
     * return non-null for it, since each caller unwraps the result with !!.
     */
    private val question = "Should I start running?"

    @Before
    fun setUp() { ContentBackend.start(); UserControl.authResp = null }

    @After
    fun tearDown() { UserControl.authResp = null; Ads.settle() } // the answer screen's rewarded-ad loads end on this test's looper

    /**
     * By default this builds a fresh activity. The rewarded-ad test passes the screen that the box
     * tab opened instead. The activity is returned so the caller can read its binding.
     */
    private fun ask(activity: AnswerActivity = Robolectric.buildActivity(AnswerActivity::class.java).setup().get()): AnswerActivity {
        val b = activity.binding
        tap(b.oneLayout.goText)
        // The second layout is only typed into once its alpha has reached 1.
        ContentBackend.idleUntil { b.twoLayout.root.alpha == 1f }
        b.twoLayout.questionEdit.setText(question)
        tap(b.twoLayout.goLayout)
        return activity
    }

    @Test
    fun paidUserSeesTheBooksAnswer() {
        // the test's own purchase: a member until tomorrow
        UserControl.authResp = AuthResp(User(1, null, null, 0, "me", 0, 0),
            UserPower(1, System.currentTimeMillis() + 86_400_000, 1, "vip_month"), "t")
        val b = ask().binding
        val expected = AnswerProvider.getAnswer(question)!!
        // idleUntil returns false after about 10 s of looper time, so a missing answer fails here
        // rather than hanging.
        assertTrue(ContentBackend.idleUntil { b.threeLayout.answerText.text.toString() == expected })
    }

    @Test
    fun unpaidUserIsAnsweredAfterTheRewardedAd() {
        Ads.start()
        val main = MediaHost.boxTab()
        // The rewarded unit must be ready before the question goes in; otherwise the screen takes
        // the no-ad path.
        Ads.load(ADType.REWARD)
        // the box tab's banner, its first page: the answer book
        val banner = MediaHost.views(main.window.decorView).filterIsInstance<BoxFunctionView>().first().binding.viewPager2
        // This jumps without smooth scrolling, so after the idle the page at position 0 is already
        // bound.
        banner.setCurrentItem(0, false)
        MediaHost.idle()
        // The pager's first child is its inner RecyclerView. The !! fails the test if the answer
        // book's page was never bound.
        tap((banner.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView)
        val b = ask(Screens.next(main, AnswerActivity::class.java)).binding
        Screens.idle(1500) // the loading spinner, then the ad
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertEquals("", b.threeLayout.answerText.text.toString()) // not without the ad
        ad.dismiss()
        val expected = AnswerProvider.getAnswer(question)!!
        assertTrue(ContentBackend.idleUntil { b.threeLayout.answerText.text.toString() == expected })
    }

    @Test
    fun unpaidUserWaitsForTheRewardedAd() {
        Ads.none() // no rewarded ad to be had yet
        val activity = ask()
        // With the default condition this runs the full 10 s, so any late answer would have
        // arrived before the empty text is checked.
        ContentBackend.idleUntil()
        assertEquals("", activity.binding.threeLayout.answerText.text.toString())
        assertEquals(activity.getString(R.string.App_Reward_Toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun questionAtTheLimitCanBeTypedOver() {
        val b = Robolectric.buildActivity(AnswerActivity::class.java).setup().get().binding
        tap(b.oneLayout.goText)
        ContentBackend.idleUntil { b.twoLayout.root.alpha == 1f }
        val edit = b.twoLayout.questionEdit
        // The question field is filled to 150 characters first. The assertion then shows that
        // replacing all of it leaves exactly the new question.
        edit.setText("a".repeat(150))
        edit.text.replace(0, edit.length(), question) // all of it selected, the new question typed over it
        assertEquals(question, edit.text.toString())
    }
}
