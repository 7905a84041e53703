/*
 * Lays out a book's chapters as pages and shows them either in a vertical RecyclerView scroller or
 * in a horizontal ViewPager2 pager, keeping one visible and the other gone. Startup needs initData
 * to set the book and load saved history, then setChapterList, which calls openChapter;
 * openChapter waits until onSizeChanged has sized the visible area, and onSizeChanged reopens a
 * deferred call. mPageLoader builds page lists on IO coroutines, and the results are applied on
 * Main, where curPageList and mCurPage are set, iReadView is told, and the list goes to whichever
 * view is active. Setting changes update mPageConfig and its paints, write an ordinal to MMKV and
 * repaginate the current chapter.
 */
package com.health.luna.business.book.read.ui

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.SystemClock
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import click.ViewClickBinder
import com.health.luna.business.book.BookRepository
import com.health.luna.business.book.model.BookInfo
import com.health.luna.business.book.read.PageLoader
import com.health.luna.business.book.read.adapter.ReadAdapter
import com.health.luna.business.book.read.model.Direction
import com.health.luna.business.book.read.model.PageBgStyle
import com.health.luna.business.book.read.model.PageConfig
import com.health.luna.business.book.read.model.PageMode
import com.health.luna.business.book.read.model.PageRowSpaceStyle
import com.health.luna.business.book.read.model.PageTextStyle
import com.health.luna.business.book.read.model.TxtPage
import com.health.luna.databinding.LayoutPageViewBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.BookChapterEntity
import com.health.luna.db.table.BookHistoryEntity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listener2.HorAdapterCallback
import app.listener2.IPageView
import app.listener2.IReadView
import app.reader.settings.ReadSettingsStore
import app.time.TimeUtils
import util.MmkvStore

/**
 * 翻页类
 */
class PageView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0), IPageView {

    val binding: LayoutPageViewBinding =
        LayoutPageViewBinding.inflate(LayoutInflater.from(context), this, true)

    // ---页面状态---
    // 加载状态
    @Volatile
    var mStatus = 1

    //当前章节列表
    var mChapterList = ArrayList<BookChapterEntity>()

    /**
     * Built with this view as its host, so it can call back into the IPageView members below.
     */
    val mPageLoader: PageLoader = PageLoader(this)

    /**
     * Stays true until openChapter is first called; onSizeChanged only opens a chapter itself once
     * this is false, so a size change before the chapter list arrives does not start loading.
     */
    private var pendingOpen = true

    /**
     * Only checked against zero: openChapter passes loadForward true to onChapterChange while this
     * is positive, then clears it, so only the first successful open reports true.
     */
    var startTime: Long = SystemClock.elapsedRealtime()

    /**
     * Must be assigned before any callback or coroutine start, since lifecycleCoroutineScope is
     * read through it and an unset lateinit throws.
     */
    lateinit var iReadView: IReadView

    // 一些页面区域的配置
    lateinit var mPageConfig: PageConfig

