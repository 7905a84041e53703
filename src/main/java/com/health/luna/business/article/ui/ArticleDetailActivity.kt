/*
 * Shows one article, looked up by numeric id or by alias, as a list with a lazily built header
 * (title and cover image) and footer (related articles, references and an ad slot). initView reads
 * the intent extras and wires up back handling, the favourite toggle, retry and a scroll listener.
 * onViewReady then starts the article load, the favourite check and a background fetch of one
 * recommended article. createObserver takes the detail and the parsed content list from the view
 * model. The header and footer fill themselves from articleDetail and fromRecommend on first
 * access, so what they show depends on those fields at that moment. Scroll callbacks request
 * native ads once for each stretch of visibility, and offer a recommendation dialog once the list
 * can no longer scroll down.
 */
package com.health.luna.business.article.ui

import app.articleui.ArticleFooterAdView
import app.articleui.ArticleHeaderAdView
import util.WindowUtils
import util.WindowInsetsHelper
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.activity.ActivityStackManager
import click.bindClick as clickWithDebounce

import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ad.AdControl
import com.health.luna.business.BusinessRepository
import com.health.luna.business.article.viewmodel.ArticleViewModel
import com.health.luna.business.pregnancy.ui.CustomDueDateActivity
import com.health.luna.databinding.ActivityArticleDetailBinding
import com.health.luna.databinding.LayoutArticleDetailFooterBinding
import com.health.luna.databinding.LayoutArticleDetailHeaderBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.ArticleCollectDao
import com.health.luna.db.table.ArticleCollectEntity
import com.health.luna.model.CommonSource
import com.health.luna.model.MyGoal
import com.health.luna.network.entity.resp.ArticlesDetailResp
import com.health.luna.notify.guide.NoticeGuideDialog
import com.health.luna.repository.ArticleRepository
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.FunctionUseRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.adapter.ScrollVisibilityTracker
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.splash.DPSysarioActivity
import com.health.luna.ui.splash.ModeSelectActivity

import events.ArticleEvent
import app.event.CalendarEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import poly.ad.core.NativeType

import app.settings2.AppSettings
import app.time.TimeUtils

import kotlin.properties.Delegates

class ArticleDetailActivity:BaseActivity<ArticleViewModel>() {
    /**
     * Assigned in initView before any read, and reading it earlier would throw. When the article
     * was opened by alias it starts at 0 and is replaced by the server id once the detail arrives.
     */
    private var articleId: Long by Delegates.notNull()
    private var articleAlias: String? = null
    /**
     * Read from the intent on first use. On back, 1 posts a CalendarEvent, 2 posts an
     * ArticleEvent, and any other value (0 by default) posts nothing.
     */
    private val fromType by lazy {
        intent.getIntExtra(EXTRA_KEY_FROM_HOME, 0)
    }

    private lateinit var binding: ActivityArticleDetailBinding
    /**
     * Filled once, on first access, from the articleDetail of that moment. If the first content
     * block is an image the cover stays hidden. Otherwise a non-null cover is loaded through Glide
     * into HeaderImageTarget and shown.
     */
    private val headerBinding by lazy {
        LayoutArticleDetailHeaderBinding.inflate(layoutInflater).apply {
            title.text = articleDetail?.title
            val size = articleDetail?.contents?.size ?: 0
            if (size > 0) {
                val type = articleDetail?.contents?.get(0)
                    ?.let { ArticleRepository.ArticleContentType.fromTag(it.tag) }
                if (type == ArticleRepository.ArticleContentType.IMG) {
                    coverImage.isVisible = false
                    // Leaves only the apply block, so the binding is still returned with the cover
                    // hidden.
                    return@apply
                }
            }
            articleDetail?.cover?.let {
                Glide.with(this@ArticleDetailActivity).asBitmap()
                    .load(ConfigRepository.withBaseUrl(it))
                    .into(HeaderImageTarget(this))
                coverImage.isVisible = true
            } ?: let {
                coverImage.isVisible = false
            }
        }
    }

    private var fromRecommend = false

