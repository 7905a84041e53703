package app.listener2

import android.os.CountDownTimer
import android.view.View
import com.health.luna.business.book.read.ui.ReadHorView
import com.health.luna.business.book.read.ui.ReadScrollView

/**
 * Holds the reader on an ad page for a few seconds: each second the ad page at position gets the
 * seconds left as its payload, and at the end -1 (which hides the count) and the reader scrolls
 * again.
 */
class AdCountDownTimer(private val host: View, private val position: Int) :
    CountDownTimer(5000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        notifyPage(((millisUntilFinished + 999) / 1000).toInt())
    }

    override fun onFinish() {
        notifyPage(-1)
        when (host) {
            is ReadHorView -> {
                host.canScroll = true
                host.binding.viewPager.setUserInputEnabled(true)
            }
            is ReadScrollView -> host.canScroll = true
        }
    }

    private fun notifyPage(payload: Int) {
        when (host) {
            is ReadHorView -> host.readAdapter.notifyItemChanged(position, payload)
            is ReadScrollView -> host.readAdapter.notifyItemChanged(position, payload)
        }
    }
}
