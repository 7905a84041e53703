/*
 * A clickable text span that paints in a fixed color without underline and forwards taps to an
 * optional listener, which receives no view.
 */
package com.health.luna.ui.weight.ellipsis

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ExpandClickSpan(val context: Context, val color: Int, val listener: SpanClickListener?) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        listener?.onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }

    interface SpanClickListener {
        fun onClick()
    }
}
