/*
 * Groups four bitmap helpers in one object: a strong RenderScript blur, a snapshot of a view, a
 * top-anchored crop with rounded corners, and rasterizing a drawable resource. The capture, crop
 * and drawable conversion catch any Exception and return null. The blur returns null only for a
 * null input.
 */
package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

object BitmapTools {

/**
 * Blurs at radius 25, the largest the blur intrinsic accepts, into a new bitmap of the same size.
 * A null bitmap gives null.
 */
fun blurBitmap(context: Context, bitmap: Bitmap?): Bitmap? = bitmap?.run {
    val output = Bitmap.createBitmap(
        width, height, Bitmap.Config.ARGB_8888
    )
    val rs = RenderScript.create(context)
    val input = Allocation.createFromBitmap(rs, this)
    val outputAlloc = Allocation.createFromBitmap(rs, output)
    ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
        setInput(input)
        setRadius(25f)
        forEach(outputAlloc)
    }
    // The result stays in the allocation until it is copied here, so the context can be destroyed
    // only after this line.
    outputAlloc.copyTo(output)
    rs.destroy()
    output
}

fun captureView(view: View): Bitmap? = view.run { try {
    // A view that has not been laid out has zero width or height, and a bitmap of that size cannot
    // be created, so null is returned instead.
    if (width != 0 && height != 0) {
        val returnedBitmap = Bitmap.createBitmap(
            width, height,
            Bitmap.Config.ARGB_8888
        )
        // The view and its children are drawn in their current state onto the new bitmap.
        draw(Canvas(returnedBitmap))
        returnedBitmap
    } else null
} catch (ex: Exception) {
    null
} }

/**
 * Sizes, scales and rounds the same way as the centred crop, except that the vertical offset is
 * fixed at zero, so extra height is cut only from the bottom. A 400x1000 source with a 400x400
 * target scales by max(1, 0.4) = 1 and keeps rows 0 to 399.
 */
fun cropRoundedBitmap(
    bitmap: Bitmap,
    targetWidth: Int,
    targetHeight: Int,
    topRadius: Int,
    bottomRadius: Int
): Bitmap? = bitmap.run { try {
    var adjustedTargetWidth: Int
    var adjustedTargetHeight: Int
    // a landscape source narrower than the target keeps its own width
    if (targetWidth > width && width > height) {
        adjustedTargetWidth = width
        adjustedTargetHeight = (adjustedTargetWidth / (targetWidth / targetHeight.toFloat())).toInt()
    } else {
        adjustedTargetWidth = targetWidth
        adjustedTargetHeight = targetHeight
    }
    // a portrait source lower than the target keeps its own height
    if (targetHeight > height && width < height) {
        adjustedTargetHeight = height
        // A 150x300 source with a 200x400 target fails the first check because the source is
        // portrait. It then lands here with height 300 and width 200 / 400 * 300 = 150, so the
        // scale is 1.
        adjustedTargetWidth = (targetWidth / targetHeight.toFloat() * adjustedTargetHeight).toInt()
    }

    val scale = maxOf(
        adjustedTargetWidth / width.toFloat(),
        adjustedTargetHeight / height.toFloat()
    )

    Bitmap.createScaledBitmap(
        this,
        (width * scale).toInt(),
        (height * scale).toInt(),
        true
    ).let { scaledShiftedBitmap ->
        val xPixelTranslation = maxOf(
            0,
            (scaledShiftedBitmap.width - adjustedTargetWidth) / 2
        )
        // the crop keeps the top edge
        val yPixelTranslation = 0
        // The crop size is capped to the scaled bitmap's remaining area, because truncated scaling
        // can leave it a pixel smaller than the target.
        val croppedScaledShiftedBitmap = Bitmap.createBitmap(
            scaledShiftedBitmap,
            xPixelTranslation,
            yPixelTranslation,
            adjustedTargetWidth.coerceAtMost(scaledShiftedBitmap.width - xPixelTranslation),
            adjustedTargetHeight.coerceAtMost(scaledShiftedBitmap.height - yPixelTranslation)
        )
        // cleanup
        if (scaledShiftedBitmap !== this)
            scaledShiftedBitmap.recycle()

        val outputBitmap = Bitmap.createBitmap(
            adjustedTargetWidth,
            adjustedTargetHeight,
            Bitmap.Config.ARGB_8888
        )
        Canvas(outputBitmap).apply {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                shader = BitmapShader(
                    croppedScaledShiftedBitmap,
                    Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP
                )
            }.let { paint ->
                drawPath(
                    Path().apply {
                        addRoundRect(
                            RectF(
                                0f,
                                0f,
                                adjustedTargetWidth.toFloat(),
                                adjustedTargetHeight.toFloat()
                            ),
                            floatArrayOf(
                                topRadius.toFloat(),
                                topRadius.toFloat(),
                                topRadius.toFloat(),
                                topRadius.toFloat(),
                                bottomRadius.toFloat(),
                                bottomRadius.toFloat(),
                                bottomRadius.toFloat(),
                                bottomRadius.toFloat()
                            ),
                            Path.Direction.CW
                        )
                    },
                    paint
                )
            }
        }
        outputBitmap
    }
} catch (ex: Exception) {
    null
} }

/**
 * A BitmapDrawable yields its bitmap directly. A platform or compat vector is drawn at its
 * intrinsic size into a new bitmap. Any other drawable type, or a missing drawable, gives null.
 */
fun drawableToBitmap(
    @DrawableRes drawableRes: Int,
    context: Context
): Bitmap? = try {
    val drawable = ContextCompat.getDrawable(context, drawableRes)
    if (drawable is BitmapDrawable)
        drawable.bitmap
    else if (drawable != null && (drawable is VectorDrawable || drawable is VectorDrawableCompat)) {
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        Canvas(bitmap).let {
            // A drawable paints into its bounds, so they are set to the full canvas before
            // drawing; otherwise the bitmap would stay empty.
            drawable.setBounds(0, 0, it.width, it.height)
            drawable.draw(it)
        }
        bitmap
    } else null
} catch (ex: Exception) {
    null
}
}
