/*
 * Shows a two-column grid of recipes mixed with native ad slots, loaded page by page through
 * RecipeViewModel. initData starts the first refresh load, and createObserver handles each
 * pageData result: it shows the network error view, replaces the list on a refresh, or appends
 * rows on a load-more. A scroll callback checks the visible positions and fills each ad slot once,
 * marking its item view with a tag and keeping it in adShownViews. The same callback asks for the
 * next page when the list can no longer scroll down and hasMore is true. Leaving through the back
 * icon or system back posts a CalendarEvent when the page was opened from home.
 */
package com.health.luna.business.recipe.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ad.AdControl
import com.health.luna.business.recipe.viewmodel.RecipeViewModel
import com.health.luna.callback.SimpleScrollStateCallback
import com.health.luna.databinding.ActivityRecipeBinding
import com.health.luna.repository.ConfigRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.calendar.widget.CalendarHelper
import app.event.CalendarEvent
import poly.ad.core.ADType
import poly.ad.core.NativeType
import app.recipe.RecipeAdViewHolder
import app.recipe.RecipeItemClickListener
import ui.pager.DensityUtils
import util.WindowUtils
import util.WindowInsetsHelper
import click.ViewClickBinder
/**
 * Description:菜谱
 */
class RecipeActivity : BaseActivity<RecipeViewModel>() {

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

    /**
     * Read from the launching intent on first use; it is false when the extra is absent.
     */
    private val isFromHome by lazy {
        intent.getBooleanExtra("extra_key_from_home", false)
    }
    lateinit var binding: ActivityRecipeBinding
    /**
     * Updated from each page's hasMoreData. It gates load-more in the scroll callback and decides
     * the bottom margins in convert.
     */
    var hasMore = true
    /**
     * The first access also installs the 2-column GridLayoutManager, the spacing decoration and
     * this adapter on rvData, so the RecyclerView is wired by whichever code touches recipeAdapter
     * first.
     */
    private val recipeAdapter by lazy {
        RecipeAdapter().apply {
            binding.rvData.layoutManager = GridLayoutManager(this@RecipeActivity, 2)
            binding.rvData.addItemDecoration(SpaceItemDecoration())
            binding.rvData.adapter = this
            setOnItemClickListener(RecipeItemClickListener(this, this@RecipeActivity))
        }
    }

    override fun isAnswerPage() = true

