/*
 * Draws a bitmap centered in the view, with four string labels bent along a circle just outside
 * it. Whichever of setImageBitmap and onSizeChanged first has both a bitmap and a size scales the
 * bitmap to the smaller side, minus one text height and a 20px margin, and sets the text radius.
 * onDraw does nothing until that scaled bitmap exists, and then centers each label inside its own
 * fixed angular span.
 */
package com.health.luna.ui.weight

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.appsky.calendar.periodtracker.R

// 自定义View，用于显示带有文字的图片
class SysarioCircularView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = 40f // 可以根据需要调整文字大小
        textAlign = Paint.Align.CENTER
    }

    private var sourceBitmap: Bitmap? = null
    private var scaledBitmap: Bitmap? = null
    private var bitmapHalfSize = 0f // 图片的一半大小
    private var textRadius = 0f // 文字到圆心的距离

    private val labels = listOf(
        context.resources.getString(R.string.App_Sysario_Text1),
        context.resources.getString(R.string.App_Widget_text4),
        context.resources.getString(R.string.App_Record66),
        context.resources.getString(R.string.App_Widget_text5),
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val bitmap = scaledBitmap ?: return

        val centerX = width / 2f
        val centerY = height / 2f

        // 绘制缩放后的Bitmap
        canvas.drawBitmap(bitmap, centerX - bitmapHalfSize, centerY - bitmapHalfSize, null)

        // 定义圆弧的边界
        val rectF = RectF(
            centerX - textRadius,
            centerY - textRadius,
            centerX + textRadius,
            centerY + textRadius
        )


        // 每个文字所占的角度（以度为单位）
        labels.forEachIndexed { index, text ->
            // 测量文本宽度，并转化为角度
            val textLength = paint.measureText(text)
            // Turns the label's arc length into degrees: a 100px-wide label on a radius of 200
            // gives 100 / 1256.6 × 360 ≈ 28.6°.
            val textAngle = 360 * (textLength / (2 * Math.PI * textRadius)).toFloat()

            // 每个标签所在圆弧区间的起止角度
            val startAngle = when (index) {
                0 -> 270f
                1 -> -4f
                2 -> 96f
                else -> 117f
            }
            val nextStartAngle = when (index) {
                0 -> 355f
                1 -> 95f
                2 -> 116f
                else -> 269f
            }

            // 使文字在区间内居中
            val finalStartAngle = startAngle + (nextStartAngle - startAngle - textAngle) / 2



            // For example, a span of 270→355 with a 25° label gives 270 + (85 − 25) / 2 = 300, so
            // the arc runs from 300 to 325.
            val path = Path().apply {
                addArc(
                    rectF,
                    finalStartAngle,
                    textAngle
                )
            }
            canvas.drawTextOnPath(
                text,
                path,
                0f,
                0f,
                paint
            )
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 初次测量时，设置缩放后的Bitmap
        if (scaledBitmap == null && sourceBitmap != null) {
            val textHeight = paint.fontMetrics.bottom - paint.fontMetrics.top

            // In a 400×300 view with a 47px text height this is 150 − 47 − 20 = 83, giving a 166px
            // bitmap; the value must stay positive, or createScaledBitmap throws.
            bitmapHalfSize = minOf(w, h) / 2f - textHeight - 20f

            scaledBitmap = Bitmap.createScaledBitmap(
                sourceBitmap!!,
                (bitmapHalfSize * 2).toInt(),
                (bitmapHalfSize * 2).toInt(),
                true
            )

            textRadius = textHeight / 2 + bitmapHalfSize // 文字到圆心的距离为图片的一半大小加半个文字高度
        }
    }

    fun setImageBitmap(bitmap: Bitmap) {
        // Sizes after the first scaling reach the bitmap only through this method, because
        // onSizeChanged skips once a scaled bitmap exists; before layout, the scaling waits for
        // onSizeChanged.
        this.sourceBitmap = bitmap
        // 已有尺寸时立即重新计算缩放后的Bitmap
        if (this.width > 0 && this.height > 0) {
            val textHeight = paint.fontMetrics.bottom - paint.fontMetrics.top

            bitmapHalfSize = minOf(width, height) / 2f - textHeight - 20f

            scaledBitmap = Bitmap.createScaledBitmap(
                this@SysarioCircularView.sourceBitmap!!,
                (bitmapHalfSize * 2).toInt(),
                (bitmapHalfSize * 2).toInt(),
                true
            )

            textRadius = textHeight / 2 + bitmapHalfSize // 文字到圆心的距离为图片的一半大小加半个文字高度

            invalidate() // 重绘View
        }
    }
}
