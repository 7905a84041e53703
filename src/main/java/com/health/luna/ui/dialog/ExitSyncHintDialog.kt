/*
 * Shows a two-choice prompt. Tapping the exit text or the sync text runs that choice's callback
 * and then dismisses the dialog.
 */
package com.health.luna.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.health.luna.databinding.DialogExitSyncHintBinding
import com.health.luna.ui.base.BaseDialogFragment
import click.bindClick
/**
 * Both callbacks default to null. A choice with no callback only closes the dialog.
 */
class ExitSyncHintDialog(private val onExit: (() -> Unit)? = null, private val onSync: (() -> Unit)? = null) : BaseDialogFragment() {
    private lateinit var binding: DialogExitSyncHintBinding
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogExitSyncHintBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.exitText.bindClick {
            onExit?.invoke()
            dismiss()
        }
        binding.syncText.bindClick {
            onSync?.invoke()
            dismiss()
        }
    }

}
