/*
 * Dispatches clicks by an integer code and casts host and payload to the types that code expects,
 * so a mismatch throws ClassCastException. Code 0 opens the start-date dialog, code 1 saves the
 * fields of the medicine info dialog, and any other code saves the time picked in the pick-time
 * dialog. In that last case host is the binding and payload is the dialog.
 */
package com.health.luna.business.medicine

import android.view.View
import com.health.luna.databinding.ActivityCreateTreatmentBinding
import com.health.luna.databinding.DialogMedicineInfoBinding
import com.health.luna.databinding.DialogPickTimeBinding
import com.health.luna.db.table.MedicationInfoEntity
import com.health.luna.track.EventReport
import com.health.luna.ui.dialog.DateTimeDialog
import util.DateUtils

class ActionClickListener(
    private val action: Int,
    private val host: Any,
    private val payload: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = host as CreateTreatmentActivity
                val binding = payload as ActivityCreateTreatmentBinding
                // CreateTreatmentActivity's companion is the receiver here, so names declared on
                // it resolve inside the block. The event is reported before the dialog opens, and
                // the dialog starts at activity.startTime.
                with(CreateTreatmentActivity) {
                    EventReport.reportEventSimple("Medicine_AddDetail_StartTime_Click")
                    DateTimeDialog(
                        activity.startTime,
                        DateTimeDialog.Type.Date,
                        callback = StartTimePicked(activity, binding)
                    ).showSafely(activity.supportFragmentManager)
                }
            }
            1 -> {
                val dialog = host as MedicineInfoBottomDialog
                val binding = payload as DialogMedicineInfoBinding
                with(MedicineInfoBottomDialog) {
                    dialog.run {
                        // The blank check reads the dialog's own mViewBind, while the values below
                        // come from the payload binding. If any field is blank, the dialog closes
                        // without saving.
                        val enabled = mViewBind.run {
                            medicineNameInput.text.isBlank() ||
                                    totalInput.text.isBlank() ||
                                    onceInput.text.isBlank() ||
                                    unitInput.text.isBlank()
                        }
                        if (enabled) {
                            dismissAllowingStateLoss()
                        } else {
                            // Text that is not a number becomes 0f: "2.5" gives 2.5f, and "abc" or
                            // empty text gives 0f.
                            val totalNum = binding.totalInput.text.toString()
                                .toFloatOrNull() ?: 0f
                            val onceNum = binding.onceInput.text.toString()
                                .toFloatOrNull() ?: 0f
                            // Below, an existing entity is updated in place; when there is none, a
                            // new MedicationInfoEntity with id 0L is built. onSave receives it
                            // before the dialog is dismissed.
                            val name = binding.medicineNameInput.text.toString()
                            val unit = binding.unitInput.text.toString()
                            (entity?.apply {
                                all = totalNum
                                once = onceNum
                                this.name = name
                                this.unit = unit
                            } ?: MedicationInfoEntity(
                                0L,
                                name,
                                totalNum,
                                onceNum,
                                unit
                            ))
                                .let { onSave(it) }
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
            else -> {
                val binding = host as DialogPickTimeBinding
                val dialog = payload as PickTimeBottomDialog
                dialog.run {
                    // This follows the same save path as PickTimeBottomDialog's save button: the
                    // picker's milliseconds go through DateUtils.getTimeOfEpochDay to onSave, and
                    // then the dialog is dismissed.
                    val millisecond = binding.pickTime.getMillisecond()
                    val instSelected = DateUtils.getTimeOfEpochDay(millisecond)
                    onSave(instSelected)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

}
