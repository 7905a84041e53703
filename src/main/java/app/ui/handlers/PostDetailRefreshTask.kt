/*
 * Runnable that calls showNativeAd(1) on the given PostDetailActivity when run.
 */
package app.ui.handlers

import com.health.luna.business.posts.activity.PostDetailActivity

class PostDetailRefreshTask(private val activity: PostDetailActivity) : Runnable {
    override fun run() {
        activity.showNativeAd(1)
    }
}
