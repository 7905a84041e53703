/*
 * Glide image target for an article card that hides the card's title, subtitle and image while a
 * load runs. On success or failure it shows them again, then stops and hides the shimmer
 * placeholder. Each instance is bound to one card binding, and the view it targets is expected to
 * be that card's image.
 */
package com.health.luna.ui.main.box.view

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible
import com.health.luna.databinding.ItemArticlesHomeBinding
import com.health.luna.ui.widget.CoverImageView
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition

class ArticleImageTarget(private val binding: ItemArticlesHomeBinding, view: CoverImageView) : ImageViewTarget<Drawable>(view){
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        visible(true)
        binding.shimmerItem.shimmerFrame.apply { stopShimmer() }.visibility = View.GONE
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        visible(true)
        binding.bgImage.setImageDrawable(resource)
        binding.shimmerItem.shimmerFrame.apply { stopShimmer() }.visibility = View.GONE
    }
    
    /**
     * Switches the title, subtitle and background image together, so the card never shows text
     * without its image slot.
     */
    private fun visible(shown: Boolean) {
        binding.apply {
            title.isVisible = shown
            subTitle.isVisible = shown
            bgImage.isVisible = shown
        }
    }

    /**
     * Every drawable Glide applies through this target goes to binding.bgImage, including the null
     * it passes when clearing.
     */
    override fun setResource(resource: Drawable?) {
        binding.bgImage.setImageDrawable(resource)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        visible(false)
    }
}
