package app.listener

import android.view.View
import app.record.ui.RecordItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.databinding.DialogRecordEventBinding
import com.health.luna.ui.dialog.EventRecordDialog
import util.DateUtils

/**
 * Saves the option picked in EventRecordDialog: data is the dialog binding, adapter its RecordAdapter
 * and extra the dialog. The tree makes kind 1 only.
 */
class ProviderClickListener(
    val data: Any, val adapter: BaseQuickAdapter<*, *>, val extra: Any, val kind: Int
) :
    View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // EventRecordDialog 保存选中的记录
        val binding = data as DialogRecordEventBinding; val recordAdapter = adapter as EventRecordDialog.RecordAdapter; val dialog =
        extra as EventRecordDialog
        // The time is read from the picker even when no record is selected.
        val time = DateUtils.getTimeOfEpochDay(binding.pickTime.millisecond)
        (recordAdapter.data as List<RecordItem>).find { it.isSelected }?.also {
            dialog.onSave.invoke(dialog.recordType, it.id, time)
        }
        // The dialog is dismissed whether or not anything was saved. Allowing state loss
        // lets the dismissal go ahead after the host's state has been saved.
        dialog.dismissAllowingStateLoss()
    }
}
