/*
 * Shows the breathing exercises as a two-column grid with a footer that opens the breathing
 * introduction screen, and inserts a native ad row after every sixth exercise when ads may be
 * shown. onAfterInit builds the list, and it runs again once the fragment is resumed whenever a
 * VIP state event reports svip. The adapter is lazy and attaches itself to the RecyclerView on
 * first use, and initViews attaches it again after the view is recreated. A scroll visibility
 * tracker passes each visible ad row to bindNativeAd, which uses the row's view tag so that each
 * row is filled only once.
 */
package com.health.luna.ui.main.home.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.breath.BreathRepository.BreatherType
import com.health.luna.business.breath.ui.BreatheIntroductionActivity
import com.health.luna.databinding.FragmentHomeBreatheBinding
import com.health.luna.databinding.LayoutHomeListBottomBinding
import com.health.luna.model.DataType
import com.health.luna.ui.adapter.ScrollVisibilityTracker
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.home.delegate.VpScrollCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads.NoOpAdCallback
import app.activity.ActivityStackManager
import app.event.VipStateEvent
import click.bindClick as click
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import ui.pager.dp
class HomeBreatheFragment : BaseFragment<BaseViewModel>() {
    /**
     * Set in createContentView and cleared in onDestroyView, so every use goes through a null-safe
     * call.
     */
    private var binding: FragmentHomeBreatheBinding? = null
    private val scrollCheck = VpScrollCheck()
    /**
     * Inflated once per fragment instance and reused as the list footer; refreshData runs only at
     * that first inflation.
     */
    private val bottomBinding by lazy {
        LayoutHomeListBottomBinding.inflate(layoutInflater).apply {
            bottomView.refreshData()
            moreText.click {
                val activity = requireAppActivity()
                activity.startActivity(Intent(activity, BreatheIntroductionActivity::class.java))
            }
        }
    }
    /**
     * The first access configures the grid, decoration, footer, adapter and click listener. The
     * lazy value outlives onDestroyView, so a recreated view does not get it from here, which is
     * why initViews checks the adapter again.
     */
    private val breatheAdapter by lazy {
        BreatheAdapter().apply {
            val manager = GridLayoutManager(requireAppActivity(), 2)
            binding?.rvData?.layoutManager = manager
            // Adding a second decoration would apply the spacing twice.
            if ((binding?.rvData?.itemDecorationCount ?: 0) <= 0) {
                binding?.rvData?.addItemDecoration(SpaceItemDecoration())
            }
            addFooterView(bottomBinding.root, -1, 1)
            binding?.rvData?.adapter = this
            setOnItemClickListener(BreatheItemClickListener(this))
        }
    }

