package com.health.luna.business.answer.ui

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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AnswerBookTest {
    private val question = "Should I start running?"

    @Before
    fun setUp() { ContentBackend.start(); UserControl.authResp = null }

    @After
    fun tearDown() { UserControl.authResp = null }

    private fun ask(): AnswerActivity {
        val activity = Robolectric.buildActivity(AnswerActivity::class.java).setup().get()
        val b = activity.binding
        b.oneLayout.goText.performClick()
        ContentBackend.idleUntil { b.twoLayout.root.alpha == 1f }
        b.twoLayout.questionEdit.setText(question)
        b.twoLayout.goLayout.performClick()
        return activity
    }

    @Test
    fun paidUserSeesTheBooksAnswer() {
        // the test's own purchase: a member until tomorrow
        UserControl.authResp = AuthResp(User(1, null, null, 0, "me", 0, 0),
            UserPower(1, System.currentTimeMillis() + 86_400_000, 1, "vip_month"), "t")
        val b = ask().binding
        val expected = AnswerProvider.getAnswer(question)!!
        assertTrue(ContentBackend.idleUntil { b.threeLayout.answerText.text.toString() == expected })
    }

    @Test
    fun unpaidUserWaitsForTheRewardedAd() {
        Ads.none() // no rewarded ad to be had yet
        val activity = ask()
        ContentBackend.idleUntil()
        assertEquals("", activity.binding.threeLayout.answerText.text.toString())
        assertEquals(activity.getString(R.string.App_Reward_Toast), ShadowToast.getTextOfLatestToast())
    }
}
