/*
 * Acts as the Glide target for a course card's cover and ties the card's texts and shimmer to the
 * load state. While loading, the title, subtitle and cover are hidden behind the shimmer that
 * bindCourse started. On success or failure they are shown again, and the shimmer is stopped and
 * hidden.
 */
package com.health.luna.ui.main.box.view

import android.graphics.drawable.Drawable
import android.view.View
import com.health.luna.databinding.ItemCourseHomeBinding
import com.health.luna.ui.widget.CoverImageView
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition

class CourseCoverTarget(
    val binding: ItemCourseHomeBinding,
    view: CoverImageView,
) : ImageViewTarget<Drawable>(view) {

    override fun setResource(resource: Drawable?) {
        // Draws into the binding's coverImage, the same view BoxCourseView passes as the target
        // view.
        binding.coverImage.setImageDrawable(resource)
    }

    override fun onLoadStarted(placeHolder: Drawable?) {
        // 展示占位图的时候隐藏标题、副标题和封面
        super.onLoadStarted(placeHolder)
        setTextVisible(false)
    }

    private fun setTextVisible(isVisible: Boolean) {
        binding.title.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.subTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.coverImage.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onResourceReady(
        resource: Drawable,
        animationFactory: Transition<in Drawable>?
    ) {
        super.onResourceReady(resource, animationFactory)
        // 展示真实图片的时候展示标题、副标题和封面
        setTextVisible(true)
        binding.coverImage.setImageDrawable(resource)
        binding.shimmerItem.shimmerFrame.apply {
            stopShimmer()
            visibility = View.GONE
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // On failure the texts still show, with whatever error drawable the base target placed on
        // the cover.
        super.onLoadFailed(errorDrawable)
        // 资源加载失败的时候展示标题、副标题和封面
        setTextVisible(true)
        binding.shimmerItem.shimmerFrame.apply {
            stopShimmer()
            visibility = View.GONE
        }
    }
}
