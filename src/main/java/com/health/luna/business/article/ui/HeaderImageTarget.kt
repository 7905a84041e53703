package com.health.luna.business.article.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.health.luna.databinding.LayoutArticleDetailHeaderBinding

class HeaderImageTarget(
    val binding: LayoutArticleDetailHeaderBinding,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Size the cover to the loaded bitmap's aspect ratio
        val ratio = resource.run { "$width:$height" }
        val params = (binding.coverImage.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = ratio
        }
        binding.coverImage.apply {
            layoutParams = params
            setImageBitmap(resource)
        }
    }

    /**
     * The view lets go of the bitmap and shows the placeholder instead.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        binding.coverImage.setImageDrawable(placeholder)
    }
}
