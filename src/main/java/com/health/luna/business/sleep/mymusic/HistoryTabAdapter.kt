package com.health.luna.business.sleep.mymusic

import android.content.Context
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.health.luna.databinding.FragmentMyHistoryBinding
import el.c_2
import el.d_2
import gl.b_2
import app.ui.metrics.DisplayUtils

/**
 * Count and titles come from fragment.historyTypes, which requsetData fills before setting the
 * navigator.
 */
internal class HistoryTabAdapter(
    private val fragment: MyHistoryFragment,
    private val binding: FragmentMyHistoryBinding,
    private val navigator: dl.a_2
) : el.a_2() {

    override fun a(): Int {
        return fragment.historyTypes.size
    }

    override fun b(context: Context): c_2 {
        return fl.a_2(context).apply {
            setLineHeight(DisplayUtils.viewDpToPx(32, navigator))
            setColors(ContextCompat.getColor(context, R.color.transparent))
        }
    }

    override fun c(index: Int, context: Context): d_2 {
        return b_2(context).apply {
            // index must lie within historyTypes, or this throws.
            text = Utils.getApp().resources.getString(fragment.historyTypes[index].titleRes)
            textSize = 15F
            normalColor = ContextCompat.getColor(context, R.color.sleep_t1)
            selectedColor = ContextCompat.getColor(context, R.color.sleep_c5)
            setOnClickListener {
                // A tap scrolls the pager smoothly, and the page callback then refreshes.
                binding.vp.setCurrentItem(index, true)
            }
        }
    }
}
