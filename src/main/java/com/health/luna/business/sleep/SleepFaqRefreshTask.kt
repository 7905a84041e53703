/*
 * Finishes a refresh of the sleep FAQ detail screen. It appends the activity's article with its
 * content to the list, removes the given view, stops the swipe indicator and hands the list to the
 * adapter. It then asks the view model for recommendations.
 */
package com.health.luna.business.sleep

import android.view.View
import app.callback3.DeferredActionRunnable
import com.health.luna.ad.AdControl
import com.health.luna.model.InfoDetailBean
import com.health.luna.network.entity.resp.SleepArticles
import com.health.luna.utils.LogUtil
import poly.ad.core.ADType

class SleepFaqRefreshTask(
    val activity: SleepFaqDetailActivity,
    private val view: View,
    private val list: ArrayList<InfoDetailBean<SleepArticles>>,
    private val content: String?,
) : Runnable {
    override fun run() {
        val articles = activity.entity
        if (articles != null) {
            val typeStr = if (activity.entity?.type == 1) "FaqPostDetail_30lines_" else "SleepArticlesDetail_30lines_"
            // The ad check only feeds the debug log; its result is not used otherwise.
            AdControl.canShowAd(ADType.NATIVE, typeStr).also {
                LogUtil.debug("canShowNative placeID30 $it")
            }
            // content must be non-null whenever the activity has an entity, or this line throws.
            list.add(InfoDetailBean(articles, content!!))
        }

        activity.binding.rootView.removeView(view)
        activity.binding.swipeRefresh.isRefreshing = false
        activity.detailAdapter.setList(list)
        if (SleepFaqDetailActivity.sharedTransition) {
            val binding = activity.binding
            binding.recyclerView.post(DeferredActionRunnable(0, binding, activity))
        }
        val viewModel = activity.viewModel
        // The type defaults to 1 when the entity is null.
        val type = activity.entity?.type ?: 1
        viewModel.loadRecommend(type, list)
    }
}
