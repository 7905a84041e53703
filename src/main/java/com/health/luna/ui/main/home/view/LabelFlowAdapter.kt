/*
 * Adapter that turns each LabelFlowItem into one label view in the flow layout of a
 * HomeSysarioLabelFlowView, showing its text and coloured dot.
 */
package com.health.luna.ui.main.home.view

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.health.luna.databinding.ItemSysarioLabelBinding
import com.zhy.view.flowlayout.TagAdapter

class LabelFlowAdapter(
    list: ArrayList<HomeSysarioLabelFlowView.LabelFlowItem>,
    private val view: HomeSysarioLabelFlowView
) : TagAdapter<HomeSysarioLabelFlowView.LabelFlowItem>(list) {

    override fun createItemView(data: HomeSysarioLabelFlowView.LabelFlowItem): LinearLayoutCompat {
        // The row is inflated against labelFlow for layout params but not attached; the adapter
        // returns it for the flow layout to place.
        val inflate = ItemSysarioLabelBinding.inflate(
            LayoutInflater.from(view.getContext()),
            view.binding.labelFlow,
            false
        )
        inflate.tvLabel.setText(data.label)
        // Each item shows the small dot in its own colour and always hides the big dot.
        inflate.ivDot.setVisibility(View.VISIBLE)
        inflate.ivDot.setBackgroundColor(data.color)
        inflate.ivBigDot.setVisibility(View.GONE)
        return inflate.rootView
    }
}
