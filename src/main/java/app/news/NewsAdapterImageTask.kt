/*
 * Sizes a list item's image from the item's height and a width ratio, then loads the news preview
 * into it with Glide. Height is read at run time, so before layout it is 0 and the image gets zero
 * size.
 */
package app.news

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.health.luna.db.table.NewsEntity
import com.health.luna.ui.news.NewsAdapter

final class NewsAdapterImageTask(
    itemView: ImageView,
    imageView: ImageView,
    sizeRatio: Float?,
    adapter: NewsAdapter,
    news: NewsEntity
) : Runnable {
    private final val adapter: NewsAdapter = adapter
    private final val imageView: ImageView = imageView
    private final val itemView: View = itemView
    private final val news: NewsEntity = news
    private final val sizeRatio: Float? = sizeRatio
    public override fun run() {
        val cardViewParams: ViewGroup.MarginLayoutParams =
            imageView.getLayoutParams() as ViewGroup.MarginLayoutParams
        // Width is height times ratio, truncated: height 300 and ratio 1.5 give 450. A null
        // sizeRatio throws here.
        cardViewParams.width = (itemView.getHeight().toFloat() * sizeRatio!!).toInt()
        cardViewParams.height = itemView.getHeight()
        Glide.with(adapter.context)
            .load(news.getListPreImage())
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(R.drawable.layer_load_placeholder_trans)
            .into(imageView)
        // The changed params only take effect once they are set back on the view.
        imageView.setLayoutParams(cardViewParams)
    }
}
