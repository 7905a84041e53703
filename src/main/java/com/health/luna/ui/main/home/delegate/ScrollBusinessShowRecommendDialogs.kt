/*
 * Chooses which prompt follows the home article check. With articles present, it shows the first
 * one. Otherwise, when showNotice is set, a notification guide is shown and the star-rating guide
 * is its follow-up action. Failing both, it shows the AI doctor dialog when showAiDoctor is set.
 * Each notice guide is skipped when its stored last-show time falls on today, and the rating guide
 * then runs straight away.
 */
package com.health.luna.ui.main.home.delegate

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import com.health.luna.CustomApp
import com.health.luna.business.article.ui.ArticleRecommendDialog
import com.health.luna.network.entity.resp.ArticlesDetailResp
import com.health.luna.notify.guide.NoticeFullGuideDialog
import com.health.luna.notify.guide.NoticeGuideDialog
import com.health.luna.ui.aidoctor.dialog.AiDoctorDialog
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.tencent.mmkv.MMKV
import notice.NoticeHelper
import settings.AppSettings
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore

internal suspend fun showRecommendDialogs(
    articles: List<ArticlesDetailResp>?,
    business: ScrollBusiness,
    showNotice: Boolean,
    showAiDoctor: Boolean,
) {
    if (!articles.isNullOrEmpty()) {
        // Only the first article is shown and the rest of the list is ignored.
        val recommendDialog = ArticleRecommendDialog(
            articles[0],
            ArticleRecommendEmptyCallback,
            0,
        )
        val fragmentManager = business.host().parentFragmentManager
        recommendDialog.safeShow(fragmentManager)
    } else if (showNotice) {
        // The rating guide is shared: action1 runs it as a plain action, and action2 adapts it to
        // the DialogFragment listener type.
        val action = ScoreGuideStarAction(business)
        val activity = business.host().requireActivity()
        val action1 = FullDialogShowAction(action)
        val action2 = FullDialogShowDismissListener(action)
        // On a lock screen where full-screen intents are allowed (always below API 34, and on 34
        // or higher only if canUseFullScreenIntent), no guide is shown and the rating guide runs
        // at once.
        if (NoticeHelper.isLockScreen(CustomApp.instance)
            && (Build.VERSION.SDK_INT < 34 || Build.VERSION.SDK_INT >= 34 && NotificationManagerCompat.from(
                CustomApp.instance).canUseFullScreenIntent())) {
            action1()
        } else if (activity is AppCompatActivity) {
            val dialog: BaseBottomDialogFragment
            if (!NoticeHelper.isLockScreen(CustomApp.instance)) {
                val currentTimeMillis = TimeUtils.currentTimeMillis()
                //上次显示时间
                var lastShowTime = 0L
                try {
                    val kv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                    lastShowTime = kv.decodeLong("key_last_show_measure_notice_guide_time")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Already shown today: run the rating guide and return, which also skips the AI
                // doctor check below.
                if (DateUtils.isSameDay(currentTimeMillis, lastShowTime)) {
                    action1()
                    return
                }
                AppSettings.lastShowMeasureNoticeGuideTime = TimeUtils.currentTimeMillis()
                dialog = NoticeGuideDialog(action1, action2)
            } else {
                // Locked-screen case: the same same-day rule, but keyed on the full guide's
                // last-show time.
                val currentTimeMillis = TimeUtils.currentTimeMillis()
                var lastShowTime = 0L
                try {
                    val kv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                    lastShowTime = kv.decodeLong("key_last_show_measure_notice_full_guide_time")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (DateUtils.isSameDay(currentTimeMillis, lastShowTime)) {
                    action1()
                    return
                }
                val showTime = TimeUtils.currentTimeMillis()
                try {
                    val kv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                    // The timestamp is taken once into showTime and passed with the full-guide key
                    // to p. Failures are only printed.
                    kv.p(showTime, "key_last_show_measure_notice_full_guide_time")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialog = NoticeFullGuideDialog(action1, action2)

            }
            val fragmentManager = activity.supportFragmentManager
            // This uses the activity's fragment manager, whereas the other dialogs here use the
            // host's parentFragmentManager.
            dialog.showDialog(fragmentManager)
            // The flag is read now, before the guide's action can run. So the AI doctor dialog is
            // added only if the rating guide was marked done earlier and showAiDoctor is true.
            if (MmkvStore.getBoolean("KEY_IS_STAR_COMMENT_SHOW_OVER", false) && showAiDoctor) {
                val ft = AiDoctorDialog(true)
                ft.safeShow(business.host().parentFragmentManager)
            }
        }
    } else if (showAiDoctor) {
        // With no articles and no notice, the AI doctor dialog is shown on its own.
        val ft = AiDoctorDialog(true)
        ft.safeShow(business.host().parentFragmentManager)
    }
}