    init {

        // Wires the vertical reader: shared loader, this view as the adapter's data source, plus
        // scroll, touch and back-click handlers on its RecyclerView.
        binding.readScrollView.apply {
            iPageView = this@PageView
            pageLoader = this@PageView.mPageLoader
            middleAdAlreadyDownList = arrayListOf()
            readAdapter = ReadAdapter(10001)
            layoutManager = ReadScrollViewLayoutManager(this, this.context)
            binding.rvContent.layoutManager = layoutManager
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            readAdapter.readData = this@PageView
            binding.rvContent.adapter = readAdapter
            binding.rvContent.addOnScrollListener(ReadScrollViewScrollListener(this))
            binding.rvContent.addOnItemTouchListener(ReadScrollViewTouchListener(this))
            ViewClickBinder.bind(
                binding.icTop.backLayout,
                ReadScrollViewClickHandler(this)
            )
        }

        // Wires the horizontal reader the same way, with its own adapter, page transformer and
        // page-change callback on the ViewPager2.
        binding.readHorView.apply horView@{
            iPageView = this@PageView
            pageLoader = this@PageView.mPageLoader
            binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            middleAdAlreadyDownList = arrayListOf()
            readAdapter = ReadAdapter(10002)
            readAdapter.readData = this@PageView
            binding.viewPager.apply {
                setPageTransformer(pageController)
                adapter = readAdapter
                registerOnPageChangeCallback(ReadHorView.InitClickCallback(this@horView))
            }
            readAdapter.listener = HorAdapterCallback(this)
        }

        // Page geometry and styles come from ReadSettingsStore and dimension resources; text and
        // title spacing both take the stored row space size, and bookInfoPageNum 1 is the page the
        // first chapter opens at.
        mPageConfig = PageConfig().apply {
            bookInfoPageNum = 1
            mPageMode = ReadSettingsStore.sharedReadMode
            mPageStyle = ReadSettingsStore.getBgStyle()

            mPageTextStyle = ReadSettingsStore.sharedReadTextSize
            mMarginWidth = resources.getDimension(com.appsky.calendar.periodtracker.R.dimen.read_margin_width)
                .toInt()
            mMarginBottomHeight =
                resources.getDimension(com.appsky.calendar.periodtracker.R.dimen.read_bottom_height)
                    .toInt()
            mMarginTopHeight =
                resources.getDimension(com.appsky.calendar.periodtracker.R.dimen.read_top_height)
                    .toInt()
            mTextInterval = ReadSettingsStore.getRowSpaceStyle().rowSpaceSize
            mTitleInterval = ReadSettingsStore.getRowSpaceStyle().rowSpaceSize
            mTextPara = resources.getDimension(com.appsky.calendar.periodtracker.R.dimen.read_text_para)
                .toInt()
            mTitlePara = resources.getDimension(com.appsky.calendar.periodtracker.R.dimen.read_title_para)
                .toInt()
        }

        // 初始化时选择滑动方式
        if (mPageConfig.mPageMode == PageMode.SCROLL) {
            // Only the view for the stored mode is visible; the other keeps its adapter but is
            // gone.
            binding.readScrollView.visibility = VISIBLE
            binding.readHorView.visibility = GONE
        } else {
            binding.readScrollView.visibility = GONE
            binding.readHorView.visibility = VISIBLE
        }

        binding.readScrollView.setBgColor(ContextCompat.getColor(context, mPageConfig.mPageStyle.bgColor))
        binding.readHorView.setBgColor(ContextCompat.getColor(context, mPageConfig.mPageStyle.bgColor))


        // 初始化画笔
        // 获取绘制文字的画笔

        mPageConfig.mTextPaint = TextPaint().apply {
            // Body text paint; its colour and size are changed in place later by setPageStyle and
            // setTextSize, so the pager code must keep using this same object.
            color = ContextCompat.getColor(context, mPageConfig.mPageStyle.fontColor)
            textSize = mPageConfig.mPageTextStyle.fontSize.toFloat()
            isAntiAlias = true
            style = Paint.Style.FILL
            isSubpixelText = true
        }
        // 获取绘制标题的画笔

        mPageConfig.mTitlePaint = TextPaint().apply {
            // Title paint differs from the body paint only in bold typeface and title font size.
            color = ContextCompat.getColor(context, mPageConfig.mPageStyle.fontColor)
            textSize = mPageConfig.mPageTextStyle.titleFontSize.toFloat()
            style = Paint.Style.FILL
            typeface = Typeface.DEFAULT_BOLD
            isSubpixelText = true
            isAntiAlias = true
        }
    }

    override fun onCacheLoaded() {
        iReadView.showLoading()
    }

    override fun onLoadComplete() {
        iReadView.hideLoading()
    }

    override fun onUnlockAdClick(txtPage: TxtPage) {
        iReadView.payAdClick(txtPage)
    }

    override fun onUnlockMembership() {
        iReadView.openSubscribePage()
    }

    override fun onBackClick() {
        iReadView.goBack()
    }

    override fun handleViewClick() {
        iReadView.showSettings()
    }

    /**
     * Reads the lateinit bookInfoBean, so it throws if initData has not run.
     */
    override val bookInfo: BookInfo
        get() = bookInfoBean

    override fun onTagClick(intro: String?) {
        iReadView.showIntroDialog(intro.orEmpty())
    }

    /**
     * Every coroutine this class starts runs in this scope taken from iReadView.
     */
    override val lifecycleCoroutineScope: LifecycleCoroutineScope
        get() = iReadView.getLifecycleCoroutineScope()

    /**
     * Written from IO coroutines in skipToChapter and the settings methods, which is why mStatus
     * is volatile.
     */
    override var status: Int
        get() = mStatus
        set(value) {
            mStatus = value
        }

    override val recommendBooks: List<BookInfo>?
        get() = iReadView.getRecommendBooks()

    override fun getPageLoader(): PageLoader = mPageLoader

