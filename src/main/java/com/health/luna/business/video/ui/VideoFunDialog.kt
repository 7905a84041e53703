/*
 * Shows a bottom dialog of video actions in which only the rows whose VideoFun values appear in
 * funList are made visible. Each row's click handler checks a shared timestamp to drop clicks that
 * come too quickly. It then passes that row's VideoFun to itemOnClick and dismisses the dialog.
 * The first four rows also report an analytics event. The binding is created in createContentView,
 * wired in initViews, and cleared in onDestroyView, so clicks are only wired while a view exists.
 */
package com.health.luna.business.video.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.luna.business.video.model.VideoFun
import com.health.luna.databinding.DialogVideoFunBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import click.bindClick as bind
import app.time.TimeUtils

class VideoFunDialog(
    private val funList: ArrayList<VideoFun>,
    val itemOnClick: (VideoFun) -> Unit
) : BaseBottomDialogFragment() {

    /**
     * Nullable so onDestroyView can drop the view tree; initViews does nothing when it is null.
     */
    private var binding: DialogVideoFunBinding? = null
    /**
     * Shared by all seven rows, so a handled click on one row blocks clicks on every row for 300
     * ms; starting at 0 lets the first click pass.
     */
    private var lastClickTime = 0L

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DialogVideoFunBinding.inflate(inflater)
        // The property was assigned on the line above, so the non-null assertion cannot fail here.
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.let {
            // These checks only ever set VISIBLE, so duplicates in funList change nothing, and a
            // row missing from the list keeps the visibility its layout gives it.
            if (funList.contains(VideoFun.NoInterested)) {
                binding?.llNoInterested?.visibility = View.VISIBLE
            }
            if (funList.contains(VideoFun.Black)) {
                binding?.llBlack?.visibility = View.VISIBLE
            }
            if (funList.contains(VideoFun.Report)) {
                binding?.llReport?.visibility = View.VISIBLE
            }
            if (funList.contains(VideoFun.Other)) {
                binding?.llOther?.visibility = View.VISIBLE
            }
            if (funList.contains(VideoFun.RBlack)) {
                binding?.llRBlack?.visibility = View.VISIBLE
            }
            if (funList.contains(VideoFun.ReportHeader)) {
                binding?.llReportHeader?.visibility = View.VISIBLE
            }
            if (funList.contains(VideoFun.ReportNick)) {
                binding?.llReportNick?.visibility = View.VISIBLE
            }
            // Clicks within 300 ms of the previous handled click are ignored
            binding?.llNoInterested?.bind {
                // With the last handled click at 10000 ms, a tap at 10250 gives 250 < 300 and is
                // ignored, while a tap at 10300 passes.
                if (TimeUtils.currentTimeMillis() - lastClickTime >= 300) {
                    EventReport.reportEventSimple("Shorts_BelowMore_NotInterested_Click")
                    // The timestamp is stored before the callback runs, so a second tap during the
                    // callback is already inside the 300 ms window.
                    lastClickTime = TimeUtils.currentTimeMillis()
                    itemOnClick.invoke(VideoFun.NoInterested)
                    // Dismissal comes after the callback, so the callback runs while the dialog is
                    // still showing.
                    dismiss()
                }
            }
            binding?.llBlack?.bind {
                if (TimeUtils.currentTimeMillis() - lastClickTime >= 300) {
                    EventReport.reportEventSimple("Shorts_BelowMore_Block_Click")
                    lastClickTime = TimeUtils.currentTimeMillis()
                    itemOnClick.invoke(VideoFun.Black)
                    dismiss()
                }
            }
            binding?.llReport?.bind {
                if (TimeUtils.currentTimeMillis() - lastClickTime >= 300) {
                    EventReport.reportEventSimple("Shorts_BelowMore_Report_Click")
                    lastClickTime = TimeUtils.currentTimeMillis()
                    itemOnClick.invoke(VideoFun.Report)
                    dismiss()
                }
            }
            binding?.llOther?.bind {
                if (TimeUtils.currentTimeMillis() - lastClickTime >= 300) {
                    EventReport.reportEventSimple("Shorts_BelowMore_Others_Click")
                    lastClickTime = TimeUtils.currentTimeMillis()
                    itemOnClick.invoke(VideoFun.Other)
                    dismiss()
                }
            }
            // This row and the two below send no analytics event; otherwise they behave like the
            // rows above.
            binding?.llRBlack?.bind {
                if (TimeUtils.currentTimeMillis() - lastClickTime >= 300) {
                    lastClickTime = TimeUtils.currentTimeMillis()
                    itemOnClick.invoke(VideoFun.RBlack)
                    dismiss()
                }
            }
            binding?.llReportHeader?.bind {
                if (TimeUtils.currentTimeMillis() - lastClickTime >= 300) {
                    lastClickTime = TimeUtils.currentTimeMillis()
                    itemOnClick.invoke(VideoFun.ReportHeader)
                    dismiss()
                }
            }
            binding?.llReportNick?.bind {
                if (TimeUtils.currentTimeMillis() - lastClickTime >= 300) {
                    lastClickTime = TimeUtils.currentTimeMillis()
                    itemOnClick.invoke(VideoFun.ReportNick)
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
