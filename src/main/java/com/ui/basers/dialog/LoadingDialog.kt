/*
 * A DialogFragment that shows a loading view with optional tip text, optional back-key and
 * outside-touch cancelling, and callbacks for back presses and dismissal. The view binding is
 * inflated in onCreate, returned as the view in onCreateView, and filled in onViewCreated. Each
 * show override first tries the normal call. If that throws, it falls back to a transaction
 * committed with commitAllowingStateLoss. showSafely looks for an earlier dialog under the
 * class-name tag, dismisses it if it is still active, and then shows this instance under the same
 * tag.
 */
package com.ui.basers.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ui.basers.R
import com.ui.basers.databinding.DialogLoadingViewBinding

/**
 * 加载对话框
 */
class LoadingDialog(
    private val content: String,
    private val cancelable: Boolean? = true, // 是否能点击返回键关闭
    private val canceledOnTouchOutside: Boolean? = false, // 是否能点击外部关闭
    private val onBackPressed: ((DialogFragment) -> Boolean)? = null,
    private val onDismissCallback: ((DialogFragment) -> Unit)? = null
) : DialogFragment() {

    /**
     * Set in onCreate, so onCreateView and onViewCreated depend on onCreate having run first.
     */
    lateinit var mViewBind: DialogLoadingViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 加入自定义主题
        setStyle(STYLE_NORMAL, R.style.CommonDialogStyle)
        mViewBind = DialogLoadingViewBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return mViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewBind.loadingTips.apply {
            text = content
            // An empty content string hides the tip view instead of showing a blank line.
            visibility = if (!TextUtils.isEmpty(content)) View.VISIBLE else View.GONE
        }
        // A null flag leaves the dialog's default setting unchanged.
        cancelable?.apply {
            dialog?.setCancelable(this)
        }
        canceledOnTouchOutside?.apply {
            dialog?.setCanceledOnTouchOutside(this)
        }
        // Sends every key event to onDialogKey, which handles the back key.
        dialog?.setOnKeyListener(DialogKeyListener(this))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // If the fragment is already added, a repeated call returns here without adding it
            // again.
            if (isVisible || isAdded) return // 防止重复添加
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            // The normal show throws if the manager's state has already been saved. Committing
            // with state loss allowed still adds the fragment.
            try {
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        try {
            return super.show(transaction, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                // The given transaction is already marked committed, so a new one is used.
                return parentFragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Returns 0 only when both attempts fail. Otherwise it returns the commit's result.
        return 0
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            super.showNow(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            // Unlike showNow, this fallback commit is asynchronous, so the dialog appears only
            // after pending transactions run.
            try {
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path, after the base class has done its own dismiss handling.
        onDismissCallback?.invoke(this)
    }

    override fun dismiss() {
        // Plain dismiss also allows state loss, so it can be called after the state has been
        // saved.
        super.dismissAllowingStateLoss()
    }

    fun dismissSafely() {
        if (isActiveState()) {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * The activity null check comes first and short-circuits, so requireActivity cannot throw
     * here.
     */
    fun isActiveState() =
        activity != null &&
                !requireActivity().isDestroyed &&
                !requireActivity().isFinishing &&
                isAdded &&
                !isDetached &&
                !isRemoving

    companion object {
        @JvmStatic
        private fun LoadingDialog.onDialogKey(keyCode: Int): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // A null cancelable counts as cancelable, because only an explicit false blocks
                // the dismissal.
                if (cancelable != false) dismissAllowingStateLoss()
                // A cancelable dialog is dismissed before the callback runs; the callback's result is the
                // consumed flag, and without a callback the key is not consumed.
                onBackPressed?.invoke(this)?.apply { return this }
            }
            // Keys other than back, and a back press with no callback, are never consumed.
            return false
        }
    }

    private class DialogKeyListener(private val dialog: LoadingDialog) : DialogInterface.OnKeyListener {
        override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?) =
            dialog.onDialogKey(keyCode)
    }

    fun showSafely(fragmentManager: FragmentManager?) {
        if (fragmentManager == null || fragmentManager.isDestroyed) return
        // Runs queued transactions so that findFragmentByTag can see a dialog whose show was still
        // pending.
        fragmentManager.executePendingTransactions()
        val lastFragment = fragmentManager
            .findFragmentByTag(LoadingDialog::class.java.name) as LoadingDialog?
        if (lastFragment != null && lastFragment.isActiveState() && lastFragment.dialog?.isShowing == true) {
            // An earlier dialog found under the same tag is closed before this one is shown.
            lastFragment.dismissSafely()
        }
        // Applies the dismissal before the add, so the old dialog's removal goes through before
        // this one is shown under the same tag.
        fragmentManager.executePendingTransactions()
        // If this instance is already added, nothing more is shown.
        if (!isAdded) {
            this.show(fragmentManager, LoadingDialog::class.java.name)
        }
    }
}
