/*
 * Binds each day status to a small marker in item_sysario_days_dot: sysarioType picks a color
 * resource that is painted as the background of ivDot, and type 7 hides the dot and shows the
 * ivOvulate icon instead. Colors are resolved through the application context, not the holder's
 * view context.
 */
package com.health.luna.ui.main.home.adapter

import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.model.SysarioDayStatus

class SysarioDaysDotAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_sysario_days_dot, null) {

  /**
   * Items must be SysarioDayStatus; any other item type throws ClassCastException here.
   */
  override fun convert(holder: BaseViewHolder, item: Any) {
    val calendarStatus = item as SysarioDayStatus
    // Both views are reset on every bind because holders are recycled, so a row previously bound
    // as type 7 does not keep the ovulate icon for a later non-7 item.
    holder.setVisible(R.id.ivDot, true)
    holder.setGone(R.id.ivOvulate, true)
    // 按经期类型选择圆点颜色，排卵日改为显示排卵图标
    val colorRes = when (calendarStatus.sysarioType) {
      1 -> {
        R.color.color_sysario
      }
      11 -> {
        R.color.color_delay_sysario
      }
      7 -> {
        holder.setGone(R.id.ivDot, true)
        holder.setVisible(R.id.ivOvulate, true)
        R.color.color_ovulate
      }
      6 -> {
        R.color.color_pr_easy_pregnancy
      }
      13 -> {
        R.color.c5_4
      }
      else -> {
        R.color.c3
      }
    }
    // For type 7 the color is still applied, but to an ivDot that is already gone, so only the
    // icon is visible.
    holder.setBackgroundColor(
      R.id.ivDot, ContextCompat.getColor(
        Utils.getApp().applicationContext, colorRes
      )
    )
  }
}
