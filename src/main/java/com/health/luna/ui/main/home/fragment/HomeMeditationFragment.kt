/*
 * Shows guide and sleep meditation entries in a two-column grid. When native ads may show, a
 * native ad placeholder follows every third entry. requestData loads both lists on the IO
 * dispatcher, builds the items, and hands them to the adapter on the main thread, where it also
 * switches between the empty view and the footer. A scroll visibility tracker loads ads into
 * placeholders as they come into view. A click first finds the entry's category on IO and then
 * runs DataAdapterClickAction on the main thread. binding exists only between createContentView
 * and onDestroyView, so later code reaches views through safe calls.
 */
package com.health.luna.ui.main.home.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ad.AdControl
import com.health.luna.databinding.FragmentHomeMeditationBinding
import com.health.luna.databinding.LayoutHomeListBottomBinding
import com.health.luna.model.DataType
import com.health.luna.model.LockType
import com.health.luna.network.entity.resp.MeditationEntity
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.MeditationRepository
import com.health.luna.ui.adapter.ScrollVisibilityTracker
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.home.delegate.VpScrollCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import ads.NoOpAdCallback
import app.event.VipStateEvent
import ui.pager.DensityUtils
class HomeMeditationFragment : BaseFragment<BaseViewModel>() {
    private var binding: FragmentHomeMeditationBinding? = null
    private val scrollCheck = VpScrollCheck()

    /**
     * Built on first use and then reused as the grid's footer; refreshData runs once, at
     * inflation, and the "more" text stays hidden.
     */
    private val bottomBinding by lazy {
        LayoutHomeListBottomBinding.inflate(layoutInflater).apply {
            bottomView.refreshData()
            moreText.visibility = View.GONE
        }
    }

    override fun createContentView(
        inflater: LayoutInflater, parent: ViewGroup?
    ): View {
        binding = FragmentHomeMeditationBinding.inflate(inflater, parent, false)
        return binding!!.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.viewEmpty?.setOnRefreshListener {
            requestData()
        }
        binding?.apply {
            val screenName = HomeMeditationFragment::class.simpleName.orEmpty()
            // dataAdapter's lazy block sets the layout manager again. The itemDecorationCount
            // check in both places keeps a second SpaceItemDecoration from being added.
            rvData.layoutManager = GridLayoutManager(requireAppActivity(), 2)
            if (rvData.itemDecorationCount == 0) {
                rvData.addItemDecoration(SpaceItemDecoration())
            }
            // Reading dataAdapter here runs its lazy block, which adds the footer and the item
            // click listener.
            rvData.adapter = dataAdapter
            scrollCheck.bindScrollCheck(screenName, rvData)
            val defaultItemVisibilityListener = object : ScrollVisibilityTracker.NoOpItemVisibilityListener() {
                override fun onScrolled(horizontalOffset: Int, verticalOffset: Int) {}

                // Visible positions are layout positions. When a header exists they are shifted
                // back by one to index data, so position 4 maps to data[3]. A footer position runs
                // past the data list and throws, and the empty catch skips it.
                override fun onVisibleItemsChanged(visibleItems: ArrayList<Int>, manually: Boolean) {
                    visibleItems.forEach { position ->
                        try {
                            val data = dataAdapter.data[position - if (dataAdapter.hasHeaderLayout()) 1 else 0]
                            // Only Native5 placeholders load ads; data rows are left alone.
                            if (data.type != DataType.Native5) return@forEach
                            val viewHolder = binding?.rvData?.findViewHolderForLayoutPosition(position)
                            if (viewHolder !is BaseViewHolder) return@forEach
                            showAd(viewHolder, data)
                        } catch (_: Exception) {
                        }
                    }
                }
            }
            val itemVisibilityTracker = ScrollVisibilityTracker(rvData, defaultItemVisibilityListener)
            itemVisibilityTracker.onlyVisibleItems = true
            rvData.addOnScrollListener(itemVisibilityTracker.createScrollListener())
        }
    }

