/*
 * Sizes a detail row's image to the row's height, with width set by sizeRatio. It then loads the
 * news preview with Glide, using a cross-fade and a placeholder. The entity is read through a Ref
 * holder at run time, so the task uses whatever entity the holder holds then.
 */
package app.news

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.health.luna.db.table.NewsEntity
import com.health.luna.ui.news.NewsDetailAdapter
import kotlin.jvm.internal.Ref

final class NewsDetailImageTask(
    itemView: View,
    imageView: ImageView,
    sizeRatio: Float?,
    adapter: NewsDetailAdapter,
    news: Ref.ObjectRef<NewsEntity?>
) : Runnable {
    private final val adapter: NewsDetailAdapter = adapter
    private final val imageView: ImageView = imageView
    private final val itemView: View = itemView
    private final val news: Ref.ObjectRef<NewsEntity?> = news
    private final val sizeRatio: Float? = sizeRatio
    public override fun run() {
        val cardViewParams: ViewGroup.MarginLayoutParams =
            imageView.getLayoutParams() as ViewGroup.MarginLayoutParams
        // Height 400 and ratio 0.75 give width 300; a null sizeRatio throws.
        cardViewParams.width = (itemView.getHeight().toFloat() * sizeRatio!!).toInt()
        cardViewParams.height = itemView.getHeight()
        // A null element makes the safe call hand Glide a null model instead of throwing.
        Glide.with(adapter.context)
            .load(news.element?.getListPreImage())
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(R.drawable.layer_load_placeholder_trans)
            .into(imageView)
        imageView.setLayoutParams(cardViewParams)
    }
}
