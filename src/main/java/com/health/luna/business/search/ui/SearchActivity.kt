/*
 * Runs a search screen that shows search history and hot articles in a scrolling home view, and
 * switches to a result list or an empty view when results arrive. History taps call performSearch,
 * which asks the view model for articles; the searchResults observer then moves the keyword to the
 * front of the stored history and fills searchAdapter. Native ads go into Native6 list rows as
 * those rows scroll into view, and refreshVisibleRect loads ads into the hot section. Emptying the
 * search box brings back the home view.
 */
package com.health.luna.business.search.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.ui.PlaceholderAdListener
import app.search.ui.SearchActivityRefreshTask
import app.search.ui.SearchActivityReloadTask
import app.search.ui.SearchEditorActionListener
import app.search.ui.SearchScrollListener
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.ad.AdControl
import com.health.luna.business.search.SearchRepository
import com.health.luna.business.search.viewmodel.SearchModel
import com.health.luna.ui.adapter.ScrollVisibilityTracker
import com.health.luna.databinding.ActivitySearchBinding
import com.health.luna.model.DataType
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.health.luna.utils.LogUtil
import ui.pager.DensityUtils
import util.WindowUtils
import poly.ad.core.ADType
import poly.ad.core.NativeType
import util.MmkvStore
import util.WindowInsetsHelper
import java.util.Locale

class SearchActivity : BaseActivity<SearchModel>() {
    /**
     * Assigned in getLayoutView, and every other member reads it, so getLayoutView has to run
     * before initData, onViewReady or the observers touch any view.
     */
    private lateinit var binding: ActivitySearchBinding

    private val handler = Handler(Looper.getMainLooper())

    override fun isAnswerPage(): Boolean {
        return true
    }

    /**
     * Shows or hides the history block from the stored list, then asks for hot articles, whose
     * result arrives in the hotArticles observer.
     */
    override fun onViewReady() {
        updateRecordVisibility()
        viewModel.requestHotArticles()
    }

    override fun initData(bundle: Bundle?) {
        WindowUtils.setupWindow(window)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)
        // The back icon calls this same callback, so a back press and a tap on the icon both end
        // in finish().
        val backCallback =
            onBackPressedDispatcher.addCallback {
                finish()
            }
        ViewClickBinder.bind(binding.ivBack) {
            backCallback.handleOnBackPressed()
        }

