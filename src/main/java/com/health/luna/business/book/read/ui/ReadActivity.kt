/*
 * Book reader screen. It takes a book passed as JSON in the launching intent and asks ReadModel
 * for the book details and recommendations. Once the details arrive it requests the chapters, and
 * the results fill both the page view and the chapter list in the side drawer. The page view
 * reports back through IReadView for paywall pages, settings taps, chapter changes and
 * recommendation requests. Two counters, readChapterIndex and unlockedChapterCount, build up
 * during the session and are sent with the reading history on every pause. Every back action goes
 * through the single callback registered in initData.
 */
package com.health.luna.business.book.read.ui

import adapter.ChapterAdapter
import ads.NoOpAdCallback
import app.time.AgentCore
import app.analytics.CoreBehaviorEvent
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.gson.JsonObject
import com.health.luna.ad.AdControl
import com.health.luna.business.book.BookRepository
import com.health.luna.business.book.model.BookInfo
import com.health.luna.business.book.read.model.PageMode
import com.health.luna.business.book.read.model.PageRowSpaceStyle
import com.health.luna.business.book.read.model.PageTextStyle
import com.health.luna.business.book.read.model.PayStatus
import com.health.luna.business.book.read.model.TxtPage
import com.health.luna.business.book.read.viewmodel.ReadModel
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.databinding.ActivityReadBinding
import com.health.luna.databinding.LayoutReadGuideBinding
import com.health.luna.databinding.LayoutReadSettingOneBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.BookChapterEntity
import com.health.luna.network.UserControl
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import scope.ApplicationScope
import click.bindClick
import event.BookReadCloseEvent
import app.event.VipStateEvent
import json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.model.Platform
import app.listener2.IReadView
import app.listener2.ReadActivityFinisher
import app.listener2.ReadSettingAnimationListener
import app.reader.settings.ReadSettingsStore
import util.BrightnessUtil
import util.MmkvStore

/**
 * The activity also acts as the page view's IReadView. bookInfo is assigned in onViewReady, so
 * every path that reads it (settings panel, shelf add, recommendations, pause report) depends on
 * that having run first.
 */
class ReadActivity : BaseActivity<ReadModel>(), IReadView {
    lateinit var mViewBind: ActivityReadBinding
    /**
     * A ViewStub can only be inflated once, so the lazy delegate makes the first settings-panel
     * access inflate it and every later access reuse the same binding.
     */
    private val viewSettingOneBinding by lazy {
        LayoutReadSettingOneBinding.bind(mViewBind.vsSettingOne.inflate())
    }
    /**
     * The first access inflates the first-run guide overlay. All four tap zones dismiss it, and
     * the middle zone also opens the settings panel.
     */
    private val layoutReadGuideBinding by lazy {
        LayoutReadGuideBinding.bind(mViewBind.vsGuide.inflate()).apply {
            leftView.bindClick {
                contentLayout.isVisible = false
            }
            rightView.bindClick {
                contentLayout.isVisible = false
            }
            knowTextView.bindClick {
                contentLayout.isVisible = false
            }
            middleView.bindClick {
                showSettingPanel()
                contentLayout.isVisible = false
            }
        }
    }
    private lateinit var bookInfo: BookInfo
    lateinit var chapterAdapter: ChapterAdapter
    /**
     * Increased only after a rewarded ad unlocks a chapter in payAdClick, then reported from
     * onPause.
     */
    private var readChapterIndex = 0
    /**
     * Increased in onChapterChange for chapter changes not made by the user, and only when the new
     * chapter is readable (see that method).
     */
    private var unlockedChapterCount = 0

    private lateinit var backCallback: OnBackPressedCallback
    /**
     * Once a reward has been granted, back finishes the screen at once after posting a close
     * event, and no interstitial is shown.
     */
    private var rewardGranted: Boolean = false
    /**
     * Cached recommendations plus a rotating read offset used by getRecommendBooks.
     */
    private var recommendBooks: List<BookInfo>? = null
    private var recommendOffset = 0
    override fun onViewReady() {
        // finish() returns Unit, so a missing extra ends the screen here and leaves bookInfo
        // unset.
        val book = intent.getStringExtra("KEY_BOOK_INFO") ?: return finish()
        bookInfo = GsonProvider.getGson().fromJson(book, BookInfo::class.java)
        showLoading()
        // The bookInfoLiveData observer in createObserver continues this by requesting the
        // chapters.
        viewModel.loadBookInfo(bookInfo)
        viewModel.loadRecommendBooks(bookInfo.bookId)
    }

