package adcallback

import android.view.View
import com.health.luna.business.book.read.adapter.ReadAdHolder

/** Run when the reader's native ad page gets no ad: its ad container is hidden. */
class AdFailCallback(private val holder: ReadAdHolder) : () -> Unit {
    override fun invoke() {
        holder.binding.icAd.root.visibility = View.GONE
    }
}