    override fun initData() {
        // Shows the spinner before the first load; the pageData observer clears it.
        binding.swipeRefresh.isRefreshing = true
        viewModel.loadData(true, NativeType.Native4)
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowUtils.setupWindow(window)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)
        ViewClickBinder.bind(binding.ivBack) {
            EventReport.reportEventSimple("Recipes_Home_Back_Click")
            // Posts the same event as onBackPressed before finishing.
            if (isFromHome == true) {
                val event = CalendarEvent(9)
                CalendarHelper.postEvent(
                    CalendarEvent::class.java,
                    "T::class.java.name",
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(),
                    event
                )
            }
            finish()
        }
        EventReport.reportEventSimple("Recipes_Home_Show")
        binding.viewNetError.setOnRefreshListener {
            viewModel.loadData(true, NativeType.Native4)
        }
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                this@RecipeActivity,
                R.color.c5
            )
        )
        //设置下拉刷新
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadData(true, NativeType.Native4)
        }
        binding.rvData.addOnScrollListener(
            SimpleScrollStateCallback(binding.rvData, object : SimpleScrollStateCallback.DefaultVisualItemsListener() {
                override fun onVisibleItemsChanged(items: ArrayList<Int>) {
                    // Items are layout positions reported as visible after a scroll-state change.
                    for (item in items) {
                        // Skip positions beyond the adapter's current items
                        if (item > recipeAdapter.itemCount - 1) continue
                        //找到此展示位置所对位置的item数据
                        val recipeItem = recipeAdapter.data[item + 0]
                        // Rows with a null nativeType are plain recipes and never get an ad.
                        if (recipeItem.nativeType == null) {
                            continue
                        }
                        val viewHolder =
                            binding.rvData.findViewHolderForLayoutPosition(item)
                        // A position may have no laid-out holder yet; such rows are retried on a
                        // later visibility change.
                        if (viewHolder !is BaseViewHolder) continue
                        val baseViewHolder = viewHolder as BaseViewHolder
                        // A true tag means this item view already received an ad, so showNative
                        // runs once per view.
                        if (baseViewHolder.itemView.tag == true) {
                            continue
                        }
                        val adPlaceHolder = baseViewHolder.getView<View>(R.id.placeholderAd)
                        // Continues only when a native ad is ready or the placeholder is visible.
                        if (!AdControl.isAdReady(ADType.NATIVE)
                            && !(adPlaceHolder != null && adPlaceHolder.visibility == View.VISIBLE)
                        ) {
                            continue
                        }
                        baseViewHolder.itemView?.tag = true
                        adShownViews.add(baseViewHolder.itemView)
                        val containerFl = baseViewHolder.getView<ViewGroup>(R.id.rl_ad)
                        // Ordinals are unique, so the filter keeps the single NativeType whose
                        // ordinal equals the view type (type 3 picks ordinal 3). The callback
                        // hides the row's first child, and the placement name carries the item's
                        // position.
                        AdControl.showNative(containerFl, NativeType.values()
                            .filter { it.ordinal == baseViewHolder.itemViewType }.random(),
                            "Recipe_List_${recipeItem.position}",
                            {
                                (baseViewHolder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                            }, RecipeAdViewHolder(baseViewHolder, this@RecipeActivity)
                        )
                    }
                    // canScrollVertically(1) is false once the list is at its bottom, which
                    // triggers a non-refresh page load.
                    if (!binding.rvData.canScrollVertically(1) && hasMore) {
                        viewModel.loadData(false, NativeType.Native4)
                    }
                }
            }).newScrollCallback()
        )
    }

    /**
     * Only appended to, once for each item view that gets an ad.
     */
    val adShownViews: ArrayList<View> = arrayListOf()

    override fun createObserver() {
        viewModel.pageData.observe(this) { data ->
            if (data.isRefresh) {
                // An empty or null refresh result swaps the list for the error view and disables
                // pull-to-refresh. An empty load-more result falls through and keeps the current
                // list.
                if (data.recipeList.isNullOrEmpty()) {
                    binding.flNetError.visibility = View.VISIBLE
                    binding.swipeRefresh.visibility = View.GONE
                    binding.swipeRefresh.isEnabled = false
                    binding.swipeRefresh.isRefreshing = false
                    return@observe
                }
            }
            binding.flNetError.visibility = View.GONE
            binding.swipeRefresh.visibility = View.VISIBLE
            binding.swipeRefresh.isEnabled = true
            binding.swipeRefresh.isRefreshing = false
            // Set before the adapter update so that convert, run for the new rows, already sees
            // the new value.
            hasMore = data.hasMoreData
            recipeAdapter.run {
                // setList replaces the rows on a refresh, and addData appends a page; a null list
                // leaves the data unchanged.
                if (data.isRefresh) {
                    data.recipeList?.let {
                        setList(it)
                    }
                } else {
                    data.recipeList?.let {
                        addData(it)
                    }
                }
            }
        }
    }

    override fun getLayoutView(): View {
        binding = ActivityRecipeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onBackPressed() {
        // The super call runs first, then the event is posted.
        super.onBackPressed()
        if (isFromHome == true) {
            val event = CalendarEvent(9)
            CalendarHelper.postEvent(
                CalendarEvent::class.java,
                "T::class.java.name",
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(),
                event
            )
        }
    }

    inner class RecipeAdapter :
        BaseMultiItemQuickAdapter<RecipeViewModel.RecipeMultiItem, BaseViewHolder>(null) {
        init {
            // Type 100 binds a recipe card and type 3 an ad placeholder; taps on the cover image
            // are reported as child clicks.
            addChildClickViewIds(R.id.iv_cover)
            //绑定不同类型的条目展示的布局
            addItemType(100, R.layout.item_recipe)
            addItemType(3, R.layout.layout_native_4_placeholder)
        }

        override fun convert(holder: BaseViewHolder, item: RecipeViewModel.RecipeMultiItem) {
            // Once no more data exists, the last grid row gets a 100dp bottom margin. With 7 items
            // only position 6 gets it, since (7-2)%2 is 1. With 8 items positions 7 and 6 both get
            // it, since 6%2 is 0. The margin is chosen at bind time, so rows bound earlier keep
            // their old value.
            val bottomMargin = DensityUtils.dpToPx(100f)
            val layoutPosition = holder.adapterPosition
            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = when {
                hasMore -> 0
                layoutPosition == itemCount - 1 -> bottomMargin
                layoutPosition == itemCount - 2 && (itemCount - 2) % 2 == 0 -> bottomMargin
                else -> 0
            }
            holder.itemView.layoutParams = layoutParams
            // Ad placeholder items have no entity and get only the margin.
            if (item.entity == null) return
            val recipe = item.entity
            val context = holder.getView<ImageView>(R.id.iv_cover).context
            // The icon path is joined to the configured base URL before Glide loads it.
            Glide.with(context)
                .load(ConfigRepository.withBaseUrl(recipe.iconUrl))
                .into(holder.getView<ImageView>(R.id.iv_cover))
            holder.setText(R.id.tv_name, recipe.name)
        }
    }

    /**
     * RecyclerView 条目间隔设置
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Overwritten on every call; it only carries the current view's position.
         */
        private var position = -1
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            position = parent.getChildLayoutPosition(view)
            // Even positions sit in the left column and get 16dp on the outer left and 6dp toward
            // the middle; odd positions mirror this.
            if (position % 2 == 0) {
                outRect.right = DensityUtils.dpToPx(6f)
                outRect.left = DensityUtils.dpToPx(16f)
            } else {
                outRect.left = DensityUtils.dpToPx(6f)
                outRect.right = DensityUtils.dpToPx(16f)
            }
            // Positions 0 and 1 form the first row and get 8dp on top; every later row gets 12dp.
            if (position / 2 == 0) {
                outRect.top = DensityUtils.dpToPx(8f)
            } else {
                outRect.top = DensityUtils.dpToPx(12f)
            }
            outRect.bottom = 0
        }
    }
}
