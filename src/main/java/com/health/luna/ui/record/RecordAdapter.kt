/*
 * Binds a grid of record items for one category chosen by recordType, taking each item's label and
 * icon from RecordEntity and its background from isSelected. Most categories behave as toggles: a
 * tap flips the item and posts the full list of selected ids to viewModel.selectionChanges.
 * Categories 0, 4 and 5 show a count badge instead, and a tap only posts (recordType, id) to
 * viewModel.countClicks. Callers push stored state back in through setSelectedIds for toggles and
 * updateCounts for counted items; both rewrite every item and then refresh the whole list.
 */
package com.health.luna.ui.record

import app.activity.ActivityStackManager
import android.content.ContextWrapper
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.CustomApp
import com.health.luna.business.medicine.CreateTreatmentActivity
import com.health.luna.db.table.OvulationTestPaperInfo
import com.health.luna.db.table.PregnancyTestInfo
import com.health.luna.db.table.RecordEntity
import com.health.luna.db.table.SexualInfo
import com.health.luna.track.EventReport
import click.bindClick as safeSingleClick
import app.record.ui.RecordItem
import app.record.ui.RecordUtils
import app.record.ui.RecordViewModel

class RecordAdapter(val recordType: Int) :
    BaseQuickAdapter<RecordItem, BaseViewHolder>(R.layout.item_record_home, null) {

    /**
     * The adapter creates this instance itself on first access, so anything observing
     * selectionChanges or countClicks must observe this same object.
     */
    val viewModel: RecordViewModel by lazy {
        RecordViewModel()
    }

    /**
     * A null or empty list clears every item. Otherwise each item is selected exactly when its id
     * appears in ids, and the 9999 item can also be switched on through a group check. For
     * example, with recordType 2 and ids [5], the 9999 item becomes selected because 5 is in [0,
     * 5, 6, 7].
     */
    fun setSelectedIds(ids: List<Int>?) {
        if (ids.isNullOrEmpty()) {
            data.forEach { record ->
                record.isSelected = false
            }
        } else data.forEachIndexed { _, record ->
            record.isSelected = ids.contains(record.id)

            // The "9999" entry is also shown as selected when any of its grouped ids is selected
            if (record.id == 9999 && !record.isSelected) {

                // Only types 1, 2 and 3 have a group check; for any other type the 9999 item keeps
                // the plain ids.contains result.
                when (recordType) {
                    1 -> {
                        val selected = RecordUtils.getDefaultIds().any {
                            ids.contains(it)
                        }
                        record.isSelected = selected
                    }

                    2 -> {
                        val selected = arrayListOf(0, 5, 6, 7).any {
                            ids.contains(it)
                        }
                        record.isSelected = selected
                    }

                    3 -> {
                        val selected = arrayListOf(1, 2, 3, 6, 7, 10).any {
                            ids.contains(it)
                        }
                        record.isSelected = selected
                    }
                }

            }
        }

        notifyDataSetChanged()
    }

    /**
     * Elements are matched by runtime type for the current category, so elements of other classes
     * are ignored. For example, with recordType 4 and two PregnancyTestInfo entries whose
     * pregnancyTest is 3, item 3 gets count 2 and is selected. With a non-empty list and a
     * recordType other than 0, 4 or 5, items are left unchanged, but the list is still refreshed.
     */
    fun updateCounts(ids: List<Any>?) {
        if (ids.isNullOrEmpty()) {
            data.forEach { record ->
                record.isSelected = false
                record.count = 0
            }
        } else data.forEach { record ->

            if (recordType == 4) {
                val number = ids.count { id ->
                    ((id is PregnancyTestInfo) && (id.pregnancyTest == record.id))
                }
                record.isSelected = number > 0
                record.count = number
            } else if (recordType == 5) {
                val number = ids.count { id ->
                    ((id is OvulationTestPaperInfo) && (id.ovulationTestPaper == record.id))
                }
                record.isSelected = number > 0
                record.count = number
            } else if (recordType == 0) {
                val number = ids.count { id ->
                    ((id is SexualInfo) && (id.sexualBehavior == record.id))
                }
                record.isSelected = number > 0
                record.count = number
            }


        }

        notifyDataSetChanged()
    }

    /**
     * Types 8 and any unlisted value fall through to the edema branch at the end.
     */
    override fun convert(holder: BaseViewHolder, item: RecordItem) {
        when (recordType) {

            0 -> {
                holder.setText(R.id.tvValue, RecordEntity.getSexualBehaviorValue(item.id))
                holder.setImageResource(R.id.ivIcon, RecordEntity.getSexualBehaviorIcon(item.id))
                bindCountedItem(holder, item)
            }

            1 -> {
                holder.setText(R.id.tvValue, RecordEntity.getSymptomsValue(item.id))
                holder.setImageResource(R.id.ivIcon, RecordEntity.getSymptomsIcon(item.id))
                bindCheckableItem(holder, item)
            }

            2 -> {
                holder.setText(R.id.tvValue, RecordEntity.getLeucorrheaValue(item.id))
                holder.setImageResource(R.id.ivIcon, RecordEntity.getLeucorrheaIcon(item.id))
                bindCheckableItem(holder, item)
            }

            3 -> {
                holder.setText(R.id.tvValue, RecordEntity.getMoodValue(item.id))
                holder.setImageResource(R.id.ivIcon, RecordEntity.getMoodIcon(item.id))
                bindCheckableItem(holder, item)
            }

            4 -> {
                holder.setText(R.id.tvValue, RecordEntity.getPregnancyTestValue(item.id))
                holder.setImageResource(R.id.ivIcon, RecordEntity.getPregnancyTestIcon(item.id))
                bindCountedItem(holder, item)
            }

            5 -> {
                holder.setText(R.id.tvValue, RecordEntity.getOvulationTestPaperValue(item.id))
                holder.setImageResource(R.id.ivIcon, RecordEntity.getOvulationTestPaperIcon(item.id))
                bindCountedItem(holder, item)
            }

            6 -> {
                holder.setText(R.id.tvValue, RecordEntity.getAppetiteValue(item.id))
                holder.setImageResource(R.id.ivIcon, RecordEntity.getAppetiteIcon(item.id))
                bindCheckableItem(holder, item)
            }

            7 -> {
                holder.setText(R.id.tvValue, RecordEntity.getDigestionDefecationValue(item.id))
                holder.setImageResource(R.id.ivIcon, RecordEntity.getDigestionDefecationIcon(item.id))
                bindCheckableItem(holder, item)
            }

            9 -> {

                val id = item.id

                // In category 9 the 9999 item acts as an add button. It gets no selection
                // background and no toggle handler.
                if (id == 9999) {

                    // The current activity is used when there is one; otherwise the application
                    // instance resolves the string.
                    val context: ContextWrapper = ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
                    holder.setText(
                        R.id.tvValue,
                        context.getString(R.string.App_Add_Medicine)
                    )
                    holder.setImageResource(
                        R.id.ivIcon, R.drawable.svg_taking_medicine_add
                    )

                    val view = holder.getView<View>(R.id.clContent)
                    // The launch uses the clicked view's context and the Record source, with null
                    // as the third argument.
                    view.safeSingleClick {
                        CreateTreatmentActivity.launch(
                            view.context,
                            CreateTreatmentActivity.Companion.Source.Record,
                            null
                        )
                    }


                } else {

                    holder.setText(R.id.tvValue, RecordEntity.getMedicineName(id))
                    holder.setImageResource(R.id.ivIcon, RecordEntity.getMedicineIcon())
                    bindCheckableItem(holder, item)
                }

            }

            else -> {
                holder.setText(R.id.tvValue, RecordEntity.getEdemaValue(item.id))
                holder.setImageResource(R.id.ivIcon, RecordEntity.getEdemaIcon(item.id))
                bindCheckableItem(holder, item)
            }
        }

    }

    /**
     * A tap flips the item in place and repaints only this row, without notifying the adapter, so
     * other rows keep their bindings.
     */
    fun bindCheckableItem(holder: BaseViewHolder, item: RecordItem) {

        holder.setBackgroundResource(
            R.id.clContent,
            if (item.isSelected) R.drawable.bg_radius12_stroke2_c5_c5_5 else R.drawable.bg_radius12_c2
        )

        holder.getView<View>(R.id.clContent).safeSingleClick {

            item.isSelected = !item.isSelected

            holder.setBackgroundResource(
                R.id.clContent,
                if (item.isSelected) R.drawable.bg_radius12_stroke2_c5_c5_5 else R.drawable.bg_radius12_c2
            )

            // The reported event name depends only on recordType, not on which item was tapped.
            when (recordType) {
                1 -> {
                    EventReport.reportEventSimple("Record_Symptoms_Click")
                }

                2 -> {
                    EventReport.reportEventSimple("Record_Leucorrhea_Click")
                }

                3 -> {
                    EventReport.reportEventSimple("Record_Mood_Click")
                }

                6 -> {
                    EventReport.reportEventSimple("Record_Appetite_Click")
                }

                7 -> {
                    EventReport.reportEventSimple("Record_Digestion_Click")
                }

                else -> {
                    EventReport.reportEventSimple("Record_Edema_Click")
                }
            }

            // The list is rebuilt from the whole data set on every tap, so observers receive the
            // complete current selection in list order, not just the change. For example, if item
            // 2 was already on and the user turns on item 4, the posted value is (recordType, [2,
            // 4]).
            val ids = arrayListOf<Int>()
            data.forEach {
                if (it.isSelected) {
                    ids.add(it.id)
                }
            }

            viewModel.selectionChanges.value = Pair(recordType, ids)

        }
    }

    /**
     * A tap here does not change count or isSelected locally; the row only updates after the
     * caller responds to countClicks and calls updateCounts.
     */
    fun bindCountedItem(holder: BaseViewHolder, item: RecordItem) {

        holder.setBackgroundResource(
            R.id.clContent,
            if (item.isSelected) R.drawable.bg_radius12_stroke2_c5_c5_5 else R.drawable.bg_radius12_c2
        )

        // The badge is hidden when the count is 0, which also covers counts reset by an empty
        // updateCounts.
        if (item.count > 0) {
            holder.setGone(R.id.tvTimes, false)
            holder.setText(R.id.tvTimes, item.count.toString())
        } else {
            holder.setGone(R.id.tvTimes, true)
        }

        holder.getView<View>(R.id.clContent).safeSingleClick {
            val typeAndId = Pair(recordType, item.id)

            viewModel.countClicks.value = typeAndId
        }
    }

}
