/*
 * Shows sleep FAQ or sleep article entries in a RecyclerView, with native ad placeholder rows
 * mixed in. refresh loads the list on the IO dispatcher, optionally caps it at maxItems, and
 * builds SleepFaqItem rows with ad slots inserted at intervals. It then switches to Main to hand
 * the rows to the adapter, or to show the empty view when there is no data. It runs from onResume
 * while the adapter is empty, from swipe-to-refresh, from the empty view's retry, and whenever a
 * VipStateEvent is observed. The adapter builds each ad slot's place id from a prefix plus that
 * row's index.
 */
package com.health.luna.business.sleep

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback3.SleepFaqItemClickListener
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.material.imageview.ShapeableImageView
import com.health.luna.ad.AdControl
import com.health.luna.databinding.FragmentSleepFaqBinding
import com.health.luna.model.DataType
import com.health.luna.network.entity.resp.SleepArticles
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.calendar.widget.CalendarHelper
import app.event.VipStateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.metrics.DisplayUtils
import poly.ad.core.ADType
import kotlin.math.min

/**
 * A maxItems of -1 means no cap. adInterval must be non-zero, because refresh takes a modulo by
 * it. A non-empty adPlaceId replaces the default ad prefix in both refresh and getPlaceId.
 */
class SleepFaqFragment(
    private val maxItems: Int = -1,
    private val adInterval: Int = 3,
    private val useSleepArticles: Boolean = false,
    private val adPlaceId: String = "",
    private val firstItemAd: Boolean = false,
) : BaseFragment<BaseViewModel>() {

    /**
     * Applied as the list's bottom padding only inside initViews, so it must be set before the
     * views are initialised to have any effect.
     */
    var bottomPadding = 0

    /**
     * itemType is the enum ordinal, which matches the ordinals registered in FaqAdapter. index is
     * set only on ad rows, where it becomes the place id suffix; article rows keep -1.
     */
    class SleepFaqItem(val type: DataType, val articles: SleepArticles? = null, val index: Int = -1) : MultiItemEntity {
        override val itemType get() = type.ordinal
    }

    private val autoAttach = false
    private lateinit var mViewBind: FragmentSleepFaqBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentSleepFaqBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    /**
     * The first access reads mViewBind.rv, so it must come after createContentView. Because
     * autoAttach is false, registerCheckADShow is always called on the list.
     */
    private val rvAdapter by lazy {
        val rvAdapter = FaqAdapter()
        rvAdapter.setOnItemClickListener(SleepFaqItemClickListener(rvAdapter, this@SleepFaqFragment))
        if (!autoAttach) {
            rvAdapter.registerCheckADShow(mViewBind.rv)
        }
        rvAdapter
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mViewBind.rv?.apply {
            layoutManager = LinearLayoutManager(requireAppActivity())
            val dp16 = DisplayUtils.fragmentDpToPx(this@SleepFaqFragment, 16)
            val dp6 = DisplayUtils.fragmentDpToPx(this@SleepFaqFragment, 6)
            mViewBind.rv?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Article rows get 16dp side margins and 6dp vertical margins, while ad rows are
                // drawn edge to edge. The last row's bottom is then set to 20dp, whatever its
                // type.
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = (parent.layoutManager as LinearLayoutManager).getPosition(view)
                    if (rvAdapter.getItemViewType(position) != DataType.AD16_BIG.ordinal) {
                        outRect.bottom = dp6
                        outRect.top = dp6
                        outRect.right = dp16
                        outRect.left = dp16
                    } else {
                        outRect.left = 0
                        outRect.right = 0
                        outRect.top = 0
                        outRect.bottom = 0
                    }
                    if (position == rvAdapter.itemCount - 1) {
                        outRect.bottom = DisplayUtils.fragmentDpToPx(this@SleepFaqFragment, 20)
                    }
                }
            })
            mViewBind.swipeRefresh?.setColorSchemeColors(ContextCompat.getColor(requireAppActivity(), R.color.c5))
            mViewBind.swipeRefresh?.setOnRefreshListener {
                this@SleepFaqFragment.refresh()
            }
            mViewBind.rv?.setPaddingRelative(0, 0, 0, bottomPadding)
            adapter = rvAdapter
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    fun refresh() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The prefix chosen here is only used for the canShowAd checks; getPlaceId picks its
            // own prefix from the loaded data.
            var adPlaceId = if (useSleepArticles) "SleepArticlesList_" else "FaqList_"
            if (!TextUtils.isEmpty(this@SleepFaqFragment.adPlaceId)) {
                adPlaceId = this@SleepFaqFragment.adPlaceId
            }
            // Only the second element of the returned pair is used. The second argument is true
            // when FAQs rather than sleep articles are wanted.
            val allItem = SleepArticlesRepository.instance.getRecommendList(-1, !useSleepArticles, null, null).second
            // When there is no data, the empty view is shown and the refresh spinner is stopped.
            // The empty view's retry action calls refresh again.
            if (allItem.isEmpty()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    val binding = mViewBind
                    binding.viewEmpty.visibility = View.VISIBLE
                    binding.swipeRefresh?.isRefreshing = false
                    binding.viewEmpty.refresh {
                        refresh()
                    }
                }
            } else {
                var tempList = allItem
                val items = mutableListOf<SleepFaqItem>()
                if (maxItems != -1) {
                    // The cap never exceeds the list size. For example, maxItems 5 with 3 entries
                    // gives subList(0, 3).
                    tempList = allItem.subList(0, min(maxItems, allItem.size))
                }
                // Ad keys start at 1 and increase, so each ad slot keeps a distinct key from
                // getPlaceId.
                var position = 1
                // With firstItemAd false and adInterval 3, count is index + 1, so ads follow
                // indexes 2 and 5. With firstItemAd true, an ad follows index 0, and after that
                // count equals index, so ads follow indexes 3 and 6. position increases for each
                // ad added, so every ad slot gets a distinct key.
                tempList.forEachIndexed { index, pricePlan ->
                    items.add(SleepFaqItem(DataType.Faq_List, pricePlan))
                    if (AdControl.canShowAd(ADType.NATIVE, adPlaceId)) {
                        // 控制广告展示在第一条, 因为第一条count在循环中index是0
                        if (firstItemAd && index == INITIAL_VALUE && AdControl.canShowAd(ADType.NATIVE, adPlaceId)) {
                            items.add(SleepFaqItem(DataType.AD16_BIG, index = position++))
                        } else {
                            val count = if (firstItemAd) index else (index + 1)
                            if (count % adInterval == INITIAL_VALUE) {
                                items.add(SleepFaqItem(DataType.AD16_BIG, index = position++))
                            }
                        }
                    }
                }
                // If ads are allowed but none was inserted, one ad is appended at the end. For
                // example, 2 entries with an interval of 3 end up with a trailing ad.
                if (AdControl.canShowAd(ADType.NATIVE, adPlaceId)) {
                    if (items.isNotEmpty()) {
                        val notEmpty = items.filter { it.type == DataType.AD16_BIG }.isEmpty()
                        if (notEmpty) {
                            items.add(SleepFaqItem(DataType.AD16_BIG, index = position++))
                        }
                    }
                }
                // The views and the adapter are only touched on the main thread, after the list
                // has been built on IO.
                withContext(Dispatchers.Main) {
                    val binding = mViewBind
                    binding.viewEmpty.visibility = View.GONE
                    binding.swipeRefresh?.isRefreshing = false
                    rvAdapter.setList(items)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded only while it is empty, so coming back to a loaded screen does not
        // rebuild it.
        if (rvAdapter.itemCount == 0) {
            refresh()
        }
    }

    /**
     * Each VipStateEvent, delivered while the fragment is resumed, rebuilds the list, so the ad
     * rows are checked again against canShowAd.
     */
    override fun onInitData() {
        val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        eventBusCore.observeEvent(
            this,
            VipStateEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { _: VipStateEvent ->
            refresh()
        }
    }

    inner class FaqAdapter : BaseDataAdapter<SleepFaqItem>() {
        init {
            addItemType(DataType.Faq_List.ordinal, R.layout.item_sleep_faq)
            addItemType(DataType.AD16_BIG.ordinal, R.layout.layout_native_16_big_placeholder)
        }

        /**
         * The prefix is SleepArticlesList_ when the first row's articles have type 2, and FaqList_
         * otherwise; the fragment's adPlaceId replaces it when non-empty. For example, an ad row
         * with index 2 in a FAQ list gets FaqList_2.
         */
        override fun getPlaceId(item: SleepFaqItem): String {
            val adPlaceId = if (data.first().articles?.type == 2) "SleepArticlesList_" else "FaqList_"
            return (if (!TextUtils.isEmpty(this@SleepFaqFragment.adPlaceId)) this@SleepFaqFragment.adPlaceId else adPlaceId) + "${item.index}"
        }

        /**
         * Ad rows get no binding here beyond super.convert. An article row whose articles are null
         * is left unbound.
         */
        override fun convert(holder: BaseViewHolder, item: SleepFaqItem) {
            super.convert(holder, item)
            when (item.type) {
                DataType.Faq_List -> {
                    val faq = item.articles ?: return
                    val coverImageView = holder.getView<ShapeableImageView>(R.id.iv_cover)
                    // A non-null image url is passed through CalendarHelper.getConfigValue, with
                    // the raw url as the last argument; a null url is passed to Glide as null.
                    Glide.with(coverImageView).load(faq.imgUrl?.let { CalendarHelper.getConfigValue(ConfigRepository, it, "<this>", it) }).into(coverImageView)
                    holder.setText(R.id.tv_title, faq.title)
                    holder.setText(R.id.tv_content, faq.content)
                }
                DataType.AD16_BIG -> {}
                else -> Unit
            }
        }
    }
}
