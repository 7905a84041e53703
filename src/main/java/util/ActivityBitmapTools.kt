/*
 * Returns new ARGB_8888 bitmaps made from a source bitmap, leaving the source's pixels unchanged.
 * One helper blurs a bitmap with the RenderScript blur intrinsic. The other scales a bitmap to
 * cover a target size, cuts out its centre, and paints that through a shader into a new bitmap
 * with rounded top and bottom corners.
 */
package util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/**
 * A null bitmap gives null. Otherwise the blur runs at radius 16 from an allocation over the
 * source into one over an equally sized output, using four 8-bit channels to match ARGB_8888.
 */
fun lightBlurBitmap(context: Activity, bitmap: Bitmap?): Bitmap? = bitmap?.run {
    val output = Bitmap.createBitmap(
        width, height, Bitmap.Config.ARGB_8888
    )
    val rs = RenderScript.create(context)
    val input = Allocation.createFromBitmap(rs, this)
    val outputAlloc = Allocation.createFromBitmap(rs, output)
    ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
        setInput(input)
        setRadius(16f)
        forEach(outputAlloc)
    }
    // The blur writes only into the allocation, so its pixels are copied back into the output
    // bitmap before the RenderScript context is destroyed.
    outputAlloc.copyTo(output)
    rs.destroy()
    output
}
/**
 * Returns null if any step throws. The target may first shrink so that a small source is not
 * enlarged past its own width or height, while the target's aspect ratio is kept.
 */
fun Bitmap.cropCenteredRoundedBitmap(
    targetWidth: Int,
    targetHeight: Int,
    topRadius: Int,
    bottomRadius: Int
): Bitmap? = try {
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
        adjustedTargetWidth = (targetWidth / targetHeight.toFloat() * adjustedTargetHeight).toInt()
    }

    // The larger ratio makes the scaled bitmap cover the target on both axes, so one side
    // overshoots and is trimmed evenly. A 1000x500 source with a 400x400 target scales by max(0.4,
    // 0.8) = 0.8 to 800x400, and the crop starts at x = (800 - 400) / 2 = 200.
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
        val yPixelTranslation = maxOf(
            0,
            (scaledShiftedBitmap.height - adjustedTargetHeight) / 2
        )
        // Truncating width * scale to Int can leave the scaled bitmap a pixel short of the target,
        // so the crop size is capped to what remains after the offset. The CLAMP shader then
        // repeats the edge pixels to fill the output.
        val croppedScaledShiftedBitmap = Bitmap.createBitmap(
            scaledShiftedBitmap,
            xPixelTranslation,
            yPixelTranslation,
            adjustedTargetWidth.coerceAtMost(scaledShiftedBitmap.width - xPixelTranslation),
            adjustedTargetHeight.coerceAtMost(scaledShiftedBitmap.height - yPixelTranslation)
        )
        // cleanup
        if (scaledShiftedBitmap !== this)
            // The identity check keeps the caller's own bitmap from being recycled when the
            // scaling call returns the source object itself.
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
                        // The eight radii are x/y pairs for the top-left, top-right, bottom-right
                        // and bottom-left corners. The first four therefore round the top corners
                        // by topRadius and the last four the bottom corners by bottomRadius; a
                        // zero radius leaves a corner square.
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
}
