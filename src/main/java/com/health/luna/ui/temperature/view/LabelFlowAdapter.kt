/*
 * Builds one row per label bean of TemperatureLabelFlowView, inflating the shared label item
 * layout against that view's labelFlow and filling in its text and dot.
 */
package com.health.luna.ui.temperature.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.health.luna.databinding.ItemSysarioLabelBinding
import com.zhy.view.flowlayout.TagAdapter

class LabelFlowAdapter(
    list: ArrayList<TemperatureLabelFlowView.SysarioLabelBean>,
    private val context: Context,
    private val view: TemperatureLabelFlowView
) : TagAdapter<TemperatureLabelFlowView.SysarioLabelBean>(list) {

    override fun createItemView(data: TemperatureLabelFlowView.SysarioLabelBean): LinearLayoutCompat {
        val binding = ItemSysarioLabelBinding.inflate(
            LayoutInflater.from(context),
            view.binding.labelFlow,
            false
        )
        binding.tvLabel.text = data.value
        // The bean's color is already a resolved color int, not a resource id, and only ivDot is
        // used, so ivDot2 stays as the layout defines it.
        binding.ivDot.setBackgroundColor(data.color)
        return binding.rootView
    }
}
