/*
 * Shortens the TextView's text to five lines ending in a colored expand label, then binds an
 * expand listener carrying the holder and full content. It reads lineCount and layout, so it must
 * run after the view is laid out.
 */
package com.health.luna.business.book.read.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R

class ExpandTextRunnable(
    val container: View,
    val textView: TextView,
    val content: String,
    val holder: BookInfoHolder,
) : Runnable {

    companion object {
        private const val MAX_LINE_COUNT = 5
    }

    override fun run() {
        textView.apply {
            // Cut the text to the first lines and append a colored expand label
            if (lineCount > MAX_LINE_COUNT) {
                // getLineEnd(4) is the end offset of the fifth line, so limitText holds exactly
                // the visible first five lines.
                val limitText = content.substring(0, layout.getLineEnd(MAX_LINE_COUNT - 1))
                val expandText = resources.getString(R.string.App_Expand)
                // Drops 3 chars for "...", the label length and 10 spare chars: 200 visible chars
                // and a 6-char label leave a 181-char prefix, never below 0.
                val text = content.substring(
                    0,
                    (limitText.length - 3 - expandText.length - 10).coerceAtLeast(0)
                ) + "..." + expandText
                val span = SpannableStringBuilder(text)
                val startIndex = text.length - expandText.length
                val endIndex = text.length
                span.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.c5)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setText(span)
            }
        }
        // Bound whether or not the text was shortened.
        ViewClickBinder.bind(textView, ExpandClickListener(holder, content))
    }
}
