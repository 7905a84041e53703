/*
 * Shows a tips dialog with a title, a description and up to three buttons. Each setter launches on
 * lifecycleScope and suspends in withStarted until the fragment is at least started, so it can be
 * called right after construction. When the fragment starts, the chosen button becomes visible
 * with the given label, and a click runs the callback and then dismisses the dialog.
 */
package com.health.luna.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import click.bindClick as clickNoRepeat
import com.health.luna.databinding.DialogCommonTipsBinding
import com.health.luna.ui.base.BaseDialogFragment
import kotlinx.coroutines.launch

class CommonTipsDialog(title: String, content: String) : BaseDialogFragment() {

    /**
     * Gives the fragment framework the no-argument constructor it needs to re-create the dialog.
     */
    constructor() : this("", "")

    private val title = title
    private val content = content
    /**
     * Null until createContentView inflates the layout. The other members reach it through safe
     * calls, so they do nothing while it is null.
     */
    private var binding: DialogCommonTipsBinding? = null

    fun setBottomCancel(text: String, onCancel: () -> Unit) {
        lifecycleScope.launch {
            lifecycle.withStarted {
                binding?.tvNot?.run {
                    visibility = View.VISIBLE
                    setText(text)
                    clickNoRepeat { onCancel(); dismiss() }
                }
            }
        }
    }

    fun setCancel(text: String, onCancel: () -> Unit) {
        lifecycleScope.launch {
            lifecycle.withStarted {
                binding?.tvCancel?.run {
                    visibility = View.VISIBLE
                    setText(text)
                    clickNoRepeat { onCancel(); dismiss() }
                }
            }
        }
    }

    fun setConfirm(text: String, onConfirm: () -> Unit) {
        lifecycleScope.launch {
            lifecycle.withStarted {
                binding?.tvGet?.run {
                    visibility = View.VISIBLE
                    setText(text)
                    clickNoRepeat { onConfirm(); dismiss() }
                }
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogCommonTipsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Copies the constructor text into the title and description views.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        binding?.run {
            tvTitle.text = title
            tvDesc.text = content
        }
    }
}
