/*
 * Turns each label bean of the article label flow view into one inflated row showing its text and
 * a dot, serving TagAdapter the list it was given. The bean's useDotDrawable flag decides whether
 * colorOrRes is read as a drawable resource id or as a color int, and only the dot that matches is
 * made visible.
 */
package com.health.luna.ui.temperature.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.health.luna.databinding.ItemSysarioLabelBinding
import com.zhy.view.flowlayout.TagAdapter

class ArticleLabelAdapter(
    list: ArrayList<TemperatureArticleLabelFlowView.SysarioLabelBean>,
    private val context: Context,
    private val view: TemperatureArticleLabelFlowView
) : TagAdapter<TemperatureArticleLabelFlowView.SysarioLabelBean>(list) {

    override fun createItemView(data: TemperatureArticleLabelFlowView.SysarioLabelBean): LinearLayoutCompat {
        // Inflating with the flow view's labelFlow as parent but attachToParent false gives the
        // row layout params from that parent, while the flow layout itself adds the row.
        val binding = ItemSysarioLabelBinding.inflate(
            LayoutInflater.from(context),
            view.binding.labelFlow,
            false
        )
        binding.tvLabel.text = data.value
        val useDotDrawable = data.useDotDrawable
        val dotImageView = binding.ivDot
        val secondDotImageView = binding.ivDot2
        val colorOrRes = data.colorOrRes
        // Either a drawable resource on the image dot or a plain color on the view dot
        if (useDotDrawable) {
            // Each branch sets both dots' visibility, so exactly one dot shows whatever the item
            // layout's defaults are.
            secondDotImageView.visibility = View.VISIBLE
            dotImageView.visibility = View.GONE
            secondDotImageView.setImageResource(colorOrRes)
        } else {
            secondDotImageView.visibility = View.GONE
            dotImageView.visibility = View.VISIBLE
            dotImageView.setBackgroundColor(colorOrRes)
        }
        return binding.rootView
    }
}
