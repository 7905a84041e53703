package app.photo

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** Draws a picture into a bitmap of the given size. */
object BitmapHelper {
    fun resize(drawable: Drawable, width: Int, height: Int): Bitmap = drawable.toBitmap(width, height)
}
