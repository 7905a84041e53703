/*
 * Bottom sheet that lets the user pick a duration from a wheel in 5-minute steps up to 60 minutes,
 * then passes the chosen minutes to the constructor callback. initViews fills the binding that
 * createContentView inflates, so createContentView must run first. The same step converts minutes
 * to a wheel index when the sheet opens, and converts the index back to minutes on confirm.
 */
package com.health.luna.business.sleep.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.DialogMinuteSelectBinding
import com.health.luna.ui.base.BaseBottomDialogFragment
import click.bindClick as setOnClick
/**
 * @function: 睡眠设置-时长选择
 */
class MinuteSelectDialog(
    private val selectedMinute: Int,
    private val onClick: (minute: Int) -> Unit
) : BaseBottomDialogFragment() {

    private lateinit var mViewBind: DialogMinuteSelectBinding

    /**
     * This step builds the list and drives both index mappings. With 5 the wheel has 60 / 5 = 12
     * entries, where index 0 means 5 minutes and index 11 means 60.
     */
    private val stepMinutes: Int = 5 // 步长（分钟）
    private val onDismissCallback: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        mViewBind = DialogMinuteSelectBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // 生成 “5分钟” ~ “60分钟” 的字符串列表
        val minuteList = ArrayList<String>().apply {
            val maxMin = 60 / stepMinutes
            for (i in 1..maxMin) {
                val value = i * stepMinutes
                val displayText = getString(R.string.App_Sleep_Content58, value.toString())
                add(displayText)
            }
        }

        // 设置给 WheelView
        mViewBind.wheelView.setData(minuteList)

        // 设置初始选中：selectedMinute=25 => 列表索引 4 => "25分钟"
        val initialIndex = (selectedMinute / stepMinutes - 1).coerceAtLeast(0)
        // A value that is not a multiple of the step rounds down. For example, 27 / 5 - 1 = 4, so
        // the wheel shows 25. Anything below 5 is clamped to index 0.
        mViewBind.wheelView.setDefaultPosition(initialIndex)

        // 确定 / 关闭
        mViewBind.okText.setOnClick {
            dismiss()
            val finalIndex = mViewBind.wheelView.currentPosition
            // This reverses the opening mapping, so index 4 gives (4 + 1) * 5 = 25.
            val finalMinute = (finalIndex + 1) * stepMinutes
            onClick.invoke(finalMinute)
        }
        mViewBind.closeIcon.setOnClick {
            dismiss()
        }
    }
}
