/*
 * Shows the mixed noise list as a two-column grid with a footer that opens the white-noise aids
 * page, and places native ads among the entries. requestData loads the mixes on the IO dispatcher
 * and inserts ad placeholder items. It then hands the list to the adapter on the main thread and
 * toggles the empty view and the footer. The adapter and footer binding are created lazily once
 * per fragment and outlive the view binding, so initView reattaches them to each new RecyclerView.
 * A visibility tracker calls showAd for ad rows as they scroll into view, and an SVIP state event
 * triggers a reload.
 */
package com.health.luna.ui.main.home.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.material.imageview.ShapeableImageView
import com.health.luna.ad.AdControl
import com.health.luna.business.sleep.aids.AidsActivity
import com.health.luna.databinding.FragmentHomeMixedBinding
import com.health.luna.databinding.LayoutHomeListBottomBinding
import com.health.luna.model.DataType
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.network.entity.resp.NoiseMixed
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.NoiseRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.adapter.ScrollVisibilityTracker
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.home.delegate.VpScrollCheck
import com.appsky.calendar.periodtracker.R
import ads.NoOpAdCallback
import app.event.VipStateEvent
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import click.bindClick as click
import ui.pager.dp as dp2px
import app.callback3.CategoryFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 首页混合噪声列表
class HomeMixedFragment : BaseFragment<BaseViewModel>() {

    /**
     * Set only between createContentView and onDestroyView and null outside that span, so every
     * later access goes through ?. and does nothing once the view is gone.
     */
    private var binding: FragmentHomeMixedBinding? = null

    private val scrollCheck = VpScrollCheck()

