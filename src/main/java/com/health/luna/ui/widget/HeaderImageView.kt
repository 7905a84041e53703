package com.health.luna.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** A round avatar: the picture, or with [text] set, the letter on a disc of [fillPaint]'s colour. */
class HeaderImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    enum class HeaderImageDrawMethod { NORMAL, BORDER }

    /** How an avatar loaded into this view is decorated: a white ring of [borderWidth] pixels. */
    data class HeaderImageDecoration(val borderWidth: Int = 0)

    /** What [load] decorates the loaded picture with. */
    class LoadOptions {
        var decorationList: List<HeaderImageDecoration> = emptyList()
    }

    var drawMethod = HeaderImageDrawMethod.NORMAL
    private var borderWidth = 0
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
    }
    var text: String = ""
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }
    private val clip = Path()
    private var loadTarget: CustomTarget<Drawable>? = null

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    /** Back to a plain picture. */
    fun reset() {
        text = ""
        invalidate()
    }

    /**
     * Loads path with Glide, keeping it in the disk cache as disCacheStrategy says, and hands the
     * picture to loadSuccess, or calls loadError when it fails. options sets the decorations.
     */
    fun load(
        path: String?,
        disCacheStrategy: DiskCacheStrategy,
        loadError: () -> Unit,
        loadSuccess: (Drawable) -> Unit,
        options: LoadOptions.() -> Unit,
    ) {
        borderWidth = LoadOptions().apply(options).decorationList.maxOfOrNull { it.borderWidth } ?: 0
        reset()
        loadTarget?.let { Glide.with(this).clear(it) }
        loadTarget = Glide.with(this).load(path).diskCacheStrategy(disCacheStrategy).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = loadSuccess(resource)

            override fun onLoadFailed(errorDrawable: Drawable?) = loadError()

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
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
        if (borderWidth > 0) {
            borderPaint.strokeWidth = borderWidth.toFloat()
            canvas.drawCircle(width / 2f, height / 2f, r - borderWidth / 2f, borderPaint)
        }
    }
}
