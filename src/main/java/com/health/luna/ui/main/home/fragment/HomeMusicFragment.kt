/*
 * Shows the PRENATAL music category as a two-column grid with native ad slots mixed in.
 * requestData loads the tracks off the main thread, inserts Native3 slots and hands the list to
 * the lazily built MusicAdapter, which wires rvData, the spacing, the footer and the click
 * listener on first use. initView attaches a scroll tracker whose visibility callback fills each
 * Native3 row through showAd as it comes on screen. The binding exists only between
 * createContentView and onDestroyView, so view access goes through safe calls; an SVIP event
 * reloads the list once the fragment is resumed.
 */
package com.health.luna.ui.main.home.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.health.luna.databinding.FragmentHomeMusicBinding
import com.health.luna.databinding.LayoutHomeListBottomBinding
import com.health.luna.model.DataType
import com.health.luna.model.LockType
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.MusicRepository
import com.health.luna.ui.adapter.ScrollVisibilityTracker
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.home.delegate.VpScrollCheck
import com.appsky.calendar.periodtracker.R
import ads.NoOpAdCallback
import app.event.VipStateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import ui.pager.dp as dp2px
class HomeMusicFragment : BaseFragment<BaseViewModel>() {

    /**
     * Null outside the view's lifetime, while the adapter and footer outlive it and are rewired
     * onto each new view.
     */
    private var binding: FragmentHomeMusicBinding? = null
    private val scrollCheck = VpScrollCheck()

    val category = MusicCategory.PRENATAL

    /**
     * Inflated once and reused as the adapter footer; its visibility follows whether the list is
     * empty.
     */
    private val bottomBinding: LayoutHomeListBottomBinding by lazy {
        LayoutHomeListBottomBinding.inflate(layoutInflater).apply {
            bottomView.refreshData()
            moreText.visibility = View.GONE
        }
    }

    /**
     * Built on first access, which must come after binding is set: it installs a two-column grid,
     * adds the spacing decoration only if rvData has none, attaches the footer and sets itself as
     * rvData's adapter.
     */
    private val dataAdapter: MusicAdapter by lazy {
        MusicAdapter().apply {
            binding?.rvData?.layoutManager = GridLayoutManager(requireAppActivity(), 2)
            if ((binding?.rvData?.itemDecorationCount ?: 0) <= 0) {
                binding?.rvData?.addItemDecoration(SpaceItemDecoration())
            }
            addFooterView(bottomBinding.root)
            binding?.rvData?.adapter = this
            setOnItemClickListener(MusicClickListener(this, this@HomeMusicFragment))
        }
    }

    override fun createContentView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View {
        binding = FragmentHomeMusicBinding.inflate(layoutInflater, viewGroup, false)

        return binding!!.root
    }

    override fun onAfterInit() {
        requestData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.viewEmpty?.setOnRefreshListener {
            requestData()
        }

        // On the first view, reading dataAdapter below runs its lazy initializer, which already
        // sets it as rvData's adapter, so the identity check is then false.
        binding?.let {
            // A recreated view gets the existing adapter, grid and decoration wired into its rvData.
            if (it.rvData.adapter !== dataAdapter) {
                it.rvData.layoutManager = GridLayoutManager(requireAppActivity(), 2)
                if (it.rvData.itemDecorationCount <= 0) {
                    it.rvData.addItemDecoration(SpaceItemDecoration())
                }
                it.rvData.adapter = dataAdapter
            }
            val tag = HomeMusicFragment::class.simpleName ?: ""
            scrollCheck.bindScrollCheck(tag, it.rvData)

            val listener = object : ScrollVisibilityTracker.NoOpItemVisibilityListener() {
                override fun onVisibleItemsChanged(
                    visibleItems: ArrayList<Int>,
                    b: Boolean
                ) {
                    visibleItems.forEach { index ->
                        try {
                            // Visible indexes are layout positions, so one is subtracted when a
                            // header exists. Positions past the data, such as the footer, throw
                            // here and are swallowed by the catch, as is any other failure for
                            // that index.
                            val data = dataAdapter.data[index - if (dataAdapter.hasHeaderLayout()) 1 else 0]
                            if (data.type != DataType.Native3) {
                                return@forEach
                            }

                            // Null when no view is bound at that position, which fails the type
                            // check and skips it.
                            val holder = binding?.rvData?.findViewHolderForLayoutPosition(index)
                            if (holder !is BaseViewHolder) {
                                return@forEach
                            }
                            showAd(holder, data)
                        } catch (_: Exception) {
                        }
                    }
                }
            }

            val tracker = ScrollVisibilityTracker(it.rvData, listener).apply {
                onlyVisibleItems = true
            }
            it.rvData.addOnScrollListener(tracker.createScrollListener())
        }
    }

