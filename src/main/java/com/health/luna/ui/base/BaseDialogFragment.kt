/*
 * Base class for centered dialogs with the same final show and showNow fallbacks as the
 * bottom-sheet base. isFlowDialog drives two steps: onCreate picks a transparent style or the
 * common one, and onViewCreated either clears the window background or dims behind the dialog,
 * before initViews runs. dismissAndShow looks up a fragment tagged with this class's simple name,
 * dismisses it if showing, and then shows this instance.
 */
package com.health.luna.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.ui.widget.setSystemBarsVisible
import com.health.luna.ui.dialog.FlowDialog
import com.health.luna.utils.LogUtil
import sg.bigo.ads.R

abstract class BaseDialogFragment : DialogFragment() {
    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            // Retry with commitAllowingStateLoss so a show after state save does not crash.
            try {
                val transaction = manager.beginTransaction()
                transaction.add(this, tag)
                transaction.commitAllowingStateLoss()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    final override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return try {
            super.show(transaction, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                // The given transaction is already marked committed, so a new one is used.
                parentFragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss()
            } catch (e2: Exception) {
                e2.printStackTrace()
                0
            }
        }
    }

    /**
     * 显示对话框，出现异常时记录日志
     */
    fun showSafely(manager: FragmentManager) {
        try {
            show(manager, this::class.simpleName)
        } catch (e: Exception) {
            LogUtil.error("dialog show exception ${e.message}")
        }
    }

    /**
     * 仅在 FragmentManager 不为空时显示对话框
     */
    fun showIfManagerReady(manager: FragmentManager?) {
        if (manager == null) {
            return
        }

        show(manager, this::class.simpleName)
    }

    /**
     * 检查并显示对话框：只有在对话框未添加时才显示
     */
    fun showIfNotAdded(manager: FragmentManager?): Boolean {
        if (manager == null || manager.isDestroyed) {
            return false
        }

        // Flushing first lets isAdded see a show still waiting in the queue, preventing a double
        // add.
        manager.executePendingTransactions()
        if (!isAdded) {
            show(manager, this::class.simpleName)
            return true
        }
        return false
    }

    /**
     * 关闭已存在的同类对话框后再显示
     */
    fun dismissAndShow(manager: FragmentManager?) {
        if (manager == null || manager.isDestroyed) {
            return
        }

        manager.executePendingTransactions()

        // 先取消现有对话框（如果存在）
        val dialog = manager.findFragmentByTag(this::class.simpleName) as BaseDialogFragment?
        dialog?.let {
            if (it.isDialogActive() && it.dialog?.isShowing == true) {
                it.dismissAllowingStateLoss()
            }
        }

        // 显示新对话框
        manager.executePendingTransactions()
        if (!isAdded) {
            show(manager, this::class.simpleName)
        }
    }

    /**
     * Open so subclasses that are not FlowDialog can opt in; the answer decides both the style in
     * onCreate and the window setup in onViewCreated.
     */
    open fun isFlowDialog(): Boolean {
        return this is FlowDialog
    }

    override fun dismiss() {
        // Every dismiss here allows state loss, so closing after the host saved state does not
        // throw.
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFlowDialog()) {
            setStyle(STYLE_NORMAL, R.style.TransparentDialog)
        } else {
            setStyle(STYLE_NORMAL, com.appsky.calendar.periodtracker.R.style.CommonDialogStyle)
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // dialog 或 window 为空时跳过窗口样式设置
        dialog?.window?.setSystemBarsVisible(false, false)

        return createContentView(inflater, container)
    }

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFlowDialog()) {
            // Assumes the fragment is shown as a dialog; the !! calls throw if dialog or window is
            // null.
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        } else {
            // Dim amount runs from 0 (no dimming) to 1 (fully dark), so 0.7f darkens the content
            // behind to 70%.
            dialog!!.window!!.setDimAmount(0.7f)
        }
        initViews(savedInstanceState)
    }

    final override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            super.showNow(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val transaction = manager.beginTransaction()
                transaction.add(this, tag)
                transaction.commitAllowingStateLoss()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    abstract fun initViews(savedInstanceState: Bundle?)

    fun isDialogActive(): Boolean {
        // Unlike the bottom-sheet version, this does not require the dialog to be showing;
        // dismissAndShow checks that separately.
        return activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing && isAdded && !isDetached && !isRemoving
    }
}
