/*
 * Builds a two-column grid of breathing types and inserts a native ad slot after every sixth type
 * when AdControl allows native ads. Back navigation is routed through an optional interstitial.
 * Items are BreathMultiItem values whose itemType selects either the breathing card layout (100)
 * or the Native5 placeholder layout, and RvAdapter binds only the breathing cards. Ads are filled
 * lazily: a ScrollVisibilityTracker reports visible positions, each Native5 row is mapped back to
 * its data item, and showNativeAd fills the row once, marking the row view through its tag.
 */
package com.health.luna.business.breath.ui

import android.view.WindowManager
import util.WindowInsetsHelper
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityStackManager
import ads.NoOpAdCallback
import click.bindClick
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.breath.BreathRepository
import com.health.luna.business.breath.viewmodel.BreatheViewModel
import com.health.luna.databinding.ActivityBreatheIntroductionBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.adapter.ScrollVisibilityTracker
import com.health.luna.ui.base.BaseActivity
import app.ui.metrics.DisplayUtils
import util.WindowInsetsHelper.applyStatusBarMargin
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class BreatheIntroductionActivity : BaseActivity<BreatheViewModel>() {

    private lateinit var binding: ActivityBreatheIntroductionBinding
    private var showBackAd: Boolean = true
    private lateinit var adapter: RvAdapter

    override fun initData(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        WindowInsetsHelper.setFullScreen(this)
        applyStatusBarMargin(0, binding.llHeader)
        //事件统计
        EventReport.reportEventSimple("Breath_List_Show")

        val adapter = RvAdapter()
        // Half of 12dp goes on each side of every item, so neighbouring cells end up 12dp apart;
        // at density 2 this is 24px / 2 = 12px per side.
        val spacing = DisplayUtils.contextDpToPx(this, 12) / 2
        binding.rvData.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
            ) {
                val position = parent.getChildAdapterPosition(view)
                outRect.left = spacing
                outRect.right = spacing
                outRect.top = spacing
                outRect.bottom = spacing

                val itemCount = binding.rvData.adapter?.itemCount ?: 0
                // The last adapter position gets eight times the spacing at its bottom (96px at
                // density 2), leaving room below the final row; with an empty adapter itemCount -
                // 1 is -1 and no position matches.
                if (position == itemCount - 1) {
                    outRect.bottom = spacing * 8
                }
            }
        })
        adapter.setOnItemClickListener { _, _, i ->
            val breatheItem = adapter.getItem(i)
        }
        this.adapter = adapter
        applyStatusBarMargin(0, binding.llHeader)
        binding.rvData.adapter = adapter
        binding.rvData.layoutManager = GridLayoutManager(this, 2)

        // A native ad slot follows every sixth breathing type
        val items = ArrayList<BreathMultiItem>().apply {
            // Counts the inserted ad slots so each one gets its own number for its placement name.
            var nativeCount = 0
            BreathRepository.BreatherType.values().toList().forEachIndexed { index, it ->
                add(BreathMultiItem(type = it))
                // index is 0-based, so index 5 (the sixth type) adds a slot with position 1 and
                // index 11 adds position 2; canShowAd is checked again for each slot.
                if ((index + 1) % 6 == 0 && AdControl.canShowAd(
                        ADType.NATIVE, "BreathList_"
                    )
                ) add(BreathMultiItem(nativeType = NativeType.Native5, position = ++nativeCount))
            }
        }
        adapter.setList(items)

        onBackPressedDispatcher.apply {
            var callback :OnBackPressedCallback?=null
            // The same callback serves both the system back action and the back icon, so both take
            // the interstitial path; finish is passed to showAd as the step to run after it.
            callback= addCallback {
                if (showBackAd){
                    showAd("place_inters_BreathListBack") { finish() }
                }else{
                    finish()
                }
            }
            binding.ivBack.bindClick {
                callback?.handleOnBackPressed()
            }

        }
        binding.tvTitle.bindClick {
            finish()
        }
        binding.rvData.addOnScrollListener(
            ScrollVisibilityTracker(
                binding.rvData,
                object : ScrollVisibilityTracker.NoOpItemVisibilityListener() {
                    override fun onScrolled(first: Int, last: Int) {
                    }

                    override fun onVisibleItemsChanged(
                        visibleItems: ArrayList<Int>, completelyVisible: Boolean
                    ) {
                        for (int in visibleItems) {
                            try {

                                // visibleItems holds adapter positions, so one is subtracted when
                                // a header is present (position 7 reads data[6]); a failing cast
                                // or index only skips that one position.
                                val adBean =
                                    adapter.data[int - (if (adapter.hasHeaderLayout()) 1 else 0)] as BreathMultiItem
                                val nativeType = adBean.nativeType
                                if (nativeType != NativeType.Native5) continue
                                val viewHolder = binding.rvData.findViewHolderForLayoutPosition(int)
                                // The holder can be null while the row is not laid out, and such a
                                // row is skipped until a later visibility change.
                                if (viewHolder !is BaseViewHolder) continue
                                showNativeAd(viewHolder, adBean)
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    }
                })
                .createScrollListener()
        )
    }

    override fun getLayoutView(): View {
        binding = ActivityBreatheIntroductionBinding.inflate(layoutInflater)
        return binding.root
    }


    inner class RvAdapter : BaseMultiItemQuickAdapter<BreathMultiItem, BaseViewHolder>(null) {

        init {
            // Type 100 must match the fallback in BreathMultiItem.itemType, and ad rows use the
            // Native5 ordinal.
            addItemType(100, R.layout.item_breathe_introduction)
            addItemType(NativeType.Native5.ordinal, R.layout.layout_native_5_placeholder)
        }

        override fun convert(holder: BaseViewHolder, item: BreathMultiItem) {
            val type = item.type
            // Ad slot items carry no type, so their row stays the plain placeholder until
            // showNativeAd fills it.
            if (type == null) return
            holder.setImageResource(R.id.iv_breathe_bg, type.bgResId)
            holder.setText(
                R.id.tv_breathe_name,
                (ActivityStackManager.getCurrentActivity()
                    ?: CustomApp.instance).getString(type.nameResId)
            )
        }

    }

    data class BreathMultiItem(
        val nativeType: NativeType ? = null,
        val type: BreathRepository.BreatherType ? = null,
        val position: Int = 0
    ) : MultiItemEntity {
        /**
         * A null nativeType means a breathing card (100); otherwise the ad's ordinal selects the
         * placeholder layout registered in RvAdapter.
         */
        override val itemType: Int
            get() = nativeType?.ordinal ?: 100
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        /**
         * Loads a Native5 ad into the row's rl_ad container under placement
         * "BreathList_<position>", for example "BreathList_1" for the first slot; the lambda
         * passed to showNative hides the row's first child when AdControl invokes it.
         */
        private fun showNativeAd(viewHolder: BaseViewHolder, adBean: BreathMultiItem) {
            // A true tag marks a row already handed to AdControl, so repeated visibility callbacks
            // do not request another ad for it.
            if (viewHolder.itemView.tag == true) return
            val ivPlaceholderAd = viewHolder.getView<View>(R.id.placeholderAd)
            // Proceeds when an ad is ready or the placeholder is still showing; otherwise the row
            // is left untagged, so a later scroll can try again.
            if (!(AdControl.isAdReady(ADType.NATIVE) || ivPlaceholderAd.visibility == View.VISIBLE)) return
            viewHolder.itemView.tag = true
            AdControl.showNative(
                viewHolder.getView(R.id.rl_ad),
                NativeType.Native5,
                "BreathList_${adBean.position}",
                {
                    (viewHolder.itemView as ViewGroup).getChildAt(0).setVisibility(View.GONE)
                },
                object : NoOpAdCallback() {

                    // A click on the ad also hides the placeholder view inside the row.
                    override fun onAdClicked(platform: Platform, adId: String, ecpm: Double) {
                        super.onAdClicked(platform, adId, ecpm)
                        viewHolder.getView<View>(R.id.placeholderAd).setVisibility(View.GONE)
                    }
                })
        }
    }
}
