/*
 * Sizes a news cover image to the host view's current height and the given width-to-height ratio,
 * then loads the entry's list preview image into it with Glide, cross-fading over a placeholder.
 * It reads view.height when run, so if the view has not been laid out yet, both dimensions become
 * 0.
 */
package app.news

import com.health.luna.db.table.NewsEntity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.health.luna.model.InfoDetailBean
import com.health.luna.ui.news.ReadNewsAdapter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as ImageLoadOptions

class NewsCoverLoader(
    val view: View,
    val imageView: ImageView,
    val ratio: Float?,
    val adapter: ReadNewsAdapter,
    val bean: InfoDetailBean<NewsEntity>
) : Runnable {

    override fun run() {
        val lp = imageView.layoutParams as ViewGroup.MarginLayoutParams
        // ratio must be non-null or !! throws. For example, a ratio of 1.5 with a height of 200
        // gives a width of 300.
        lp.width = (ratio!! * view.height).toInt()
        lp.height = view.height
        Glide.with(adapter.context)
            .load(adapter.resolveNewsEntity(bean)?.getListPreImage())
            .transition(ImageLoadOptions.withCrossFade())
            .placeholder(R.drawable.layer_load_placeholder_trans)
            .into(imageView)
        // Reassigning the params triggers a layout request, which mutating the existing object
        // alone would not.
        imageView.layoutParams = lp
    }

}
