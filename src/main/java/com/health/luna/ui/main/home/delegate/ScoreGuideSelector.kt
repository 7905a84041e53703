/*
 * Picks the follow-up dialog once the user has chosen a star rating. A rating of exactly 5 opens
 * ScoreGuideSecondDialog, whose action goes to the store. Any other value opens
 * ScoreGuideThreeDialog, which gets the rating and a feedback callback. Both dialogs are shown on
 * the host's parentFragmentManager.
 */
package com.health.luna.ui.main.home.delegate

import com.health.luna.ui.dialog.score.ScoreGuideSecondDialog
import com.health.luna.ui.dialog.score.ScoreGuideThreeDialog

internal class ScoreGuideSelector(
    private val business: ScrollBusiness
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (p1 == 5) {
            val scoreGuideDialog = ScoreGuideSecondDialog(
                ScoreGuideRatingAction(business),
                ScoreGuideDismissListener
            )
            val mgr = business.host().parentFragmentManager
            scoreGuideDialog.showDialog(mgr)
        } else {
            val scoreGuideDialog = ScoreGuideThreeDialog(
                p1,
                ScoreGuideRatingCallback(business),
                ScoreGuideCloseListener
            )
            val mgr = business.host().parentFragmentManager
            scoreGuideDialog.showDialog(mgr)
        }
    }
}
