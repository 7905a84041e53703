/*
 * Keeps the reader state in step with scrolling. When scrolling stops, it loads the neighbouring
 * chapter once the list reaches an end, then rebinds newly visible ad pages. On each scroll it
 * takes the last visible page to set the header title and counter, and updates iPageView's current
 * chapter, page list and page. It starts a preload when the reader moves into a later chapter.
 * When an ad page that has not yet been shown becomes the first fully visible item, scrolling is
 * locked and an AdCountDownTimer is started.
 */
package com.health.luna.business.book.read.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listener2.AdCountDownTimer

class ReadScrollViewScrollListener(private val readScrollView: ReadScrollView) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                readScrollView.run {
                    // Only loads when the touch listener left touchLoad false, meaning it did not
                    // load on this gesture, and scrolling is not locked.
                    if (!touchLoad && canScroll) {
                        if (!recyclerView.canScrollVertically(1)) { // 手指不能向上滑动了
                            ReadScrollView.tryLoadNext(this)
                        } else if (!recyclerView.canScrollVertically(-1)) { // 手指不能向下滑动了
                            ReadScrollView.tryLoadPrev(this)
                        }
                    }
                    // 更新展示的信息
                    updateShowPosList()
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        readScrollView.run {
            if (readAdapter.pages == null || readAdapter.pages!!.isEmpty()) {
                return
            }
            // findLastVisibleItemPosition returns -1 when nothing is visible; the clamps keep the
            // index between 0 and size - 1.
            var lastPosition = layoutManager.findLastVisibleItemPosition()
            if (lastPosition >= readAdapter.pages!!.size) {
                lastPosition = readAdapter.pages!!.size - 1
            }
            if (lastPosition <= 0) {
                lastPosition = 0
            }

            // 设置title
            val page = readAdapter.pages!![lastPosition]
            if (page.isNextAd) {
                binding.icTop.chapterTitleText.text =
                    this.resources.getString(R.string.App_Book_Text17)
                this.binding.icTop.chapterTitleText.visibility = View.VISIBLE
            } else {
                this.binding.icTop.chapterTitleText.visibility = View.GONE
            }
            // Counts within the page's own chapter, from page.position and that chapter's list in
            // holderCache, because the adapter list may hold several chapters, e.g. chapter 0,
            // bookInfoPageNum 1, position 5 of 11 pages shows "5/10"; a chapterId missing from
            // holderCache throws.
            if (page.chapterPos == 0) {
                if (page.position < this.iPageView.pageConfig.bookInfoPageNum) {
                    this.binding.icTop.pageText.text = ""
                } else {
                    this.binding.icTop.pageText.text = String.format(
                        Locale.ENGLISH, "%d/%d",
                        page.position + 1 - iPageView.pageConfig.bookInfoPageNum,
                        readAdapter.holderCache[page.chapterId.toString()]!!.size - iPageView.pageConfig.bookInfoPageNum
                    )
                }
            } else {
                this.binding.icTop.pageText.text = String.format(
                    Locale.ENGLISH,
                    "%d/%d",
                    page.position + 1,
                    readAdapter.holderCache[page.chapterId.toString()]!!.size
                )
            }

            // The old chapter is kept before it is overwritten, so the direction of the change can
            // be checked.
            val chapterPos = iPageView.curChapterPos
            if (iPageView.curChapterPos != page.chapterPos) {
                iPageView.curPageList =
                    readAdapter.holderCache[page.chapterId.toString()]!!
                iPageView.curChapterPos = page.chapterPos
                iPageView.curPage = page
                // down
                if (page.chapterPos > chapterPos) {
                    iPageView.lifecycleCoroutineScope.launch(
                        Dispatchers.Default
                    ) {
                        pageLoader.preloadNextChapter()
                    }
                }
            } else {
                // Within the same chapter, curPage is written only when it is null or points at
                // another position.
                if (iPageView.curPage != null && iPageView.curPage!!.position != page.position) {
                    iPageView.curPage = page
                } else if (iPageView.curPage == null) {
                    iPageView.curPage = page
                }
            }

            // Values above 0 leave out both -1, where no item is fully visible, and the very first
            // item.
            val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (firstPosition > 0) {
                val firstAd = readAdapter.pages!![firstPosition]
                if (firstAd.pageType == firstAd.typeAd &&
                    !middleAdAlreadyDownList.contains(firstAd.chapterId)
                ) {
                    // canScroll false makes the layout manager refuse vertical scrolling and
                    // stopScroll halts any fling, so the list stays on the ad while the timer
                    // runs.
                    canScroll = false
                    binding.rvContent.stopScroll()
                    // 加入列表
                    middleAdAlreadyDownList.add(firstAd.chapterId)

                    // 启动定时器
                    if (countDownTimer != null) {
                        countDownTimer!!.cancel()
                    }
                    countDownTimer =
                        AdCountDownTimer(this, firstPosition)
                    countDownTimer!!.start()
                } else if (firstAd.pageType != firstAd.typeAd) {
                    // Any fully visible top page that is not an ad lifts the lock.
                    canScroll = true
                }
            }

        }
    }
}
