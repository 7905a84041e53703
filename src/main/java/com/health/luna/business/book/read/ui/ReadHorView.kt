package com.health.luna.business.book.read.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2
import com.health.luna.business.book.read.PageLoader
import com.health.luna.business.book.read.adapter.ReadAdapter
import com.health.luna.business.book.read.model.Direction
import com.health.luna.business.book.read.model.TxtPage
import com.health.luna.databinding.LayoutPageHorViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listener2.AdCountDownTimer
import app.listener2.CoverPageTransformer
import app.listener2.IPageView
import app.listener2.LoadPrevUpdateRunnable

/**
 * Shows a chapter as horizontally swiped pages, with placeholder pages at either end that load the
 * neighbouring chapter when reached.
 */
class ReadHorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    val binding = LayoutPageHorViewBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var iPageView: IPageView

    lateinit var pageLoader: PageLoader

    var canScroll = true

    val pageController = CoverPageTransformer(this)

    private var adTimer: AdCountDownTimer? = null

    lateinit var middleAdAlreadyDownList: MutableList<Long>

    fun showPages(pos: Int, list: List<TxtPage>?) {
        // A null or empty page list leaves the pager untouched.
        if (list.isNullOrEmpty()) return
        // Pages are cached under the chapter id of their first page, which onPageSelected uses to
        // restore the page list when the chapter changes.
        readAdapter.holderCache[list[0].chapterId.toString()] = list

        val newList: MutableList<TxtPage> = ArrayList(list)
        // The "load previous" placeholder is added only when an earlier chapter exists, and "load
        // next" only when a later one does.
        if (iPageView.curChapterPos > 0) {
            val loadPre = TxtPage()
            loadPre.pageType = loadPre.typeLoadPre
            newList.add(0, loadPre)
        }
        if (iPageView.curChapterPos < iPageView.chapterList.size - 1) {
            val loadNext = TxtPage()
            loadNext.pageType = loadNext.typeLoadNext
            newList.add(loadNext)
        }

        // A leading "load previous" placeholder shifts every real page by one
        var newPos = pos
        val beforeItem = newList[0]
        if (beforeItem.pageType == beforeItem.typeLoadPre) {
            // For example, pos 3 in chapter 2 becomes item 4 once the placeholder is at index 0.
            newPos = pos + 1
        }

        val pages = readAdapter.pages!!
        pages.clear()
        pages.addAll(newList)
        readAdapter.notifyDataSetChanged()

        // Jumps without animation, so intermediate pages are not selected on the way.
        binding.viewPager.setCurrentItem(newPos, false)
    }

    fun turnPage(direction: Direction) {
        val isNext = direction == Direction.NEXT
        if (!iPageView.canTurnPage(isNext)) {
            return
        }
        // Moves one item at a time within 0..size-1 and never wraps around; it does nothing while
        // an ad page has locked scrolling.
        if (readAdapter.pages == null || readAdapter.pages?.isEmpty() == true)
            return
        if (!canScroll)
            return
        if (isNext) {
            val nextPos = binding.viewPager.currentItem
            if (nextPos < 0) return
            if (nextPos < readAdapter.pages!!.size - 1) {
                binding.viewPager.setCurrentItem(nextPos + 1, true)
            }
        } else {
            val prevPos = binding.viewPager.currentItem
            if (prevPos < 0) return
            if (prevPos > 0) {
                binding.viewPager.setCurrentItem(prevPos - 1, true)
            }
        }
    }

    fun setBgColor(color: Int) {
        val root = binding.root
        root.setBackgroundColor(color)
        readAdapter.notifyDataSetChanged()
    }

    lateinit var readAdapter: ReadAdapter

    class InitClickCallback(private val readHorView: ReadHorView) :
        ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        /**
         * Selecting a placeholder starts a load; selecting a real page syncs the current chapter
         * and page in iPageView.
         */
        override fun onPageSelected(position: Int) {
            val pages = readHorView.readAdapter.pages!!
            val newPageInfo = pages[position]
            val lastChapterPos = readHorView.iPageView.curChapterPos
            // Placeholder pages trigger loading of the neighbouring chapter
            if (newPageInfo.pageType == newPageInfo.typeLoadNext || newPageInfo.pageType == newPageInfo.typeLoadPre) {
                if (newPageInfo.pageType == newPageInfo.typeLoadPre) {
                    loadPrev(readHorView)
                } else if (newPageInfo.pageType == newPageInfo.typeLoadNext) {
                    loadNext(readHorView)
                }
            } else {
                if (readHorView.iPageView.curChapterPos != newPageInfo.chapterPos) {
                    // This requires the chapter's pages to already be in holderCache, otherwise it
                    // throws.
                    readHorView.iPageView.curPageList = readHorView.readAdapter.holderCache[newPageInfo.chapterId.toString()]!!
                    readHorView.iPageView.curChapterPos = newPageInfo.chapterPos
                    readHorView.iPageView.curPage = newPageInfo
                    // Preloading happens only when moving forward, not when going back to an
                    // earlier chapter.
                    if (newPageInfo.chapterPos > lastChapterPos) {
                        readHorView.iPageView.lifecycleCoroutineScope.launch(Dispatchers.IO) {
                            readHorView.pageLoader.preloadNextChapter()
                        }
                    }
                } else if (readHorView.iPageView.curPage == null) {
                    readHorView.iPageView.curPage = newPageInfo
                } else {
                    if (readHorView.iPageView.curPage!!.position != newPageInfo.position) {
                        readHorView.iPageView.curPage = newPageInfo
                    }
                }
            }

            if (newPageInfo.pageType == newPageInfo.typeAd) {
                readHorView.binding.viewPager.post { readHorView.readAdapter.notifyItemChanged(position, 1) }
                // Scrolling is locked on an ad page until its timer runs out, once per chapter
                if (!readHorView.middleAdAlreadyDownList.contains(newPageInfo.chapterId)) {
                    readHorView.binding.viewPager.setUserInputEnabled(false)
                    readHorView.canScroll = false
                    readHorView.middleAdAlreadyDownList.add(newPageInfo.chapterId)
                    // Any running timer is cancelled first, so only one ad countdown runs at a
                    // time.
                    readHorView.adTimer?.cancel()
                    readHorView.adTimer = AdCountDownTimer(readHorView, position)
                    readHorView.adTimer?.start()
                }
            } else {
                // Any non-ad page re-enables swiping, even if a countdown is still running.
                readHorView.binding.viewPager.setUserInputEnabled(true)
                readHorView.canScroll = true
            }
        }

    }


    fun setItemPos(pos: Int) {
        if (readAdapter.pages == null || readAdapter.pages?.isEmpty() == true)
            return
        if (!canScroll)
            return
        // Out-of-range positions are ignored rather than clamped.
        if (pos < 0 || pos >= readAdapter.pages!!.size)
            return
        binding.viewPager.setCurrentItem(pos, true)
    }


    class LoadPrevDiffCallback(
        private val oldList: List<TxtPage>,
        private val newList: ArrayList<TxtPage>?
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList!!.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items match only if they are the same instance, so freshly built pages always count
            // as inserted.
            return oldList[oldItemPosition] === newList!![newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return areItemsTheSame(oldItemPosition, newItemPosition)
        }
    }


    companion object {
        const val ZERO = 0


        fun loadPrev(view: ReadHorView) {
            if (!view.iPageView.canTurnPage(false)) {
                return
            }
            var prevChapter = view.iPageView.curChapterPos - 1
            // The first real page sits behind the "load previous" placeholder
            if (view.readAdapter.pages != null && view.readAdapter.pages!!.size > 1) {
                // Uses the chapter of the first real page, not curChapterPos, which may already
                // point at a later chapter; for example, pages[1] in chapter 3 gives prevChapter
                // 2.
                prevChapter = view.readAdapter.pages!![1].chapterPos - 1
            }
            if (prevChapter < 0) {
                return
            }

            // This assumes index 0 holds the "load previous" placeholder, whose error state is
            // cleared before the load starts.
            val loadItem: TxtPage = view.readAdapter.pages!![0]
            loadItem.isShowError = false
            loadItem.errorCode = -1
            view.readAdapter.notifyItemChanged(0)

            view.iPageView.lifecycleCoroutineScope.launch(Dispatchers.IO) {
                val prevPages = view.pageLoader.loadData(prevChapter)
                withContext(Dispatchers.Main) {
                    if (prevPages.isNullOrEmpty()) {
                        // On failure the pages stay as they were, and the placeholder shows an
                        // error so the load can be retried.
                        view.iPageView.status = 2
                        val newLoadPrevErrorItem = view.readAdapter.pages!![0]
                        newLoadPrevErrorItem.isShowError = true
                        newLoadPrevErrorItem.errorCode = -1
                        view.readAdapter.notifyItemChanged(0)
                    } else {
                        view.readAdapter.holderCache[prevPages[0].chapterId.toString()] = prevPages
                        // Snapshot of the pages before prepending, for the delayed update
                        val oldDataList: MutableList<TxtPage> = ArrayList()
                        if (view.readAdapter.pages != null)
                            oldDataList.addAll(view.readAdapter.pages!!)

                        // The flag is true only when the prepended chapter is chapter 0, which
                        // matches appendPages receiving true for the last chapter.
                        if (prevChapter <= 0) {
                            view.readAdapter.prependPages(prevPages, true)
                        } else {
                            view.readAdapter.prependPages(prevPages, false)
                        }

                            // The update runs 200 ms later on the view's handler, with the
                            // snapshot taken before prepending.
                            view.handler.postDelayed(
                                LoadPrevUpdateRunnable(
                                    view,
                                    prevChapter,
                                    prevPages,
                                    oldDataList
                                ), 200
                            )
                    }
                }

            }
        }

        fun loadNext(view: ReadHorView) {
            if (!view.iPageView.canTurnPage(true)) {
                return
            }
            // Unlike loadPrev, the next chapter is counted from curChapterPos.
            val nextPos = view.iPageView.curChapterPos + 1
            if (nextPos >= view.iPageView.chapterList.size) {
                return
            }
            // Clears any earlier load error before retrying.
            view.readAdapter.setLoadErrorState(false)
            view.iPageView.lifecycleCoroutineScope.launch(Dispatchers.IO) {
                val nextPages = view.pageLoader.loadData(nextPos)
                withContext(Dispatchers.Main) {
                    if (nextPages.isNullOrEmpty()) {
                        view.iPageView.status = 2
                        view.readAdapter.setLoadErrorState(true)
                        return@withContext
                    }
                    view.readAdapter.holderCache[nextPages[0].chapterId.toString()] = nextPages
                    // The last chapter is appended as complete, without a "load next" placeholder
                    val totalSize: Int = view.iPageView.chapterList.size
                    if (nextPos < totalSize - 1) {
                        view.readAdapter.appendPages(nextPages, false)
                    } else {
                        view.readAdapter.appendPages(nextPages, true)
                    }
                    val lastChapterPos = view.iPageView.curChapterPos
                    val firstItem: TxtPage = nextPages[0]
                    when {
                        // Appending moves the current chapter to the loaded one and sets its first
                        // page as the current page.
                        view.iPageView.curChapterPos != firstItem.chapterPos -> {
                            view.iPageView.curPageList = nextPages
                            view.iPageView.curChapterPos = firstItem!!.chapterPos
                            view.iPageView.curPage = firstItem
                            if (firstItem.chapterPos > lastChapterPos) {
                                view.iPageView.lifecycleCoroutineScope.launch(Dispatchers.IO) {
                                    view.pageLoader.preloadNextChapter()
                                }
                            }
                        }
                        view.iPageView.curPage == null -> {
                            view.iPageView.curPage = firstItem
                        }
                        view.iPageView.curPage!!.position != firstItem.position -> {
                            view.iPageView.curPage = firstItem
                        }
                    }
                }
            }
        }
    }

}