    override fun onInitData() {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            VipStateEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: VipStateEvent ->
            if (event.isSvip) {
                // withResumed holds the rebuild until the fragment is resumed, so an event that
                // arrives while it is only started does not touch the list at once.
                lifecycleScope.launch {
                    lifecycle.withResumed {
                        onAfterInit()
                    }
                }
            }
        }
    }

    override fun onAfterInit() {
        val list = mutableListOf<BreathMultiItem>()
        var adPosition = 0
        // For example, index 5 (the sixth item) adds an ad with adPosition 1, and index 11 adds
        // adPosition 2. The counter grows only when an ad is added, so the ad positions are
        // consecutive.
        BreatherType.values().forEachIndexed { index, breatherType ->
            list.add(BreathMultiItem(type = DataType.Data, breatherType = breatherType))
            // A native ad slot follows every sixth breathing item
            if ((index + 1) % 6 == 0 && AdControl.canShowAd(ADType.NATIVE, "BreathList_")) {
                list.add(BreathMultiItem(type = DataType.Native3, adPosition = ++adPosition))
            }
        }
        // Replaces the whole list, so a rebuild after an svip event does not duplicate rows.
        breatheAdapter.setList(list)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.apply {
            // The identity check only rewires a RecyclerView that was recreated after the adapter
            // was first built.
            if (rvData.adapter !== breatheAdapter) {
                rvData.layoutManager = GridLayoutManager(requireAppActivity(), 2)
                if (rvData.itemDecorationCount <= 0) {
                    rvData.addItemDecoration(SpaceItemDecoration())
                }
                rvData.adapter = breatheAdapter
            }
            // The class name serves as the key for this list's scroll check.
            val originName = HomeBreatheFragment::class.simpleName.orEmpty()
            scrollCheck.bindScrollCheck(originName, rvData)
            val myScrollListener = object : ScrollVisibilityTracker.NoOpItemVisibilityListener() {
                override fun onVisibleItemsChanged(visibleItems: ArrayList<Int>, isScrolling: Boolean) {
                    visibleItems.forEach {
                        try {
                            // Maps a layout position to a data index by skipping a header if there
                            // is one. Positions past the data, such as the footer, throw an index
                            // exception that the catch ignores.
                            val data = breatheAdapter.data[it - if (breatheAdapter.hasHeaderLayout()) 1 else 0]
                            if (data.type != DataType.Native3) {
                                return@forEach
                            }
                            // A visible position may still have no laid-out holder, and such a
                            // position is skipped.
                            val holder =
                                (binding?.rvData?.findViewHolderForLayoutPosition(it) as? BaseViewHolder)
                                    ?: return@forEach
                            bindNativeAd(holder, data)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            val listener = ScrollVisibilityTracker(rvData, myScrollListener).apply {
                onlyVisibleItems = true
            }
            rvData.addOnScrollListener(listener.createScrollListener())
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentHomeBreatheBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached before the binding is dropped.
        binding?.rvData?.adapter = null
        binding = null
    }

    inner class BreatheAdapter :
        BaseMultiItemQuickAdapter<BreathMultiItem, BaseViewHolder>() {

        /**
         * View types are keyed by DataType ordinal, which matches BreathMultiItem.itemType.
         */
        init {
            addItemType(DataType.Data.ordinal, R.layout.item_home_breathe)
            addItemType(DataType.Native3.ordinal, R.layout.layout_native_3_placeholder)
            addChildClickViewIds(R.id.root)
        }

        override fun convert(holder: BaseViewHolder, item: BreathMultiItem) {
            if (holder.itemViewType == DataType.Data.ordinal) {
                // An item without a breatherType leaves the holder as it is.
                val type = item.breatherType ?: return
                holder.getView<ImageView>(R.id.iv_cover).setImageResource(type.bgResId)
                // Uses the current activity if there is one, and otherwise falls back to the
                // application context wrapper.
                val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                holder.setText(R.id.tv_name, context.getString(type.nameResId))
            } else {
                // Ad rows are kept out of recycling, so a bound ad and its tag stay with their own
                // row.
                holder.setIsRecyclable(false)
            }
        }
    }

    private class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        private var childPosition = -1

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val gap = 12f.dp.toInt()
            val smallGap = 6f.dp.toInt()
            childPosition = parent.getChildAdapterPosition(view)
            val type = parent.adapter?.getItemViewType(childPosition)
            // Rows of any other type, such as the footer, get no offsets.
            if (type != DataType.Data.ordinal && type != DataType.Native3.ordinal) {
                return
            }
            // Even positions are in the left column. Position 0 gets 12dp left and 6dp right, and
            // position 1 gets 6dp left and 12dp right, so the outer edges and the gap between the
            // columns are each 12dp.
            if (childPosition % 2 == 0) {
                outRect.left = gap
                outRect.right = smallGap
            } else {
                outRect.left = smallGap
                outRect.right = gap
            }
            // Positions 0 and 1 form the first row and get 8dp on top; every later row gets 16dp.
            if (childPosition > 1) {
                outRect.top = 16f.dp.toInt()
            } else {
                outRect.top = 8f.dp.toInt()
            }
        }
    }

    data class BreathMultiItem(
        val type: DataType? = null,
        val breatherType: BreatherType? = null,
        val adPosition: Int = 0,
    ) : MultiItemEntity {
        /**
         * A null type yields 100, which has no registered layout.
         */
        override val itemType: Int
            get() = type?.ordinal ?: 100
    }

    companion object {
        /**
         * A tag of true means an ad was already requested for this row. Otherwise an ad is
         * requested only when one is ready or the placeholder is still visible, under a key such
         * as "BreathList_1". The show callback hides the row's first child, and a click on the ad
         * hides the placeholder.
         */
        fun bindNativeAd(holder: BaseViewHolder, item: BreathMultiItem) {
            if (holder.itemView.tag == true) {
                return
            }
            val placeholder = holder.getView<View>(R.id.placeholderAd)
            if (AdControl.isAdReady(ADType.NATIVE) || placeholder.isVisible) {
                holder.itemView.tag = true
                AdControl.showNative(
                    holder.getView<ViewGroup>(R.id.rl_ad),
                    NativeType.Native3,
                    "BreathList_" + item.adPosition,
                    {
                        (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                    },
                    object : NoOpAdCallback() {
                        override fun onAdClicked(platform: Platform, adId: String, loadTime: Double) {
                            super.onAdClicked(platform, adId, loadTime)
                            holder.getView<View>(R.id.placeholderAd).isVisible = false
                        }
                    })
            }
        }
    }
}