    /**
     * The first access also sets the layout manager, attaches the header and footer and installs
     * this adapter on the list. The footer stays hidden until the content list observer makes it
     * visible.
     */
    private val newsContentAdapter by lazy {
        ArticleContentAdapter().apply {
            binding.contentList.layoutManager = LinearLayoutManager(this@ArticleDetailActivity)
            addHeaderView(headerBinding.root)
            addFooterView(footerBinding.root, -1, 1)
            footerBinding.root.isGone = true
            binding.contentList.adapter = this
        }
    }
    private val footerBinding by lazy {
        LayoutArticleDetailFooterBinding.inflate(layoutInflater).apply {
            // fromRecommend is set in initView, so this branch only holds if the footer is first
            // touched after initView.
            if (fromRecommend) {
                recommendArticlesView.isVisible = true
                articlesView.isVisible = false
                articleDetail?.let {
                    val topicId = articleDetail?.topicInfo?.topicId
                    recommendArticlesView.apply {
                        // Runs on the IO dispatcher inside lifecycleScope, so the load is
                        // cancelled together with the activity.
                        lifecycleScope.launch(Dispatchers.IO) {
                            loadArticles(topicId, CommonSource.ArticleDetailPage, it.id)
                        }
                        onArticlesViewListener = RecommendInfoClickHandler(this@ArticleDetailActivity)
                    }
                }
            } else {
                recommendArticlesView.isVisible = false
                articlesView.isVisible = true
                articlesView.setData(
                    this@ArticleDetailActivity,
                    articleDetail?.topicInfo?.topicId,
                    articleId,
                    source = CommonSource.ArticleDetailPage
                )
                articlesView.onArticlesViewListener = ArticlesInfoClickHandler(this@ArticleDetailActivity)
            }
            // Null and empty reference lists both hide the reference text.
            if (articleDetail?.references.isNullOrEmpty()) {
                tvReference.isGone = true
            } else {
                tvReference.isVisible = true
                // Builds the heading, a blank line, then one reference per line; with references A
                // and B the text is "heading\n\nA\nB".
                val content = StringBuilder()
                content.append(
                    resources.getString(R.string.App_References_text)
                ).append("\n")
                articleDetail?.references?.forEach {
                    content.append("\n").append(it)
                }
                val text = SpannableString(content)
                // Linkify adds a URLSpan for every web address it finds. Each span is then swapped
                // for an ArticleLinkSpan over the same range, plus a colour span, so only the
                // custom span handles the tap.
                Linkify.addLinks(text, Linkify.WEB_URLS)
                val spans = text.getSpans(0, text.length, URLSpan::class.java)
                for (span in spans) {
                    val start = text.getSpanStart(span)
                    val end = text.getSpanEnd(span)
                    val link = span.url
                    text.removeSpan(span)
                    text.setSpan(
                        ArticleLinkSpan(link, this@ArticleDetailActivity),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text.setSpan(
                        ForegroundColorSpan(
                            resources.getColor(R.color.c7_4)
                        ), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                tvReference.text = text
                // Without a link movement method, clickable spans in a TextView do not react to
                // taps.
                tvReference.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
    /**
     * Null until the first detail arrives; also set to null when a load yields nothing, which
     * shows the error view.
     */
    private var articleDetail: ArticlesDetailResp? = null

    //推荐文章数据
    private var recommendPosition = -1
    private var recommendDetail: ArticlesDetailResp? = null
    /**
     * Cleared once the recommendation dialog is shown, so the dialog appears at most once per
     * activity.
     */
    private var needRecommend = true

    /**
     * Mirrors whether articleId is stored in the collect table; collecting blocks a second toggle
     * while one is still running.
     */
    var collected = false
    private var collecting = false

    /**
     * Only ever switches the flag to true. The icon update is posted back to the main dispatcher
     * because views cannot be touched from IO.
     */
    private fun checkCollected() {
        lifecycleScope.launch(Dispatchers.IO) {
            val dao: ArticleCollectDao = SQLDatabase.getInstance().getArticleCollectDao()
            if (dao.containsId(articleId)) {
                collected = true
                withContext(Dispatchers.Main) {
                    updateCollectIcon(this@ArticleDetailActivity)
                }
            }
        }
    }

    override fun isAnswerPage() = true
    override fun onViewReady() {
        loadArticle()
        checkCollected()

        // The recommendation fetch uses the articleId of this moment, which is 0 for an alias
        // launch.
        lifecycleScope.launch(Dispatchers.IO) {

            requestRecommendArticle()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportFunctionUse("Science")
        EventReport.reportEventSimple("Info_ArticleDetail_Show")
        FunctionUseRepository.recordUse(FunctionUseRepository.FunctionType.Article)
        WindowUtils.setLightStatusBar(window, true)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.backIcon)
        // A missing id reads as 0, which leaves the alias as the only way to load.
        articleId = intent.getLongExtra(KEY_ARTICLE_ID, 0)
        articleAlias = intent.getStringExtra(KEY_ARTICLE_ALIAS)
        fromRecommend = intent.getBooleanExtra(KEY_RECOMMEND, false)
        // With neither an id nor an alias there is nothing to load. The return skips all listener
        // setup for the closing activity.
        if (articleId <= 0 && articleAlias.isNullOrEmpty()) {
            finish()
            return
        }
        val callback = onBackPressedDispatcher.addCallback {
            val handleBack = {
                if (ActivityStackManager.hasActivityNamed(MainActivity::class.java.name)) {
                    handleBackBusiness()
                } else {
                    handleBackNoMain()
                }
            }
            // Goes back directly only when no OpenScreen ad is pending and MainActivity is absent.
            // Otherwise a Post_Back interstitial runs first and goes back from its callback.
            if (!AdControl.pendingPlaceIds.contains("OpenScreen")
                && !ActivityStackManager.hasActivityNamed(MainActivity::class.java.name)
            ) {
                handleBack()
            } else {
                showAd("Post_Back") { handleBack() }
            }
        }
        // Sends the toolbar arrow through the same callback, so it follows the same ad and
        // navigation rules as system back.
        binding.backIcon.clickWithDebounce {
            callback.handleOnBackPressed()
        }
        binding.collectIcon.clickWithDebounce {
            EventReport.reportEventSimple("Info_ArticleDetail_Collect_Click")
            saveCollect()
        }
        binding.errorView.clickWithDebounce {
            loadArticle()
        }
        binding.contentList.addOnScrollListener(
            ScrollVisibilityTracker(binding.contentList, object : ScrollVisibilityTracker.NoOpItemVisibilityListener() {
                override fun onVisibleItemsChanged(items: ArrayList<Int>, isAutomatic: Boolean) {

                    // getLocalVisibleRect writes the visible part of the tested view into
                    // scrollBounds. After each check the rect therefore holds the last view
                    // tested, and that rect is what the ad views and footer widgets receive.
                    val scrollBounds = Rect()

                    binding.contentList.getHitRect(scrollBounds)

                    // the placeholder tag marks an ad that was already requested
                    footerBinding.run {
                        if (root.getLocalVisibleRect(scrollBounds) && adPlaceholder.root.getLocalVisibleRect(
                                scrollBounds
                            )
                        ) {
                            // A true tag means an ad was already requested during this visible
                            // stretch. The tag returns to false when the slot scrolls out, so
                            // coming back into view requests again.
                            if (adPlaceholder.root.tag == true) {
                                return@run
                            }
                            adPlaceholder.root.tag = true
                            AdControl.showNative(
                                adPlaceholder.rlAd,
                                NativeType.Native7,
                                "Article_Bottom",
                                {
                                    adPlaceholder.root.isGone = true
                                },
                                // Checked again when the ad is ready, so showNative can tell
                                // whether the slot is still on screen.
                                ArticleFooterAdView(this, scrollBounds)
                            )
                        } else {
                            adPlaceholder.root.tag = false
                        }
                    }

                    // While the footer is on screen, its related-articles widget gets the visible
                    // rect so it can manage its own native ad.
                    if (footerBinding.root.getLocalVisibleRect(scrollBounds)) {
                        if (fromRecommend) {
                            footerBinding.recommendArticlesView.updateNativeAdVisibility(scrollBounds)
                        } else {
                            footerBinding.articlesView.showAd(scrollBounds)
                        }
                    }

                    headerBinding.run {
                        if (root.getLocalVisibleRect(scrollBounds) && adPlaceholder.root.getLocalVisibleRect(
                                scrollBounds
                            )
                        ) {
                            if (adPlaceholder.root.tag == true) {
                                return@run
                            }
                            adPlaceholder.root.tag = true
                            AdControl.showNative(
                                adPlaceholder.rlAd,
                                NativeType.Native7,
                                "Article_Top",
                                {
                                    adPlaceholder.root.isGone = true
                                    // Along with hiding the header slot, its layout height drops
                                    // to 1.
                                    adPlaceholder.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                        height = 1
                                    }
                                },
                                ArticleHeaderAdView(this, scrollBounds)
                            )
                        } else {
                            adPlaceholder.root.tag = false
                        }
                    }

                    // Runs on every visibility change; checkRecommend itself decides whether
                    // anything happens.
                    lifecycleScope.launch {
                        checkRecommend(this@ArticleDetailActivity)
                    }
                }
            }).createScrollListener()
        )
    }


    /**
     * The id wins whenever it is positive; the alias is used only when there is no id.
     */
    private fun loadArticle() {
        if (articleId > 0) {
            viewModel.loadArticleById(articleId)
        } else articleAlias?.let {
            viewModel.loadArticleByAlias(it)
        }
    }

    private fun saveCollect() {
        // Nothing is stored while an alias launch has not yet been resolved to an id.
        if (articleId <= 0) {
            return
        }
        if (collecting) {
            return
        }
        collecting = true
        lifecycleScope.launch {
            // Toggles the stored state: a collected article is deleted from the table, otherwise
            // it is inserted with the current time.
            if (collected) {
                SQLDatabase.getInstance().getArticleCollectDao().deleteById(articleId)
                collected = false
            } else {
                SQLDatabase.getInstance()
                    .getArticleCollectDao()
                    .insertOrUpdate(
                        ArticleCollectEntity(
                            articleId, TimeUtils.currentTimeMillis()
                        )
                    )
                collected = true
            }
            withContext(Dispatchers.Main) {
                updateCollectIcon(this@ArticleDetailActivity)
                // Cleared only after the icon is updated, so taps made during the database write
                // are dropped.
                collecting = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        saveCollect()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // On every start, waits one second and then asks the notice guide to show itself. The
        // launch belongs to lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            delay(1000)
            NoticeGuideDialog.NoticeGuideLauncher.tryShow(this@ArticleDetailActivity, null, null)
        }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.articleDetailData.observe(this) {
            articleDetail = it
            binding.contentList.isVisible = true
            binding.errorView.isVisible = false
            if (it != null) {
                // Must be read before articleId is overwritten. An alias launch reached
                // checkCollected with id 0, so the check runs again with the real id.
                val openedByAlias = articleId <= 0
                articleId = it.id
                if (openedByAlias) checkCollected()
                it.topicInfo?.let { topicInfo ->
                    binding.titleText.text = topicInfo.topicName
                }
                // parseContents produces the list that arrives through contentListData.
                it.contents?.let { pList ->
                    viewModel.parseContents(false, binding.drawPView.rootView, pList)
                }
            } else {
                binding.contentList.isGone = true
                binding.errorView.isVisible = true
            }
        }
        viewModel.contentListData.observe(this) { list ->
            newsContentAdapter.setList(list)
            // With 7 items the recommendation position is 6. An empty list gives -1 and keeps
            // recommendations off.
            recommendPosition = list.size - 1
            footerBinding.root.isVisible = true
        }
    }

    override fun getLayoutView(): View {
        binding = ActivityArticleDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Excludes the ids in ArticleRepository.articleIds and the current article, and keeps only the
     * first result. A null or empty result leaves recommendDetail as it was.
     */
    private suspend fun requestRecommendArticle() {
        val currentDueDateStage = BusinessRepository.calTodayStage()
        val myGoal = BusinessRepository.getGoal().goal
        val list = ArticleRepository.fetchRecommendArticles(
            myGoal, currentDueDateStage, ArticleRepository.articleIds, articleId
        )
        if (list.isNullOrEmpty()) {
            return
        }
        recommendDetail = list[0]
    }

    /**
     * Acts only once content is shown, the dialog has not yet appeared and the list cannot scroll
     * further down. With no candidate yet it starts another fetch, and the dialog waits for a
     * later scroll event.
     */
    private suspend fun checkRecommend(it: ArticleDetailActivity) {
        if (it.recommendPosition > -1 && it.needRecommend) {
            if (!it.binding.contentList.canScrollVertically(1)) {
                if (it.recommendDetail == null) {
                    it.lifecycleScope.launch(Dispatchers.IO) {
                        it.requestRecommendArticle()
                    }
                } else {
                    it.needRecommend = false
                    ArticleRecommendDialog(it.recommendDetail!!, {
                        // Passed to the dialog, which clears the candidate; needRecommend is
                        // already false, so no new dialog follows.
                        it.recommendDetail = null
                    }, 0).showIfNotAdded(it.supportFragmentManager)
                }
            }
        }
    }

    /**
     * Tints the favourite icon with c5 when collected and t1 otherwise, replacing the source
     * colours through SRC_IN.
     */
    private fun updateCollectIcon(it: ArticleDetailActivity) {
        if (it.collected) {
            it.binding.collectIcon.setColorFilter(
                ContextCompat.getColor(
                    it, R.color.c5
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            it.binding.collectIcon.setColorFilter(
                ContextCompat.getColor(
                    it, R.color.t1
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Finishes in every case, after optionally posting an event for the screen that opened the
     * article.
     */
    private fun handleBackBusiness() {
        if (fromType == 1) {
            val event = CalendarEvent()
            val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            eventBus.postEvent(event, CalendarEvent::class.java.name)
        } else if (fromType == 2) {
            val event = ArticleEvent()
            val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            eventBus.postEvent(event, ArticleEvent::class.java.name)
        }
        finish()
    }

    private fun handleBackNoMain() {
        // Only while the new-user guide flag is set does back open the next guide screen, chosen
        // by the saved goal: no goal leads to mode selection, and each known goal is switched to
        // before its screen opens. Afterwards it always continues into handleBackBusiness, which
        // finishes.
        if (AppSettings.enterNewUserGuide) {
            when (BusinessRepository.savedGoal) {
                null -> {
                    startActivity(Intent(this, ModeSelectActivity::class.java))
                }
                MyGoal.PREGNANCY -> {
                    BusinessRepository.switchGoal(MyGoal.PREGNANCY)
                    CustomDueDateActivity.start(this, CustomDueDateActivity.Source.GUIDE, null)
                }
                MyGoal.TRACKING_PERIOD -> {
                    BusinessRepository.switchGoal(MyGoal.TRACKING_PERIOD)
                    DPSysarioActivity.start(0, this)
                }
                MyGoal.PREPARE_PREGNANCY -> {
                    BusinessRepository.switchGoal(MyGoal.PREPARE_PREGNANCY)
                    DPSysarioActivity.start(0, this)
                }
                else -> {}
            }
        }
        handleBackBusiness()
    }

    companion object {
        /**
         * A Long becomes the id extra and a String the alias extra. Any other type, for example an
         * Int 5, puts neither, so initView finishes the activity at once.
         */
        fun start(context: Context, any: Any, fromRecommend:Boolean=false,fromType: Int = 0) {
            Intent(context, ArticleDetailActivity::class.java).apply {
                when (any) {
                    is Long -> {
                        putExtra(KEY_ARTICLE_ID, any)
                    }
                    is String -> {
                        putExtra(KEY_ARTICLE_ALIAS, any)
                    }
                }
                putExtra(EXTRA_KEY_FROM_HOME, fromType)
                putExtra(KEY_RECOMMEND, fromRecommend)
                context.startActivity(this)
            }
        }
        const val  KEY_RECOMMEND= "key_recommend"
        const val KEY_ARTICLE_ID = "article_id"
        const val KEY_ARTICLE_ALIAS = "article_alias"
        const val EXTRA_KEY_FROM_HOME = "extra_key_from_home"
    }
}
