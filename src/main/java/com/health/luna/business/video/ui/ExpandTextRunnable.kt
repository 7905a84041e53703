/*
 * Cuts a long caption down after layout: when contentText runs past two lines, the text is trimmed
 * to fit those two lines with "..." and the expand label added, and a click restores the full
 * text. The fragment's contentExpanded flag follows each state.
 */
package com.health.luna.business.video.ui

import android.widget.TextView
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.FragmentVideoPageBinding
import kotlin.math.min

// Shortens the content to two lines followed by the expand label
class ExpandTextRunnable(
    private val view: TextView,
    private val binding: FragmentVideoPageBinding,
    private val text: String,
    private val fragment: VideoPageFragment,
) : Runnable {
    override fun run() {
        if (binding.contentText.lineCount <= 2) return
        var newText = ""
        try {
            // getLineEnd(1) is the end offset of the second line.
            val maxText = text.substring(0, binding.contentText.layout.getLineEnd(1))
            val expandText = fragment.resources.getString(R.string.App_Expand)
            // Example: if the second line ends at offset 80 and the label is 6 characters, the
            // text is cut at 71, leaving room for "..." and the label. A negative end throws,
            // which the catch absorbs.
            newText = text.substring(0, min(maxText.length - 3 - expandText.length, text.length-1)) + "..." + expandText
        } catch (e: Exception) {
            return
        }

        // If anything above threw, the text was left as it is.
        binding.contentText.text = newText
        fragment.contentExpanded = false
        ViewClickBinder.bind(binding.contentText) {
            binding.contentText.text = text
            fragment.contentExpanded = true
        }
    }
}
