/*
 * Runs one deferred dialog, scroll or ad action chosen by an integer code: the caller pairs a
 * target with one of the companion constants, and run() casts the target to the type that code
 * implies and makes one call on it. A target whose type does not match its code throws
 * ClassCastException when run, and a code matching no constant does nothing.
 */
package app.dispatch

import ad.mediation.CacheAdLoader
import ads.bigo.BigoInterstitialAd
import com.health.luna.ui.dialog.DateTimeStyle1Dialog
import com.health.luna.ui.main.home.delegate.HomeScrollDelegate
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler
import com.mbridge.msdk.out.MBRewardVideoHandler
import util.DateUtils

/**
 * 按 taskType 分派执行的 UI 事件 Runnable，target 为对应任务的目标对象。The tree makes types 0, 2, 9, 10, 11
 * and 13.
 */
class UiEventRunnable(
    val target: Any,
    val taskType: Int
) : Runnable {

    /**
     * Codes are sparse, and several values (2, 9, 10) mean different actions in ViewTaskRunnable,
     * so a code only has meaning together with the runnable class.
     */
    companion object {
        const val DIALOG_DATE_TIME_STYLE1_RANGE = 0
        const val HOME_SCROLL_CHECK = 2
        const val BIGO_INTERSTITIAL_SHOW = 9
        const val MBINTERSTITIALVIDEO_HANDLER = 10
        const val MBREWARDVIDEO_HANDLER = 11
        const val CACHE_LOADER_RECHECK = 13
    }

    override fun run() {
        when (taskType) {
            // 设置了最小时间则使用它，否则使用当天的基准时间；设置了最大时间才限制最大值（-1 表示未设置）
            DIALOG_DATE_TIME_STYLE1_RANGE -> {
                val dialog = target as DateTimeStyle1Dialog
                val minMillis = dialog.minMillis
                if (minMillis != -1L) {
                    dialog.binding.pickTime.setMinMillisecond(minMillis)
                } else {
                    // The fallback lower bound is computed from the clock when run() executes, not
                    // when the task was created.
                    val nowMillis = System.currentTimeMillis()
                    val eight280FoolMill = DateUtils.getTimeOfBaseDay(nowMillis)
                    dialog.binding.pickTime.setMinMillisecond(eight280FoolMill)
                }
                val maxMillis = dialog.maxMillis
                if (maxMillis != -1L) {
                    dialog.binding.pickTime.setMaxMillisecond(maxMillis)
                }
            }

            HOME_SCROLL_CHECK -> {
                (target as HomeScrollDelegate).scheduleNativeCheck()
            }

            // Calls show() on the wrapper's interstitialAd field directly.
            BIGO_INTERSTITIAL_SHOW -> {
                (target as BigoInterstitialAd).interstitialAd.show()
            }

            // The two MB handler codes differ only in the handler type cast; both just call
            // load().
            MBINTERSTITIALVIDEO_HANDLER -> {
                (target as MBInterstitialVideoHandler).load()
            }

            MBREWARDVIDEO_HANDLER -> {
                (target as MBRewardVideoHandler).load()
            }

            // A Tradplus show has used the cache: the loader checks it again.
            CACHE_LOADER_RECHECK -> {
                (target as CacheAdLoader<*, *>).checkCache(true)
            }
        }
    }
}
