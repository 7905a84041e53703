package news

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.health.luna.db.table.NewsEntity
import com.health.luna.model.InfoDetailBean
import com.health.luna.ui.news.ReadNewsAdapter

/**
 * A recommended news row whose picture is taller than wide: once the blurred full-width image is
 * laid out, the sharp copy gets its height and the width the picture's ratio gives, and is loaded.
 */
class ProportionImageTask(
    private val image: View,
    private val imageWh: ImageView,
    private val whProportion: Float,
    private val adapter: ReadNewsAdapter,
    private val item: InfoDetailBean<NewsEntity>
) : Runnable {
    override fun run() {
        val params = imageWh.layoutParams
        params.height = image.height
        params.width = (image.height * whProportion).toInt()
        imageWh.layoutParams = params
        Glide.with(imageWh).load(adapter.resolveNewsEntity(item)?.getListPreImage()).into(imageWh)
    }
}
