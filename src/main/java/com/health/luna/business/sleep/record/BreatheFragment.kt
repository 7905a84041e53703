/*
 * Lists breathing exercise types in a two-column grid, mixes native ad cells into that list and
 * opens the matching exercise screen when a card is tapped. initViews does all setup in one pass:
 * it builds the adapter, adds the spacing decoration, a tall blank footer and the grid layout,
 * then fills the list from BreathRepository.BreatherType entries. RvAdapter binds the exercise
 * cards, and ad cells are keyed by MultiItem.placeId. Ads are gated twice: AdControl.canShowAd
 * while the list is built, and isAdEnabled through permissionChecker inside the adapter.
 */
package com.health.luna.business.sleep.record

import android.content.Context
import app.activity.ActivityStackManager
import android.content.ContextWrapper
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback3.CategoryFilter
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.breath.BreathRepository
import com.health.luna.business.breath.ui.BreatheReadyActivity
import com.health.luna.databinding.FragmentBreatheBinding
import com.health.luna.model.DataType
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import app.ui.metrics.DisplayUtils
import poly.ad.core.ADType

class BreatheFragment : BaseFragment<BaseViewModel>(), CategoryFilter {
    lateinit var binding: FragmentBreatheBinding
    var adapter: RvAdapter? = null
    /**
     * When set, its canShow result decides RvAdapter.isAdEnabled; while it is null, ads stay
     * enabled.
     */
    var permissionChecker: CategoryFilter? = null

