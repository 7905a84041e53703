package heartrate

import android.app.Activity
import ads.NoOpAdCallback

/** The heart-rate record page's bottom banner: it loads only while the page is alive. */
class HeartRateBannerCallback(private val activity: Activity) : NoOpAdCallback() {
    override fun isEnabled(): Boolean = !activity.isFinishing && !activity.isDestroyed
}
