/*
 * Shows a bottom sheet with a title and a tip. An empty argument keeps the text already in the
 * layout, and the close icon and shimmerOpen both dismiss the sheet.
 */
package com.health.luna.business.sleep.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.luna.databinding.DialogSleepSimpleTipBinding
import com.health.luna.ui.base.BaseBottomDialogFragment
import click.bindClick as clicks
class SleepSimpleTipDialog(private val title: String, private val tip: String) :
    BaseBottomDialogFragment() {
    private lateinit var binding: DialogSleepSimpleTipBinding

    /**
     * No-argument constructor for fragment re-creation. Both strings are empty, so the layout's
     * own texts stay in place.
     */
    constructor() : this("", "")

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogSleepSimpleTipBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(rootView: Bundle?) {
        if (title.isNotEmpty()) {
            binding.tvTimeInBed.setText(title)
        }
        if (tip.isNotEmpty()) {
            binding.tvTimeInBedTip.setText(tip)
        }
        binding.ivClose.clicks {
            dismiss()
        }
        binding.shimmerOpen.clicks {
            dismiss()
        }
    }
}
