/*
 * Slides ViewPager2 pages for a cover-style turn when the reader's page mode is COVER, and clears
 * any horizontal offset in every other mode.
 */
package app.listener2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.health.luna.business.book.read.model.PageMode
import com.health.luna.business.book.read.ui.ReadHorView

class CoverPageTransformer(val readHorView: ReadHorView) :
    ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (readHorView.iPageView.pageConfig.mPageMode == PageMode.COVER) {
            // A page to the right (position 0.5) shifts left by half its width, cancelling the
            // scroll so it stays put while the left page, with higher Z, slides over it.
            page.translationX  = if (position <= 0) 0F else -page.width * position
            page.translationZ  = -position
        } else {
            page.translationX  = 0F
        }
    }
}