    //---页面内容---
    lateinit var bookInfoBean: BookInfo
    /**
     * Stays null until prepareBook has loaded or created it; openChapter dereferences it with !!,
     * so it must be set before a chapter opens.
     */
    private var bookHistory: BookHistoryEntity? = null
    /**
     * An index past the end is clamped to the last chapter and also moves mCurChapterPos there;
     * for example with 5 chapters, i = 7 returns chapter 4 and sets mCurChapterPos to 4.
     */
    override fun getChapter(i: Int): BookChapterEntity? {
        if (mChapterList.isEmpty()) return null
        var chapterPos = i
        if (i >= mChapterList.size) {
            chapterPos = mChapterList.size - 1
            this.mCurChapterPos = chapterPos
        }
        return mChapterList[chapterPos]
    }

    override val chapterList: List<BookChapterEntity>
        get() = mChapterList

    //当前是否打开
    var chapterLoaded = false

    //当前章节
    var mCurChapterPos = 0

    //当前章节的页面列表
    @Volatile
    override var curPageList: List<TxtPage>? = null

    //当前页面
    private var mCurPage: TxtPage? = null

    /**
     * The page is stored even when null, but iReadView is only told when the page's chapter index
     * is inside mChapterList and a page list exists.
     */
    override var curPage: TxtPage?
        get() = mCurPage
        set(value) {
            this.mCurPage = value
            val mCurPage = value ?: return
            if (mChapterList.size > mCurPage.chapterPos) {
                //更新UI和进度
                val list = curPageList
                if (list != null) {
                    iReadView.onPageChanged(list, mCurPage)
                }
            }
        }

    /**
     * onChapterChange fires on every set, even when the value is unchanged, always with
     * loadForward false; the value must be a valid index into mChapterList or the lookup throws.
     */
    override var curChapterPos: Int
        get() = mCurChapterPos
        set(value) {
            if (mCurChapterPos != value) {
                // 当位置改变才会触发
                mCurChapterPos = value
            }
            iReadView.onChapterChange(false, mChapterList[mCurChapterPos], mCurChapterPos)
        }


    override val pageConfig: PageConfig
        get() = mPageConfig

    /**
     * 判断能否翻页
     */
    override fun canTurnPage(next: Boolean): Boolean {
        // No turn while chapters are missing, no page is current, or the status is 1, 3 or 4;
        // openChapter sets 4 when the chapter list is empty.
        if (mChapterList.isEmpty()
            || mCurPage == null
            || mStatus == 1
            || mStatus == 4
            || mStatus == 3
        ) return false
        // A turn past either end of the page list is allowed only if a neighbouring chapter
        // exists; with 10 pages at position 9 and chapter 4 of 5, a next turn returns false.
        if (next) {
            // 如果已经到了尾页
            if (mCurPage!!.position == curPageList!!.size - 1) {
                // 没有下一章
                if (mCurChapterPos + 1 >= mChapterList.size) return false
            }
        } else {
            // 如果已经是第一页
            if (mCurPage!!.position == 0) {
                // 没有上一章
                if (mCurChapterPos - 1 < 0) return false
            }
        }
        return true
    }

    /**
     * 阅读下一页
     */
    override fun nextPage() {
        // Only the pager turns pages here; in scroll mode this does nothing.
        if (mPageConfig.mPageMode != PageMode.SCROLL) {
            binding.readHorView.turnPage(Direction.NEXT)
        }
    }

    /**
     * 阅读上一页
     */
    override fun prevPage() {
        if (mPageConfig.mPageMode != PageMode.SCROLL) {
            binding.readHorView.turnPage(Direction.PRE)
        }
    }

    /**
     * type 0, or no current page, resets the position: chapter 0 opens at bookInfoPageNum and any
     * other chapter at page 0. type 1 keeps the old position clamped to the new list, so with 12
     * pages shrinking to 8 after a size change, position 10 becomes page 7. Other values keep
     * mCurPage as it is.
     */
    private fun updatePages(type: Int, txtPageList: List<TxtPage>) {
        chapterLoaded = true
        curPageList = txtPageList
        if (mCurPage == null || type == 0) {
            mCurPage = if (mCurChapterPos == 0) getPageAt(
                mPageConfig.bookInfoPageNum
            ) else getPageAt(0)
        } else if (type == 1) {
            mCurPage = getPageAt(mCurPage!!.position)
        }
        // iReadView is told before the active view gets the list, so progress is up to date when
        // the page is drawn.
        iReadView.onPageChanged(curPageList!!, mCurPage!!)

        if (mPageConfig.mPageMode == PageMode.SCROLL) {
            binding.readScrollView.setPageList(mCurPage!!.position, curPageList!!)
        } else {
            binding.readHorView.showPages(mCurPage!!.position, curPageList!!)
        }
    }

