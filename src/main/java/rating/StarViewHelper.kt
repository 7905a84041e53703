package rating

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R

/** Builds a book's score row out of star icons. */
object StarViewHelper {
    /** Appends one [size] px star tinted [color], [marginStart] px after the previous one. */
    fun addStar(marginStart: Int, @ColorRes color: Int, size: Int, container: LinearLayout) {
        val star = ImageView(container.context).apply {
            setImageResource(R.drawable.svg_star_yellow)
            imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
        }
        container.addView(star, LinearLayout.LayoutParams(size, size).apply { this.marginStart = marginStart })
    }
}
