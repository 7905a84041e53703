/*
 * Shows one category's books as a paged vertical list that grows when the user scrolls to the
 * bottom. The arguments give a category id and a sleep flag; the flag picks the row layout and
 * which DataType goes with each request. loadData asks BookModel for a page, and the pageData
 * observer turns each result into a list replace, an append, or an empty or error view with a
 * retry. A loading flag shared by the two blocks overlapping requests, and hasMore from the last
 * page stops further paging.
 */
package com.health.luna.business.book.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback3.CategoryFilter
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.book.viewmodel.BookModel
import com.health.luna.databinding.FragmentBookCategoryBinding
import com.health.luna.model.DataType
import com.health.luna.network.ApiResultType
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.widget.EmptyView
import com.health.luna.ui.widget.ErrorView
import ui.pager.DensityUtils
import app.book.ui.BookCategoryClickListener
import ui.pager.DensityUtils.dpToPx
import kotlin.properties.Delegates

class BookCategoryFragment : BaseFragment<BookModel>(), CategoryFilter {
    private var binding: FragmentBookCategoryBinding? = null

    companion object {
        private const val KEY_CATEGORY_ID = "KEY_CATEGORY_ID"
        private const val KEY_FROM_SLEEP = "KEY_FROM_SLEEP"
    }

    /**
     * Delegates.notNull throws if this is read before initViews assigns it, so loadData and the
     * adapter's place ids depend on initViews having run first.
     */
    private var categoryId: Long by Delegates.notNull()
    private var fromSleep = false
    var childCallback: CategoryFilter? = null

    /**
     * Set by loadData and cleared only when the pageData observer receives a result, so until then
     * every further load is dropped.
     */
    private var loading = false
    private var hasMore = true

