/*
 * Sizes a lock-screen news image from its item's height and ratio. It then loads the entity's
 * stored bitmap with Glide, or the preview URL if none is held. Exceptions from sizing or loading
 * are caught and dropped, and the layout params are reapplied afterwards in every case.
 */
package app.news

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.health.luna.db.table.NewsEntity
import com.health.luna.ui.news.LockNewsActivity

class NewsImageSizeTask(
    private val itemView: ImageView,
    private val imageView: ImageView,
    private val sizeRatio: Float?,
    private val news: NewsEntity,
    private val adapter: LockNewsActivity.RvNewsAdapter
) : Runnable {
    override fun run() {
        val cardViewParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
        try {
            // Height 200 and ratio 1.2 give width 240. A null ratio throws before width is set, so
            // neither the size nor the load happens.
            cardViewParams.width = (itemView.height * sizeRatio!!).toInt()
            cardViewParams.height = itemView.height
            // A null holder, or get() returning null, sends the load to the URL branch.
            val imageBmp = news.imageBmp?.get()
            try {
                if (null == imageBmp) {
                    Glide.with(adapter.context)
                        .load(news.getListPreImage())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView)
                } else {
                    // cached bitmap is loaded as a drawable with its own cache strategy
                    Glide.with(adapter.context)
                        .asDrawable()
                        .load(imageBmp)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                        .transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
                }
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
        imageView.layoutParams = cardViewParams
    }
}