        // Stores a new empty list both in SearchRepository and under KEY_SEARCH_TEXT_LIST;
        // updateRecordVisibility then finds it empty and hides the record view.
        val callback: () -> Unit = {
            val list = mutableListOf<String>()
            SearchRepository.searchTexts = list
            MmkvStore.putList("KEY_SEARCH_TEXT_LIST", list, true)
            updateRecordVisibility()
        }
        ViewClickBinder.bind(binding.viewRecord.binding.ivDel) {
            callback()
        }
        // A tapped history entry fills the box and is searched right away.
        binding.viewRecord.itemClick = {
            binding.etSearch.setText(it)
            performSearch(it)
        }
        // Setting empty text fires afterTextChanged below with a blank value, which brings back
        // the home content.
        ViewClickBinder.bind(binding.ivClean) {
            binding.etSearch.setText("")
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only blank text is acted on: the home content returns, and both the result list and
            // the empty view are hidden. Non-blank edits change nothing here.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.toString().isBlank()) {
                        LogUtil.debugWithTag("Searching close", "FloLog")
                        updateRecordVisibility()
                        binding.nsvContent.visibility = View.VISIBLE
                        binding.rvData.visibility = View.GONE
                        binding.viewEmpty.visibility = View.GONE
                    }
                }
            }
        }
        binding.etSearch.apply {
            addTextChangedListener(watcher)
            setOnEditorActionListener(SearchEditorActionListener(this@SearchActivity, binding))
        }
        binding.nsvContent.setOnScrollChangeListener(SearchScrollListener(this@SearchActivity))
        // Each time the visible rows change, every Native6 row that is at least partly on screen
        // gets an ad once; the row view's tag records this and is reset when the row leaves the
        // screen, so the ad can load again later.
        binding.rvData.let { view ->
            view.addOnScrollListener(
                ScrollVisibilityTracker(view, object : ScrollVisibilityTracker.NoOpItemVisibilityListener() {
                    override fun onVisibleItemsChanged(items: ArrayList<Int>, isFromScrollStop: Boolean) {
                        // The rect is overwritten with the list's own visible part, and the whole
                        // pass is skipped while the list is fully off screen.
                        val visibleRect = Rect()
                        binding.rvData.getHitRect(visibleRect)
                        if (binding.rvData.getLocalVisibleRect(visibleRect)) {
                            val layoutManager = binding.rvData.layoutManager
                            searchAdapter.data.forEachIndexed { itemIndex, item ->
                                if (item.type == DataType.Native6) {
                                    val childView = layoutManager?.findViewByPosition(itemIndex)
                                    if (childView != null && childView.getLocalVisibleRect(visibleRect)) {
                                        if (childView.tag != true) {
                                            val holder =
                                                binding.rvData.findViewHolderForLayoutPosition(itemIndex) as BaseViewHolder
                                            val placeholderAdImg: View = holder.getView(R.id.placeholderAd)
                                            // An ad is shown when one is ready or the placeholder
                                            // is still visible; otherwise the tag stays unset and
                                            // the next visibility change tries again. The lambda
                                            // hides the row's first child, and the placement name
                                            // carries requestArticleSize, e.g. Post_List_10 for a
                                            // value of 10.
                                            if (AdControl.isAdReady(ADType.NATIVE) || placeholderAdImg.visibility == View.VISIBLE) {
                                                childView.tag = true
                                                AdControl.showNative(
                                                    holder.getView<ViewGroup>(R.id.rl_ad),
                                                    NativeType.Native6,
                                                    "Post_List_${item.requestArticleSize}",
                                                    {
                                                        (holder.itemView as ViewGroup)
                                                            .getChildAt(0).visibility = View.GONE
                                                    },
                                                    PlaceholderAdListener(holder)
                                                )
                                            }
                                        }
                                    } else {
                                        // Also reached when the row is not laid out, in which case
                                        // childView is null and nothing is reset.
                                        childView?.tag = false
                                    }
                                }
                            }
                        }
                    }
                }).createScrollListener()
            )
        }
    }

    /**
     * Loads ads only while the hot section is at least partly visible inside the scroll view, and
     * passes on the rect found by that check.
     */
    fun refreshVisibleRect() {
        val visibleRect = Rect()
        binding.nsvContent.getHitRect(visibleRect)
        val isVisible = binding.viewHot.getLocalVisibleRect(visibleRect)
        if (!isVisible) return
        binding.viewHot.loadVisibleAds(visibleRect)
    }

    /**
     * A blank query sends no request, but the keyboard is still hidden when some view has focus
     * and the input method is active.
     */
    fun performSearch(query: String) {
        LogUtil.debug("Searching for: $query")
        if (query.isNotBlank()) viewModel.requestSearchArticles(query)
        this@SearchActivity.currentFocus?.let { view ->
            view.context?.let { context ->
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isActive) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
    }

    /**
     * Built on first access, from setList or from the scroll tracker, which also sets the layout
     * manager, 20dp top spacing per row, the adapter itself, the item click listener and an 80dp
     * blank footer.
     */
    private val searchAdapter: SearchAdapter by lazy {
        SearchAdapter().apply {
            binding.rvData.layoutManager = LinearLayoutManager(this@SearchActivity, RecyclerView.VERTICAL, false)
            binding.rvData.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    // A view with no adapter position (-1) gets no spacing.
                    if (position >= 0) {
                        // 每个子项顶部留出间距
                        outRect.top = DensityUtils.dpToPx(20f)
                    }
                }
            })
            binding.rvData.adapter = this
            setOnItemClickListener(SearchItemClickListener(this))
            addFooterView(View(this@SearchActivity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DensityUtils.dpToPx(80f)
                )
            })
        }
    }

    override fun getLayoutView(): View {
        binding = ActivitySearchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun observeNetworkState() {
        // Null values are ignored; otherwise the hot view is filled and SearchActivityRefreshTask
        // is posted to the list, so it runs after the current work on the main thread.
        viewModel.hotArticles.observe(this) {
            it ?: return@observe
            binding.viewHot.setData(it)
            binding.rvData.post(SearchActivityRefreshTask(this@SearchActivity))
        }
        // Any result, even an empty one, hides the home content; null or empty results show the
        // empty view in place of the list.
        viewModel.searchResults.observe(this) {
            binding.nsvContent.visibility = View.GONE
            if (it.isNullOrEmpty()) {
                binding.rvData.visibility = View.GONE
                binding.viewEmpty.visibility = View.VISIBLE
            } else {
                binding.rvData.visibility = View.VISIBLE
                binding.viewEmpty.visibility = View.GONE

                // The first item's keyword becomes the history entry. A keyword already stored
                // moves to the front. A new keyword is inserted at the front after trimming: with
                // 31 stored, the last 3 are dropped, leaving 28, and the new one makes 29; with 30
                // stored nothing is dropped and the list grows to 31.
                val currentText = it[0].keyword
                val list = SearchRepository.searchTexts.toMutableList()
                if (list.contains(currentText)) {
                    list.remove(currentText)
                    list.add(0, currentText)
                } else {
                    if (list.size > 30) {
                        list.subList(list.size - 3, list.size).clear()
                    }
                    list.add(0, currentText)
                }
                SearchRepository.searchTexts = list
                MmkvStore.putList("KEY_SEARCH_TEXT_LIST", list, true)

                searchAdapter.setList(it)
                binding.rvData.post(SearchActivityReloadTask(this@SearchActivity))
            }
        }
    }

    /**
     * Reads the repository list on each call, so it has to run after every change to
     * SearchRepository.searchTexts to keep the record view in step.
     */
    fun updateRecordVisibility() {
        if (SearchRepository.searchTexts.isNotEmpty()) {
            binding.viewRecord.visibility = View.VISIBLE
            binding.viewRecord.setData(SearchRepository.searchTexts)
        } else {
            binding.viewRecord.visibility = View.GONE
        }
    }

    /**
     * Two row types, keyed by DataType ordinal: article rows are bound in convert, while Native6
     * rows get nothing there and are filled by the scroll tracker in initData.
     */
    inner class SearchAdapter : BaseMultiItemQuickAdapter<SearchModel.ArticleAndAdData, BaseViewHolder>(null) {

        init {
            addItemType(DataType.Data.ordinal, R.layout.item_search_article)
            addItemType(DataType.Native6.ordinal, R.layout.layout_native_6_placeholder)
            addChildClickViewIds(R.id.cl_item)
        }

        override fun convert(holder: BaseViewHolder, item: SearchModel.ArticleAndAdData) {
            if (holder.itemViewType == DataType.Data.ordinal) {
                val articleInfo = item.articleInfo
                // With no cover, any image Glide loaded into this recycled view is cleared, so an
                // earlier cover does not stay. A null articleInfo leaves the row unbound.
                articleInfo?.let { info ->
                    info.getArticleCover()?.let { url ->
                        CalendarHelper.requestConfig(
                            ConfigRepository,
                            url,
                            "<this>",
                            url,
                            Glide.with(holder.getView<ImageView>(R.id.iv_img).context)
                        )
                            .into(holder.getView<ImageView>(R.id.iv_img))
                    } ?: Glide.with(holder.getView<View>(R.id.iv_img).context).clear(holder.getView<ImageView>(R.id.iv_img))
                    holder.setText(R.id.tv_sub_title, info.description)
                    val title = info.title
                    val highColor = ContextCompat.getColor(
                        holder.getView<ImageView>(R.id.iv_img).context,
                        R.color.c5
                    )
                    val target = item.keyword
                    val text = if (title == null) {
                        SpannableString("")
                    } else {
                        SpannableString(title).apply {
                            val flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            setSpan(null, 0, title.length, flag)
                            val lowerText = title.lowercase(Locale.getDefault())
                            val lowerTarget = target.lowercase(Locale.getDefault())
                            // The highlight ignores case and covers only the first match: for the
                            // title "Sleep and sleep tips" and the keyword "SLEEP", characters 0
                            // to 5 get the R.color.c5 color.
                            val start = lowerText.indexOf(lowerTarget)
                            if (start != -1) {
                                setSpan(
                                    ForegroundColorSpan(highColor),
                                    start,
                                    start + target.length,
                                    flag
                                )
                            }
                        }
                    }
                    holder.setText(R.id.tv_title, text)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
