/*
 * Glide target that sizes the header cover to the loaded bitmap's shape before showing it, so the
 * image keeps its own proportions inside the ConstraintLayout.
 */
package app.articleui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.luna.databinding.LayoutArticleDetailHeaderBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Image target for the article header cover: sets its aspect ratio from the
 * loaded bitmap before showing the bitmap.
 */
class ArticleHeaderImageTarget(
    val binding: LayoutArticleDetailHeaderBinding
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(errorDrawable: Drawable?) {}

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource as Bitmap
        // A 1080×720 bitmap gives "1080:720", which ConstraintLayout reads as width:height for
        // dimensionRatio.
        val ratio = "${bitmap.width}:${bitmap.height}"
        val layoutParams = binding.coverImage.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = "$ratio"
        // Assigning the params back makes the view take the new ratio on its next layout.
        binding.coverImage.layoutParams = layoutParams
        binding.coverImage.setImageBitmap(bitmap)
    }
}
