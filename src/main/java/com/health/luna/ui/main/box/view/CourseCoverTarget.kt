package com.health.luna.ui.main.box.view

import android.graphics.drawable.Drawable
import android.view.View
import com.health.luna.databinding.ItemCourseHomeBinding
import com.health.luna.ui.widget.CoverImageView
import o0.f
import p0.d_2

class CourseCoverTarget(
    val binding: ItemCourseHomeBinding,
    view: CoverImageView,
) : f<Drawable>(view) {

    override fun b(resource: Drawable?) {
        binding.ivBg.setImageDrawable(resource)
    }

    override fun d(placeHolder: Drawable?) {
        // 展示占位图的时候隐藏标题、副标题和封面
        super.d(placeHolder)
        // The title, subtitle and cover stay hidden while the placeholder shows; the success and
        // failure paths below show them again.
        setTextVisible(false)
    }

    private fun setTextVisible(isVisible: Boolean) {
        binding.tvTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.tvSubTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.ivBg.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun i(
        resource: Drawable,
        animationFactory: d_2<in Drawable>?
    ) {
        super.i(resource, animationFactory)
        // 展示真实图片的时候展示标题、副标题和封面
        setTextVisible(true)
        // The cover is set after the super call, and after the visibility change above.
        binding.ivBg.setImageDrawable(resource)
        binding.shimmerItem.shimmerViewContainer.apply {
            b()
            visibility = View.GONE
        }
    }

    override fun j(errorDrawable: Drawable?) {
        super.j(errorDrawable)
        // 资源加载失败的时候展示标题、副标题和封面
        setTextVisible(true)
        // The shimmer is stopped and hidden on both success and failure, so it does not keep
        // running once the request ends.
        binding.shimmerItem.shimmerViewContainer.apply {
            b()
            visibility = View.GONE
        }
    }
}
