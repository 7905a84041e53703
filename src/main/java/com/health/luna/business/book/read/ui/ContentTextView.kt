package com.health.luna.business.book.read.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.listener2.IPageView
import com.health.luna.business.book.read.model.TxtPage

/**
 * Draws one page of a chapter: its title lines, then its text lines, with the paints and spacing
 * of the page view's config (the same the loader used to cut the page).
 */
class ContentTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var pageView: IPageView? = null
    var txtPage: TxtPage? = null

    override fun onDraw(canvas: Canvas) {
        val config = pageView?.pageConfig ?: return super.onDraw(canvas)
        val lines = txtPage?.lines ?: return
        val titleLines = txtPage?.titleLineNum ?: 0
        val x = paddingLeft.toFloat()
        var y = paddingTop.toFloat()
        lines.forEachIndexed { index, line ->
            if (index < titleLines) {
                y += config.mTitlePaint.textSize
                canvas.drawText(line.trimEnd('\n'), x, y, config.mTitlePaint)
                y += if (index == titleLines - 1) config.mTitlePara else config.mTitleInterval
            } else {
                y += config.mTextPaint.textSize
                canvas.drawText(line.trimEnd('\n'), x, y, config.mTextPaint)
                y += if (line.endsWith("\n")) config.mTextPara else config.mTextInterval
            }
        }
    }
}
