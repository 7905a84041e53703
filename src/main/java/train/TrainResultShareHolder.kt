/*
 * Once Glide has loaded the cover image, fills an off-screen share layout with the host's workout
 * record and renders it to a bitmap. It then saves that bitmap as a PNG and opens a share intent
 * for it. The layout is measured and laid out by hand at screen width with a 562:360 height ratio,
 * so the capture has a size to draw at.
 */
package train

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.train.ui.TrainResultActivity
import com.health.luna.databinding.LayoutTrainResultShareBinding
import app.ui.metrics.DisplayUtils
import app.ui.widget.UnitConverter
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import util.ImageShareUtils
import util.BitmapTools
import util.DateUtils

class TrainResultShareHolder(
    private val activity: TrainResultActivity,
    private val binding: LayoutTrainResultShareBinding, view: AppCompatImageView
) :
    DrawableImageViewTarget(view) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        with(activity) {
            val trainRecord = trainEntity
            // Without a record, the layout is still measured, captured and shared with whatever it
            // already shows.
            if (trainRecord != null) {
                binding.ivCover.setImageDrawable(resource)
                binding.tvTitle.text = trainRecord.title
                val time = trainRecord.endTime - trainRecord.startTime
                // Example: 90,000 ms becomes 90 after integer division by 1000, then 90/60f gives
                // 1.5 minutes, so leftover milliseconds are dropped first.
                binding.trainData.tvTimeValue.text = activity.getString(
                    R.string.App_min_text,
                    UnitConverter.roundTo(time / 1000 / 60f, 2).toString()
                )
                // Scales the record's kcal by the share of costTime, in seconds, that was actually
                // spent. For example, 300 s done out of 600 s with 100 kcal gives 50.
                binding.trainData.tvKcalValue.text =
                    UnitConverter.roundTo(time * 1f / (trainRecord.costTime * 1000L) * trainRecord.kcal, 2).toString()
                binding.trainData.tvExercise.text = resources.getString(R.string.App_train_text12)
                binding.trainData.ivExercise.setImageResource(R.drawable.svg_lightning)
                binding.trainData.tvExerciseValue.text = trainRecord.times.toString()

            }
            //设置尺寸
            val height: Int = (DisplayUtils.screenWidth(this) * 562.0 / 360.0).toInt()
            binding.root.measure(
                View.MeasureSpec.makeMeasureSpec(
                    DisplayUtils.screenWidth(this),
                    View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(
                    height,
                    View.MeasureSpec.EXACTLY
                )
            )
            val width: Int = DisplayUtils.screenWidth(this)
            binding.root.layout(0, 0, width, height)

            //1.View 简单转 bitmap
            val img = BitmapTools.captureView(binding.root)
            // If the capture returns null, nothing is saved or shared.
            img?.let {
                //分享图片
                val fileName = "${getString(R.string.app_name).trim()}_train-${
                    DateUtils.formatDateWithPattern(System.currentTimeMillis(), "yyy-MM-dd")
                }.png"
                val uri = ImageShareUtils.saveBitmap(this, it, fileName)
                startActivity(ImageShareUtils.createShareIntent(this, uri))
            }
        }
    }

    override fun setDrawable(resource: Drawable?) {
        super.setDrawable(resource)
    }
}
