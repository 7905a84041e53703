/*
 * A ConstraintLayout that supports a horizontal list of breathing-sound cards. RvAdapter binds
 * each BreathMultiItem's BreatherType to a cover image and a name. CustomLayoutManager sets each
 * card to 42% of the list width. SpaceItemDecoration adds 16dp margins at both ends and 12dp gaps
 * between cards.
 */
package com.health.luna.business.breath.widget

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.activity.ActivityStackManager

import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.CustomApp
import com.health.luna.business.breath.BreathRepository
import com.health.luna.databinding.LayoutHomeBreathBinding

import poly.ad.core.NativeType

import ui.pager.DensityUtils
class BreatheView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    /**
     * Other classes can read it but cannot assign it. Reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutHomeBreathBinding
        private set

    inner class RvAdapter :
        BaseMultiItemQuickAdapter<BreathMultiItem, BaseViewHolder>(mutableListOf()) {

        init {
            // View type 100 is the itemType of items with no nativeType. An item with a nativeType
            // reports that enum's ordinal, and no layout is registered for it here.
            addItemType(
                100,
                R.layout.item_breath
            )
        }

        override fun convert(holder: BaseViewHolder, item: BreathMultiItem) {
            // Only items whose type is non-null get their image and text set.
            item.type?.let { breatheSoundMode ->
                holder.getView<ImageView>(R.id.iv_cover).setImageResource(breatheSoundMode.bgResId)
                // Uses the top activity's resources when one exists, otherwise CustomApp.instance.
                val context: ContextWrapper = ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
                holder.setText(R.id.tv_name, context.getString(breatheSoundMode.nameResId))
            }
        }
    }

    data class BreathMultiItem(
        val nativeType: NativeType? = null,
        val type: BreathRepository.BreatherType? = null,
        val position: Int = 0
    ) : MultiItemEntity {

        /**
         * For example, an item built with only a type has a null nativeType, so it reports 100 and
         * uses item_breath.
         */
        override val itemType: Int
            get() = nativeType?.ordinal ?: 100
    }

    class CustomLayoutManager : LinearLayoutManager(null) {
        /**
         * Each child's params pass through here, and the width is overwritten on every pass. With
         * a list 1000px wide, each item becomes 420px. Returning true accepts all params.
         */
        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
            lp?.let {
                it.width = (0.42 * width).toInt() //just set the item width you need.
            }
            return true
        }

        override fun getDecoratedBoundsWithMargins(view: View, outBounds: Rect) {
            super.getDecoratedBoundsWithMargins(view, outBounds)
        }

        override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
            // Lays out an extra full width of items beyond the visible area.
            return width
        }
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Holds the position from the most recent getItemOffsets call; each call overwrites it.
         */
        var position: Int = -1

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            position =
                parent.getChildAdapterPosition(view)
            // With 5 items, item 0 gets a 16dp left margin, items 1 to 4 get 12dp, and item 4 also
            // gets a 16dp right margin. A single item gets 16dp on both sides. A view with no
            // adapter position (-1) gets 12dp on the left.
            if (position == 0) {
                outRect.left = DensityUtils.dpToPx(16f)
            } else {
                outRect.left = DensityUtils.dpToPx(12f)
            }
            if (position == state.itemCount - 1) {
                outRect.right = DensityUtils.dpToPx(16f)
            }
        }
    }
}