    override fun initData(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val brightness = ReadSettingsStore.getBrightness()
        // A stored value of -1 means follow the system. Setting screenBrightness to -1f on the
        // window clears any override, and a failure is only printed.
        if (brightness == -1) {
            try {
                val lp = window.attributes
                lp.screenBrightness = -1f
                window.attributes = lp
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            BrightnessUtil.setBrightness(brightness, this)
        }
        EventReport.reportEventSimple("Novel_Details_Show")
        mViewBind.pageView.apply {
            // Routes page-view events (paywall taps, chapter changes, settings taps) back to this
            // activity.
            iReadView = this@ReadActivity
        }
        // The drawer is locked closed, so swiping cannot open it. It opens only through
        // onChapterClicked and closes through the back callback.
        mViewBind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        mViewBind.drawerLayout.isFocusableInTouchMode = false
        chapterAdapter = ChapterAdapter()
        mViewBind.lvChapter.adapter = chapterAdapter

        val isFirst =
            MmkvStore.getBoolean("SHARED_READ_FIRST", true)
        // The first-run flag is cleared before the guide is shown, so the guide appears once. If
        // the write throws, the flag stays true and the guide shows again next time. The bare
        // layoutReadGuideBinding reference below forces the lazy inflation.
        if (isFirst) {
            try {
                val mmkv: MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                mmkv.encode("SHARED_READ_FIRST", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 首次阅读时加载引导层
            layoutReadGuideBinding
        }
        // VIP users get no banner, and everyone else gets the bottom banner placement.
        if (UserControl.isVip()) {
            mViewBind.viewBannerAd.isVisible = false
        } else {
            mViewBind.viewBannerAd.isVisible = true
            AdControl.showBanner(mViewBind.viewBannerAd, "BookRead_Bottom", null)
        }

        // Handles back in order of priority: close an open chapter drawer; otherwise, if a reward
        // was granted, post BookReadCloseEvent and finish; otherwise show an interstitial if
        // allowed, passing a finisher as its callback.
        backCallback = onBackPressedDispatcher.addCallback {
            EventReport.reportEventSimple("Novel_Details_Back")
            if (mViewBind.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                mViewBind.drawerLayout.closeDrawer(GravityCompat.END)
            } else if (rewardGranted) {
                val closeEvent = BookReadCloseEvent()
                val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                // The event is keyed by the class name, so observers must subscribe with the same
                // key.
                eventBusCore.postEvent(closeEvent, BookReadCloseEvent::class.java.name)
                finish()
            } else {
                AdControl.showInterIfAllowed(
                    this@ReadActivity, "BookRead_Back", ReadActivityFinisher(this@ReadActivity)
                )
            }
        }
        mViewBind.lvChapter.onItemClickListener = ChapterItemClickListener(this)
    }


    /**
     * Toggles the settings panel. When opening, it copies the book, the current page mode and the
     * background style's colours into the panel, syncs the seek bars, then slides the top bar down
     * and the bottom bar up. The listener below is reassigned on every call, in both branches.
     */
    private fun showSettingPanel() {
        val settingView = viewSettingOneBinding.settingView
        if (settingView.isVisible) {
            settingView.hideWithAnimation()
        } else {
            settingView.bookInfo = bookInfo
            val settingBinding = settingView.binding
            // The shelf row shows only when isOnShelf is exactly false, so a null bookInfo hides
            // it too.
            settingBinding.shelfLayout.isVisible = settingView.bookInfo?.isOnShelf == false
            settingView.updatePageModeSelection(ReadSettingsStore.sharedReadMode)
            val viewSettingTop = settingBinding.settingTopLayout
            viewSettingTop.setBackgroundResource(ReadSettingsStore.getBgStyle().panelColor)
            val viewSettingBottom = settingBinding.settingBottomLayout
            viewSettingBottom.setBackgroundResource(ReadSettingsStore.getBgStyle().panelColor)
            settingBinding.shelfText.setTextColor(
                settingView.resources.getColor(ReadSettingsStore.getBgStyle().fontColor)
            )
            val iconColor =
                ContextCompat.getColor(settingView.context, ReadSettingsStore.getBgStyle().fontColor)
            // The same tint colour is applied to all five menu icons, so they match the text
            // colour of the active background style.
            settingBinding.chapterIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
            settingBinding.textIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
            settingBinding.closeIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
            settingBinding.shelfIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
            settingBinding.sunIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
            settingView.isVisible = true
            settingView.menuPos = 1
            settingView.updateChildMenu()
            settingBinding.bgRecyclerView.adapter?.notifyDataSetChanged()
            // The seek bars use enum ordinals as positions. Reordering PageTextStyle or
            // PageRowSpaceStyle changes which position each style maps to.
            settingBinding.textSeekBar.setProgress(ReadSettingsStore.sharedReadTextSize.ordinal)
            settingBinding.rowSeekBar.setProgress(ReadSettingsStore.getRowSpaceStyle().ordinal)

            // 顶部栏从上方滑入
            val topAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f
            )
            // Start offset -1 in relative-to-self Y means the bar starts one full height above its
            // layout position. fillAfter false leaves it at its normal position when the animation
            // ends.
            val topSet = AnimationSet(true)
            topSet.fillAfter = false
            topSet.duration = 300L
            topSet.addAnimation(topAnimation)
            topSet.setAnimationListener(null)
            viewSettingTop.animation = topSet
            viewSettingTop.startAnimation(topSet)

            // 底部栏从下方滑入
            val bottomListener = ReadSettingAnimationListener(settingView)
            val bottomAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
            )
            val bottomSet = AnimationSet(true)
            bottomSet.fillAfter = false
            bottomSet.duration = 300L
            bottomSet.addAnimation(bottomAnimation)
            bottomSet.setAnimationListener(bottomListener)
            viewSettingBottom.animation = bottomSet
            viewSettingBottom.startAnimation(bottomSet)
        }
        settingView.readSettingListener = object : ReadSettingOneView.ReadSettingListener {
            override fun onScrollModeSelected() {
                mViewBind.pageView.setPageMode(PageMode.SCROLL)
            }

            override fun onSlideModeSelected() {
                mViewBind.pageView.setPageMode(PageMode.SLIDE)
            }

            override fun onBackgroundChanged() {
                mViewBind.pageView.apply {
                    setPageStyle(ReadSettingsStore.getBgStyle())
                }
                // The chapter list is redrawn so the drawer rows pick up the new background style.
                chapterAdapter.notifyDataSetChanged()
            }

            override fun onTextStyleChanged(pageTextStyle: PageTextStyle) {
                mViewBind.pageView.apply {
                    setTextSize(pageTextStyle)
                }
            }

            override fun onRowSpaceChanged(pageRowSpaceStyle: PageRowSpaceStyle) {
                mViewBind.pageView.apply {
                    setRowSpace(pageRowSpaceStyle)
                }
            }

            // Scrolls the drawer list to the page view's current chapter only when chapters are
            // loaded. It then tints the drawer header to the current style and opens the drawer.
            override fun onChapterClicked() {
                // 定位到当前章节
                if (chapterAdapter.chapterCount() > 0) {
                    val curChapterPos = mViewBind.pageView.curChapterPos
                    mViewBind.lvChapter.setSelection(curChapterPos)
                }
                mViewBind.llSlide.setBackgroundResource(ReadSettingsStore.getBgStyle().panelColor)
                mViewBind.tvChapterNum.setTextColor(
                    resources.getColor(
                        ReadSettingsStore.getBgStyle().fontColor
                    )
                )
                mViewBind.ivSort.setColorFilter(
                    ContextCompat.getColor(
                        this@ReadActivity, ReadSettingsStore.getBgStyle().fontColor
                    ), PorterDuff.Mode.SRC_IN
                )
                mViewBind.drawerLayout.openDrawer(GravityCompat.END)
            }

            override fun onShelfClicked() {
                EventReport.reportEventSimple("Novel_AddtoShelf_Click")
                viewModel.addToShelf(bookInfo.bookId)
            }


            // Closing the panel runs the full back callback, so unless the drawer is open this
            // leaves the reader, either directly or through the interstitial.
            override fun onSettingClosed() {
                goBack()
            }
        }
    }

    override fun showLoading() {
        mViewBind.llProgress.isVisible = true
    }

    override fun hideLoading() {
        mViewBind.llProgress.isVisible = false
    }

    /**
     * Rewarded unlock of an ad-gated page. setMuted receives whether the reward was earned. On
     * success the chapter is marked watched in memory and in the database on IO, then the page
     * view jumps to that chapter on Main. rewardGranted is set even when the chapter lookup
     * returns null, in which case nothing is stored or skipped.
     */
    override fun payAdClick(txtPage: TxtPage) {
        AdControl.showReward(this, "Reward_Book_Read", object : NoOpAdCallback() {
            override fun onStart() {
                ToastUtils.showShort(R.string.App_Reward_Toast)
            }

            override fun setMuted(isRewarded: Boolean) {
                if (isRewarded) {
                    rewardGranted = true
                    val chapterPos = txtPage.chapterPos
                    val chapterEntity = mViewBind.pageView.getChapter(chapterPos)
                    if (chapterEntity != null) {
                        chapterEntity.isAdWatched = true
                        lifecycleScope.launch(Dispatchers.IO) {
                            SQLDatabase.getInstance().bookChapterDao.updateAdStatus(
                                chapterEntity.chapterId, true
                            )
                            withContext(Dispatchers.Main) {
                                //切换章节
                                mViewBind.pageView.skipToChapter(chapterPos)
                                // Counted only after the database write completes, on the main
                                // thread.
                                readChapterIndex++
                            }
                        }
                    }
                }
            }

            override fun onAdClicked(platform: Platform, adId: String, revenue: Double) {}
        })
    }

    override fun openSubscribePage() {
        startActivity(Intent(this@ReadActivity, SubscribeActivity::class.java))
    }

    override fun goBack() {
        backCallback.handleOnBackPressed()
    }

    override fun showSettings() {
        showSettingPanel()
    }

    override fun getLifecycleCoroutineScope(): LifecycleCoroutineScope {
        return this.lifecycleScope
    }

    /**
     * Returns up to three recommendations per call, cycling through the list. Example: with 5
     * books and offset 0 it returns indices 0,1,2 and moves the offset to 3; the next call returns
     * 3,4,0 and the offset becomes 1. With 2 books it returns 0,1 and the offset stays 0. A null
     * or empty cache triggers a reload and returns null, and the result arrives later through
     * recommendBooksLiveData.
     */
    override fun getRecommendBooks(): ArrayList<BookInfo>? {
        // 没有推荐书籍的情况，重新请求接口拿数据
        if (recommendBooks.isNullOrEmpty()) {
            viewModel.loadRecommendBooks(bookInfo.bookId)
            return null
        }
        val recommend = recommendBooks!!
        val adCount = 3
        val size = recommend.size
        val selectedBooks = ArrayList<BookInfo>()
        // 分批返回数据，每次最多返回3条
        val count = minOf(adCount, size)
        for (i in 0 until count) {
            // 根据偏移量求模，循环取数据
            val index = (recommendOffset + i) % size
            selectedBooks.add(recommend[index])
        }
        recommendOffset = (recommendOffset + count) % size
        return selectedBooks
    }

    /**
     * When the intro dialog closes, the immersive fullscreen flags are applied again.
     */
    override fun showIntroDialog(intro: String) {
        BookIntroDialog(intro) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        }.showSafely(supportFragmentManager)
    }