    /**
     * This fragment's own CategoryFilter answer allows every resource id.
     */
    override fun canShow(@StringRes type: Int): Boolean {
        return true
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentBreatheBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The local adapter is fully configured before it is published to the field and the
        // RecyclerView; the onAdShown lambda below captures this local.
        var adapter: RvAdapter? = RvAdapter()
        adapter!!.registerCheckADShow(binding.rvData)
        val recyclerView = binding.rvData
        // The decoration is added only when the RecyclerView has none, so running setup again does
        // not stack offsets.
        if (recyclerView.getItemDecorationCount() <= 0) {
            val itemSpace = DisplayUtils.fragmentDpToPx(this, 20)
            val sideMargin = DisplayUtils.fragmentDpToPx(this, 8)
            val middleSpace = DisplayUtils.fragmentDpToPx(this, 10)
            // Each cell gets 5dp on its inner edge, giving a 10dp gap between the two columns.
            // Outer edges get 8dp, and rows get 10dp (half of 20dp) above and below.
            val rightSpace = middleSpace / 2
            val topBottomMargin = itemSpace / 2
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Starts from zero so any side not set below stays 0.
                    outRect.setEmpty()
                    val currentPosition = parent.getChildAdapterPosition(view)
                    val count = parent.getAdapter()?.itemCount ?: 0
                    val isAddBtn = currentPosition == count - 1

                    // Even adapter positions are the left column and odd ones the right, with ad
                    // cells and data cells both counted. For RecyclerView.NO_POSITION (-1), -1 % 2
                    // is -1 in Kotlin, so neither side is set and both stay 0.
                    val raw = currentPosition % 2
                    if (raw == 0) {
                        // left
                        outRect.left = sideMargin
                        outRect.right = rightSpace
                    } else if (raw == 1) {
                        // right
                        outRect.left = rightSpace
                        outRect.right = sideMargin
                    }

                    // Positions 0 and 1 get 8dp on top to match the side margin; every other
                    // position, including the last two, ends up with 10dp top and bottom.
                    val isFirstLine = currentPosition >= 0 && currentPosition < 2
                    if (isFirstLine) {
                        // first line
                        outRect.top = sideMargin
                        outRect.bottom = topBottomMargin
                    } else if (currentPosition == count - 2 && raw == 0) {
                        outRect.top = topBottomMargin
                        outRect.bottom = topBottomMargin
                    } else if (isAddBtn) {
                        // last line
                        outRect.top = topBottomMargin
                        outRect.bottom = topBottomMargin
                    } else {
                        // middle line
                        outRect.top = topBottomMargin
                        outRect.bottom = topBottomMargin
                    }
                }
            })
        }
        // A 150dp-high blank footer leaves room below the last row.
        val footer = View(requireContext())
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.fragmentDpToPx(this, 150))
        footer.layoutParams = params
        adapter!!.addFooterView(footer, -1, LinearLayout.VERTICAL)
        this.adapter = adapter
        binding.rvData.adapter = adapter
        binding.rvData.setLayoutManager(GridLayoutManager(requireActivity(), 2))
        val list = arrayListOf<MultiItem>()
        var adNameIdx = 0
        // Example with ads allowed and seven types: Data0, ad Aids_Breath_1, Data1 to Data6, ad
        // Aids_Breath_2. The counter only advances when an ad is added, so place ids run 1, 2, 3
        // in order.
        for ((itemIdx, item) in BreathRepository.BreatherType.entries.withIndex()) {
            list.add(MultiItem(DataType.Data, item))
            // Checked once per type, so a slot gets no ad, and uses no number, whenever this
            // returns false at that point.
            val canShow =
                AdControl.canShowAd(ADType.NATIVE, "Aids_Breath_")
            if (!canShow) {
                continue
            }
            // A native ad follows the first item and every item whose index is a multiple of six
            if (itemIdx == 0) {
                list.add(MultiItem(DataType.AD5_1, placeId = "Aids_Breath_" + (++adNameIdx)))
            } else if (itemIdx % 6 == 0) {
                list.add(MultiItem(DataType.AD5_1, placeId = "Aids_Breath_" + (++adNameIdx)))
            }
        }
        adapter!!.setList(list)
        // Ad items have a null type, so tapping them does nothing here.
        adapter!!.setOnItemClickListener { clicked, _, position ->
            (clicked.getItem(position) as MultiItem).type?.let { BreatheReadyActivity.Launcher.start(requireActivity(), it) }
        }

        // 200ms after an ad is reported shown, the code checks position 0. If that position has no
        // laid-out holder, or its view lacks flContent, the first AD5_1 item within positions 0 to
        // 5 is rebound. The loop stops at the end of the list or at that first ad.
        adapter!!.onAdShown = { ad ->
            binding.rvData.postDelayed({
                if (binding.rvData.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View?>(R.id.flContent) == null) {
                    for (idx in 0..5) {
                        if (idx >= adapter!!.itemCount) {
                            break
                        }
                        if (adapter!!.getItemViewType(idx) == DataType.AD5_1.ordinal) {
                            adapter!!.notifyItemChanged(idx)
                            break
                        }
                    }
                }
            }, 200)
        }
    }

    /**
     * Calls postScrollCheck only when the adapter exists and holds at least one item.
     */
    override fun checkRefresh() {
        if ((adapter?.itemCount ?: 0) > 0) {
            adapter?.postScrollCheck()
        }
    }

    inner class RvAdapter : BaseDataAdapter<MultiItem>() {

        init {

            // Exercise cards use item_breathe; the view type key is DataType.ordinal, the same
            // value MultiItem.itemType returns.
            addItemType(DataType.Data.ordinal, R.layout.item_breathe)

        }

        override fun isAdEnabled(): Boolean {
            return if (permissionChecker != null) {
                permissionChecker!!.canShow(R.string.App_Meditation_2)
            } else true
        }

        override fun getPlaceId(multiItem: MultiItem): String {
            return multiItem.placeId
        }

        /**
         * The base convert runs first. Only items carrying a type get the background image and
         * name, so ad items skip this block.
         */
        override fun convert(holder: BaseViewHolder, item: MultiItem) {
            super.convert(holder, item)
            item.type?.let { type ->
                holder.getView<ImageView>(R.id.iv_breathe_bg)
                    .setImageResource(type.bgResId)
                // Prefer the current activity's context, fall back to the application
                val context: Context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                holder.setText(R.id.tv_breathe_name,
                    context.getString(type.nameResId)
                )
            }
        }
    }

    data class MultiItem(
        val dataType: DataType,
        val type: BreathRepository.BreatherType? = null,
        val placeId: String = ""
    ) : MultiItemEntity {
        /**
         * Derived from dataType, so the adapter's view type follows the enum's declaration order.
         */
        override val itemType: Int
            get() = dataType.ordinal

        override fun toString(): String {
            return "BreathMultiItem(dataType=$dataType, type=$type, placeId=$placeId)"
        }
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
