package callback

import android.graphics.Rect
import androidx.viewbinding.ViewBinding
import ads.NoOpAdCallback
import com.health.luna.databinding.FragmentHomePregnancyBinding
import com.health.luna.databinding.FragmentHomeSysarioBinding
import poly.ad.model.Platform

/**
 * The home page's native ad: once it has loaded, the article list below checks again which of its
 * own ad slots are on screen (rect is the visible area).
 */
class NativeCheckCallback(private val binding: ViewBinding, private val rect: Rect) : NoOpAdCallback() {
    override fun onAdLoaded(platform: Platform, adId: String, delay: Double) {
        val assembly = when (binding) {
            is FragmentHomeSysarioBinding -> binding.homeSysarioAssemblyView
            is FragmentHomePregnancyBinding -> binding.homeSysarioAssemblyView
            else -> null
        }
        assembly?.binding?.articlesView?.checkVisibleAds(rect)
    }
}
