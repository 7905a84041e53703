/*
 * Shows a fixed bottom sheet that takes no arguments; tapping either the close icon or shimmerOpen
 * dismisses it.
 */
package com.health.luna.business.sleep.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.luna.databinding.DialogSleepTimeTipBinding
import com.health.luna.ui.base.BaseBottomDialogFragment
import click.bindClick as clicks
class SleepTimeTipDialog : BaseBottomDialogFragment() {
    private lateinit var binding: DialogSleepTimeTipBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Assigns the lateinit binding that initViews reads, so this must run before initViews.
        binding = DialogSleepTimeTipBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(rootView: Bundle?) {
        binding.closeIcon.clicks {
            dismiss()
        }
        binding.shimmerOpen.clicks {
            dismiss()
        }
    }
}
