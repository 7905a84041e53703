package app.listener2

import com.health.luna.business.book.read.adapter.ReadAdapter
import com.health.luna.business.book.read.ui.ReadHorView

/** The load-previous and load-next pages of the sliding reader load the chapter before or after. */
class HorAdapterCallback(private val view: ReadHorView) : ReadAdapter.PageActionListener {
    override fun onPreviousLoad() {
        ReadHorView.loadPrev(view)
    }

    override fun onNextLoad() {
        ReadHorView.loadNext(view)
    }
}