    /**
     * Indexes past the end map to the last page, as when saved history points beyond a chapter
     * that now paginates shorter; e.g. size 8 and pageZero 10 give index 7.
     */
    private fun getPageAt(pageZero: Int): TxtPage {
        return curPageList!![if (pageZero > curPageList!!.size - 1) curPageList!!.size - 1 else pageZero]
    }

    /**
     * Set by the first onSizeChanged; pagination needs mVisibleWidth and mVisibleHeight, so
     * openChapter does nothing until then.
     */
    private var sizeChanged = false
    /**
     * Clears pendingOpen first, so if the size is not known yet, the next onSizeChanged repeats
     * this call.
     */
    fun openChapter() {
        pendingOpen = false
        if (!sizeChanged) return
        // An empty chapter list sets status 4, which blocks page turns and setting changes, and
        // clears startTime.
        if (mChapterList.isEmpty()) {
            mStatus = 4
            startTime = 0L
            return
        }

        lifecycleCoroutineScope.launch(Dispatchers.IO) {
            // 加載 curPageList.
            val pageList = mPageLoader.loadData(mCurChapterPos)
            // Loading failure is reported to iReadView only on the first open; once a chapter has
            // loaded, a failed reload leaves the shown pages untouched.
            if (pageList == null) {
                if (!chapterLoaded) {
                    withContext(Dispatchers.Main) {
                        iReadView.loadFirstFail()
                    }
                }
                return@launch
            }
            curPageList = pageList
            withContext(Dispatchers.Main) {
                // The first open restores the saved page; later opens restore it only when the
                // history points at the same chapter, otherwise they start at page 0.
                if (!chapterLoaded) {
                    iReadView.onFunctionUse()
                    mCurPage = getPageAt(bookHistory!!.pagePos)
                    chapterLoaded = true
                } else {
                    if (bookHistory!!.chapterPos == mCurChapterPos) mCurPage =
                        getPageAt(bookHistory!!.pagePos) else {
                        // 当历史进度和打开进度不是同一章节时.
                        mCurPage = getPageAt(0)
                    }
                }
                iReadView.onPageChanged(curPageList!!, mCurPage!!)
                var loadForward = false
                if (startTime > 0) {
                    loadForward = true
                }

                iReadView.onChapterChange(
                    loadForward,
                    mChapterList[mCurChapterPos],
                    mCurChapterPos
                )
                // The next chapter is preloaded only after the current one is applied and
                // reported.
                mPageLoader.preloadNextChapter()
                if (mPageConfig.mPageMode == PageMode.SCROLL) {
                    binding.readScrollView.setPageList(mCurPage!!.position, curPageList)
                } else {
                    binding.readHorView.showPages(mCurPage!!.position, curPageList)
                }
                if (startTime != 0L) {
                    startTime = 0
                }
            }
        }
    }

    /**
     * Recomputes the drawable area inside the margins, e.g. w = 1080 with a margin of 40 gives
     * mVisibleWidth 1000, then either performs a deferred first open or, when status is 2,
     * repaginates the current chapter keeping the page position.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeChanged = true
        mPageConfig.mVisibleWidth = w - mPageConfig.mMarginWidth * 2
        mPageConfig.mVisibleHeight =
            h - (mPageConfig.mMarginBottomHeight + mPageConfig.mMarginTopHeight)
        if (!chapterLoaded) {
            if (!pendingOpen) {
                // Marks this open as a first load so openChapter passes loadForward true.
                startTime = SystemClock.elapsedRealtime()
                openChapter()
            }
        } else if (mStatus == 2) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                val pageList = mPageLoader.loadData(mCurChapterPos)
                if (pageList != null) withContext(Dispatchers.Main) {
                    updatePages(1, pageList)
                }
            }
        }
    }

    /**
     * 存进数据库
     */
    suspend fun saveHistory() {

        // Nothing is written while there are no chapters, and every field update uses ?. so a null
        // history writes nothing.
        if (mChapterList.isEmpty()) return
        bookHistory?.isDelete = false
        bookHistory?.viewBookNum = bookInfoBean.viewBookNum
        bookHistory?.chapterPos = mCurChapterPos
        // With no current page, page 0 is saved.
        if (mCurPage != null) bookHistory?.pagePos = mCurPage!!.position else bookHistory?.pagePos =
            0
        bookHistory?.updateTime = TimeUtils.currentTimeMillis()
        bookHistory?.isOnShelf = bookInfoBean.isOnShelf ?: false
        bookHistory?.let { BookRepository.saveReadHistory(it) }
    }

