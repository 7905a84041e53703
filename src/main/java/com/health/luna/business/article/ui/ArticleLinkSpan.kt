package com.health.luna.business.article.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A link in an article's references or a horoscope's source: opens the address in the browser; drawn without underline. */
class ArticleLinkSpan(private val url: String, private val activity: Activity) : ClickableSpan() {

    override fun onClick(widget: View) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
