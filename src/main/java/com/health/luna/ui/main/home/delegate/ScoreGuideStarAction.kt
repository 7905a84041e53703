/*
 * Shows the star-rating guide only while KEY_IS_STAR_COMMENT_SHOW_OVER reads false, with
 * ScoreGuideSelector handling the chosen rating. After showing it, it passes that key and true to
 * r on an MMKV instance.
 */
package com.health.luna.ui.main.home.delegate

import com.health.luna.ui.dialog.score.ScoreGuideDialog
import com.tencent.mmkv.MMKV
import util.MmkvStore

internal class ScoreGuideStarAction(
    private val business: ScrollBusiness
) : () -> Unit {
    override fun invoke() {
        if (!MmkvStore.getBoolean("KEY_IS_STAR_COMMENT_SHOW_OVER", false)) {
            val dialog = ScoreGuideDialog(
                ScoreGuideSelector(business),
                ScoreGuideDismissListener
            )
            val fragmentManager = business.host().parentFragmentManager
            dialog.showDialog(fragmentManager)
            try {
                // Uses the cached MMKV if there is one, otherwise the default instance. An
                // exception here is only printed and does not undo the dialog already shown.
                val kv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                kv.r("KEY_IS_STAR_COMMENT_SHOW_OVER", true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