    /**
     * 准备数据
     */
    private suspend fun prepareBook() {
        // Looks the book up by bookId; when absent, a new history entity starting at chapter 0 is
        // built with the current time in both time fields.
        bookHistory = SQLDatabase.getInstance().getBookRecordDao()
            .queryBooksById(bookInfoBean.bookId)
        if (bookHistory == null) {
            val nowTime = TimeUtils.currentTimeMillis()
            bookHistory = BookHistoryEntity(
                bookInfoBean.bookId,
                bookInfoBean.bookName,
                bookInfoBean.bookDesc,
                bookInfoBean.bookCover,
                bookInfoBean.bookCoverThumb,
                bookInfoBean.authorName,
                bookInfoBean.serialStatus,
                bookInfoBean.score,
                bookInfoBean.categoryId,
                bookInfoBean.categoryName,
                bookInfoBean.tagInfoList,
                bookInfoBean.chapterCount,
                bookInfoBean.viewBookNum,
                nowTime, nowTime,
                0, 0, false, false
            )
        }
        //读取之前的章节位置
        mCurChapterPos = bookHistory?.chapterPos ?: 0

    }

    /**
     * 设置章节列表
     */
    fun setChapterList(bookChapterInfoBeanList: List<BookChapterEntity>) {
        // Replaces the contents of the same list object that chapterList returns.
        mChapterList.clear()
        mChapterList.addAll(bookChapterInfoBeanList)

        // A saved chapter index past the end of the new list is clamped to the last chapter, in
        // memory and in the history, before opening.
        val goOpen = {
            if (mCurChapterPos >= mChapterList.size) {
                // 当章节缓存信息 大于 书籍实际的章节数，就设置章节为书籍的终章
                mCurChapterPos = mChapterList.size - 1
                bookHistory?.chapterPos = mCurChapterPos
            }
            openChapter()
        }

        // Without history, it is loaded on IO first and the chapter opened on Main, because
        // openChapter reads bookHistory and mCurChapterPos.
        if (bookHistory == null) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                prepareBook()
                withContext(Dispatchers.Main) {
                    goOpen()
                }
            }
        } else {
            goOpen()
        }
    }

    fun setItemPos(i: Int) {
        if (mPageConfig.mPageMode == PageMode.SCROLL) {
            binding.readScrollView.setItemPos(i)
        } else {
            binding.readHorView.setItemPos(i)
        }
    }

    override fun setCurrentItem(i: Int) {
        setItemPos(i)
    }

    /**
     * The mode is applied before the position is read; the current page position carries over, or
     * 0 when no page is current.
     */
    override fun setPageMode(pageMode: PageMode) {
        mPageConfig.mPageMode = pageMode
        val pos = if (mCurPage != null) mCurPage!!.position else 0
        if (mPageConfig.mPageMode == PageMode.SCROLL) {
            binding.readScrollView.visibility = VISIBLE
            binding.readHorView.visibility = GONE
            binding.readScrollView.setPageList(pos, curPageList)
        } else {
            // Branches on the stored mode from ReadSettingsStore, not the new one: if the stored
            // mode is scroll, the pager is shown and given the page list; otherwise the pager,
            // already visible, only redoes its transform and rebinds its pages.
            when (ReadSettingsStore.sharedReadMode) {
                PageMode.SCROLL  -> {
                    binding.readHorView.visibility = VISIBLE
                    binding.readScrollView.visibility = GONE
                    binding.readHorView.showPages(pos, curPageList)
                }
                else -> {
                    binding.readHorView.binding.viewPager.requestTransform()
                    binding.readHorView.readAdapter.notifyDataSetChanged()
                }
            }
        }

        //保存配置
        val mIndex = pageMode.ordinal
        // Persists the new mode's ordinal; a storage exception is printed and the mode change
        // stays in effect.
        try {
            val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            mmkv.encode("shared_read_mode", mIndex)
        } catch (mException: Exception) {
            mException.printStackTrace()
        }
    }

    /**
     * Only colours change, so pages are not rebuilt; the stored style, both paints and both
     * backgrounds are updated and the visible adapter redraws.
     */
    override fun setPageStyle(pageStyle: PageBgStyle) {
        mPageConfig.mPageStyle = pageStyle
        ReadSettingsStore.setBgStyle(pageStyle)
        mPageConfig.mTitlePaint.color =
            ContextCompat.getColor(context, mPageConfig.mPageStyle.fontColor)
        mPageConfig.mTextPaint.color =
            ContextCompat.getColor(context, mPageConfig.mPageStyle.fontColor)

        binding.readScrollView.setBgColor(ContextCompat.getColor(context, mPageConfig.mPageStyle.bgColor))
        binding.readHorView.setBgColor(ContextCompat.getColor(context, mPageConfig.mPageStyle.bgColor))

        if (mPageConfig.mPageMode == PageMode.SCROLL) {
            binding.readScrollView.readAdapter.notifyDataSetChanged()
        } else {
            binding.readHorView.readAdapter.notifyDataSetChanged()
        }

    }

    override fun setRowSpace(pageRowSpaceStyle: PageRowSpaceStyle) {
        // Ignored unless chapters exist and status is 2, so spacing cannot change during loading.
        if (mChapterList.isEmpty() || mStatus != 2) {
            return
        }
        // Text and title spacing are always set to the same value.
        mPageConfig.mTextInterval = pageRowSpaceStyle.rowSpaceSize
        mPageConfig.mTitleInterval = pageRowSpaceStyle.rowSpaceSize

        //保存配置
        run {
            val mIndex = pageRowSpaceStyle.ordinal
            try {
                val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                mmkv.encode("SHARED_READ_ROW_DISTANCE", mIndex)
            } catch (mException: Exception) {
                mException.printStackTrace()
            }
        }
        //重新加载文字
        lifecycleCoroutineScope.launch(Dispatchers.IO) {
            // Pages are rebuilt with the new spacing and the old position is kept via updatePages
            // type 1; on failure status is set back to 2.
            val pageList = mPageLoader.loadData(mCurChapterPos)
            if (pageList != null) withContext(Dispatchers.Main) {
                updatePages(1, pageList)
            } else {
                status = 2
            }
        }
    }

    /**
     * Same guard, persistence and repagination as setRowSpace, but the paints are resized first so
     * the new pages are measured with the new font sizes.
     */
    override fun setTextSize(pageTextStyle: PageTextStyle) {
        if (mChapterList.isEmpty() || mStatus != 2) {
            return
        }
        mPageConfig.mPageTextStyle = pageTextStyle
        mPageConfig.mTextPaint.textSize = pageTextStyle.fontSize.toFloat()
        mPageConfig.mTitlePaint.textSize = pageTextStyle.titleFontSize.toFloat()


        //保存配置
        run {
            val mIndex = pageTextStyle.ordinal
            try {
                val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                mmkv.encode("shared_read_text_size", mIndex)
            } catch (mException: Exception) {
                mException.printStackTrace()
            }
        }
        //重新加载文字
        lifecycleCoroutineScope.launch(Dispatchers.IO) {
            val pageList = mPageLoader.loadData(mCurChapterPos)
            if (pageList != null) withContext(Dispatchers.Main) {
                updatePages(1, pageList)
            } else {
                status = 2
            }
        }
    }

    /**
     * History loading starts here on IO; setChapterList loads it again only if it is still null by
     * then.
     */
    fun initData(info: BookInfo) {
        bookInfoBean = info
        lifecycleCoroutineScope.launch(Dispatchers.IO) {
            prepareBook()
        }
    }

    /**
     * Repaginates the current chapter and sets curChapterPos, which reports the chapter to
     * iReadView, before opening it from the start.
     */
    fun reloadPage() {
        lifecycleCoroutineScope.launch(Dispatchers.IO) {
            val pageList = mPageLoader.loadData(mCurChapterPos)
            if (pageList != null) {
                withContext(Dispatchers.Main) {
                    curChapterPos = mCurChapterPos
                    updatePages(0, pageList)
                }
            }
        }
    }

    /**
     * On success the chapter index is set, which reports the change, then the next chapter is
     * preloaded and the new chapter shown from its first page or bookInfoPageNum for chapter 0; on
     * failure only status is reset to 2, from the IO thread.
     */
    fun skipToChapter(chapterPos: Int) {
        lifecycleCoroutineScope.launch(Dispatchers.IO) {
            val pageList = mPageLoader.loadData(chapterPos)
            if (pageList == null) {
                status = 2
            } else {
                withContext(Dispatchers.Main) {
                    curChapterPos = chapterPos
                    mPageLoader.preloadNextChapter()
                    updatePages(0, pageList)
                }
            }
        }
    }
}
