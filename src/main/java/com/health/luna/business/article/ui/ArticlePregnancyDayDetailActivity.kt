/*
 * Shows the article and day picker for one pregnancy day. The activity reads the chosen day from
 * the intent, asks its view model to load that day, and observes three live values: the day's
 * icon, the list of selectable days and the article detail. A non-null article's contents go to a
 * separate ArticleViewModel for parsing, and the parsed list fills a RecyclerView adapter. That
 * adapter's header and footer views are created lazily and bound from the shared articleDetail
 * field. hasHeader and hasFooter record whether those views exist, which decides whether a content
 * update rebinds them or attaches the footer for the first time.
 */
package com.health.luna.business.article.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.health.luna.business.article.viewmodel.ArticlePregnancyDayViewModel
import com.health.luna.business.article.viewmodel.ArticleViewModel
import com.health.luna.databinding.ActivityArticlePregnancyDayDetailBinding
import com.health.luna.databinding.LayoutArticleDetailFooterBinding
import com.health.luna.databinding.LayoutArticleDetailHeaderBinding
import com.health.luna.network.entity.resp.ArticlesDetailResp
import com.health.luna.repository.ArticleRepository
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.base.BaseActivity
import sg.bigo.ads.R as AdsR
import app.articleui.ArticleHeaderImageTarget
import app.articleui.PregnancyDayClickListener
import app.articleui.PregnancyDayScrollTask
import app.tint.ImageTinter
import util.WindowUtils
import click.bindClick as clicked
import util.WindowInsetsHelper

class ArticlePregnancyDayDetailActivity : BaseActivity<ArticlePregnancyDayViewModel>() {

