package com.health.luna.ui.main.box.view

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible
import com.health.luna.databinding.ItemArticlesHomeBinding
import com.health.luna.ui.widget.CoverImageView
import o0.f
import p0.d_2

/**
 * Hides the card's title, subtitle and image while the placeholder is shown, then restores them
 * when the load ends.
 */
class ArticleImageTarget(private val binding: ItemArticlesHomeBinding, view: CoverImageView) : f<CoverImageView, Drawable?>(view){
    override fun j(errorDrawable: Drawable?) {
        super.j(errorDrawable)
        // A failed load also shows the content again and hides the shimmer, so the card is not
        // left blank.
        visible(true)
        binding.shimmerItem.shimmerViewContainer.apply { b() }.visibility = View.GONE
    }

    override fun i(resource: Drawable, transition: d_2<in Drawable>?) {
        super.i(resource, transition)
        visible(true)
        binding.ivBg.setImageDrawable(resource)
        binding.shimmerItem.shimmerViewContainer.apply { b() }.visibility = View.GONE
    }
    
    private fun visible(b: Boolean) {
        binding.apply {
            tvTitle.isVisible = b
            tvSubTitle.isVisible = b
            ivBg.isVisible = b
        }
    }

    override fun b(resource: Drawable?) {
        binding.ivBg.setImageDrawable(resource)
    }

    override fun d(placeholder: Drawable?) {
        super.d(placeholder)
        visible(false)
    }
}
