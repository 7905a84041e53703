/*
 * Handles the dialog's confirm tap by joining the two picker values into one number and clamping
 * it to a per-type range in the dialog's current unit, with a range toast when clamped. The number
 * is then converted to unit 0 for storage. Height is written to AppSettings and the dialog
 * dismissed right here; temperature and weight go to an insert task on an IO coroutine, which
 * later calls onConfirm and dismisses on Main.
 */
package com.health.luna.ui.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.DialogHwChooseBinding
import app.event.HeightChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings2.AppSettings
import app.ui.widget.UnitConverter

class ConfirmClickListener(
    private val binding: DialogHwChooseBinding,
    private val dialog: HWChooseDialog
) : (View) -> Unit {

    override fun invoke(it: View) {
        val v = binding.firstPicker.value.toFloat()
        val w = binding.secondPicker.value
        // b is the first picker plus the second picker mapped by HWChooseDialog.toDecimal; the
        // temperature and weight branches use it.
        val b = v + HWChooseDialog.toDecimal(w)
        if (dialog.type == HWChooseDialog.Type.Height) {
            dialog.binding?.apply {
                var finalHeight = b
                val curType = dialog.unit
                val minHeight = UnitConverter.convertLength(0, 40.0f, curType, 1)
                val maxHeight = UnitConverter.convertLength(0, 250.0f, curType, 1)
                val sToast = HeightSaveToast(dialog)
                // Unit 0 joins the pickers the same way as b; any other unit reads them as feet
                // and inches, so 5 and 6 give 5 * 12 + 6 = 66.
                finalHeight = if (dialog.unit == 0) this.firstPicker.value + HWChooseDialog.toDecimal(this.secondPicker.value) else (this.firstPicker.value * 12 + this.secondPicker.value).toFloat()
                // Out-of-range input is clamped to the nearer bound and shows one toast; in-range
                // values pass without a toast.
                if (finalHeight < minHeight) {
                    finalHeight = minHeight
                    sToast.invoke()
                } else if (finalHeight > maxHeight) {
                    finalHeight = maxHeight
                    sToast.invoke()
                }


                //保存数据，要以厘米存起来
                finalHeight = AppSettings.convertHeight(
                    v = finalHeight,
                    from = curType,
                    to = 0,
                )
                // The event is posted before userHeight and weightHeightUnit are written.
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(HeightChangedEvent(), HeightChangedEvent::class.java.name)
                AppSettings.userHeight = finalHeight
                AppSettings.weightHeightUnit = dialog.unit

                // onConfirm gets the height in unit 0 along with the unit the user chose.
                dialog.onConfirm?.invoke(finalHeight, dialog.unit)
                dialog.dismiss()
            }
            // Without this return the weight branch below would also run, because it handles every
            // type other than Temperature.
            return
        }

        if (dialog.type == HWChooseDialog.Type.Temperature) {
            var finalTemp = b
            val lowTemp =
                AppSettings.convertWeightToUnitFrom(35f, 0, dialog.unit)

            val heightTemp =
                AppSettings.convertWeightToUnitFrom(42f, 0, dialog.unit)

            val sToast = TemperatureSaveToast(lowTemp, heightTemp, dialog)
            if (finalTemp < lowTemp) {
                finalTemp = lowTemp
                sToast.invoke()
            } else if (finalTemp > heightTemp) {
                finalTemp = heightTemp
                sToast.invoke()
            }

            //保存数据，要以摄氏度存起来
            finalTemp = AppSettings
                .convertWeightToUnitFrom(finalTemp, dialog.unit, 0)

            // The insert runs on IO in the dialog's lifecycleScope, and the task dismisses the
            // dialog on Main once it finishes.
            dialog.lifecycleScope.launch(Dispatchers.IO) {
                InsertTemperatureTask(finalTemp, dialog).run()
            }
        } else {

            var final = b
            val lowWeight = AppSettings.convertHeightToUnitFrom(20.0f, 0, dialog.unit)

            val heightWeight = AppSettings.convertHeightToUnitFrom(400.0f, 0, dialog.unit)

            val sToast = WeightSaveToast(lowWeight, heightWeight, dialog)
            if (final < lowWeight) {
                final = lowWeight
                sToast.invoke()
            } else if (final > heightWeight) {
                final = heightWeight
                sToast.invoke()
            }
            //保存数据，要以kg存起来
            final = AppSettings.convertHeightToUnitFrom(
                final, dialog.unit, 0
            )

            // userWeight is updated at once, before the insert task runs.
            AppSettings.userWeight = final
            dialog.lifecycleScope.launch(Dispatchers.IO) {
                InsertWeightTask(final, dialog).run()
            }
        }
    }
}
