/*
 * On a fun-recommend refresh event, asks the delegate to show the article recommendation, passing
 * false and ignoring the event's contents.
 */
package com.health.luna.ui.main.home.delegate

import app.event.FunRecommendRefreshEvent

private class HomeScrollFunRecommendObserver(
    private val delegate: HomeScrollDelegate,
) : Function1<FunRecommendRefreshEvent, Unit> {
    override fun invoke(event: FunRecommendRefreshEvent) {
        delegate.showArticleRecommend(false)
    }
}
