/*
 * Builds one clickable icon-and-text navigator cell per position from parallel per-item lists and
 * reports each tap by its index; no indicator is drawn.
 */
package ui.pager

import android.content.Context
import android.view.View
import app.ui.navigator2.NavigatorItemView
import com.health.luna.CustomApp
import navigator.CommonNavigatorAdapter
import navigator.HeaderView
import el.IPagerIndicator

/**
 * Every list is read at the same index, so each must be at least as long as textIds, which sets
 * the count.
 */
class IconGridAdapter(
    val textIds: ArrayList<Int?>,
    val textColors: ArrayList<Int?>,
    val iconTexts: ArrayList<String?>,
    val iconColors:ArrayList<Int>,
    val iconSizes: ArrayList<Int?>,
    val icons: ArrayList<Int>,
    val backgrounds: ArrayList<Int>,
    val onItemClick: (Int) -> Unit
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return textIds.size
    }

    override fun getIndicator(context: Context): HeaderView? {
        return null
    }

    override fun getTitleView(i: Int, context: Context): IPagerIndicator {


        return NavigatorItemView(CustomApp.getContextWrapper()).apply {
            // A null text id hides the cell but keeps its space.
            if (textIds[i] == null) visibility = View.INVISIBLE
            textIds[i]?.run { setText(this) }
            textColors[i]?.run { setTextColor(this) }
            iconTexts[i]?.run { setIconText(this) }
            setIconColor(iconColors[i])

            // A null size falls back to 0.
            setIconSize(iconSizes[i] ?: 0)
            setIcon(icons[i])
            setBackground(backgrounds[i])

            // The callback gets the position, e.g. 2 for the third cell.
            setOnClickListener { onItemClick(i) }

        }
    }


}
