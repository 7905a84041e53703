package com.health.luna.business.article.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A link in an article's references: opens the address in the browser; drawn without underline. */
class ArticleLinkSpan(private val url: String, private val activity: Activity) : ClickableSpan() {

    override fun onClick(widget: View) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
