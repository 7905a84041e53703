package listener

import android.widget.CompoundButton
import com.health.luna.business.measure.model.NoticeTime
import com.health.luna.business.measure.ui.NoticeTimeAdapter

/** A reminder-time row's switch: stores the new state on the row and tells the adapter's listener. */
class NoticeSwitchListener(
    private val item: NoticeTime,
    private val adapter: NoticeTimeAdapter,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        item.switch = isChecked
        adapter.listener?.onSwitchChanged(position, isChecked)
    }
}
