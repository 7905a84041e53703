/*
 * Reports native ad events for one placement and forwards them to an optional listener.
 * onAdClicked logs a show event, records revenue for native ads, counts shows per placement in
 * shared AdControl state, and for native banners paints a blurred snapshot of the icon media
 * behind the ad. Drawing runs last inside a try, so its failures are swallowed after all reporting
 * and forwarding have finished.
 */
package app.ad.callback

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.adconfig.AdRevenueTracker
import com.appsky.calendar.periodtracker.R
import com.health.luna.ad.AdControl
import com.health.luna.track.EventReport
import notify.RetentionControl
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import util.BitmapTools

class NativeAdShowListener(
    private val adType: ADType,
    private val placement: String,
    private val listener: ads.AdCallback?,
    private val nativeType: NativeType,
    private val container: ViewGroup,
    private val activity: Activity
) : ads.NoOpAdCallback() {


    override fun onPause() {
        listener?.onPause()
    }


    /**
     * A mute change only resets RetentionControl; the listener is not told.
     */
    override fun setMuted(muted: Boolean) {
        RetentionControl.reset()
    }

    override fun onPlatformReady(platform: Platform) {
        EventReport.reportAdClick(adType, placement, platform.name, ADType.NATIVE)
        listener?.onPlatformReady(platform)
    }

    override fun onAdClicked(platform: Platform, adId: String, price: Double) {
        super.onAdClicked(platform, adId, price)
        EventReport.reportAdShow(adType, placement, platform.name, price, ADType.NATIVE)
        // Revenue is logged only when this listener was built for ADType.NATIVE, while the show
        // event above is reported for every type.
        if (adType == ADType.NATIVE) {
            AdRevenueTracker.logAdImpression(platform, ADType.NATIVE, adId, price)
            AdRevenueTracker.reportRevenue(price)
        }
        listener?.onAdClicked(platform, adId, price)
        val showCount = AdControl.nativeShowCounts
        // A missing key counts as 0, so the first show for a placement stores 1.
        showCount[placement] = (showCount[placement] ?: 0) + 1

        try {
            if (nativeType == NativeType.NativeBanner) {
                val mediaView = container.findViewById<View>(R.id.ad_icon_media)
                var bitmap: Bitmap? = null
                bitmap = try {
                    // A view not laid out yet has zero size, and createBitmap rejects zero
                    // dimensions, so no snapshot is taken in that case.
                    if (mediaView.width == 0 || mediaView.height == 0) {
                        null
                    } else {
                        val snapshot =
                            Bitmap.createBitmap(
                                mediaView.width,
                                mediaView.height,
                                Bitmap.Config.ARGB_8888
                            )
                        mediaView.draw(Canvas(snapshot))
                        snapshot
                    }
                } catch (_: Exception) {
                    null
                }

                // The snapshot, or null when none was taken, is passed to BitmapTools.blurBitmap,
                // and the result fills iv_bg; an exception here is caught by the outer try.
                container
                    .findViewById<ImageView>(R.id.iv_bg)
                    .setImageBitmap(BitmapTools.blurBitmap(activity, bitmap))
            }
        } catch (_: Exception) {
        }
    }
}
