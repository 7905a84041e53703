/*
 * A bottom sheet that shows a book's intro text and calls a supplied callback whenever it is
 * dismissed.
 */
package com.health.luna.business.book.read.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.luna.databinding.DialogBookIntroBinding
import com.health.luna.ui.base.BaseBottomDialogFragment

/** A book's introduction from the reader's info page; onDismissed runs when it closes. */
class BookIntroDialog(private val intro: String, private val onDismissed: () -> Unit) : BaseBottomDialogFragment() {

    private lateinit var binding: DialogBookIntroBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogBookIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.tvIntro.text = intro
    }

    /**
     * This runs on every dismissal, whether by the user or by code. super runs first, so the base
     * dismissal finishes before the caller reacts.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
    }
}
