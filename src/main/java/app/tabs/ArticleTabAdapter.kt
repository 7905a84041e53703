/*
 * Supplies a tab navigator with one text tab per article category and a rounded line indicator in
 * a transparent color. Each tab's click sets the bound view pager's current item to that tab's
 * index, so the pager's page order must match the categories list order.
 */
package app.tabs

import android.content.Context
import androidx.core.content.ContextCompat
import app.indicator.TextIndicatorItem
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.FragmentInfoBinding
import com.health.luna.network.entity.resp.ArticleCategories
import navigator.HeaderView
import el.IPagerIndicator
import sg.bigo.ads.R as BigoR
import ui.pager.DensityUtils
class ArticleTabAdapter(
    val categories: List<ArticleCategories>,
    val binding: FragmentInfoBinding
) : navigator.CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return categories.size
    }

    override fun getIndicator(context: Context): HeaderView {
        val indicator = indicators.LineIndicator(context)
        // A 38dp height with a 20dp radius gives fully rounded ends, since the radius exceeds half
        // the height; being transparent, it leaves the visible selection to the tab backgrounds.
        indicator.setLineHeight(DensityUtils.dpToPx(38f).toFloat())
        indicator.setRoundRadius(DensityUtils.dpToPx(20f).toFloat())
        indicator.setYOffset(DensityUtils.dpToPx(0f).toFloat())
        indicator.setColors(ContextCompat.getColor(context, R.color.transparent))
        return indicator
    }

    override fun getTitleView(index: Int, context: Context): IPagerIndicator {
        val itemView = TextIndicatorItem(context)
        itemView.setText(categories[index].categoryName)
        // Outer tabs get 22dp on their outside edge and 4dp toward neighbours; with a single
        // category, index 0 matches both checks and gets 22dp on each side.
        if (index == 0) {
            itemView.setMarginLeft(DensityUtils.dpToPx(22f))
        } else {
            itemView.setMarginLeft(DensityUtils.dpToPx(4f))
        }
        if (index == categories.size - 1) {
            itemView.setMarginRight(DensityUtils.dpToPx(22f))
        } else {
            itemView.setMarginRight(DensityUtils.dpToPx(4f))
        }
        // Equal normal and selected sizes mean selection changes only colors, not text size.
        itemView.normalTextSize = 16f
        itemView.selectTextSize = 16f
        itemView.setNormalColor(R.color.t2)
        itemView.setSelectColor(BigoR.color.white)
        itemView.setNormalBgColor(R.color.c3)
        itemView.setSelectBgColor(R.color.c5)
        itemView.setOnClickListener { binding.viewPager.currentItem = index }
        return itemView
    }
}