    /**
     * Built on first access, and that access also wires the RecyclerView with its layout manager,
     * at most one decoration, this adapter, the click listener, a 90dp footer and
     * registerCheckADShow. Each wiring step is skipped if binding is still null at that moment.
     */
    private val bookAdapter by lazy {
        BookAdapter().apply {
            binding?.bookList?.layoutManager =
                LinearLayoutManager(this@BookCategoryFragment.mActivity, RecyclerView.VERTICAL, false)
            // Elvis binds tighter than the comparison, so this reads (count ?: 0) <= 0 and adds
            // the decoration only when the list has none yet.
            if (binding?.bookList?.itemDecorationCount ?: 0 <= 0) {
                binding?.bookList?.addItemDecoration(SpaceItemDecoration())
            }
            binding?.bookList?.adapter = this
            setOnItemClickListener(BookCategoryClickListener(this, this@BookCategoryFragment))
            // Blank 90dp spacer at the end of the list
            addFooterView(View(this@BookCategoryFragment.mActivity).apply {
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        dpToPx(90)
                    )
            })
            binding?.bookList?.let { registerCheckADShow(it) }
        }
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = DensityUtils.dpToPx(0f)
            } else {
                outRect.top = DensityUtils.dpToPx(0f)
            }
            outRect.left = DensityUtils.dpToPx(0f)
            outRect.right = DensityUtils.dpToPx(0f)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentBookCategoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onAfterInit() {
        loadData(true)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Missing arguments fall back to category 0 and the non-sleep layout and DataType.
        categoryId = arguments?.getLong(KEY_CATEGORY_ID, 0L) ?: 0L
        fromSleep = arguments?.getBoolean(KEY_FROM_SLEEP) ?: false
        binding?.bookList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once scrolling stops at the bottom
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    if (hasMore) {
                        loadData(false)
                    }
                }
            }
        })
    }

    private fun loadData(isRefresh: Boolean) {
        // A refresh asked for while a load-more is still running is dropped as well, not queued.
        if (loading) return

        loading = true
        viewModel.requestCategoryBook(
            isRefresh,
            categoryId,
            if (fromSleep) DataType.AD17_1 else DataType.AD17
        )
    }

    override fun checkRefresh() {
        if (!isAdded) {
            return
        }
        // An empty adapter means nothing has loaded yet or the last refresh cleared it, so it
        // loads from the start; otherwise it keeps the rows and calls postScrollCheck on the
        // adapter.
        if (bookAdapter.data.isEmpty()) {
            loadData(true)
        } else {
            bookAdapter.postScrollCheck()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun canShow(id: Int): Boolean {
        return true
    }


    override fun onInitData() {
        viewModel.pageData.observe(this) {
            // Taken from every result, errors included, before the result type is checked.
            hasMore = it.hasMore

            val isRefresh = it.isRefresh
            val dataList = it.bookDataList
            when (it.apiResultType) {
                // Errors and empty results act only on a refresh: the rows are cleared behind the
                // error view, whose retry reloads from the start. A failed load-more leaves the
                // shown rows untouched.
                ApiResultType.NetError -> if (isRefresh) {
                    binding?.rootView?.let { root ->
                        showErrorView(root) {
                            loadData(true)
                        }
                    }
                    bookAdapter.data.clear()
                    bookAdapter.notifyDataSetChanged()
                }

                ApiResultType.NoData -> if (isRefresh) {
                    binding?.rootView?.let { root ->
                        showEmptyView(root, true) { loadData(true) }
                    }
                    bookAdapter.data.clear()
                    bookAdapter.notifyDataSetChanged()
                }

                ApiResultType.OK -> if (isRefresh) {
                    // Hides any empty or error view left by an earlier refresh, located by their
                    // tags.
                    binding?.root?.let { root ->
                        root.findViewWithTag<EmptyView>(emptyViewTag)?.visibility = View.GONE
                        root.findViewWithTag<ErrorView>(errorViewTag)?.visibility = View.GONE
                    }
                    bookAdapter.setList(dataList)
                } else {
                    // A load-more with a null list appends nothing but still clears the loading
                    // flag below.
                    if (dataList != null) {
                        bookAdapter.addData(dataList)
                    }
                }

                else -> {}
            }

            // Reached for every result type, so even the ignored ones let loadData run again.
            loading = false
        }
    }

    inner class BookAdapter : BaseDataAdapter<BookModel.BookData>() {
        private var idPrefix: String = ""

        init {
            addChildClickViewIds(R.id.cl_item)
            idPrefix = "Cat_Book_"
            if (fromSleep) {
                addItemType(DataType.Data.ordinal, R.layout.item_category_book_sleep)
            } else {
                addItemType(DataType.Data.ordinal, R.layout.item_category_book)
            }
        }

        /**
         * Joins prefix, category and the item's adPos: category 12 with adPos 3 gives
         * Cat_Book_12_3.
         */
        override fun getPlaceId(item: BookModel.BookData): String {
            val catId = categoryId
            val adPos = item.adPos
            return "$idPrefix${catId}_$adPos"
        }

        override fun isAdEnabled(): Boolean {
            // With no childCallback this is false; the Long category id is narrowed to Int for the
            // check.
            return childCallback?.canShow(categoryId.toInt()) == true
        }

        override fun convert(helper: BaseViewHolder, entity: BookModel.BookData) {
            super.convert(helper, entity)
            when (entity.itemType) {
                DataType.Data.ordinal -> {
                    // Rows without bookInfo keep only what super.convert bound.
                    val bookItem = entity.bookInfo ?: return
                    Glide.with(context).load(bookItem.fullCover)
                        .into(helper.getView<ImageView>(R.id.ivCover))
                    helper.setText(R.id.tvName, bookItem.bookName)
                    // A null or empty author hides the line, and a filled one shows it again,
                    // which matters because rows are recycled.
                    if (bookItem.authorName.isNullOrEmpty()) {
                        helper.setGone(R.id.tvAuthor, true)
                    } else {
                        helper.setGone(R.id.tvAuthor, false)
                        helper.setText(R.id.tvAuthor, bookItem.authorName)
                    }
                    helper.setText(R.id.tvScore, bookItem.score.toString())
                }
            }
        }
    }
}
