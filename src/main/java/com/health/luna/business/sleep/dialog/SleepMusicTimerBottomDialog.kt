/*
 * Shows a bottom sheet of four sleep-music timer choices: cancel, 15, 30 and 60 minutes. The row
 * matching the constructor's cur value gets the selected check image. Tapping any row passes its
 * MusicTimerType to onSel and then dismisses the sheet. onDismissCallback runs on every dismissal,
 * so after a tap it fires after onSel. The binding is created in createContentView and read in
 * initViews.
 */
package com.health.luna.business.sleep.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.DialogMusicTimerSleepBinding
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.health.luna.ui.dialog.MusicTimerType

class SleepMusicTimerBottomDialog(
    private val cur: MusicTimerType,
    val onSel: (MusicTimerType) -> Unit
) : BaseBottomDialogFragment() {

    /**
     * Optional hook set by the caller; onDismiss invokes it whether the sheet closed through a row
     * tap or some other way.
     */
    var onDismissCallback: (() -> Unit)? = null

    private var binding: DialogMusicTimerSleepBinding? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogMusicTimerSleepBinding.inflate(inflater)
        // The non-null assertion holds because binding was assigned on the line above.
        return binding!!.root
    }

    override fun initViews(bundle: Bundle?) {
        // If binding is still null, no listeners or texts are set.
        binding?.apply {
            itemCancel.apply {
                root.setOnClickListener {
                    onSel(MusicTimerType.CANCEL)
                    dismiss()
                }
            }
            item15.apply {
                root.setOnClickListener {
                    onSel(MusicTimerType.MIN15)
                    dismiss()
                }
            }
            item30.apply {
                root.setOnClickListener {
                    onSel(MusicTimerType.MIN30)
                    dismiss()
                }
            }
            item60.apply {
                root.setOnClickListener {
                    onSel(MusicTimerType.MIN60)
                    dismiss()
                }
            }
            itemCancel.title.text = getString(R.string.App_Sleep_Content62)
            // The same string resource is filled in with the minute count, for example "15" for
            // the 15-minute row.
            item15.title.text = getString(R.string.App_Sleep_Content58, "15")
            item30.title.text = getString(R.string.App_Sleep_Content58, "30")
            item60.title.text = getString(R.string.App_Sleep_Content58, "60")

            // Only the row for cur gets the check image; the other rows keep the image their
            // layout sets.
            when (cur) {
                MusicTimerType.CANCEL ->  itemCancel.checkBox.setImageResource(R.drawable.svg_music_adopt_1_sleep)
                MusicTimerType.MIN15 -> item15.checkBox.setImageResource(R.drawable.svg_music_adopt_1_sleep)
                MusicTimerType.MIN30 -> item30.checkBox.setImageResource(R.drawable.svg_music_adopt_1_sleep)
                MusicTimerType.MIN60 -> item60.checkBox.setImageResource(R.drawable.svg_music_adopt_1_sleep)
            }
        }
    }
}