    /**
     * Hides the guide overlay so it cannot cover the error view. Retry reopens the current chapter
     * through the page view.
     */
    override fun loadFirstFail() {
        if (layoutReadGuideBinding.contentLayout.isVisible) {
            layoutReadGuideBinding.contentLayout.isVisible = false
        }
        showErrorView(mViewBind.rootView, onRefresh = {
            mViewBind.pageView.openChapter()
        })
    }

    /**
     * Only paywall pages report analytics, split by ad unlock or membership unlock, and all other
     * page types are ignored.
     */
    override fun onPageChanged(curTxtPageList: List<TxtPage>, curPage: TxtPage) {
        when (curPage.pageType) {
            curPage.typePayAd -> {
                EventReport.reportEventSimple("Novel_UnlockAd_Show")
            }

            curPage.typePayMoney -> {
                EventReport.reportEventSimple("Novel_UnlockMembership_Show")
            }

            else -> {

            }

        }

    }

    /**
     * Any use of the reader also clears an error view left over from an earlier failed load.
     */
    override fun onFunctionUse() {
        val params = JsonObject()
        params.addProperty("sub_behavior_id", "Novel")
        val coreBehaviorEvent = CoreBehaviorEvent("Core_Function_Use_SuxD", params)
        AgentCore.instance.postEvent(coreBehaviorEvent)
        hideErrorView(mViewBind.root)
    }

