package app.articleui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.luna.databinding.LayoutArticleDetailHeaderBinding
import o0.c_2
import p0.d_2

/**
 * Image target for the article header cover: sets its aspect ratio from the
 * loaded bitmap before showing the bitmap.
 */
class ArticleHeaderImageTarget(
    val binding: LayoutArticleDetailHeaderBinding
) : c_2() {
    /**
     * A failed load leaves the cover and its ratio unchanged.
     */
    override fun f(errorDrawable: Drawable?) {}

    override fun i(resource: Any, transition: d_2?) {
        val bitmap = resource as Bitmap
        // For example, a 1200x800 bitmap gives "1200:800", so the cover matches the image's shape.
        val ratio = "${bitmap.width}:${bitmap.height}"
        val layoutParams = binding.coverImage.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = "$ratio"
        // Reassigning layoutParams applies the ratio before the bitmap is shown.
        binding.coverImage.layoutParams = layoutParams
        binding.coverImage.setImageBitmap(bitmap)
    }
}