    companion object {
        // Loads a native ad into the placeholder item once the ad is ready or the placeholder is visible.
        fun showAd(holder: BaseViewHolder, data: MeditationRepository.MeditationItem) {
            // The item view's tag marks a placeholder whose ad load has started, so each one is
            // filled at most once. Placeholder holders are not recyclable, so the tag stays with
            // that item.
            if (holder.itemView.tag == true) return
            val placeholderAd = holder.getView<View>(R.id.placeholderAd)
            val canShow = AdControl.isAdReady(ADType.NATIVE) || placeholderAd.visibility == View.VISIBLE
            if (!canShow) return
            // The tag is set before showNative so that a second visibility callback during loading
            // returns early.
            holder.itemView.tag = true
            val parent = holder.getView<ViewGroup>(R.id.rl_ad)
            // The placement name carries the placeholder's index; the second placeholder uses
            // "Meditation_2". The lambda hides the item view's first child.
            AdControl.showNative(
                parent,
                NativeType.Native5,
                "Meditation_${data.index}",
                {
                    (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                },
                object : NoOpAdCallback() {
                    override fun onAdClicked(
                        platform: Platform,
                        adId: String,
                        adUnitType: Double
                    ) {
                        super.onAdClicked(platform, adId, adUnitType)
                        // After an ad click the placeholder view is hidden.
                        holder.getView<View>(R.id.placeholderAd).visibility = View.GONE
                    }
                })
        }
    }

    private val itemClickListener by lazy {
        object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val entity = dataAdapter.data[position].entity
                // Starts empty. resolveCategory fills it before the action runs, and
                // DataAdapterClickAction reads it only when invoked.
                val category = Ref.ObjectRef<MeditationRepository.MeditationCategory?>()
                val onClick = DataAdapterClickAction(entity, dataAdapter, category, position)
                // The lookup reads the repository lists on IO, the same as requestData.
                lifecycleScope.launch(Dispatchers.IO) {
                    resolveCategory(entity, category, onClick)
                }
            }
        }
    }

    /**
     * On first access this wires the layout manager, the spacing decoration, the footer and the
     * click listener onto rvData.
     */
    private val dataAdapter: DataAdapter by lazy {
        DataAdapter().apply {
            val bottomEmptyLayout = bottomBinding.root
            binding?.rvData?.layoutManager = GridLayoutManager(requireAppActivity(), 2)
            if (binding?.rvData?.itemDecorationCount == 0) {
                binding?.rvData?.addItemDecoration(SpaceItemDecoration()) // 使用自定义的 ItemDecoration
            }
            addFooterView(bottomEmptyLayout, -1, 1)
            binding?.rvData?.adapter = this
            setOnItemClickListener(itemClickListener)
        }
    }

    /**
     * There are two view types, keyed by the DataType ordinal: meditation rows and native ad
     * placeholders.
     */
    inner class DataAdapter :
        BaseMultiItemQuickAdapter<MeditationRepository.MeditationItem, BaseViewHolder>(null) {
        init {
            addItemType(DataType.Data.ordinal, R.layout.item_home_meditation)
            addItemType(DataType.Native5.ordinal, R.layout.layout_native_5_placeholder)
            addChildClickViewIds(R.id.root)
        }

        override fun convert(holder: BaseViewHolder, item: MeditationRepository.MeditationItem) {
            // Data rows load the cover from the base-URL-prefixed icon, set the name, and show the
            // lock badge unless the lock is SKIP.
            if (holder.itemViewType == DataType.Data.ordinal) {
                item.entity?.apply {
                    Glide.with(holder.getView<View>(R.id.iv_cover).context)
                        .load(ConfigRepository.withBaseUrl(iconUrl))
                        .into(holder.getView<ImageView>(R.id.iv_cover))
                    holder.setText(R.id.tv_name, name)
                    if (lock() == LockType.SKIP) {
                        holder.setVisible(R.id.iv_pay_status, false)
                    } else {
                        holder.setVisible(R.id.iv_pay_status, true)
                        holder.setImageResource(R.id.iv_pay_status, lock().resId)
                    }
                }
            } else {
                // Keeping placeholder holders out of recycling keeps each loaded ad and its tag
                // bound to its own row.
                holder.setIsRecyclable(false)
            }
        }
    }

    // Two-column spacing for data and native ad items.
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Overwritten on every getItemOffsets call and read only within that call.
         */
        private var position = -1

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The outer edge gets 12dp and the side toward the other column gets 6dp. The gap
            // between columns is therefore 12dp, the same as the screen edges.
            val outerSpace = DensityUtils.dpToPx(12.0f)
            val innerSpace = DensityUtils.dpToPx(6.0f)
            position = parent.getChildAdapterPosition(view)
            val viewType = parent.adapter?.getItemViewType(position)
            // The footer and any other view type keep zero offsets.
            if (viewType != DataType.Data.ordinal && viewType != DataType.Native5.ordinal) return
            val current = position
            // Even positions are the left column: position 0 gets left 12dp and right 6dp,
            // position 1 gets left 6dp and right 12dp.
            if (current % 2 == 0) {
                outRect.left = outerSpace
                outRect.right = innerSpace
            } else {
                outRect.left = innerSpace
                outRect.right = outerSpace
            }
            // Positions 0 and 1 form the first row and get 8dp on top; every later row gets 16dp.
            if (current > 1) {
                outRect.top = DensityUtils.dpToPx(16.0f)
            } else {
                outRect.top = DensityUtils.dpToPx(8.0f)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not held. Code that runs later sees null
        // and skips its view updates.
        binding = null
    }

    /**
     * Listens for VIP state events on the application-scope bus while the fragment is at least
     * STARTED. Only an event with isSvip reloads the list, and withResumed holds the reload until
     * the fragment is resumed.
     */
    override fun createObserver() {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            VipStateEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: VipStateEvent ->
            if (event.isSvip) {
                lifecycleScope.launch {
                    withResumed {
                        requestData()
                    }
                }
            }
        }
    }

    override fun onAfterInit() {
        requestData()
    }

    fun requestData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val list = ArrayList<MeditationEntity>()
            // Guide entries are added first and sleep entries follow, so guide entries lead the
            // grid.
            val meditationList = MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.GUIDE_MEDITATION)
            list.addAll(meditationList)

            val sleepList = MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.SLEEP_MEDITATION)
            list.addAll(sleepList)

            var nativeIndex = 0
            val dataList = ArrayList<MeditationRepository.MeditationItem>()
            // dataIndex counts from 1, so a placeholder follows entries 3, 6, 9 and so on.
            // canShowAd is checked at each of those points, and nativeIndex counts only the
            // placeholders actually added. With 7 entries the list becomes E1 E2 E3 A1 E4 E5 E6 A2
            // E7.
            list.forEachIndexed { index, meditationEntity ->
                val dataIndex = index + 1
                dataList.add(MeditationRepository.MeditationItem(DataType.Data, meditationEntity))
                if (AdControl.canShowAd(ADType.NATIVE, "Meditation_") && dataIndex % 3 == 0) {
                    val index = ++nativeIndex
                    val ad = MeditationRepository.MeditationItem(DataType.Native5, index = index)
                    dataList.add(ad)
                }
            }
            // Adapter and view changes happen on the main thread.
            withContext(Dispatchers.Main) {
                dataAdapter.setList(dataList)
                // An empty result shows viewEmpty and hides the footer; any data does the reverse.
                if (dataList.isEmpty()) {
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
     * Fetches both lists again instead of reusing the ones requestData loaded. The block runs on
     * the main thread, and only when a category was found.
     */
    private suspend fun resolveCategory(
        entity: MeditationEntity?,
        category: Ref.ObjectRef<MeditationRepository.MeditationCategory?>,
        block: () -> Unit
    ) {
        // The category is the list that holds the clicked entry, guide first. When neither holds it
        // the category stays null and the click does nothing.
        category.element =
            if (MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.GUIDE_MEDITATION).any { it.id == entity?.id }) {
                MeditationRepository.MeditationCategory.GUIDE_MEDITATION
            } else if (MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.SLEEP_MEDITATION).any { it.id == entity?.id }) {
                MeditationRepository.MeditationCategory.SLEEP_MEDITATION
            } else {
                null
            }
        if (category.element != null) {
            withContext(Dispatchers.Main) {
                block()
            }
        }
    }

}