    /** The noise page that hosts this one as its Mixes tab (NoiseFragment), if any. */
    var parentCallback: CategoryFilter? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentHomeMixedBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onAfterInit() {
        // Loads the list once initialization ends; the refresh listener on viewEmpty and the VIP
        // observer call requestData again later.
        requestData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.viewEmpty?.setOnRefreshListener {
            requestData()
        }
        binding?.apply {
            // Attaches the list to this view's rvData, also after the view is recreated.
            val listAdapter = dataAdapter
            // On the first view these checks find the layout manager and decoration already set,
            // because reading dataAdapter above ran its lazy block; on a recreated view that block
            // does not run again, so they are added here.
            if (rvData.layoutManager == null) {
                rvData.layoutManager = GridLayoutManager(requireAppActivity(), 2)
            }
            if (rvData.itemDecorationCount <= 0) {
                rvData.addItemDecoration(SpaceItemDecoration())
            }
            // Assigned on every call, since the lazy block attached the adapter only to the first
            // view's rvData.
            rvData.adapter = listAdapter
            scrollCheck.bindScrollCheck(
                HomeMixedFragment::class.simpleName ?: "",
                rvData,
            )

            val visibilityListener = object : ScrollVisibilityTracker.ItemVisibilityListener {
                override fun onScrolled(dx: Int, dy: Int) {
                }

                override fun onVisibleItemsChanged(
                    visibleItems: ArrayList<Int>,
                    isScrollStateIdle: Boolean,
                ) {
                    visibleItems.forEach { visiblePosition ->
                        try {
                            // Shifts visible layout positions back by one when dataAdapter.hasHeaderLayout()
                            // holds, so that they index dataAdapter.data. Any exception here, such as
                            // an out-of-range index, is caught below, and only this position is
                            // skipped.
                            val pos = visiblePosition.minus(
                                if (dataAdapter.hasHeaderLayout()) {
                                    1
                                } else {
                                    0
                                }
                            )
                            val noiseListItem = dataAdapter.data[pos]
                            // Only ad placeholder rows act; a row with no laid-out BaseViewHolder
                            // is skipped by return@forEach, which works like continue.
                            if (noiseListItem.type == DataType.Native3) {
                                val holder =
                                    this@HomeMixedFragment.binding?.rvData?.findViewHolderForLayoutPosition(visiblePosition)
                                if (holder !is BaseViewHolder) return@forEach
                                // showAd returns at once for holders it already tagged, so
                                // repeated visibility callbacks for the same row show the ad only
                                // once.
                                showAd(holder, noiseListItem)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            // The tracker reports visible positions to visibilityListener and takes its scroll
            // events from the listener it creates, which is added to rvData here.
            ScrollVisibilityTracker(
                rvData,
                visibilityListener,
            ).apply {
                onlyVisibleItems = true
                rvData.addOnScrollListener(createScrollListener())
            }
        }
    }

    fun requestData() {
        // Runs the repository call and list building off the main thread, then switches to Main
        // for the adapter and view updates.
        lifecycleScope.launch(Dispatchers.IO) {
            val byteArray = NoiseRepository.getMixedNoiseList()
            // 数据
            val result = arrayListOf<HomeListItem>()
            var listItemPosition = 0
            // After every third mix (index 2, 5, 8, ...) an ad item is appended when
            // AdControl.canShowAd allows it, numbered 1, 2, 3 through listItemPosition. Example: 7
            // mixes give D D D A1 D D D A2 D; with ads refused, 7 plain D items.
            byteArray.forEachIndexed { index, noise ->
                result.add(HomeListItem(DataType.Data, mixed = noise))
                // 广告
                if (AdControl.canShowAd(
                        ADType.NATIVE,
                        HOME_NOISE_PLACE_PREFIX
                    ) && ((index + 1) % 3 == 0)
                ) {
                    listItemPosition++
                    result.add(HomeListItem(DataType.Native3, position = listItemPosition))
                }
            }
            withContext(Dispatchers.Main) {
                // setList replaces the whole list. An empty result shows viewEmpty and hides the
                // footer; otherwise the reverse.
                dataAdapter.setList(result)
                if (result.isEmpty()) {
                    binding?.viewEmpty?.setVisibility(View.VISIBLE)
                    bottomBinding.root.setVisibility(View.GONE)
                } else {
                    binding?.viewEmpty?.setVisibility(View.GONE)
                    bottomBinding.root.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 置空 binding
        binding = null
    }

    override fun createObserver() {
        // Observes VipStateEvent on the application-scope view model while this fragment is at
        // least STARTED, delivered on Dispatchers.Main.immediate.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            VipStateEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
        ) { vipState: VipStateEvent ->
            if (vipState.isSvip) {
                // Only an SVIP state reloads; withResumed defers requestData until the fragment is
                // resumed, and the list and its ad items are then rebuilt from scratch.
                lifecycleScope.launch {
                    withResumed {
                        requestData()
                    }
                }
            }
        }
    }

    /**
     * Inflated once per fragment with no parent and kept for the fragment's lifetime; its root is
     * the footer added in dataAdapter, and requestData toggles its visibility.
     */
    private val bottomBinding: LayoutHomeListBottomBinding by lazy {
        LayoutHomeListBottomBinding.inflate(layoutInflater).apply {
            bottomView.refreshData()
            moreText.click {
                EventReport.reportEventSimple("Home_MoreWhiteNoise_Click")
                AidsActivity.AidsLauncher.start(requireAppActivity(), OpenFrom.WhiteNoise)
            }
        }
    }

    /**
     * Created on first access: the lazy block attaches a two-column grid, the spacing decoration,
     * the footer and the adapter itself to the current rvData. If it is first read while binding
     * is null, those view calls are skipped and only the adapter is built.
     */
    private val dataAdapter by lazy {
        HomeMixedAdapter().apply {
            val layoutManager = GridLayoutManager(requireAppActivity(), 2)
            this@HomeMixedFragment.binding?.rvData?.layoutManager = layoutManager
            if ((this@HomeMixedFragment.binding?.rvData?.itemDecorationCount ?: 0) <= 0) {
                this@HomeMixedFragment.binding?.rvData?.addItemDecoration(SpaceItemDecoration())
            }
            // bottom view
            addFooterView(
                this@HomeMixedFragment.bottomBinding.root,
                -1,
                LinearLayout.VERTICAL
            )
            this@HomeMixedFragment.binding?.rvData?.adapter = this
            setOnItemClickListener(HomeItemClickListener(
                this@apply,
                this@HomeMixedFragment,
                0
            ))
        }
    }

    /**
     * Maps each HomeListItem.itemType, the DataType ordinal, to a layout: mix cards for Data and
     * an ad placeholder for Native3.
     */
    inner class HomeMixedAdapter : BaseMultiItemQuickAdapter<HomeListItem, BaseViewHolder>() {
        init {
            addItemType(
                DataType.Data.ordinal,
                R.layout.item_home_mixed,
            )
            addItemType(
                DataType.Native3.ordinal,
                R.layout.layout_native_3_placeholder,
            )
            addChildClickViewIds(
                R.id.root,
            )
        }

        override fun convert(holder: BaseViewHolder, item: HomeListItem) {
            // Dispatches on the holder's view type, so each branch works with the views of the
            // layout registered in init.
            when (holder.itemViewType) {
                DataType.Data.ordinal -> {
                    item.mixed?.let { mixes ->
                        // icon
                        with(mixes) {
                            holder.getView<ShapeableImageView>(
                                R.id.iv_cover,
                            ).apply {
                                // The icon URL is joined to the base URL from ConfigRepository; a
                                // failed load shows a transparent colour.
                                Glide.with(this)
                                    .load(
                                        ConfigRepository.withBaseUrl(iconUrl),
                                    )
                                    .error(R.color.transparent)
                                    .into(this)
                            }
                            holder.setText(
                                R.id.tv_name,
                                name ?: "",
                            )
                            holder.setText(
                                R.id.tv_desc,
                                nameWithLanguage,
                            )
                            // LockType.SKIP hides the pay status badge; any other lock type shows
                            // it with that type's resId. Both branches set visibility, because
                            // holders are reused across items.
                            if (lock() == LockType.SKIP) {
                                holder.setVisible(
                                    R.id.iv_pay_status,
                                    false
                                )
                            } else {
                                holder.setVisible(
                                    R.id.iv_pay_status,
                                    true
                                )
                                holder.setImageResource(
                                    R.id.iv_pay_status,
                                    lock().resId
                                )
                            }
                        }
                    }
                }

                else -> {
                    // Ad rows are kept out of recycling, so the loaded ad view and the tag set in
                    // showAd stay with that row.
                    holder.setIsRecyclable(false)
                }
            }


        }

    }

    /**
     * Gives grid cells a 12dp outer and 6dp inner side gap, and a top gap of 8dp for the first two
     * adapter positions and 16dp after that. Example: position 0 gets left 12dp, right 6dp, top
     * 8dp; position 3 gets left 6dp, right 12dp, top 16dp. Other view types, such as the footer,
     * get no offsets.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {

        /**
         * Overwritten on each getItemOffsets call with the adapter position being measured.
         */
        var position = -1

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val dimenPaddingStart = 12f.dp2px.toInt()
            val dimenPaddingEnd = 6f.dp2px.toInt()
            position = parent.getChildAdapterPosition(view)
            val type = parent.adapter?.getItemViewType(position)
            if (type == DataType.Data.ordinal || type == DataType.Native3.ordinal) {
                if (position % 2 == 0) {
                    outRect.left = dimenPaddingStart
                    outRect.right = dimenPaddingEnd
                } else {
                    outRect.left = dimenPaddingEnd
                    outRect.right = dimenPaddingStart
                }
                if (position > 1) {
                    outRect.top = 16f.dp2px.toInt()
                } else {
                    outRect.top = 8f.dp2px.toInt()
                }

            }
        }
    }

    /**
     * One grid row: Data items carry a mix in mixed; Native3 items carry position, the ad slot
     * number used in the place id, which stays -1 for Data items.
     */
    class HomeListItem(
        val type: DataType,
        val mixed: NoiseMixed? = null,
        val position: Int = -1,
    ) : MultiItemEntity {

        /**
         * Returns the DataType ordinal, the key under which the adapter's addItemType calls
         * registered each layout.
         */
        override val itemType: Int
            get() = type.ordinal
    }

    companion object {
        /**
         * Shared by the canShowAd check in requestData and the per-slot place id in showAd.
         */
        private const val HOME_NOISE_PLACE_PREFIX = "WhiteNoise_"

        /**
         * Called for each visible ad row; holder.itemView.tag set to true marks a row as handled,
         * so later calls return at once.
         */
        fun showAd(holder: BaseViewHolder, listItem: HomeListItem) {
            if (holder.itemView.tag == true) return
            val binding = holder.getView<View>(R.id.placeholderAd)
            val hasPlaceId =
                AdControl.isAdReady(ADType.NATIVE)

            // Proceeds when a native ad is ready or the placeholder view is still visible. The tag
            // is set before showNative, so this holder is not attempted again even if nothing is
            // shown.
            if (hasPlaceId || binding.isVisible) {
                holder.itemView.tag = true
                // The place id is the prefix plus the slot number, e.g. WhiteNoise_2 for the
                // second ad. If the ad is not shown, the row's first child is hidden; a click on
                // the ad hides the placeholder view.
                AdControl.showNative(
                    view = holder.getView<ViewGroup>(R.id.rl_ad),
                    nativeType = NativeType.Native3,
                    placeId = HOME_NOISE_PLACE_PREFIX + listItem.position,
                    onNotShow = {
                        (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                    },
                    callback = object : NoOpAdCallback() {
                        override fun onAdClicked(platform: Platform, adId: String, ecpm: Double) {
                            super.onAdClicked(platform, adId, ecpm)
                            holder.getView<View>(R.id.placeholderAd).isVisible = false
                        }
                    }
                )
            }
        }
    }
}
