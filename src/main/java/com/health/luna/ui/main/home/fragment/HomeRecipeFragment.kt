/*
 * Shows recipes and native-ad placeholders in a two-column grid, fed by the fragment's
 * RecipeViewModel. Refresh loads, via the empty view, startup or an SVIP event, pass true to
 * loadData; the footer's "more" text passes false to append a page. Each PageData emission either
 * replaces the adapter list or appends to it. A scroll visibility tracker finds visible Native3
 * items and asks AdControl to show a native ad in their holder. Holders are tagged once an ad is
 * requested, so each placeholder is filled only once.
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
import ads.NoOpAdCallback
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ad.AdControl
import com.health.luna.business.recipe.viewmodel.RecipeViewModel
import com.health.luna.business.recipe.viewmodel.RecipeViewModel.RecipeMultiItem
import com.health.luna.business.recipe.viewmodel.RecipeViewModel.PageData
import com.health.luna.databinding.FragmentHomeRecipeBinding
import com.health.luna.databinding.LayoutHomeListBottomBinding
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.adapter.ScrollVisibilityTracker
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.main.home.HomeScrollCheckHelper
import com.health.luna.ui.main.home.delegate.VpScrollCheck
import ui.pager.DensityUtils
import app.event.VipStateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import app.ui.widget.UnitConverter

class HomeRecipeFragment : BaseFragment<RecipeViewModel>() {

    private val scrollCheck = VpScrollCheck()

    /**
     * Non-null only between createContentView and onDestroyView, so every later use goes through a
     * safe call.
     */
    private var binding: FragmentHomeRecipeBinding? = null
    /**
     * Lazy, so the footer is inflated once per fragment instance and stays across view recreation;
     * its "more" text requests the next page with refresh set to false.
     */
    private val bottomBinding: LayoutHomeListBottomBinding by lazy {
        LayoutHomeListBottomBinding.inflate(
            layoutInflater
        ).also {
            it.bottomView.refreshData()
            ViewClickBinder.bind(it.moreText) {
                viewModel.loadData(false, NativeType.Native3)
            }
        }
    }
    /**
     * The first access wires up whichever list exists at that moment; lists from later recreated
     * views are wired in initViews.
     */
    private val dataAdapter: DataAdapter by lazy {
        DataAdapter().also { adapter ->
            val layoutManager = GridLayoutManager(requireAppActivity(), 2)
            binding?.rvData?.layoutManager = layoutManager
            // Guards against a second decoration, which would add the offsets twice and double the
            // spacing.
            if ((binding?.rvData?.itemDecorationCount ?: 0) <= 0) {
                binding?.rvData?.addItemDecoration(SpaceItemDecoration())
            }
            adapter.addFooterView(bottomBinding.root, -1, 1)

            binding?.rvData?.adapter = adapter

            adapter.setOnItemClickListener(HomeItemClickListener(adapter, this, 1))
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = FragmentHomeRecipeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onAfterInit() {
        // Passing true means a refresh, so the pageData observer replaces the list instead of
        // appending.
        viewModel.loadData(true, NativeType.Native3)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Pulling to refresh on the empty view reloads the first page.
        binding?.viewEmpty?.setOnRefreshListener {
            viewModel.loadData(true, NativeType.Native3)
        }

        binding?.let { binding ->
            // A recreated view has a fresh list, so the existing adapter is attached to it again.
            if (binding.rvData.adapter !== dataAdapter) {
                binding.rvData.layoutManager = GridLayoutManager(requireAppActivity(), 2)
                if (binding.rvData.itemDecorationCount <= 0) {
                    binding.rvData.addItemDecoration(SpaceItemDecoration())
                }
                binding.rvData.adapter = dataAdapter
            }
            // Used as the key for scroll checking; falls back to an empty name if the class has no
            // simple name.
            val rvName = HomeRecipeFragment::class.simpleName ?: ""
            scrollCheck.bindScrollCheck(rvName, binding.rvData)

            // Strategy: Scroll Visibility Detection
            val listener = object : ScrollVisibilityTracker.ItemVisibilityListener {
                override fun onScrolled(startPos: Int, endPos: Int) {
                }

                override fun onVisibleItemsChanged(visiblePositions: ArrayList<Int>, isFull: Boolean) {
                    // Show native ads for visible ad items
                    visiblePositions.forEach { lPoi ->
                        try {
                            // Converts the layout position to a data index by removing a header if
                            // there is one. For example, with a header, layout position 3 reads
                            // data[2]. A position past the data, such as the footer, throws and is
                            // ignored by the catch below.
                            val item = dataAdapter.data[lPoi - (if (dataAdapter.hasHeaderLayout()) 1 else 0)]
                            // Only ad placeholder items, whose nativeType is Native3, get an ad;
                            // recipe items are skipped.
                            if (item.nativeType != NativeType.Native3) return@forEach
                            val holder =
                                this@HomeRecipeFragment.binding?.rvData?.findViewHolderForLayoutPosition(lPoi) as? BaseViewHolder
                                    ?: return@forEach
                            showAd(holder, item)
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            val tracker = ScrollVisibilityTracker(binding.rvData, listener)
            tracker.onlyVisibleItems = true
            binding.rvData.addOnScrollListener(tracker.createScrollListener())
        }
    }

    fun showAd(holder: BaseViewHolder, item: RecipeMultiItem) {
        // A true tag marks a holder whose ad was already requested, so repeated visibility
        // callbacks do not request it again.
        if (holder.itemView.tag == true) return
        val adContainer = holder.getView<View>(R.id.placeholderAd)
        // 只要有预加载的数据 or 显示了预展示，就显示真实广告
        if (AdControl.isAdReady(ADType.NATIVE) || adContainer.visibility == View.VISIBLE) {
            holder.itemView.tag = true
            AdControl.showNative(
                holder.getView<ViewGroup>(R.id.rl_ad),
                NativeType.Native3,
                "Home_Recipe_${item.position}",
                {
                    (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                },
                PlaceholderAdListener(holder)
            )
        }
    }

    /**
     * Passes every callback to NoOpAdCallback, and on a click also hides the holder's placeholder
     * view.
     */
    class PlaceholderAdListener(val holder: BaseViewHolder) : NoOpAdCallback() {
        override fun onAdClicked(platform: Platform, adId: String, virtualAdValue: Double) {
            super.onAdClicked(platform, adId, virtualAdValue)
            holder.getView<View>(R.id.placeholderAd).visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the view binding is dropped; the adapter and footer are fields that outlive the
        // view and get reattached in initViews.
        binding = null
    }

    internal class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Overwritten on every offset call, so it only holds the position of the view measured
         * last.
         */
        var lastPosition = -1

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val spaceLarge = DensityUtils.dpToPx(12f)
            val spaceSmall = DensityUtils.dpToPx(6f)
            lastPosition = parent.getChildAdapterPosition(view)
            // Type 100 is a recipe and 2 is an ad placeholder; any other type, such as the footer,
            // gets no offsets.
            val itemViewType = parent.adapter?.getItemViewType(lastPosition)
            val isRecipe = itemViewType == 100
            // Only recipe items and native ad placeholders get spacing
            if (!isRecipe && itemViewType != 2) return
            // Even adapter positions get 12dp on the left and 6dp on the right, and odd positions
            // the reverse. For example, position 3 gets 6dp left, 12dp right and 16dp on top.
            if (lastPosition % 2 == 0) {
                outRect.left = spaceLarge
                outRect.right = spaceSmall
            } else {
                outRect.left = spaceSmall
                outRect.right = spaceLarge
            }
            // Positions 0 and 1 form the first row and get only 8dp on top; later rows get 16dp.
            if (lastPosition > 1) {
                outRect.top = DensityUtils.dpToPx(16f)
            } else outRect.top = DensityUtils.dpToPx(8f)
        }
    }

    internal inner class DataAdapter : BaseMultiItemQuickAdapter<RecipeMultiItem, BaseViewHolder>(null) {

        init {
            // Recipe item
            addItemType(
                100,
                R.layout.item_home_recipe
            )
            // Native ad placeholder item
            addItemType(
                2,
                R.layout.layout_native_3_placeholder
            )
            // Registers root as a clickable child view of each item.
            addChildClickViewIds(R.id.root)
        }

        override fun convert(holder: BaseViewHolder, item: RecipeMultiItem) {
            val itemViewType = holder.itemViewType
            if (itemViewType == 100) {
                // A recipe item with no entity is left unbound.
                val bean = item.entity ?: return
                // The icon URL is resolved through ConfigRepository.withBaseUrl before Glide loads
                // it into the cover.
                Glide.with(context).load(ConfigRepository.withBaseUrl(bean.iconUrl))
                    .into(holder.getView<ImageView>(R.id.iv_cover))
                holder.setText(
                    R.id.tv_desc,
                    "${UnitConverter.formatDecimal(bean.calories, 1)} kcal"
                )
                holder.setText(R.id.tv_name, bean.name)
            } else {
                // Placeholder holders are not recycled, so the ad loaded into them and their tag
                // stay with that item.
                holder.setIsRecyclable(false)
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onInitData() {
        // Listens for VipStateEvent at application scope, on the main dispatcher, while this
        // fragment is at least STARTED.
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
                        onAfterInit()
                    }
                }
            }
        }

        viewModel.pageData.observe(this) { data: PageData ->
            if (data.isRefresh) {
                val isEmpty = data.recipeList.isNullOrEmpty()
                if (isEmpty) {
                    binding?.viewEmpty?.setVisibility(View.VISIBLE)
                    dataAdapter.setList(arrayListOf())
                    bottomBinding.root.setVisibility(View.GONE)
                } else {
                    binding?.viewEmpty?.setVisibility(View.GONE)
                    dataAdapter.setList(data.recipeList!!)
                    bottomBinding.root.setVisibility(View.VISIBLE)
                }
            } else {
                // Appended pages add only non-empty lists, so an empty page leaves the list
                // unchanged.
                if (!data.recipeList.isNullOrEmpty()) {
                    dataAdapter.addData(data.recipeList ?: arrayListOf())
                }
            }

            // Runs after any emission while pageNo is above 1, for both appends and refreshes.
            if (viewModel.pageNo > 1) {
                // Reset the native ad status once further pages are loaded
                HomeScrollCheckHelper.nativeShown = false
            }

            // The "more" text is shown only while the view model reports more data to load.
            bottomBinding.moreText.visibility = if (data.hasMoreData) View.VISIBLE else View.GONE
        }
    }
}
