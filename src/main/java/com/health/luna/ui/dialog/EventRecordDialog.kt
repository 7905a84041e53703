/*
 * A bottom sheet for picking one option from a two-column grid and a time of day, for record type
 * 0, 4 or 5. initViews sets up the hour-minute picker, builds a four-item list for the type with
 * any item matching selectedValue marked, and hands it to RecordAdapter. RecordAdapter draws each
 * item's label and icon through the RecordEntity lookups for its type and keeps at most one item
 * selected. Each new choice is written to its RecordViewModel's countClicks. The save and close
 * buttons are wired to ProviderClickListener and DialogClick.
 */
package com.health.luna.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import app.medicine.ui.DialogClick
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.databinding.DialogRecordEventBinding
import com.health.luna.db.table.RecordEntity
import com.health.luna.ui.base.BaseBottomDialogFragment
import click.bindClick
import app.listener.ProviderClickListener
import app.record.ui.RecordItem
import app.record.ui.RecordViewModel
import app.time.TimeUtils
import util.DateUtils

/**
 * recordType picks the title, the item ids and the RecordEntity lookups. selectedValue is compared
 * with item ids to preselect one. timesIndex is shown 1-based in the title. hasRange bounds the
 * picker.
 */
class EventRecordDialog(val recordType: Int,
                        val selectedValue:Int,
                        val timesIndex:Int,
                        val hasRange: Boolean = false,
                        val onSave: ((Int,Int,Long) -> Unit)
) : BaseBottomDialogFragment() {

    companion object{
        const val DEFAULT_TYPE = 0
    }

    /**
     * lateinit, so createContentView must fill it before initViews or any click reads it, or
     * access throws.
     */
    private lateinit var mViewBind: DialogRecordEventBinding
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogRecordEventBinding.inflate(layoutInflater);
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mViewBind.pickTime.run {
            setLayout(R.layout.layout_picker_hhmm)
            setDisplayType(intArrayOf(3, 4))
            setTextSize(24, 24)
            val temp = DateUtils.dateTimeFormat
            val currentTime = DateUtils.getTimeOfEpochDay(TimeUtils.currentTimeMillis())
            // The start of the day that contains currentTime. It is used only as the lower bound
            // when hasRange is set.
            val minTime = DateUtils.getStartOfDay(currentTime)
            setDefaultMillisecond(currentTime)
            // With hasRange, the picker is clamped between that day's start and the current time,
            // so a later time cannot be chosen. Without it, no bounds are set here.
            if (hasRange){
                setMinMillisecond(minTime)//如果有具体的时间范围 做左右限制
                setMaxMillisecond(currentTime)
            }
        }

        // Two columns, so the four items show as a 2x2 grid.
        val gridLayoutManager = GridLayoutManager(context, 2)
        mViewBind.rvData.layoutManager = gridLayoutManager
        val recordAdapter = RecordAdapter(recordType)
        val storedSelectedValue = selectedValue
        val timesIndex = timesIndex
        // Any type other than 0, 4 or 5 leaves the title as the layout has it and the adapter with
        // no data.
        when(recordType){
            0->{
                // For example, timesIndex 0 formats App_times_text with "1" and then appends
                // App_Record4.
                mViewBind.tvTitle.text =  resources.getString(R.string.App_times_text,  "${timesIndex+1}")+resources.getString(R.string.App_Record4)
                // The order of the adds is the order shown in the grid: 2 and 1 in the first row,
                // 0 and 9999 in the second.
                var listData = arrayListOf<RecordItem>().apply {
                    add(RecordItem(2))
                    add(RecordItem(1))
                    add(RecordItem(0))
                    add(RecordItem(9999))
                }
                var hasSelectedItem = false
                // Every item whose id equals storedSelectedValue is marked. If none match,
                // hasSelectedItem stays false and no item is set selected here.
                listData.forEach {
                    if (it.id == storedSelectedValue) {
                        it.isSelected = true
                        hasSelectedItem = true
                    }
                }
                if (!hasSelectedItem && listData.isNotEmpty()) {
                    listData[0].isSelected = false
                }
                recordAdapter.setList(listData)
            }
            4->{
                mViewBind.tvTitle.text = resources.getString(R.string.App_times_text, "${timesIndex+1}")+resources.getString(R.string.App_Record34)
                // Types 4 and 5 use the same ids in the same order. They differ only in the title
                // string and in the RecordEntity lookups the adapter uses.
                var listData = arrayListOf<RecordItem>().apply {
                    add(RecordItem(1))
                    add(RecordItem(3))
                    add(RecordItem(0))
                    add(RecordItem(9999))
                }
                var hasSelectedItem = false
                listData.forEach {
                    if (it.id == storedSelectedValue) {
                        it.isSelected = true
                        hasSelectedItem = true
                    }
                }
                if (!hasSelectedItem && listData.isNotEmpty()) {
                    listData[0].isSelected = false
                }
                recordAdapter.setList(listData)
            }
            5->{
                mViewBind.tvTitle.text =  resources.getString(R.string.App_times_text, "${timesIndex+1}")+resources.getString(R.string.App_Record39)
                var listData = arrayListOf<RecordItem>().apply {
                    add(RecordItem(1))
                    add(RecordItem(3))
                    add(RecordItem(0))
                    add(RecordItem(9999))
                }
                var hasSelectedItem = false
                listData.forEach {
                    if (it.id == storedSelectedValue) {
                        it.isSelected = true
                        hasSelectedItem = true
                    }
                }
                if (!hasSelectedItem && listData.isNotEmpty()) {
                    listData[0].isSelected = false
                }
                recordAdapter.setList(listData)
            }

            else->{}
        }

        mViewBind.rvData.adapter = recordAdapter
        // The listener gets the binding, the adapter and this dialog. The chosen item lives in the
        // adapter's items through isSelected, and the time lives in pickTime.
        mViewBind.btnSave.setOnClickListener(ProviderClickListener(mViewBind, recordAdapter, this@EventRecordDialog, 1))
        mViewBind.ivClose.setOnClickListener(DialogClick(this@EventRecordDialog, 9))
    }

    /**
     * recordType must match the value used to build the list, because convert chooses the label
     * and icon lookups from it.
     */
    class RecordAdapter(val recordType: Int) : BaseQuickAdapter<RecordItem, BaseViewHolder>(R.layout.item_record_home) {
        /**
         * Built on first use, so the first tap creates it. Each adapter has its own instance.
         */
        private val uiState by lazy() {
            RecordViewModel()
        }

        /**
         * Keeps a single choice. A tap on an unselected item clears all others, selects it and
         * publishes the (recordType, value) pair to uiState.countClicks. A tap on the already
         * selected item does nothing, so a choice can be changed but not cleared.
         */
        fun setItemCheckSingle(holder: BaseViewHolder, item: RecordItem) {
            holder.setBackgroundResource(
                R.id.clContent,
                if (item.isSelected) R.drawable.bg_radius12_stroke2_c5_c5_5 else R.drawable.bg_radius12_c2
            )

            // The click handler is bound again on every bind, and the item captured is the one
            // bound to this holder.
            holder.getView<View>(R.id.clContent).bindClick {
                if (!item.isSelected) {
                    // Clearing every item before marking the tapped one keeps at most one
                    // selection. notifyDataSetChanged then rebinds all rows so each background
                    // matches its isSelected.
                    data.forEach { it.isSelected = false }
                    item.isSelected = true
                    // For example, tapping id 3 in a type-4 adapter sets the value to the pair (4,
                    // 3).
                    uiState.countClicks.value = (recordType to item.id)
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Types other than 0, 4 and 5 bind nothing, so such rows keep the layout's defaults.
         */
        override fun convert(holder: BaseViewHolder, item: RecordItem) {
            when(recordType) {
                0 -> {
                    holder.setText(R.id.tvValue, RecordEntity.getSexualBehaviorValue(item.id))
                    holder.setImageResource(R.id.ivIcon, RecordEntity.getSexualBehaviorIcon(item.id))
                    setItemCheckSingle(holder, item)
                }
                4 ->{
                    holder.setText(R.id.tvValue, RecordEntity.getPregnancyTestValue(item.id))
                    holder.setImageResource(R.id.ivIcon, RecordEntity.getPregnancyTestIcon(item.id))
                    setItemCheckSingle(holder, item)
                }
                5 ->{
                    holder.setText(R.id.tvValue, RecordEntity.getOvulationTestPaperValue(item.id))
                    holder.setImageResource(R.id.ivIcon, RecordEntity.getOvulationTestPaperIcon(item.id))
                    setItemCheckSingle(holder, item)
                }
            }

        }
    }
}
