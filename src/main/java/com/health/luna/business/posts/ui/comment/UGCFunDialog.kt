/*
 * Bottom-sheet menu that shows one row for each UGCFun in the list it is given. When the user taps
 * a row, the dialog passes that UGCFun to the caller's callback and then closes itself.
 * createContentView inflates the binding. initViews reads that binding, so it does nothing unless
 * createContentView has already run. All rows share one click timer, which ignores taps that come
 * too soon after the last accepted one.
 */
package com.health.luna.business.posts.ui.comment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.time.TimeUtils
import com.health.luna.business.posts.model.UGCFun
import com.health.luna.databinding.DialogUgcFunBinding
import com.health.luna.ui.base.BaseBottomDialogFragment
import click.bindClick as bind
/**
 * funList decides which rows are shown. When name is not null, it fills the three nickname labels.
 * itemOnClick receives the UGCFun of the tapped row.
 */
class UGCFunDialog(
    private val funList: ArrayList<UGCFun>, private val name: String?,
    private val itemOnClick: (UGCFun) -> Unit,
) : BaseBottomDialogFragment() {

    /**
     * Holds the view binding from inflation until onDestroyView, so views are only reached while
     * it is set.
     */
    private var binding: DialogUgcFunBinding? = null

    /**
     * Time of the last accepted tap. It is shared by every row, so a tap on one row also blocks
     * quick taps on the others.
     */
    private var lastClickTime: Long = 0
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is no longer held. Later binding?.
        // calls then do nothing.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogUgcFunBinding.inflate(inflater)
        // The binding is not null here because it was assigned on the line above.
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Returns without doing anything if there is no binding, for example after onDestroyView
        // has cleared it.
        if (binding == null) return
        // Rows are only ever switched to VISIBLE. A row whose UGCFun is missing from funList keeps
        // the visibility set in the layout. Most rows also show a separator line.
        if (funList.contains(UGCFun.Black)) {
            binding?.llBlack?.visibility = View.VISIBLE
            binding?.lineBlack?.visibility = View.VISIBLE
        }
        if (funList.contains(UGCFun.Report)) {
            binding?.llReport?.visibility = View.VISIBLE
            binding?.lineReport?.visibility = View.VISIBLE
        }
        if (funList.contains(UGCFun.Other)) {
            // Other is the only row here without a separator line.
            binding?.llOther?.visibility = View.VISIBLE
        }
        if (funList.contains(UGCFun.RBlack)) {
            binding?.llRBlack?.visibility = View.VISIBLE
            binding?.lineRBlack?.visibility = View.VISIBLE
        }
        if (funList.contains(UGCFun.ReportHeader)) {
            binding?.llReportHeader?.visibility = View.VISIBLE
            binding?.lineReportHeader?.visibility = View.VISIBLE
        }
        if (funList.contains(UGCFun.ReportNick)) {
            binding?.llReportNick?.visibility = View.VISIBLE
            binding?.lineReportNick?.visibility = View.VISIBLE
        }
        if (funList.contains(UGCFun.ReportContent)) {
            binding?.llReportContent?.visibility = View.VISIBLE
            binding?.lineReportContent?.visibility = View.VISIBLE
        }
        if (funList.contains(UGCFun.DeleteComment)) {
            binding?.llDeleteComment?.visibility = View.VISIBLE
            binding?.lineDeleteComment?.visibility = View.VISIBLE
        }
        if (funList.contains(UGCFun.DeletePost)) {
            binding?.llDeletePost?.visibility = View.VISIBLE
            binding?.lineDeletePost?.visibility = View.VISIBLE
        }
        if (funList.contains(UGCFun.PostBlack)) {
            binding?.llPostBlack?.visibility = View.VISIBLE
            binding?.linePostBlack?.visibility = View.VISIBLE
        }
        // A null name leaves the nickname labels as the layout sets them. Otherwise the same name
        // goes into the Black, RBlack and ReportNick labels.
        if (name != null) {
            binding?.tvBlackNick?.text = name
            binding?.tvRBlackNick?.text = name
            binding?.tvReportNick?.text = name
        }
        // Debounce: a tap counts only if at least 300 ms have passed since the last accepted tap.
        // Example: after a tap accepted at 1000, a tap at 1250 gives 250 and is ignored, while a
        // tap at 1300 gives 300 and goes through.
        binding?.llBlack?.bind {
            val curTime: Long = TimeUtils.currentTimeMillis()
            if (curTime - lastClickTime >= 300) {
                // The clock is read again here, so the stored time is taken a moment after
                // curTime.
                lastClickTime = TimeUtils.currentTimeMillis()
                itemOnClick(UGCFun.Black)
                // Dismisses only after the callback has returned, so the callback runs while the
                // dialog is still showing.
                dismiss()
            }
        }

        // PostBlack uses the same shared timer, so it follows the same 300 ms rule as the other
        // rows.
        binding?.llPostBlack?.bind {
            val curTime: Long = TimeUtils.currentTimeMillis()
            if (curTime - lastClickTime >= 300) {
                lastClickTime = TimeUtils.currentTimeMillis()
                itemOnClick(UGCFun.PostBlack)
                dismiss()
            }
        }
        binding?.llReport?.bind {
            val curTime: Long = TimeUtils.currentTimeMillis()
            if (curTime - lastClickTime >= 300) {
                lastClickTime = TimeUtils.currentTimeMillis()
                itemOnClick(UGCFun.Report)
                dismiss()
            }
        }
        binding?.llOther?.bind {
            val curTime: Long = TimeUtils.currentTimeMillis()
            if (curTime - lastClickTime >= 300) {
                lastClickTime = TimeUtils.currentTimeMillis()
                itemOnClick(UGCFun.Other)
                dismiss()
            }
        }
        binding?.llRBlack?.bind {
            val curTime: Long = TimeUtils.currentTimeMillis()
            if (curTime - lastClickTime >= 300) {
                lastClickTime = TimeUtils.currentTimeMillis()
                itemOnClick(UGCFun.RBlack)
                dismiss()
            }
        }
        binding?.llReportHeader?.bind {
            val curTime: Long = TimeUtils.currentTimeMillis()
            if (curTime - lastClickTime >= 300) {
                lastClickTime = TimeUtils.currentTimeMillis()
                itemOnClick(UGCFun.ReportHeader)
                dismiss()
            }
        }
        binding?.llReportNick?.bind {
            val curTime: Long = TimeUtils.currentTimeMillis()
            if (curTime - lastClickTime >= 300) {
                lastClickTime = TimeUtils.currentTimeMillis()
                itemOnClick(UGCFun.ReportNick)
                dismiss()
            }
        }
        binding?.llReportContent?.bind {
            val curTime: Long = TimeUtils.currentTimeMillis()
            if (curTime - lastClickTime >= 300) {
                lastClickTime = TimeUtils.currentTimeMillis()
                itemOnClick(UGCFun.ReportContent)
                dismiss()
            }
        }
        // Delete rows follow the same pattern: check the shared timer, pass the UGCFun on, then
        // dismiss.
        binding?.llDeleteComment?.bind {
            val curTime: Long = TimeUtils.currentTimeMillis()
            if (curTime - lastClickTime >= 300) {
                lastClickTime = TimeUtils.currentTimeMillis()
                itemOnClick(UGCFun.DeleteComment)
                dismiss()
            }
        }
        // DeletePost is the last row set up. If funList does not include it, the row keeps the
        // layout's visibility.
        binding?.llDeletePost?.bind {
            val curTime: Long = TimeUtils.currentTimeMillis()
            if (curTime - lastClickTime >= 300) {
                lastClickTime = TimeUtils.currentTimeMillis()
                itemOnClick(UGCFun.DeletePost)
                dismiss()
            }
        }
    }
}
