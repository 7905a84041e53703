/*
 * A Glide target that shows images in a PhotoView and reports start, failure and readiness through
 * optional callbacks. While loading and on failure it shows the given placeholder or error
 * drawable. When the image arrives and it is more than three times taller than it is wide, the
 * zoom range is stretched and the image is shown at half its intrinsic size. Otherwise the image
 * is resized to the target size when both dimensions are given, or shown as it is.
 */
package app.photo

import android.graphics.drawable.Drawable

import com.health.luna.utils.photoview.PhotoView

import screen.screenHeight
import screen.screenWidth

import kotlin.math.max

class PhotoViewTarget(
    private val photoView: PhotoView,
    private val onFailed: (() -> Unit)?,
    private val onStarted: (() -> Unit)?,
    private val targetWidth: Int?,
    private val targetHeight: Int?,
    private val onReady: (() -> Unit)?
) : com.bumptech.glide.request.target.ImageViewTarget<Drawable> (photoView) {

    override fun setResource(placeholder: Drawable?) {
        photoView.setImageDrawable(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        onFailed?.invoke()
        photoView.setImageDrawable(errorDrawable)
    }

    override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
        val w = resource.intrinsicWidth
        val h = resource.intrinsicHeight
        // Example: a 1000x4000 image on a 1080x2340 screen gives scale = 1080*4000/(2340*1000) ≈
        // 1.85. The medium scale is then 1.85*0.58 ≈ 1.07, unless the minimum scale plus 0.001 is
        // larger.
        if (h > w * 3) {
            // Very tall image: the maximum zoom fits the image to the screen width
            var scale = screenWidth().toFloat() * h / (screenHeight() * w)
            // The 0.001 floor keeps the medium scale strictly above the minimum scale.
            val mediumScale = max(scale * 0.58f, photoView.getMinimumScale() + 0.001f)
            try {
                // The setter order depends on whether the new maximum is above the current medium
                // scale, so each step moves one bound while the other is still on the correct side
                // of it. Any exception is printed, and the image is still shown.
                if (scale > photoView.getMediumScale()) {
                    photoView.setMaximumScale(scale)
                    photoView.setMediumScale(mediumScale)
                } else {
                    photoView.setMediumScale(mediumScale)
                    photoView.setMaximumScale(scale)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            photoView.setImageBitmap(BitmapHelper.resize(resource, w / 2, h / 2))
        } else {
            // Resizing needs both target dimensions. If either one is null, the drawable is shown
            // unchanged.
            targetWidth?.let { tw ->
                targetHeight?.let { th ->
                    photoView.setImageBitmap(BitmapHelper.resize(resource, tw, th))
                } ?: photoView.setImageDrawable(resource)
            } ?: photoView.setImageDrawable(resource)
        }
        onReady?.invoke()
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        onStarted?.invoke()
        photoView.setImageDrawable(placeholder)
    }
}
