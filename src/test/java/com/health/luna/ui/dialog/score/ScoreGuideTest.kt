/*
 * Opens each rating guide dialog over a StepActivity and waits, through Screens.waitFor, until its
 * animation leaves it usable: the OK button of ScoreGuideSecondDialog becomes enabled, and the
 * third star of ScoreGuideThreeDialog reaches full scale.
 */
package com.health.luna.ui.dialog.score

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.ui.main.me.Screens
import com.health.luna.ui.step.StepActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.health.luna.tap

/** The rating guides that follow the star choice: the store prompt (five stars) and the feedback form (fewer). */
@RunWith(RobolectricTestRunner::class)
class ScoreGuideTest {
    @Test
    fun theStorePromptsOkWorksOnceTheStarsHaveGrown() {
        val screen = Screens.open(StepActivity::class.java)
        var confirmed = 0
        // The first callback counts confirmations; the second is ignored.
        val dialog = ScoreGuideSecondDialog({ confirmed++ }, {})
        dialog.showSafely(screen.supportFragmentManager)
        Screens.idle()
        // takeIf gives null while the button is disabled, so waitFor keeps waiting until it is
        // enabled.
        val ok = Screens.waitFor("OK enabled") { dialog.requireView().findViewById<View>(R.id.tv_ok)!!.takeIf { it.isEnabled } }
        tap(ok)
        // One tap yields exactly one confirmation.
        assertEquals(1, confirmed)
    }

    @Test
    fun theFeedbackFormShowsTheChosenStars() {
        val screen = Screens.open(StepActivity::class.java)
        // With 3 stars chosen, the third star is the last one expected to grow.
        val dialog = ScoreGuideThreeDialog(3, {}, {})
        dialog.showSafely(screen.supportFragmentManager)
        Screens.idle()
        // The check is this wait itself: scaleX must reach exactly 1.
        Screens.waitFor("third star grown") { dialog.requireView().findViewById<View>(R.id.iv_star_3)!!.takeIf { it.scaleX == 1f } }
    }
}
