/*
 * Chooses one follow-up dialog for the home screen. It reads today's record, stage and goal,
 * fetches recommended articles that exclude already known ids, and then switches to the main
 * thread. An article dialog takes priority. If there is no article, it shows a rating guide once,
 * or the AI doctor dialog when the caller asks for it.
 */
package com.health.luna.ui.main.home.delegate

import androidx.lifecycle.lifecycleScope
import api.LunaApiClient
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.business.BusinessRepository
import com.health.luna.business.article.ui.ArticleRecommendDialog
import com.health.luna.db.SQLDatabase
import com.health.luna.network.entity.req.FeedbackReq
import com.health.luna.repository.ArticleRepository
import com.health.luna.ui.aidoctor.dialog.AiDoctorDialog
import com.health.luna.ui.dialog.score.ScoreGuideDialog
import com.health.luna.ui.dialog.score.ScoreGuideSecondDialog
import com.health.luna.ui.dialog.score.ScoreGuideThreeDialog
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.time.TimeUtils
import util.DateUtils
import util.DeviceUtils
import util.MmkvStore

/**
 * The lookups and the article fetch run in the caller's coroutine context, and only the dialog
 * display moves to Main.
 */
internal suspend fun showArticleRecommendJob(delegate: HomeScrollDelegate, isUseScoreGuide: Boolean, isLastEventArticleRecommendAd: Boolean) {
    // Today's date, formatted as yyyy-MM-dd, keys the record lookup, and when no record exists the
    // symptoms passed are null.
    val todayDate = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
    val record = SQLDatabase.getInstance().recordDao.queryRecordWithDate(todayDate)
    val stage = BusinessRepository.calTodayStage()
    val goal = BusinessRepository.getGoal().goal
    val list = ArticleRepository.fetchRecommendArticles(
        goal = goal,
        stage = stage,
        filterArticleIds = ArticleRepository.articleIds,
        symptoms = record?.symptomsList,
    )

    // Dialogs must be shown on the main thread, so all display happens after the switch to
    // Dispatchers.Main.
    withContext<Unit>(Dispatchers.Main) {
        if (!list.isNullOrEmpty()) {
            // Only the first article is shown, and its callback does nothing.
            ArticleRecommendDialog(list[0], {
            }, 0).showIfNotAdded(delegate.fragment.parentFragmentManager)
        } else {
            // The rating guide shows at most once because of the flag written below, and only when
            // the caller allows the guide.
            if (isUseScoreGuide && !MmkvStore.getBoolean("KEY_IS_STAR_COMMENT_SHOW_OVER", false)) {
                ScoreGuideDialog({
                    // A rating of 5 leads to the app-store prompt, and any other rating opens the
                    // feedback dialog.
                    if (it == 5) {
                        ScoreGuideSecondDialog({
                            DeviceUtils.openAppStore(delegate.fragment.context)
                        }, {
                        }).showSafely(delegate.fragment.parentFragmentManager)
                    } else {
                        ScoreGuideThreeDialog(it, { content ->
                            delegate.fragment.lifecycleScope.launch {
                                // Feedback is submitted in the fragment's lifecycle scope, so it
                                // is cancelled if that scope ends, and the toast appears without
                                // waiting for it.
                                LunaApiClient.safeApiCall { api ->
                                    api.submitFeedback(FeedbackReq(content, ""))
                                }
                            }
                            var message = delegate.fragment.context?.getString(R.string.App_Rating_Toast)
                            ToastUtils.showShort(message)
                        }, {
                        }).showSafely(delegate.fragment.parentFragmentManager)
                    }
                }, {
                }).showSafely(delegate.fragment.parentFragmentManager)
                // The shown flag is written after the dialog is requested, and a failed write is
                // only logged, so in that case the guide could appear again.
                try {
                    (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("KEY_IS_STAR_COMMENT_SHOW_OVER", true)
                } catch (unused: Exception) {
                    unused.printStackTrace()
                }
            } else {
                // This branch is reached when there is no article and no rating guide, and the AI
                // doctor dialog appears only if the caller's flag is true.
                if (isLastEventArticleRecommendAd) {
                    // 不满足文章推荐条件的话，就显示智慧问诊
                    AiDoctorDialog(true).showIfNotAdded(delegate.fragment.parentFragmentManager)
                }
            }
        }
    }
}