    /**
     * Highlights the new chapter in the drawer and saves history on IO. Only chapter changes not
     * made by the user count as unlocked. VIP users count every chapter, while others count FREE
     * chapters and AD chapters already watched. Any other pay status is not counted.
     */
    override fun onChapterChange(
        isUserAction: Boolean, bookChapterEntity: BookChapterEntity, chapterIndex: Int
    ) {
        chapterAdapter.currentPosition = chapterIndex
        chapterAdapter.notifyDataSetChanged()
        lifecycleScope.launch(Dispatchers.IO) {
            mViewBind.pageView.saveHistory()
        }
        if (!isUserAction) {
            if (UserControl.isVip()) {
                unlockedChapterCount++
            } else {
                if (bookChapterEntity.payStatus == PayStatus.FREE.status) {
                    unlockedChapterCount++
                } else if (bookChapterEntity.payStatus == PayStatus.AD.status) {
                    if (bookChapterEntity.isAdWatched) {
                        unlockedChapterCount++
                    }
                }
            }
        }
    }

    override fun isAnswerPage() = false


    /**
     * The fullscreen flags are set before super.onCreate and set again in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        super.onCreate(savedInstanceState)
    }

    /**
     * Uses ApplicationScope instead of lifecycleScope so the save and report can outlive the
     * activity. The counters are never reset, so each pause reports the running totals for this
     * session.
     */
    override fun onPause() {
        super.onPause()
        // 保存阅读历史并上报阅读数据
        ApplicationScope.launch {
            mViewBind.pageView.saveHistory()
            val bookId = bookInfo.bookId
            BookRepository.bookReport(readChapterIndex, unlockedChapterCount, bookId)
        }
    }

