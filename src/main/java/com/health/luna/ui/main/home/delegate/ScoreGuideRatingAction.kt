/*
 * When invoked, opens the app store through MarketUtils with the host's context.
 */
package com.health.luna.ui.main.home.delegate

import util.MarketUtils

internal class ScoreGuideRatingAction(
    private val business: ScrollBusiness
) : () -> Unit {
    override fun invoke() {
        MarketUtils.openStore(business.host().context)
    }
}