    override fun createObserver() {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            VipStateEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: VipStateEvent ->
            if (event.isSvip) {
                // Only SVIP events reload; withResumed holds the reload until the fragment is
                // resumed.
                lifecycleScope.launch {
                    withResumed {
                        requestData()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, view updates from a late requestData are skipped by its safe calls.
        binding = null
    }

    private fun requestData() {
        // Builds the list on IO and switches to Main only to update the adapter and views.
        lifecycleScope.launch(Dispatchers.IO) {
            val list = ArrayList<MusicItem>()
            var nativeIndex = 0

            MusicRepository.getList(category)?.forEachIndexed { index, data ->
                data.url = ConfigRepository.toAbsoluteUrl(data.url)
                data.iconUrl = ConfigRepository.toAbsoluteUrl(data.iconUrl)
                data.item = data

                list.add(MusicItem(DataType.Data, data))

                // A native ad slot after every third item
                if (AdControl.canShowAd(ADType.NATIVE, "Music_") && (index + 1) % 3 == 0) {
                    // adIndex counts ad slots from 1: seven tracks with ads allowed give D D D A1
                    // D D D A2 D.
                    list.add(MusicItem(DataType.Native3, adIndex = ++nativeIndex))
                }
            }

            withContext(Dispatchers.Main) {
                // Replaces the whole list; an empty result shows the refreshable empty view and
                // hides the footer, otherwise the reverse.
                dataAdapter.setList(list)
                if (list.isEmpty()) {
                    binding?.viewEmpty?.visibility = View.VISIBLE
                    bottomBinding.root.visibility = View.GONE
                } else {
                    binding?.viewEmpty?.visibility = View.GONE
                    bottomBinding.root.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Row layouts are keyed by DataType ordinal, matching MusicItem.itemType; R.id.root is
     * registered as a child click view.
     */
    inner class MusicAdapter : BaseMultiItemQuickAdapter<MusicItem, BaseViewHolder>(null) {
        init {
            addItemType(DataType.Data.ordinal, R.layout.item_home_music)
            addItemType(DataType.Native3.ordinal, R.layout.layout_native_3_placeholder)
            addChildClickViewIds(R.id.root)
        }

        override fun convert(helper: BaseViewHolder, item: MusicItem) {
            if (helper.itemViewType == DataType.Data.ordinal) {
                item.data?.also {
                    val view = helper.getView<ShapeableImageView>(R.id.iv_cover)
                    Glide.with(view)
                        .load(ConfigRepository.withBaseUrl(it.iconUrl))
                        .placeholder(R.drawable.svg_music_default_list)
                        .into(view)
                    helper.setText(R.id.tv_name, it.name)
                    // Rounds up to the next whole minute: 125 gives 2 with remainder 5 and is
                    // shown as 3, while 120 shows 2.
                    val minutes = it.duration / 60
                    if (it.duration % 60 > 0) {
                        helper.setText(R.id.tv_desc, this@HomeMusicFragment.getString(R.string.App_Sleep_Content58, (minutes + 1).toString()))
                    } else {
                        helper.setText(R.id.tv_desc, this@HomeMusicFragment.getString(R.string.App_Sleep_Content58, minutes.toString()))
                    }

                    // SKIP hides the badge; any other lock type shows its own icon.
                    if (it.lock() == LockType.SKIP) {
                        helper.setVisible(R.id.iv_pay_status, false)
                    } else {
                        helper.setVisible(R.id.iv_pay_status, true)
                        helper.setImageResource(R.id.iv_pay_status, it.lock().resId)
                    }
                }
            } else {
                // Ad rows are not recycled, so a filled ad view is not rebound to another
                // position.
                helper.setIsRecyclable(false)
            }
        }
    }

    /**
     * adIndex is -1 for track rows and 1-based for ad slots, where showAd turns it into the
     * placement name Music_<n>.
     */
    class MusicItem(val type: DataType, val data: MusicData? = null, val adIndex: Int = -1) : MultiItemEntity {
        override val itemType: Int
            get() = type.ordinal
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        var position = -1
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val padding = 12f.dp2px.toInt()
            val padding2 = 6f.dp2px.toInt()

            position = parent.getChildAdapterPosition(view)
            val type = parent.adapter?.getItemViewType(position)
            // Only track and ad rows get spacing; the footer gets none.
            if (type == DataType.Data.ordinal || type == DataType.Native3.ordinal) {
                // Even adapter positions are laid out as the left column with 12 dp outside and 6
                // dp inside, odd ones mirror that; positions 0 and 1 get 8 dp on top, later rows
                // 16 dp.
                if (position % 2 == 0) {
                    outRect.left = padding
                    outRect.right = padding2
                } else {
                    outRect.right = padding
                    outRect.left = padding2
                }

                if (position > 1) {
                    outRect.top = 16f.dp2px.toInt()
                } else {
                    outRect.top = 8f.dp2px.toInt()
                }
            }
        }
    }

    companion object {
        /**
         * Kept in the companion so the scroll listener can call it with just the holder and item;
         * the ad itself is drawn by AdControl.showNative into rl_ad.
         */
        private fun showAd(holder: BaseViewHolder, item: MusicItem) {
            // The item's tag marks an ad slot that has already been filled
            if (holder.itemView.tag == true) {
                return
            }

            val placeholderAd = holder.getView<View>(R.id.placeholderAd)

            // Proceeds when an ad is ready or the placeholder is still visible; the tag is set
            // before the call so later visibility passes skip this row even while the ad loads.
            if (AdControl.isAdReady(ADType.NATIVE) || placeholderAd.visibility == View.VISIBLE) {
                holder.itemView.tag = true
                // The first lambda hides the row's first child view, and a click on the ad hides
                // placeholderAd.
                AdControl.showNative(
                    holder.getView(R.id.rl_ad),
                    NativeType.Native3,
                    "Music_${item.adIndex}",
                    {
                        (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                    },
                    object : NoOpAdCallback() {
                        override fun onAdClicked(platform: Platform, adId: String, price: Double) {
                            super.onAdClicked(platform, adId, price)
                            placeholderAd.visibility = View.GONE
                        }
                    }
                )
            }
        }
    }
}
