package navigator

import android.content.Context
import el.IPagerIndicator

/** Gives a CommonNavigator its titles and its indicator. */
abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    abstract fun getTitleView(index: Int, context: Context): IPagerIndicator

    /** Null draws no indicator. */
    abstract fun getIndicator(context: Context): HeaderView?
}
