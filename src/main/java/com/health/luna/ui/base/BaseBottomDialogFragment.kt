/*
 * Base class for bottom-sheet dialogs: subclasses build their content in createContentView and set
 * it up in initViews, which onViewCreated calls once the view exists. The final show and showNow
 * overrides wrap the framework calls and, when they throw, retry the add with
 * commitAllowingStateLoss, so a failed show is only printed. onCreate applies the style through
 * applyDialogStyle before the dialog is built, onCreateView sets system bar visibility on the
 * dialog window, and onStart can force the sheet open when expandOnStart was set beforehand.
 */
package com.health.luna.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.ui.widget.setSystemBarsVisible
import com.appsky.calendar.periodtracker.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.health.luna.notify.guide.NoticeGuideDialog
import com.health.luna.utils.LogUtil

abstract class BaseBottomDialogFragment : BottomSheetDialogFragment() {
    /**
     * Read only in onStart, so it must be set before the dialog starts to take effect.
     */
    var expandOnStart: Boolean = false

    /**
     * When the framework show throws, for example because state was already saved, the same add is
     * retried with commitAllowingStateLoss; a second failure is printed and ignored.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            // show 失败后尝试直接提交事务显示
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
            // show 失败后尝试直接提交事务
            try {
                // On fallback the result comes from commitAllowingStateLoss on a new transaction,
                // since the given one is already marked committed. If that also throws, 0 is returned.
                parentFragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss()
            } catch (e2: Exception) {
                e2.printStackTrace()
                0
            }
        }
    }

    /**
     * 应用弹窗样式，子类可覆盖此方法自定义弹窗样式
     * 默认使用 CommonBottomDialogStyle
     * 在onCreate中调用
     */
    open fun applyDialogStyle() {
        // onCreate calls this before the dialog is created, since setStyle only affects a dialog
        // built afterwards.
        setStyle(STYLE_NORMAL, R.style.CommonBottomDialogStyle)
    }
    
    /**
     * 显示对话框，出现异常时记录日志
     */
    fun showSafely(manager: FragmentManager) {
        try {
            // The tag is the simple class name, so every instance of one subclass shares a tag;
            // for an anonymous class it is null.
            show(manager, this::class.simpleName)
        } catch (e: Exception) {
            LogUtil.error("dialog show exception ${e.message}")
        }
    }

    /**
     * 仅在 FragmentManager 不为空时显示对话框
     */
    fun showIfManagerReady(manager: FragmentManager?) {
        // manager 为空直接忽略
        if (manager == null) {
            return
        }

        // No extra catch is needed here, because show already catches and falls back.
        show(manager, this::class.simpleName)
    }

    /**
     * 检查并显示对话框：只有在对话框未添加时才显示
     */
    fun showIfNotAdded(manager: FragmentManager?): Boolean {
        if (manager == null || manager.isDestroyed) {
            return false
        }

        // Flushes queued transactions so isAdded reflects a show that was committed but not yet
        // run; without it two quick calls could both pass the check and add the fragment twice.
        manager.executePendingTransactions()
        if (!isAdded) {
            val tag = this::class.simpleName
            show(manager, tag)
            return true
        }
        return false
    }

    override fun dismiss() {
        // 仅在已关联 FragmentManager 时关闭
        if (fragmentManager != null) {
            // Closing with state loss allowed avoids a throw after the host saved its state; when
            // the fragment has no manager (never added or already removed) nothing happens.
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyDialogStyle()
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // dialog 或 window 为空时跳过窗口样式设置
        dialog?.window?.let { window ->
            if (this is NoticeGuideDialog) {
                window.setSystemBarsVisible(true, false)
            } else {
                window.setSystemBarsVisible(false, false)
            }
        }

        return createContentView(inflater, container)
    }

    override fun onStart() {
        super.onStart()
        if (expandOnStart) {
            // The sheet behavior lives on the container that holds the content view, so if the
            // view has no parent View yet the sheet is left as is.
            if (view?.parent !is View) {
                return
            }
            BottomSheetBehavior.from (view?.parent as View).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = true
                // With isHideable and skipCollapsed both set, dragging down from the expanded
                // state hides the sheet rather than stopping at the peek height.
                skipCollapsed = true
            }
        }
    }

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)
    }

    /**
     * Same fallback as show: on failure the add is retried with commitAllowingStateLoss.
     */
    final override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            super.showNow(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            // showNow 失败后尝试直接提交事务显示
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
        // Checks run left to right, so activity is known to be non-null before requireActivity and
        // dialog before dialog!!; true only while a live, attached fragment's dialog is on screen.
        return activity != null &&
                !requireActivity().isDestroyed &&
                !requireActivity().isFinishing &&
                isAdded &&
                !isDetached &&
                !isRemoving &&
                dialog != null &&
                dialog!!.isShowing
    }
}
