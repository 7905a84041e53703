/*
 * Binds rows of a multi-type heart-rate history list. Each ListData reports its DataType ordinal
 * as its item type, init maps that ordinal to a layout, and convert fills the inflated view by the
 * same ordinal. Data rows show the bpm value, a status colour and text from
 * HeartRateRepository.getResult, a posture label with the user's age, and the record time. More
 * rows show a string resource, and Native2 rows only get their layout.
 */
package com.health.luna.business.measure.heartrate.ui.adapter

import android.view.View
import androidx.annotation.StringRes
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.measure.heartrate.HeartRateRepository
import com.health.luna.business.measure.heartrate.HeartRateRepository.Status
import com.health.luna.db.table.HeartRateEntity
import com.health.luna.model.DataType
import com.health.luna.network.UserControl
import app.settings2.AppSettings
import util.DateUtils
import java.util.Date

class HeartRateRecordAdapter :
    BaseMultiItemQuickAdapter<HeartRateRecordAdapter.ListData, BaseViewHolder>(null) {
    /**
     * Each item type is registered with its layout before any row of that type is bound, keyed by
     * the DataType ordinal that ListData.itemType also returns.
     */
    init {
        addItemType(DataType.Data.ordinal, R.layout.item_heart_rate_record)
        addItemType(DataType.More.ordinal, R.layout.item_more)
        addItemType(DataType.Native2.ordinal, R.layout.layout_native_2_placeholder)
    }

    /**
     * Any item type not listed in this when keeps its layout as inflated.
     */
    override fun convert(holder: BaseViewHolder, item: ListData) {
        when (holder.itemViewType) {
            DataType.Data.ordinal -> {
                holder.getView<View>(R.id.cl_item)
                    .setBackgroundResource(R.drawable.bg_radius14_c1)
                // A Data row with a null entity leaves the layout's texts unchanged.
                item.heartRateEntity?.run {
                    val value = bmpValue
                    holder.setText(R.id.tv_bpm_value, value.toString())
                    // When getResult returns null, the status chip and status text are left as
                    // they were.
                    HeartRateRepository.getResult(bmpStatus, bmpValue)?.run {
                        holder.setBackgroundColor(R.id.siv_status, color)
                        holder.setText(R.id.tv_status, textRes)
                    }
                    // The text is "<posture> <age label>:<age>". The posture is the Status whose
                    // value equals bmpStatus, and any status value with no match falls back to the
                    // sitting string. The age is taken at the record's time rather than today, so
                    // someone born in 1990 shows 30 for a record made in 2020.
                    holder.setText(
                        R.id.tv_age,
                        "${
                            context.getString(
                                Status.values().firstOrNull { e -> e.value == bmpStatus }?.run status@{
                                    return@status stringRes } ?: Status.SITTING.run s@{
                                    return@s R.string.App_sitting }
                            )
                        } ${context.getString(R.string.App_Age1)}:${
                            run {
                                // Age at the time of the record, falling back to the stored age without a birth date
                                val birthTimestamp = AppSettings.getUserBirthTime()
                                if (birthTimestamp == 0L) {
                                    UserControl.getAge()
                                } else {
                                    DateUtils.getAge(Date(birthTimestamp), Date(addTimeStamp))
                                }
                            }
                        }"
                    )
                    // For example, a record at 14:07 on 5 March reads "03-05, 14:07".
                    holder.setText(
                        R.id.tv_time,
                        DateUtils.formatDateWithPattern(addTimeStamp, "MM-dd, HH:mm")
                    )
                }
            }

            // A null moreStrResId leaves the text unchanged.
            DataType.More.ordinal -> {
                item.moreStrResId?.run {
                    holder.setText(R.id.tv_more, this)
                }
            }
        }
    }

    /**
     * Holds one list row. Data rows read only heartRateEntity, and More rows read only
     * moreStrResId.
     */
    data class ListData(
        val type: DataType,
        val heartRateEntity: HeartRateEntity? = null,
        @param:StringRes val moreStrResId: Int? = null,
    ) :
        MultiItemEntity {
        /**
         * The ordinal ties this value to the layouts registered in init, so reordering DataType
         * keeps both sides in step.
         */
        override val itemType: Int
            get() = type.ordinal
    }
}
