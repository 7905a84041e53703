/*
 * Shows the user's reading history as a three-column grid of book covers, with a native ad slot
 * above it. onViewReady loads the ad and asks BookHistoryModel for the history. The list comes
 * back through the historyList observer, which either shows the empty view or passes the rows to
 * the lazily built BookHistoryAdapter. The adapter wires up the RecyclerView only when it is first
 * used, which is when the first non-empty list arrives.
 */
package com.health.luna.business.book.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.ad.AdControl
import com.health.luna.business.book.viewmodel.BookHistoryModel
import com.health.luna.business.book.viewmodel.BookHistoryModel.HistoryPageData
import com.health.luna.databinding.ActivityBookHistoryBinding
import com.health.luna.model.DataType
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.widget.CoverImageView
import click.bindClick as clickThrottle
import ui.pager.DensityUtils
import numbers.round as formatFloat
import app.book.ui.BookHistoryAdListener
import app.book.ui.BookHistoryClickListener
import poly.ad.core.NativeType
import util.WindowInsetsHelper

class BookHistoryActivity : BaseActivity<BookHistoryModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun isAnswerPage(): Boolean {
        return true
    }

    override fun onViewReady() {
        // If no ad is shown, the ad container is collapsed so it takes no space.
        AdControl.showNative(
            binding.adBinding.rlAd,
            NativeType.Native1,
            "MyBookHistory",
            onNotShow = { binding.adBinding.rlAd.visibility = View.GONE },
            callback = BookHistoryAdListener(binding)
        )
        // The result is read through historyList, which observeNetworkState observes.
        viewModel.requestHistoryBook()
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowInsetsHelper.applyStatusBarMargin(0, binding.backImage)
        binding.backImage.clickThrottle {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun observeNetworkState() {
        viewModel.historyList.observe(this) { list ->
            if (list.isEmpty()) {
                this.showEmptyView(binding.rootView)
            } else {
                this.hideEmptyView(binding.rootView)
                rvAdapter.value.setList(list)
            }
        }
    }

    override fun getLayoutView(): View {
        binding = ActivityBookHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    lateinit var binding: ActivityBookHistoryBinding

    /**
     * This is built once, on first access, and building it also configures the RecyclerView, so it
     * must not be read before getLayoutView has set binding.
     */
    val rvAdapter: Lazy<BookHistoryAdapter> = lazy {
        BookHistoryAdapter().apply {
            binding.historyRecycler.layoutManager = GridLayoutManager(this@BookHistoryActivity, 3)
            // This stops a second spacing decoration being added if one is already attached.
            if (binding.historyRecycler.itemDecorationCount <= 0) {
                binding.historyRecycler.addItemDecoration(SpaceItemDecoration())
            }
            // A blank 30dp-high header adds space above the first row of covers.
            val headView = View(this@BookHistoryActivity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DensityUtils.dpToPx(30.0f)
                )
            }
            addHeaderView(headView, -1, LinearLayout.VERTICAL)
            registerCheckADShow(binding.historyRecycler)
            binding.historyRecycler.adapter = this
            setOnItemClickListener(BookHistoryClickListener(this, this@BookHistoryActivity))
        }
    }

    inner class BookHistoryAdapter(placeId: String = "") : BaseDataAdapter<HistoryPageData>() {
        var prefix: String = placeId

        init {
            prefix = ""
            addItemType(DataType.Data.ordinal, R.layout.item_book_history)
        }

        /**
         * For example, adPos 3 gives the key "3".
         */
        override fun getPlaceId(item: HistoryPageData): String {
            return prefix + item.adPos
        }

        override fun convert(holder: BaseViewHolder, item: HistoryPageData) {
            super.convert(holder, item)
            item.bookRecord?.let {
                holder.getView<CoverImageView>(R.id.ivCover).also { imageView ->
                    Glide.with(imageView).load(it.fullCover).into(imageView)
                }
                holder.setText(R.id.tvName, it.bookName)
                // One is added to chapterPos so the last chapter counts as complete: chapterPos 4
                // of chapterCount 10 gives 5 / 10 * 100 = 50, and chapterPos 9 gives 100.
                val progress =
                    (it.chapterPos + 1).toFloat() / it.chapterCount.toFloat() * 100.0f
                holder.getView<ContentLoadingProgressBar>(R.id.readPro)
                    .setProgress(progress.toInt())
                holder.setText(
                    R.id.tvPro,
                    progress.formatFloat(2).toString() + "%"
                )
            }
        }
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        private val spacing = DensityUtils.dpToPx(9.0f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Each item gets 9dp on both sides, so neighbouring covers are 18dp apart and the
            // outer columns sit 9dp from the edges. Every item, including the header, also gets
            // 20dp above it.
            outRect.right = spacing
            outRect.left = spacing
            outRect.top = DensityUtils.dpToPx(20.0f)
        }
    }

}
