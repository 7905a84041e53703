package com.health.luna.business.book.read.adapter

import android.widget.TextView

/** The book intro's expand label: a tap shows the whole intro in place of the cut text. */
class ExpandClickListener(val holder: BookInfoHolder, val content: String) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.text = content
    }
}