    override fun onResume() {
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        super.onResume()
    }

    /**
     * Chain of loads: book info starts chapter loading, and chapter results fill the page view and
     * drawer. Shelf, recommendation and VIP events update local state.
     */
    override fun createObserver() {
        viewModel.bookInfoLiveData.observe(this) {
            // The value is assumed non-null here.
            val info = it!!
            mViewBind.pageView.initData(info)
            mViewBind.tvChapterNum.text = info.bookName
            viewModel.loadChapters(info)
        }
        viewModel.chapterLiveData.observe(this) {
            when (it.direction) {
                // INIT and REFRESH replace the full chapter list in both the page view and the
                // adapter.
                ReadModel.LoadDirection.INIT, ReadModel.LoadDirection.REFRESH -> {
                    mViewBind.pageView.apply {
                        setChapterList(it.chapters)
                    }
                    chapterAdapter.setChapters(it.chapters)
                }

                // APPEND adds directly to the page view's in-memory list without calling
                // setChapterList, and adds to the adapter's list before redrawing it.
                ReadModel.LoadDirection.APPEND -> {
                    //追加章节
                    mViewBind.pageView.apply {
                        mChapterList.addAll(it.chapters) // 只在内存中添加
                    }
                    chapterAdapter.chapters.addAll(it.chapters)
                    //通知 adapter 更新
                    chapterAdapter.notifyDataSetChanged()
                }

                // Only a failure on the first load shows the error view with a chapter retry.
                // Later failures are silent apart from the loading indicator being hidden.
                ReadModel.LoadDirection.ERROR -> {
                    if (it.isFirstLoad) {
                        if (layoutReadGuideBinding.contentLayout.isVisible) {
                            layoutReadGuideBinding.contentLayout.isVisible = false
                        }
                        showErrorView(mViewBind.rootView, onRefresh = {
                            viewModel.loadChapters(bookInfo)
                        })
                    }
                }
            }
            // Runs for every direction, including errors, so the spinner never stays up after a
            // chapter response.
            hideLoading()
        }
        viewModel.addShelfLiveData.observe(this) {
            if (it!!) {
                // Updating the local copy hides the shelf row the next time the settings panel
                // opens.
                bookInfo.isOnShelf = true
                ToastUtils.showShort(R.string.App_Book_Text5)
            }
        }
        viewModel.recommendBooksLiveData.observe(this) {
            // Replaces the cache but keeps recommendOffset. If the new list is shorter, the modulo
            // in getRecommendBooks keeps indices in range from the next use onward.
            recommendBooks = it!!.toMutableList()
        }

        // 订阅事件
        val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        // Observed on the main thread while the activity is at least STARTED. Becoming VIP reloads
        // the current page and redraws the chapter list.
        eventBusCore.observeEvent(
            this, VipStateEvent::class.java.name, Lifecycle.State.STARTED,
            Dispatchers.Main.immediate, false
        ) { event: VipStateEvent ->
            LogUtil.debug("SubscribeEvent===================isVip:${event.isVip}")
            if (event.isVip) {
                mViewBind.pageView.reloadPage()
                // 订阅了 刷新下列表
                chapterAdapter.notifyDataSetChanged()

            }
        }
    }

    /**
     * This is where mViewBind is created, so every other use of mViewBind depends on this having
     * run.
     */
    override fun getLayoutView(): View {
        mViewBind = ActivityReadBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    /**
     * Starts the reader with the book serialized to JSON under the same key onViewReady reads.
     */
    object Launcher {
        fun start(context: Context, bookInfo: BookInfo) {
            val intent = Intent(context, ReadActivity::class.java).apply {
                putExtra("KEY_BOOK_INFO", GsonProvider.getGson().toJson(bookInfo))
            }
            context.startActivity(intent)
        }

    }
}
