/*
 * Binds one StepEntity per cell of a seven-column week row. Each cell gets a shared fixed width, a
 * weekday label and a circular ring showing steps as a percentage of AppSettings.stepTarget. The
 * ring colour is chosen from today, earlier days with steps, and remaining days, in that order.
 * The payload overload redraws only the progress, with animation.
 */
package com.health.luna.ui.step

import android.content.res.Resources
import android.graphics.Paint
import android.util.TypedValue
import android.widget.TextView
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.CustomApp
import com.health.luna.db.table.StepEntity
import com.health.luna.ui.widget.CircleProgressView
import app.settings2.AppSettings
import util.DateUtils
import app.ui.metrics.DisplayUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StepWeekAdapter : BaseQuickAdapter<StepEntity, BaseViewHolder>(R.layout.item_step_week) {
    /**
     * Computed on the first bind and reused afterwards; a value of 0 means it has not been
     * measured yet.
     */
    private var itemWidth = 0

    override fun convert(holder: BaseViewHolder, item: StepEntity) {
        if (itemWidth == 0) {
            // 7个item平分宽度，无间隔，边距24dp
            val screenWidth = DisplayUtils.screenWidth(context)
                // For example, a 1080px screen at density 3 gives 72px padding per side and (1080
                // - 144) / 7 = 133px per cell, with integer division dropping the remainder.
                val metrics = Resources.getSystem().displayMetrics
                val sidePadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 24f, metrics
                ).toInt()
                // 每个item的宽度
                itemWidth = (screenWidth - sidePadding * 2) / 7
            }
            // 设置view的layoutParams
            val itemView = holder.itemView
            val lp = itemView.layoutParams
            lp.width = itemWidth
            itemView.layoutParams = lp

        val tvWeekDay = holder.getView<TextView>(R.id.tv_week_day)
        val proStep = holder.getView<CircleProgressView>(R.id.pro_step)

        val step = item
        val stepTarget = AppSettings.stepTarget
        // Branch order matters: today wins even with zero steps, and the second branch needs steps
        // on a day before today. A day matching no branch keeps the colour the view already had.
        if (DateUtils.isSameDay(step.currentDayStartTime, System.currentTimeMillis())) {
            // 今天
            val primaryColor = context.resources.getColor(R.color.color_step_week_today)
            tvWeekDay.setTextColor(primaryColor)
            proStep.setProgressColor(primaryColor)
        } else if (step.step != 0 && step.currentDayStartTime < DateUtils.getStartOfDay(System.currentTimeMillis())) {
            // 其他
            val accentColor = context.resources.getColor(R.color.color_step_week_other)
            tvWeekDay.setTextColor(accentColor)
            proStep.setProgressColor(accentColor)
        } else if (step.step == 0 || step.currentDayStartTime > DateUtils.getStartOfDay(CustomApp.getFirstInstallTime())) {
            // 其他
            val accentColor =
                context.resources.getColor(R.color.i1_4)
            tvWeekDay.setTextColor(accentColor)
            proStep.setProgressColor(accentColor)
        }
        // 设置进度条起始角度
        proStep.setStartAngle(90)
        proStep.setEndAngle(360)
        proStep.setCap(Paint.Cap.ROUND) // 圆角
        // The ring value is a percentage of the target; for example, 4500 steps toward 6000 gives
        // 75. No clamp is applied here.
        proStep.setProgress(step.step.toFloat() / stepTarget * 100, false)

        // format week
        val date = Date(step.currentDayStartTime)
        // The EEE pattern with the default locale gives the short weekday name in the device
        // language.
        val simpleDateFormat = SimpleDateFormat("EEE", Locale.getDefault())
        val week = simpleDateFormat.format(date)
        tvWeekDay.text = week
    }

    // 局部刷新时只带动画更新进度
    override fun convert(holder: BaseViewHolder, item: StepEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val proStep = holder.getView<CircleProgressView>(R.id.pro_step)
        // Without payloads nothing is redrawn here, so the animated update runs only for partial
        // refreshes.
        if (payloads.isNotEmpty()) {
            val stepTarget = AppSettings.stepTarget
            proStep.setProgress(item.step.toFloat() / stepTarget * 100, true)
        }
    }
}
