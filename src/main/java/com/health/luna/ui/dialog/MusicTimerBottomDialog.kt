/*
 * Provides a bottom sheet for choosing a music timer. It offers four rows: cancel, 15, 30 and 60
 * minutes. The row matching cur gets the checked icon, and tapping any row reports its
 * MusicTimerType through onSel and then dismisses. onDismissCallback runs on every dismissal, so
 * after a tap it fires after onSel.
 */
package com.health.luna.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.DialogMusicTimerBinding
import com.health.luna.ui.base.BaseBottomDialogFragment

class MusicTimerBottomDialog(
    val cur: MusicTimerType,
    val onSel: (type: MusicTimerType) -> Unit
) : BaseBottomDialogFragment() {

    /**
     * This no-argument form is what the framework uses when it recreates the fragment; the
     * recreated dialog starts with CANCEL checked and sends taps to an empty callback.
     */
    constructor() : this(MusicTimerType.CANCEL, {})

    /**
     * Runs on every dismissal, whether from a row tap or from closing the sheet some other way.
     */
    var onDismissCallback: (() -> Unit)? = null

    var binding: DialogMusicTimerBinding? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogMusicTimerBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.apply {
            itemCancel.root.setOnClickListener {
                onSel(MusicTimerType.CANCEL)
                dismiss()
            }
            item15.root.setOnClickListener {
                onSel(MusicTimerType.MIN15)
                dismiss()
            }
            item30.root.setOnClickListener {
                onSel(MusicTimerType.MIN30)
                dismiss()
            }
            item60.root.setOnClickListener {
                onSel(MusicTimerType.MIN60)
                dismiss()
            }

            // The three minute rows share one format string and differ only in the number they
            // pass in.
            itemCancel.title.setText(getString(R.string.App_Sleep_Content62))
            item15.title.setText(getString(R.string.App_Sleep_Content58, "15"))
            item30.title.setText(getString(R.string.App_Sleep_Content58, "30"))
            item60.title.setText(getString(R.string.App_Sleep_Content58, "60"))

            // Only the row for cur has its icon replaced; the other rows keep the image set in
            // their layout.
            when (cur) {
                MusicTimerType.CANCEL -> {
                    itemCancel.checkBox.setImageResource(R.drawable.svg_music_adopt_1)
                }
                MusicTimerType.MIN15 -> {
                    item15.checkBox.setImageResource(R.drawable.svg_music_adopt_1)
                }
                MusicTimerType.MIN30 -> {
                    item30.checkBox.setImageResource(R.drawable.svg_music_adopt_1)
                }
                MusicTimerType.MIN60 -> {
                    item60.checkBox.setImageResource(R.drawable.svg_music_adopt_1)
                }
            }
        }
    }
}
