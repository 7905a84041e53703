/*
 * Shows a list of NoticeTime entries, each row holding an HH:mm label and an on/off switch.
 * Tapping a row opens a DateTimeDialog in hour-minute mode; the picked time is written back into
 * the item, shown on the label and reported through NoticeTimeListener with the row position.
 * Switch toggles go to a NoticeSwitchListener built from the item, this adapter and that position.
 * Items are held as Any and cast to NoticeTime, so any other item type throws ClassCastException
 * on bind.
 */
package com.health.luna.business.measure.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.measure.model.NoticeTime
import com.health.luna.ui.dialog.DateTimeDialog
import com.health.luna.utils.LogUtil
import click.bindClick as onClick
import listener.NoticeSwitchListener
import app.time.TimeUtils
import util.DateUtils

class NoticeTimeAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_notice_time) {
    var listener: NoticeTimeListener? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        val itemData = item as NoticeTime
        holder.setText(R.id.tv_time, DateUtils.formatDateWithPattern(itemData.time, "HH:mm"))
        // 设置switch
        val switchCompat = holder.getView<SwitchCompat>(R.id.switch_view)
        // Detach the listener left by an earlier bind of this recycled view first, or setting
        // isChecked would fire it and report a toggle the user never made.
        switchCompat.setOnCheckedChangeListener(null)
        switchCompat.isChecked = itemData.switch
        // The position is looked up once per bind and is shared by the switch listener and the
        // dialog callback.
        val position = getItemPosition(itemData)
        switchCompat.setOnCheckedChangeListener(NoticeSwitchListener(itemData, this, position))

        holder.itemView.onClick {
            LogUtil.debug("NoticeTimeAdapter click ${itemData.time}")
            val scrollDateTimeDialog = DateTimeDialog(itemData.time, DateTimeDialog.Type.TimeHM, 0, TimeUtils.currentTimeMillis()) {
                itemData.time = it
                holder.setText(R.id.tv_time, DateUtils.formatDateWithPattern(it, "HH:mm"))
                listener?.onTimeChanged(position, it)
            }
            // The adapter's context must be an AppCompatActivity for this cast to succeed.
            scrollDateTimeDialog.show((context as AppCompatActivity).supportFragmentManager, "")
        }
    }

    interface NoticeTimeListener {
        fun onSwitchChanged(position: Int, checked: Boolean)

        fun onTimeChanged(position: Int, time: Long)
    }
}
