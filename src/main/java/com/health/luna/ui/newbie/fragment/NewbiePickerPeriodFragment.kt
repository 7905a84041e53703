package com.health.luna.ui.newbie.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.luna.databinding.FragmentNewbiePickerPeriodBinding
import com.health.luna.track.EventReport

class NewbiePickerPeriodFragment : NewbiePickerFragment() {

    /**
     * onResume runs on every return to this page, so the flag makes the show event fire only once
     * per fragment instance.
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
                // The data is loaded in a posted runnable, so it is applied after initViews
                // returns.
                post {
                    val data = viewModel.getPeriodData()
                    setData(data)
                }
                // The third listener argument is not used; only width and value reach the view
                // model.
                setOnValueChangedListener { width, value, _ ->
                    viewModel.setPeriod(width, value)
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
