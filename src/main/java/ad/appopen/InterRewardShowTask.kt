/*
 * A Runnable that reports an interstitial or rewarded show to an AdCallback through `onAdClicked`.
 * It uses platform id 0, an empty ad id and ecpm 0.0 when info is null.
 */
package ad.appopen

import ads.AdCallback
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.poly.control.Polymerization

class InterRewardShowTask(
    val callback: AdCallback,
    val info: OptAdInfo?,
    val mode: Int
) : Runnable {

    override fun run() {
        // Only 0 logs as INTER; every other mode value, not just 1, logs as REWARD.
        when (mode) {
            0 -> {
                callback.onAdClicked(
                    Polymerization.platformOf(info?.platformId ?: 0),
                    info?.adId ?: "",
                    info?.ecpm ?: 0.0
                )
                CalendarHelper.sendPolymerizationLog("INTER onAdShowSuccess ", info?.toString())
            }
            else -> {
                callback.onAdClicked(
                    Polymerization.platformOf(info?.platformId ?: 0),
                    info?.adId ?: "",
                    info?.ecpm ?: 0.0
                )
                CalendarHelper.sendPolymerizationLog("REWARD onAdShowSuccess ", info?.toString())
            }
        }
    }
}
