package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.databinding.DialogRecordEventBinding
import com.health.luna.ui.dialog.EventRecordDialog
import app.record.ui.RecordItem
import util.DateUtils

/**
 * The roles of data, adapter and extra depend on kind. Kind 0 expects a holder, a provider adapter
 * and an item provider. Any other kind expects the dialog binding, RecordAdapter and
 * EventRecordDialog.
 */
class ProviderClickListener(
    val data: Any, val adapter: BaseQuickAdapter<*, *>, val extra: Any, val kind: Int
) :
    View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            // Clicks on child views go to onChildClick, not onClick.
            0 -> {
                // BaseProviderMultiAdapter 子 View 点击
                val holder = data as BaseViewHolder; val adapter = adapter as BaseProviderMultiAdapter<Any>; val itemProvider =
                extra as BaseItemProvider<Any>
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return
                }

                val adapterPosition = position - if (adapter.hasHeaderLayout()) 1 else 0
                val data1 = adapter.data[adapterPosition]
                itemProvider.onChildClick(holder, view, data1, adapterPosition)
            }

            else -> { // EventRecordDialog 保存选中的记录
                val binding = data as DialogRecordEventBinding; val recordAdapter = adapter as EventRecordDialog.RecordAdapter; val dialog =
                extra as EventRecordDialog
                // The time is read from the picker even when no record is selected.
                val time = DateUtils.getTimeOfEpochDay(binding.timePicker.millisecond)
                (recordAdapter.data as List<RecordItem>).find { it.isSelected }?.also {
                    dialog.onSave.invoke(dialog.recordType, it.type, time)
                }
                // The dialog is dismissed whether or not anything was saved. Allowing state loss
                // lets the dismissal go ahead after the host's state has been saved.
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
