package tint

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/** Tints an image with one colour in every state. */
object TintImageUtil {
    fun setTintWithList(color: Int, imageView: ImageView) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
    }
}