    companion object {
        /**
         * Serves as both the intent fallback and a sentinel: a missing "select_day" extra gives 0
         * and initView then finishes the activity, so real days count from 1, matching the
         * 1..totalDays loop below.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Sets the title. If the first content item is tagged as an image, it hides the cover and
         * returns before any cover load starts. Otherwise it loads the cover, prefixed by
         * withBaseUrl, through Glide into ArticleHeaderImageTarget. It runs when the header is
         * first inflated and again on every parsed content update.
         */
        fun bindHeader(activity: ArticlePregnancyDayDetailActivity, headerBinding: LayoutArticleDetailHeaderBinding) {
            headerBinding.title.text = activity.articleDetail?.title

            // A null detail or null contents gives 0, which skips the image check and goes
            // straight to the cover logic.
            val size = activity.articleDetail?.contents?.size ?: 0
            if (size > 0) {
                val firstContent = activity.articleDetail?.contents?.get(0)
                val contentType = firstContent?.let { ArticleRepository.ArticleContentType.fromTag(it.tag) }
                if (contentType == ArticleRepository.ArticleContentType.IMG) {
                    headerBinding.coverImage.visibility = View.GONE
                    return
                }
            }

            val cover = activity.articleDetail?.cover
            if (cover != null) {
                Glide.with(activity).asBitmap()
                    .load(ConfigRepository.withBaseUrl(cover))
                    .into(ArticleHeaderImageTarget(headerBinding))
                // Set as soon as the load is queued; the bitmap itself arrives later through the
                // target.
                headerBinding.coverImage.visibility = View.VISIBLE
            } else {
                headerBinding.coverImage.visibility = View.GONE
            }
        }

        /**
         * Builds the label, a newline, then each reference prefixed by a newline, so there is a
         * blank line after the label: a label plus references A and B gives "Label\n\nA\nB". Null
         * or empty references hide the view.
         */
        fun bindFooter(activity: ArticlePregnancyDayDetailActivity, footerBinding: LayoutArticleDetailFooterBinding) {
            val references = activity.articleDetail?.references
            if (!references.isNullOrEmpty()) {
                footerBinding.tvReference.visibility = View.VISIBLE
                val stringBuilder = StringBuilder()
                val referenceTextRes = activity.resources.getString(R.string.App_References_text)
                stringBuilder.append(referenceTextRes)
                stringBuilder.append("\n")
                references.forEach {
                    stringBuilder.append("\n")
                    stringBuilder.append(it)
                }
                val reText = stringBuilder
                val stringSpanFooterReference = SpannableString(reText)
                // Linkify only finds the web URLs. Each URLSpan it adds is then swapped for a
                // ArticleLinkSpan plus a colour span over the same range.
                Linkify.addLinks(stringSpanFooterReference, Linkify.WEB_URLS)
                //添加点击效果
                val replyUrlSpans =
                    stringSpanFooterReference.getSpans(0, reText.length, URLSpan::class.java)
                replyUrlSpans.forEach {
                    val spanStart = stringSpanFooterReference.getSpanStart(it)
                    val spanEnd = stringSpanFooterReference.getSpanEnd(it)
                    val url = it.url
                    // The original URLSpan is removed so that it does not sit on the same range as
                    // the ArticleLinkSpan added next.
                    stringSpanFooterReference.removeSpan(it)
                    val spannableString =
                        ArticleLinkSpan(url, activity)
                    stringSpanFooterReference.setSpan(spannableString, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    //有了span后设置字体颜色
                    stringSpanFooterReference.setSpan(
                        ForegroundColorSpan(activity.resources.getColor(R.color.c7_4)),
                        spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                footerBinding.tvReference.text = stringSpanFooterReference
                // Without a LinkMovementMethod the TextView does not pass taps to its clickable
                // spans.
                footerBinding.tvReference.movementMethod = LinkMovementMethod.getInstance()
            } else {
                footerBinding.tvReference.visibility = View.GONE
            }
        }
    }

    /**
     * Assigned in getLayoutView; initView and every lazy property below read it and would throw if
     * it were still unassigned.
     */
    lateinit var binding: ActivityArticlePregnancyDayDetailBinding

    /**
     * Both flags turn true only inside the lazy initializers, so they mean "this binding has been
     * inflated and bound once". Reading contentAdapter for the first time also sets hasHeader,
     * because it adds the header view.
     */
    var hasHeader = false
    var hasFooter = false
    var selectedDay = 0
    var articleDetail: ArticlesDetailResp? = null
    var dayAdapter: RvAdapter? = null

    /**
     * Owns contentListData, the parsed content list that drives contentAdapter.
     */
    val articleViewModel  by lazy {ArticleViewModel()}

    /**
     * On first access it inflates the header and binds it from whatever articleDetail holds at
     * that moment.
     */
    val headerBinding by lazy {
        hasHeader = true
        LayoutArticleDetailHeaderBinding.inflate(layoutInflater)
            .also { binding -> bindHeader(this, binding) }
    }

    /**
     * Besides binding references, the footer's articles view gets an ArticleHomeNavigator as its
     * listener.
     */
    val footerBinding by lazy {
        hasFooter = true
        LayoutArticleDetailFooterBinding.inflate(layoutInflater)
            .also { footerBinding ->
                footerBinding.articlesView.onArticlesViewListener = ArticleHomeNavigator(this)
                bindFooter(this, footerBinding)
            }
    }

    /**
     * On first access it sets a LinearLayoutManager, adds the header view and installs itself on
     * contentRecycler, so it needs binding to be assigned.
     */
    val contentAdapter by lazy {
        ArticleContentAdapter().also { adapter ->
            val layoutManager = LinearLayoutManager(this)
            binding.contentRecycler.layoutManager = layoutManager
            adapter.addHeaderView(headerBinding.root)
            binding.contentRecycler.adapter = adapter
        }
    }

    override fun onViewReady() {
        // Relies on initView having already read selectedDay from the intent.
        viewModel.loadPregnancyDayInfo(selectedDay)
    }

    override fun isAnswerPage() = true

    override fun initView(bundle: Bundle?) {
        WindowUtils.setLightStatusBar(window, true)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.backImage)
        selectedDay = intent.getIntExtra("select_day", DEFAULT_INDEX)
        if (selectedDay == DEFAULT_INDEX) {
            finish()
            return
        }
        // The back arrow calls this same callback, so both paths just finish the activity.
        val backPressedCallback = onBackPressedDispatcher.addCallback { finish() }
        // post queues the background bitmap work on the view's message queue instead of running it
        // inside initView.
        binding.backgroundImage.post {
            binding.backgroundImage.setImageBitmap(
                BitmapUtil.getPregnantDayBackgroundBitmap(
                    binding.backgroundImage.context
                )
            )
        }
        binding.backImage.clicked { backPressedCallback.handleOnBackPressed() }
        // Retries with the view model's currentDay, not selectedDay.
        binding.errorView.clicked { viewModel.loadPregnancyDayInfo(viewModel.currentDay) }
        // Toggles only between collapsed and expanded; dragging, settling or other states are left
        // unchanged.
        binding.bottomLayout.clicked {
            val behavior = BottomSheetBehavior.from(binding.bottomLayout)
            if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    override fun createObserver() {
        viewModel.ui.dayDescLive.observe(this) { result ->
            val icon = result?.iconUrl?.let { ConfigRepository.withBaseUrl(it) }
            // With a null icon URL Glide has nothing to load, and the placeholder drawable stays
            // in place.
            Glide.with(binding.contentImage)
                .load(icon)
                .placeholder(R.drawable.svg_home_default_baby)
                .into(binding.contentImage)
        }

        viewModel.ui.selectionLive.observe(this) { result ->
            val totalDays = result.first
            // A null total day count closes the screen.
            if (totalDays == null) {
                finish()
            } else {
                // The adapter and day list are built only once; later emissions with a total are
                // not applied here.
                if (dayAdapter == null) {
                    dayAdapter = RvAdapter().also { adapter ->
                        adapter.setOnItemChildClickListener(
                            PregnancyDayClickListener(adapter, this))
                    }
                    // One entry per day up to the total, the selected day marked
                    val selectDays = ArrayList<ArticlePregnancyDayViewModel.SelectDays>()
                    // For totalDays 3 and selected day 2 this gives (1,false), (2,true),
                    // (3,false); a total below 1 gives an empty list.
                    for (day in 1..totalDays) {
                        selectDays.add(ArticlePregnancyDayViewModel.SelectDays(day, day == result.second))
                    }
                    dayAdapter!!.setList(selectDays)
                    binding.daysRecycler.adapter = dayAdapter
                    // Posted so that the scroll runs after the adapter has been attached to
                    // daysRecycler.
                    binding.daysRecycler.post(
                        PregnancyDayScrollTask(
                            this,
                            Pair(totalDays, result.second)
                        )
                    )
                }
            }
        }

        viewModel.ui.articleLive.observe(this) { detail: ArticlesDetailResp? ->
            articleDetail = detail
            // Every emission first shows the content and tints the back arrow white; the null
            // branch below reverses both.
            binding.contentGroup.visibility = View.VISIBLE
            binding.errorView.visibility = View.GONE
            ImageTinter.tintImage(
                ContextCompat.getColor(binding.backImage.context, AdsR.color.white),
                binding.backImage
            )
            if (detail != null) {
                detail.topicInfo
                val contents = detail.contents
                if (contents != null) {
                    // hasHeader is still false on the first article load, because contentAdapter,
                    // and with it the header, is created only when the first parsed list arrives.
                    articleViewModel.parseContents(hasHeader, binding.drawPBinding.rootView, contents)
                }
            } else {
                binding.contentGroup.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
                ImageTinter.tintImage(ContextCompat.getColor(binding.backImage.context, R.color.t1), binding.backImage)
            }
        }
        // On the first emission, setList creates contentAdapter, which inflates and binds the
        // header, and that header is then bound again just below. The footer is added only when
        // hasFooter is false; reading footerBinding there inflates it and sets the flag, so later
        // emissions rebind the footer instead of adding it again.
        articleViewModel.contentListData.observe(this) { result ->
            contentAdapter.setList(result)
            if (hasHeader) {
                bindHeader(this, headerBinding)
            }
            if (hasFooter) {
                bindFooter(this, footerBinding)
            } else {
                contentAdapter.addFooterView(footerBinding.root)
            }
        }
    }

    override fun getLayoutView(): View {
        // This is the only place binding is assigned.
        binding = ActivityArticlePregnancyDayDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Registers tvPregnancyDay as a child click view so that PregnancyDayClickListener receives
     * taps on a day.
     */
    inner class RvAdapter : BaseQuickAdapter<ArticlePregnancyDayViewModel.SelectDays, BaseViewHolder>(R.layout.item_article_days,null) {
        init {addChildClickViewIds(R.id.tvPregnancyDay) }
        override fun convert(holder: BaseViewHolder, item: ArticlePregnancyDayViewModel.SelectDays) {
            holder.getView<TextView>(R.id.tvPregnancyDay).also { view ->
                view.isSelected = item.isSelect
                // Formats the day number through App_day_texts; isSelected drives the item's
                // selected look.
                view.text = holder.itemView.context.getString(R.string.App_day_texts, item.day)
            }
        }
    }
}
