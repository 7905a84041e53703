/*
 * Turns each SysarioLabelBean into a small label view for the flow layout of a
 * SysarioLabelFlowView: a colored dot followed by the label text. The bean list passed to the
 * constructor goes straight to the TagAdapter base. The owning view is kept so that each item can
 * be inflated against its flow layout.
 */
package com.health.luna.ui.record.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.health.luna.databinding.ItemSysarioLabelBinding
import com.health.luna.notify.item.PeriodSysarioLockPushActivity
import com.zhy.view.flowlayout.TagAdapter
import java.util.ArrayList
import sg.bigo.ads.R

class SysarioLabelAdapter(
    list: ArrayList<SysarioLabelFlowView.SysarioLabelBean>,
    val context: Context,
    val labelView: SysarioLabelFlowView
) : TagAdapter<SysarioLabelFlowView.SysarioLabelBean>(list) {
    override fun createItemView(data: SysarioLabelFlowView.SysarioLabelBean): LinearLayoutCompat {
        // Inflated against the flow layout for its layout params but not attached here, so the
        // returned view is left for the caller to add.
        val labelLayout = ItemSysarioLabelBinding.inflate(
            LayoutInflater.from(context), labelView.binding.labelFlow, false
        )
        labelLayout.tvLabel.text = data.value
        labelLayout.tvLabel.textSize = 10f
        // data.color is a resolved color int, so it is set directly and not looked up as a
        // resource.
        labelLayout.ivDot.setBackgroundColor(data.color)
        // The text turns white only when hosted by PeriodSysarioLockPushActivity; elsewhere the
        // layout's own text color stays.
        if (context is PeriodSysarioLockPushActivity) {
            labelLayout.tvLabel.setTextColor(context.resources.getColor(R.color.white))
        }
        return labelLayout.rootView
    }
}
