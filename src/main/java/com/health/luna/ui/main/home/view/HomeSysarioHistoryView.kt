/*
 * Home card linking to the full cycle history. It inflates its layout into itself and wires the
 * "view all" row so that a tap reports an event and opens SysarioHistoryActivity. It also fixes
 * the card's label row to the SYSARIO label type.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.health.luna.databinding.LayoutHomeSysarioHistoryBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.history.SysarioHistoryActivity
import click.ViewClickBinder
class HomeSysarioHistoryView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {
    
    val binding: LayoutHomeSysarioHistoryBinding

    init {
        val inflate = LayoutHomeSysarioHistoryBinding.inflate(LayoutInflater.from(context), this, true)
        binding = inflate

        // The click event is reported before the history activity starts, using this view's
        // context to launch it.
        ViewClickBinder.bind(binding.viewAllLayout) {
            EventReport.reportEventSimple("Home_CycleHistory_All_Click")
            val intent = Intent(context, SysarioHistoryActivity::class.java)
            context.startActivity(intent)
        }
        
        // This label row always shows the SYSARIO label type.
        binding.flowLabel.setData(HomeSysarioLabelFlowView.LabelType.SYSARIO)
    }
}
