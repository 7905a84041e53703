/*
 * Hides a placeholder chosen by kind. Any nonzero kind treats target as a list view holder and
 * hides its placeholder group. Kind 0 treats it as the details activity and hides the voice frame.
 * A target of the wrong type throws on the cast.
 */
package app.news

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.ui.news.NewsDetailsActivity

class NewsDetailsRunnable(target: Any, kind: Int) : Runnable {
    private final val kind: Int = kind
    private final val target: Any = target

    public override fun run() {
        if (kind != 0) {
            (target as BaseViewHolder).setVisible(R.id.group_placeholder, false)
            return
        }
        (target as NewsDetailsActivity).viewBinding.flVoice.visibility = View.GONE
    }
}
