/*
 * A bottom sheet that lists every breathing type and lets the user pick one. initViews fills a
 * vertical RecyclerView with all BreatherType values. Tapping a row stores that type in
 * BreathRepository, rebinds the rows and dismisses the sheet. RvAdapter highlights the row that
 * matches BreathRepository.currentType(), and on any dismissal the optional dismissListener is
 * called after the base class handles it.
 */
package com.health.luna.business.breath.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.CustomApp
import com.health.luna.business.breath.BreathRepository
import com.health.luna.databinding.DialogBreatheTypeSelectBinding
import com.health.luna.ui.base.BaseBottomDialogFragment

class BreatheTypeSelectDialog : BaseBottomDialogFragment() {

    lateinit var binding: DialogBreatheTypeSelectBinding

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = DialogBreatheTypeSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val adapter = RvAdapter()
        binding.rvData.let { rv ->
            rv.adapter = adapter
            rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        // The list is the whole enum in declaration order, so a row position is also an index into
        // values(); the click handler depends on this.
        adapter.setList(BreathRepository.BreatherType.values().toList())
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            BreathRepository.selectType(BreathRepository.BreatherType.values()[position])
            // Rebinds every row so the highlight moves to the newly chosen type.
            quickAdapter.notifyDataSetChanged()
            dismiss()
        }
    }

    inner class RvAdapter : BaseQuickAdapter<BreathRepository.BreatherType, BaseViewHolder>(R.layout.item_breathe_type_select) {
        override fun convert(holder: BaseViewHolder, item: BreathRepository.BreatherType) {
            holder.setImageResource(R.id.iv_breathe_bg, item.bgResId)
            // Falls back to the app context wrapper when no activity is current, so the label
            // still resolves.
            val text = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(item.nameResId)
            holder.setText(R.id.tv_breathe_name, text)

            val container = holder.getView<RelativeLayout>(R.id.rl_container)
            val selectIcon = holder.getView<ImageView>(R.id.iv_select)

            if (BreathRepository.currentType() == item) {
                container.setBackgroundResource(R.drawable.bg_radius12_c5_3)
                selectIcon.visibility = View.VISIBLE
            } else {
                container.setBackgroundResource(R.drawable.bg_radius12_t7)
                // INVISIBLE rather than GONE keeps the icon's space, so row layout stays the same
                // when the selection changes.
                selectIcon.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Set by the caller; while it is null, dismissals go unreported.
     */
    var dismissListener: DismissListener? = null

    fun interface DismissListener {
        fun onDismiss2()
    }

    /**
     * Runs for every dismissal, including the dismiss() after an item click, so the listener hears
     * about each close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss2()
    }
}
