package com.health.luna.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A round avatar: the picture, or with [text] set, the letter on a disc of [fillPaint]'s colour. */
class HeaderImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    enum class HeaderImageDrawMethod { NORMAL, BORDER }

    /** How an avatar loaded into this view is decorated: a white ring of [borderWidth] pixels. */
    data class HeaderImageDecoration(val borderWidth: Int = 0)

    var drawMethod = HeaderImageDrawMethod.NORMAL
    var text: String = ""
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }
    private val clip = Path()

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    /** Back to a plain picture. */
    fun reset() {
        text = ""
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val r = minOf(width, height) / 2f
        clip.reset()
        clip.addCircle(width / 2f, height / 2f, r, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        if (text.isNotEmpty()) {
            canvas.drawCircle(width / 2f, height / 2f, r, fillPaint)
            textPaint.textSize = r
            canvas.drawText(text, width / 2f, height / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        } else {
            super.onDraw(canvas)
        }
        canvas.restore()
    }
}
