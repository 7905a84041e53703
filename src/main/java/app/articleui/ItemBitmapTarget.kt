/*
 * Glide target for a list row that sets the row's iv_image aspect ratio from the loaded bitmap and
 * then shows it, so images of any shape keep their proportions.
 */
package app.articleui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Image target for a list item: sets the image view's aspect ratio from the
 * loaded bitmap before showing the bitmap.
 */
class ItemBitmapTarget(
    val holder: BaseViewHolder
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(errorDrawable: Drawable?) {}

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource as Bitmap
        // For a 600×900 bitmap the ratio is "600:900", which ConstraintLayout reads as
        // width:height.
        val ratio = "${bitmap.width}:${bitmap.height}"
        val imageView = holder.getView<ImageView>(R.id.iv_image)
        val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = "$ratio"
        imageView.layoutParams = layoutParams
        // Set after the params so the bitmap is drawn in the resized view.
        holder.setImageBitmap(R.id.iv_image, bitmap)
    }
}
