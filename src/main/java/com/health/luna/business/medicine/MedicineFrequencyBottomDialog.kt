/*
 * Bottom sheet offering four treatment frequencies: every day, interval, workday and weekend. It
 * highlights the one passed in as curFrequency. Each option's text view gets a click-listener
 * object built from this dialog plus an integer code. The chosen value's path back to the caller
 * runs through those listener classes and onSelect. Views come from a binding inflated in
 * createContentView and wired up in initViews.
 */
package com.health.luna.business.medicine

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.medicine.ui.DialogClick
import app.medicine.ui.MedicineFrequencyClick
import app.medicine.ui.TreatmentPageClick
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.health.luna.databinding.DialogMedicineFrequencyBinding
import com.health.luna.db.table.Frequency
import com.health.luna.ui.base.BaseBottomDialogFragment

class MedicineFrequencyBottomDialog(
    val curFrequency: Frequency,
    val onSelect: (Frequency) -> Unit
) : BaseBottomDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0;
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    /**
     * Assigned only in createContentView, so initViews depends on that call coming first. Reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: DialogMedicineFrequencyBinding
    override fun createContentView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): View {
        mViewBind = DialogMedicineFrequencyBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    private val onDismissCallback: (() -> Unit)? = null

    /**
     * The listener classes and codes differ per option; for example, every day and weekend share
     * one class with codes 0 and 1.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        mViewBind.run {
            everyDayText.setOnClickListener(
                MedicineFrequencyClick(this@MedicineFrequencyBottomDialog, 0)
            )

            intervalText.setOnClickListener(
                TreatmentPageClick(this@MedicineFrequencyBottomDialog, 2)
            )

            workdayText.setOnClickListener(
                DialogClick(this@MedicineFrequencyBottomDialog, 0)
            )

            weekendText.setOnClickListener(
                MedicineFrequencyClick(this@MedicineFrequencyBottomDialog, 1)
            )
        }

        // All four options are first painted color1, then the current one is repainted color2, so
        // exactly one is highlighted whenever curFrequency is one of the four listed values.
        val color1 = ContextCompat.getColor(Utils.getApp(), R.color.t1)
        val color2 = ContextCompat.getColor(Utils.getApp(), R.color.c5)
        mViewBind.everyDayText.setTextColor(color1)
        mViewBind.intervalText.setTextColor(color1)
        mViewBind.workdayText.setTextColor(color1)
        mViewBind.weekendText.setTextColor(color1)
        when (curFrequency) {
            Frequency.EVERY_DAY -> mViewBind.everyDayText.setTextColor(color2)
            Frequency.INTERVAL -> mViewBind.intervalText.setTextColor(color2)
            Frequency.WORKDAY -> mViewBind.workdayText.setTextColor(color2)
            Frequency.WEEKEND -> mViewBind.weekendText.setTextColor(color2)
            else -> {}
        }
    }
}
