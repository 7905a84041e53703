/*
 * Centered dialog that asks for a name and passes the trimmed, non-empty text to the listener
 * before closing. The caller sets listener after construction. If it stays null, confirming only
 * closes the dialog. onStart resizes the window each time the dialog is shown, and initViews wires
 * cancel and confirm on the binding created in createContentView.
 */
package com.health.luna.business.sleep.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.databinding.DialogInputNoiseNameBinding
import com.health.luna.ui.base.BaseDialogFragment
import ui.pager.DensityUtils.dpToPx
import screen.screenWidth
import click.bindClick as setOnClick
/**
 * 输入名称弹窗
 */
class MyMusicInputNameDialog : BaseDialogFragment() {
    /**
     * This is public and nullable so the host can attach it. Only the confirm click calls it.
     */
    var listener: NameListener? = null
    private lateinit var mViewBind: DialogInputNoiseNameBinding

    fun interface NameListener {
        fun onNameEntered(name: String)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onStart() {
        super.onStart()
        // 用Dialog的Window动态设置布局与属性
        dialog?.window?.let { window ->
            val params = window.attributes
            // 设置宽度为屏幕宽度减去边距
            params.width = screenWidth() - dpToPx(40f).toInt()
            // 设置高度为自适应内容的高度
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            // The width is the screen width minus 40dp, which leaves about 20dp on each side once
            // centered. The edited attributes apply only after they are assigned back to the
            // window.
            window.attributes = params
            // 设置对话框在中央显示
            window.setGravity(Gravity.CENTER)
            // 键盘弹出时调整布局大小
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        mViewBind = DialogInputNoiseNameBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(mViewBind) {
            // 取消
            cancelText.setOnClick {
                dismiss()
            }
            // 确定
            confirmText.setOnClick {
                // Because the text is trimmed, input of only spaces counts as empty. It shows the
                // hint toast and keeps the dialog open.
                val typedName = nameInput.text.toString().trim()
                if (typedName.isEmpty()) {
                    ToastUtils.showShort(R.string.App_Dialog_Input_MyMusic_Name)
                    return@setOnClick
                }
                // The listener gets the name before dismiss is called.
                listener?.onNameEntered(typedName)
                dismiss()
            }
        }
    }
}
