/*
 * Shows a book's pages as a vertical RecyclerView list through ReadAdapter, with a header that
 * holds the chapter title and a page counter. setPageList replaces the list with one chapter and
 * caches it by chapterId in holderCache. tryLoadNext and tryLoadPrev add the neighbouring chapter
 * at either end: they load it on Dispatchers.Default and change the adapter on Main. The lateinit
 * fields throw if read before they are set. canScroll, touchLoad, temY and showPosList are state
 * shared with the scroll, touch and layout-manager classes of this package.
 */
package com.health.luna.business.book.read.ui

import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.book.read.PageLoader
import com.health.luna.business.book.read.adapter.ReadAdapter
import com.health.luna.business.book.read.model.TxtPage
import com.health.luna.databinding.LayoutPageScrollViewBinding
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listener2.AdCountDownTimer
import app.listener2.IPageView
import app.reader.settings.ReadSettingsStore

class ReadScrollView : LinearLayout {
    /**
     * Y of the last ACTION_DOWN, written by ReadScrollViewTouchListener and compared with the
     * ACTION_UP Y to get the drag direction and distance.
     */
    var temY = 0f
    /**
     * ReadScrollViewLayoutManager returns this from canScrollVertically, so false freezes vertical
     * scrolling; setItemPos and the idle-time chapter loading also do nothing while it is false.
     */
    var canScroll = true
    val binding: LayoutPageScrollViewBinding
    /**
     * Set true on each ACTION_DOWN and cleared on ACTION_UP unless a drag over a chapter that fits
     * on screen should load a neighbour; the scroll listener loads at the list ends only while it
     * is false.
     */
    var touchLoad = true
    /**
     * Adapter positions that were visible at the last updateShowPosList call; an ad page not in it
     * is treated as newly shown and rebound.
     */
    var showPosList = ArrayList<Int>()

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutPageScrollViewBinding.inflate(inflater, this, true)
    }

    /**
     * chapterIds whose ad page has already locked scrolling, so each chapter's ad stops the reader
     * only once.
     */
    lateinit var middleAdAlreadyDownList: MutableList<Long>
    lateinit var iPageView: IPageView
    lateinit var readAdapter: ReadAdapter

    lateinit var layoutManager: LinearLayoutManager

    lateinit var pageLoader: PageLoader

    /**
     * An out-of-range position falls back to 0, e.g. position 12 with 10 pages opens page 0; a
     * null or empty list leaves the view unchanged.
     */
    fun setPageList(position: Int, pageLists: List<TxtPage>?) {
        var mPosition = position
        if (pageLists.isNullOrEmpty()) {
            return
        }

        if (TextUtils.isEmpty(pageLists[0].chapterId.toString())) {
            return
        }

        if (mPosition >= pageLists.size) {
            mPosition = 0
        }
        val page = pageLists[mPosition]

        // holderCache maps a chapterId string to that chapter's full page list; the scroll
        // listener reads it for the counter's total.
        readAdapter.holderCache.put(page.chapterId.toString(), pageLists)

        // The list object is cleared and refilled, not replaced, so the adapter keeps its
        // reference; a null pages list throws here.
        val pages = readAdapter.pages!!
        pages.clear()
        pages.addAll(pageLists)

        readAdapter.notifyDataSetChanged()
        binding.rvContent.scrollToPosition(mPosition) // 跳转到某一位置
        if (page.isNextAd) {
            binding.icTop.chapterTitleText.text =
                this.resources.getString(R.string.App_Book_Text17)
            this.binding.icTop.chapterTitleText.visibility = View.VISIBLE
        } else {
            this.binding.icTop.chapterTitleText.visibility = View.GONE
        }
        // The first bookInfoPageNum pages of chapter 0 get no number and the count leaves them
        // out, e.g. bookInfoPageNum 2, 12 pages, mPosition 4 shows "3/10".
        if (page.chapterPos == 0) {
            if (mPosition < iPageView.pageConfig.bookInfoPageNum) {
                binding.icTop.pageText.text = ""
            } else {
                this.binding.icTop.pageText.text = String.format(
                    Locale.ENGLISH, "%d/%d",
                    mPosition + 1 - iPageView.pageConfig.bookInfoPageNum,
                    readAdapter.pages!!.size - iPageView.pageConfig.bookInfoPageNum
                )
            }
        } else {
            // Other chapters count every page from 1, e.g. mPosition 0 of 8 pages shows "1/8".
            this.binding.icTop.pageText.text = String.format(
                Locale.ENGLISH, "%d/%d", mPosition + 1,
                readAdapter.pages!!.size
            )
        }

        // Posted so the visible range is read after the RecyclerView has laid out the new list and
        // applied the jump.
        binding.rvContent.post {
            updateShowPosList()
        }
    }

    /**
     * Only the root uses bgColor; the header texts and back icon are tinted with the fontColor
     * resource of the current ReadSettingsStore background style.
     */
    fun setBgColor(bgColor: Int) {
        binding.root.setBackgroundColor(bgColor)
        binding.icTop.chapterTitleText.setTextColor(
            this.resources.getColor(
                ReadSettingsStore.getBgStyle().fontColor
            )
        )
        binding.icTop.pageText.setTextColor(
            this.resources.getColor(
                ReadSettingsStore.getBgStyle().fontColor
            )
        )
        binding.icTop.backIcon.setColorFilter(
            ContextCompat.getColor(
                this.context,
                ReadSettingsStore.getBgStyle().fontColor
            ), PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Smooth-scrolls to a page; ignored while there are no pages, while scrolling is locked, or
     * for a position outside 0 until size.
     */
    fun setItemPos(position: Int) {
        if (readAdapter.pages == null || readAdapter.pages!!.isEmpty() || !canScroll) {
            return
        }

        if (position >= 0 && position < readAdapter.pages!!.size) {
            binding.rvContent.smoothScrollToPosition(position)
        }
    }

    /**
     * Clamps the visible range to valid indices, rebinds ad pages that were not visible last time,
     * then stores the new range, e.g. first -1 and last 3 become 0..3.
     */
    fun updateShowPosList() {
        val pages = readAdapter.pages
        if (pages.isNullOrEmpty()) { // 空判断
            return
        }
        val linearLayoutManager: LinearLayoutManager = layoutManager
        var start = linearLayoutManager.findFirstVisibleItemPosition()
        start = if (start < 0) { // 头项不可见
            0
        } else {
            start
        }
        var abs = linearLayoutManager.findLastVisibleItemPosition()
        abs = if (abs >= pages.size) {
            pages.size - 1
        } else {
            abs
        }
        // With nothing visible the range is 0..-1, so nothing is rebound and showPosList keeps its
        // old entries.
        if (abs < start) {
            return
        }

        for (i in start..abs) {
            val page = pages[i]
            if (page.pageType == page.typeAd) {
                if (!showPosList.contains(i)) {
                    // Posted so the item change is not issued during the layout or scroll callback
                    // that called this method.
                    binding.rvContent.post {
                        readAdapter.notifyItemChanged(i)
                    }
                }
            }
        }

        showPosList.clear()
        for (i in start..abs) {
            showPosList.add(i)
        }
    }

    /**
     * Timer started by the scroll listener when an ad page locks scrolling; the old one is
     * cancelled before a new one takes its place.
     */
    var countDownTimer: AdCountDownTimer? = null

    companion object {
        const val DEFAULT_POSITION = 0

        /**
         * Loads the chapter after the one of the last visible page when chapterList has one, e.g.
         * 20 pages ending in chapter 3 of 10 loads chapter 4 and inserts its pages at 20.
         */
        fun tryLoadNext(view: ReadScrollView) {
            if (!view.iPageView.canTurnPage(true)) {
                return
            }
            var lastPosition = view.layoutManager.findLastVisibleItemPosition()
            if (lastPosition < 0) {
                return
            }
            lastPosition = if (lastPosition >= view.readAdapter.pages!!.size) {
                view.readAdapter.pages!!.size - 1
            } else {
                lastPosition
            }
            val chapterPos = view.readAdapter.pages!![lastPosition].chapterPos
            if (chapterPos + 1 < view.iPageView.chapterList.size) {
                view.iPageView.lifecycleCoroutineScope.launch(Dispatchers.Default) {
                    val data = view.pageLoader.loadData(chapterPos + 1)
                    withContext(Dispatchers.Main) {
                        if (data != null && data.isNotEmpty()) {
                            // 保存
                            val size = view.readAdapter.pages!!.size
                            view.readAdapter.holderCache.put(data[0].chapterId.toString(), data)
                            view.readAdapter.pages!!.addAll(data)
                            // Inserting at the old size leaves the index of every page already
                            // shown unchanged, so the scroll position holds.
                            view.readAdapter.notifyItemRangeInserted(size, data.size)
                        } else {
                            // A null or empty load sets iPageView.status to 2 and leaves the list
                            // unchanged.
                            view.iPageView.status = 2
                        }
                    }
                }
            }
        }

        /**
         * Prepends the chapter before the one of the first visible page; nothing happens for
         * chapter 0 or when canTurnPage(false) refuses.
         */
        fun tryLoadPrev(view: ReadScrollView) {
            if (!view.iPageView.canTurnPage(false)) {
                return
            }

            var firstPosition: Int = view.layoutManager.findFirstVisibleItemPosition()
            if (firstPosition < 0) {
                return
            }

            if (firstPosition >= view.readAdapter.pages!!.size) {
                firstPosition = view.readAdapter.pages!!.size - 1
            }
            var firstChapterPos: Int = view.readAdapter.pages!![firstPosition].chapterPos
            if (firstChapterPos - 1 >= 0) {
                view.iPageView.lifecycleCoroutineScope.launch(Dispatchers.Default) {
                    val data: List<TxtPage>? =
                        view.pageLoader.loadData(firstChapterPos - 1)
                    withContext(Dispatchers.Main) {
                        if (data != null && data.isNotEmpty()) {
                            // 保存
                            view.readAdapter.holderCache.put(data[0].chapterId.toString(), data)
                            view.readAdapter.pages!!.addAll(0, data)
                            view.readAdapter.notifyItemRangeInserted(0, data.size)
                            // Every old index shifted by data.size, so jumping to firstPosition +
                            // data.size keeps the same page on screen, e.g. first visible 0 with a
                            // 15-page previous chapter jumps to 15.
                            if (view.readAdapter.pages!!.size > data.size) {
                                view.binding.rvContent.scrollToPosition(firstPosition + data.size)
                            }
                        } else {
                            view.iPageView.status = 2
                        }
                    }
                }
            }
        }
    }
}
