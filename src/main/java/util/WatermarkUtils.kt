package util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/** Marks shared images: the app's name and the sharer's name or id in the bottom-right corner. */
object WatermarkUtils {

    /** A copy of source with mark above name, in white with a soft shadow, sized to the image width. */
    fun addWatermark(source: Bitmap, mark: String, name: String): Bitmap {
        val result = source.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.RIGHT
            textSize = result.width / 28f
            setShadowLayer(2f, 1f, 1f, Color.argb(0x66, 0, 0, 0))
        }
        val margin = paint.textSize
        val x = result.width - margin
        val y = result.height - margin
        canvas.drawText(name, x, y, paint)
        canvas.drawText(mark, x, y - paint.fontSpacing, paint)
        return result
    }
}
