package com.health.luna.ui.splash

import kotlin.jvm.internal.Ref

/** Leaves the splash for the main screen, opening the article with the given id when there is one. */
class SplashActionRunner(
    val activity: SplashActivity,
    val fromRetention: Ref.BooleanRef
) : (Long?) -> Unit {
    override fun invoke(articleId: Long?) {
        SplashActivity.startMain(activity, fromRetention.element, articleId)
    }
}
