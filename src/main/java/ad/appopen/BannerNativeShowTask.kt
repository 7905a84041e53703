/*
 * A Runnable posted to the main handler that reports a shown ad to an AdCallback through
 * `onAdClicked` and logs it. Which constructor is used picks the log label and the null handling.
 */
package ad.appopen

import ads.AdCallback
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.poly.control.Polymerization

class BannerNativeShowTask private constructor(
    val mode: Int,
    val info: OptAdInfo?,
    val callback: AdCallback
) : Runnable {

    /**
     * The order (info, callback) selects mode 0.
     */
    constructor(
        info: OptAdInfo?,
        callback: AdCallback
    ) : this(
        0, info, callback
    )

    /**
     * The order (callback, info) selects mode 1.
     */
    constructor(
        callback: AdCallback,
        nativeAd: OptAdInfo?
    ) : this(
        1, nativeAd, callback
    )

    override fun run() {
        when (mode) {
            0 -> {
                val platform = Polymerization.platformOf(info?.platformId ?: 0)
                CalendarHelper.sendPolymerizationLog("BANNER onShowed ", info?.toString())
                callback.onAdClicked(
                    platform,
                    info?.adId.toString(),
                    info?.ecpm ?: 0.0
                )
            }
            else -> {
                callback.onAdClicked(
                    Polymerization.platformOf(info?.platformId ?: 0),
                    info?.adId ?: "",
                    info?.ecpm ?: 0.0
                )
                CalendarHelper.sendPolymerizationLog("NATIVE onAdShowSuccess ", info?.toString())
            }
        }
    }
}
