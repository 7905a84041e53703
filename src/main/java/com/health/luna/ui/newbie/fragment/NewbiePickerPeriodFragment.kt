/*
 * Lets the user pick a period length from 1 to 12 on a number picker. The picker reads its
 * starting value from the activity-shared view model and writes each change back to it. The
 * binding is created in createContentView, so initViews must run after it or the lateinit access
 * throws. A show event is reported on the first resume only.
 */
package com.health.luna.ui.newbie.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.luna.databinding.FragmentNewbiePickerPeriodBinding
import com.health.luna.track.EventReport

class NewbiePickerPeriodFragment : NewbiePickerFragment() {

    /**
     * Cleared on the first onResume, so the event fires once per fragment instance. The flag is
     * not saved, so a recreated fragment reports the event again.
     */
    private var firstShow = true

    lateinit var mViewBind: FragmentNewbiePickerPeriodBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentNewbiePickerPeriodBinding.inflate(inflater, container, false)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mViewBind.run {
            pickerView.run {
                post {
                    // The same range as the period settings screen offers.
                    minValue = 1
                    maxValue = 12
                    value = viewModel.periodLength
                }
                // Only the new value reaches the view model.
                setOnValueChangedListener { _, _, value ->
                    viewModel.periodLength = value
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstShow) {
            firstShow = false
            EventReport.reportEventSimple("SetRegular_PeriodLength_Show")
        }
    }

}
