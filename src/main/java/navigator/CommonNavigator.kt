/*
 * Every notifyDataSetChanged builds the view tree anew: a FrameLayout that holds the title
 * container and, on top of it, the indicator view, wrapped in a HorizontalScrollView unless in
 * adjust mode. Each layout pass records the title bounds, hands them to the indicator and scrolls
 * the selected title to the middle. Pager scroll callbacks then pass the offset to the two titles
 * involved and to the indicator, and move the row. onPageSelected sets the final styles.
 */
package navigator

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import el.IPagerIndicator
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * A horizontal row of titles from a CommonNavigatorAdapter with the adapter's indicator drawn over
 * them. In adjust mode the titles share the width equally; otherwise the row scrolls and keeps the
 * selected title in view. The views are built when a MagicIndicator takes the navigator.
 */
class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    /**
     * Read only by notifyDataSetChanged, so a change made after building takes effect only when
     * that runs again.
     */
    var isAdjustMode = false

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            // Assigning the same adapter again does not rebuild.
            if (field === value) return
            field = value
            // Before attach, the build is left to onAttachToMagicIndicator.
            if (attached) notifyDataSetChanged()
        }

    /**
     * Assigned only in notifyDataSetChanged, so reading it before the first build throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleContainer: LinearLayout
        private set

    /**
     * Null in adjust mode, which makes scrollToTitle return without scrolling.
     */
    private var scrollView: HorizontalScrollView? = null
    private var indicator: HeaderView? = null
    /**
     * titles holds every adapter item, but positions only the items added as views, so their
     * indices can differ when an item is not a View.
     */
    private val titles = ArrayList<IPagerIndicator>()
    private val positions = ArrayList<Rect>()
    private var attached = false
    private var selectedIndex = 0

    /** The title at index, or null when there is none. */
    fun getPagerIndicator(index: Int): IPagerIndicator? = titles.getOrNull(index)

    override fun onAttachToMagicIndicator() {
        attached = true
        notifyDataSetChanged()
    }

    override fun onDetachFromMagicIndicator() {
        attached = false
    }

    override fun notifyDataSetChanged() {
        // Old views and state are cleared so that each call starts from scratch; scrollView is
        // nulled because adjust mode creates none.
        removeAllViews()
        titles.clear()
        positions.clear()
        scrollView = null
        val content = FrameLayout(context)
        titleContainer = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        if (isAdjustMode) {
            addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            content.addView(titleContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } else {
            val scroll = HorizontalScrollView(context).apply {
                isHorizontalScrollBarEnabled = false
                isFillViewport = true
            }
            scrollView = scroll
            addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            scroll.addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            content.addView(titleContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        // With no adapter, the empty containers stay and no titles are built.
        val adapter = adapter ?: return
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(i, context)
            titles.add(title)
            if (title is View) {
                val params = if (isAdjustMode) {
                    // Width 0 with weight 1 splits the row equally: three titles on a 300 px row
                    // get 100 px each.
                    LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                } else {
                    LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                }
                titleContainer.addView(title, params)
            }
        }
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let {
            // Added after titleContainer inside the same FrameLayout, so it draws over the titles.
            content.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        // A selection past the new count falls back to the first title: index 4 with 3 titles
        // becomes 0.
        if (selectedIndex >= titles.size) selectedIndex = 0
        applySelection()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Bounds are collected here because child positions exist only after layout.
        if (!attached || titles.isEmpty()) return
        positions.clear()
        for (i in 0 until titleContainer.childCount) {
            val v = titleContainer.getChildAt(i)
            positions.add(Rect(v.left, v.top, v.right, v.bottom))
        }
        indicator?.onPositionsChanged(positions)
        // An offset of 0 centres the selected title itself.
        scrollToTitle(selectedIndex, 0f)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (titles.isEmpty()) return
        // The title at position and the next one get the same offset, through fadeToSelect and
        // fadeToNormal; indices out of range are skipped.
        titles.getOrNull(position)?.fadeToSelect(positionOffset)
        titles.getOrNull(position + 1)?.fadeToNormal(positionOffset)
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        scrollToTitle(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        // Stored before applySelection, which reads it; the next layout pass also recentres on it.
        selectedIndex = position
        applySelection()
        indicator?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }

    /** Finishes the fades: the selected title fully entered, every other one fully left. */
    private fun applySelection() {
        titles.forEachIndexed { i, title ->
            if (i == selectedIndex) {
                title.fadeToNormal(1f)
                title.applySelectStyle()
            } else {
                title.fadeToSelect(1f)
                title.applyNormalStyle()
            }
        }
    }

    /** Keeps the title at position, moved on by offset toward the next, in the middle of the row. */
    private fun scrollToTitle(position: Int, offset: Float) {
        val scroll = scrollView ?: return
        val current = positions.getOrNull(position) ?: return
        // The last title has no next one, so the centre stays on it.
        val next = positions.getOrNull(position + 1) ?: current
        // With current centre 100, next centre 200 and offset 0.5 this gives 150; in a 200 px wide
        // scroll view it scrolls to 50, and HorizontalScrollView clamps values outside its range.
        val center = current.exactCenterX() + (next.exactCenterX() - current.exactCenterX()) * offset
        scroll.scrollTo((center - scroll.width / 2f).toInt(), 0)
    }
}
