/*
 * Builds the cycle analysis screen from three view models: one gives the per-cycle summary and
 * chart rows, one gives pages of articles, and one gives a topic description. The summary header
 * and the "more" footer are inflated lazily and attached to the article RecyclerView, so the
 * header scrolls with the articles. Each request is fired from onViewReady, and its result reaches
 * the views only through the observers registered in observeNetworkState. Paging state (pageIndex,
 * loading) is shared between loadArticles, which starts a request, and the articles observer,
 * which advances the page and clears the flag. Returning from calendar editing with RESULT_OK
 * reloads the summary.
 */
package com.health.luna.ui.sysario

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.article.model.ArticleAndAdData
import com.health.luna.business.article.ui.ArticleDetailActivity
import com.health.luna.business.article.ui.TopicAliasActivity
import com.health.luna.business.article.viewmodel.ArticleViewModel
import com.health.luna.business.article.viewmodel.TopicAliasModel
import com.health.luna.databinding.ActivitySysarioCycleAnalyzeBinding
import com.health.luna.databinding.LayoutSysarioAnalyzeBottomBinding
import com.health.luna.databinding.LayoutSysarioAnalyzeTopBinding
import com.health.luna.model.DataType
import com.health.luna.repository.ArticleRepository
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.calendar.CalendarEditActivity
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.health.luna.ui.viewmodel.SysarioAnalyzeViewModel

import util.WindowInsetsHelper
import sysario.ui.ArticleClickListener
import click.ViewClickBinder
import ui.pager.DensityUtils
import util.WindowUtils
import app.ui.widget.UnitConverter
import math.MathUtil
import kotlin.math.abs

/**
 * Shows the sysario and cycle analysis for the two latest cycles, a per-cycle chart and a paged
 * article list. The analysis header and the "more" footer sit inside the article list.
 */
class SysarioCycleAnalyzeActivity : BaseActivity<SysarioAnalyzeViewModel>() {


    /**
     * Guards loadArticles against overlapping requests; it is set there and cleared only by the
     * articles observer, after any emission, empty or not.
     */
    private var loading=false
    lateinit var binding: ActivitySysarioCycleAnalyzeBinding
    private val articleViewModel: ArticleViewModel by viewModels()
    private val topicAliasViewModel:TopicAliasModel by viewModels()
    /**
     * A returned page with at least this many items keeps the "more" link visible; a shorter page
     * hides it.
     */
    private val pageSize = 11
    /**
     * Starts at 1 and is raised by one after each non-empty page. While it is 1, a result replaces
     * the list instead of appending to it.
     */
    private var pageIndex = 1
    /**
     * Inflated on first access, so the click bindings below are attached once. The header is shown
     * as the article adapter's header view, not placed in the activity layout.
     */
    private val topBinding by lazy {
        LayoutSysarioAnalyzeTopBinding.inflate(layoutInflater).apply {
            ViewClickBinder.bind(tvCycle1SysarioDay) { toHistorySysarioDay() }
            ViewClickBinder.bind(tvCycle1CycleDay) { toHistoryCycleDay() }
            // Both cycle-two values forward to the matching cycle-one value, so each row opens the
            // same article as the row above it.
            ViewClickBinder.bind(tvCycle2SysarioDay) { tvCycle1SysarioDay.performClick() }
            ViewClickBinder.bind(tvCycle2CycleDay) { tvCycle1CycleDay.performClick() }
            ViewClickBinder.bind(tvSeeNow) { toTopicAlias() }
            ViewClickBinder.bind(tvAll) { toSysarioHistory() }
            ViewClickBinder.bind(tvEdit) { toCalendarEdit() }
        }

    }


    /**
     * First accessed when the page data arrives, which sets up rvCount inside the header lazily
     * and only once.
     */
    private val chartAdapter by lazy {
        ChartAdapter().apply {
            val manager = LinearLayoutManager(this@SysarioCycleAnalyzeActivity, RecyclerView.VERTICAL, false)
            topBinding.rvCount.layoutManager = manager

            // The count check keeps at most one decoration on rvCount even if this setup code runs
            // again on the same view.
            if (topBinding.rvCount.itemDecorationCount <= 0) {
                topBinding.rvCount.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Every row but the first (position 0) gets a 16 dp top gap, so spacing
                        // appears only between rows. A view whose position is NO_POSITION (-1)
                        // also gets none.
                        val pos = parent.getChildAdapterPosition(view)
                        if (pos > 0) {
                            outRect.top = DensityUtils.dpToPx(16f)
                        }

                    }
                })
            }
            topBinding.rvCount.adapter = this
        }
    }

    /**
     * Needs binding to be inflated (getLayoutView) and pulls in topBinding and bottomBinding.
     * Whichever observer first touches it attaches the header, the footer and the child-click
     * listener to rvData.
     */
    private val articleAdapter by lazy {
        ArticleAdapter().apply {
            val manager = LinearLayoutManager(this@SysarioCycleAnalyzeActivity, RecyclerView.VERTICAL, false)
            binding.rvData.layoutManager = manager

            if (binding.rvData.itemDecorationCount <= 0) {
                binding.rvData.addItemDecoration(SpaceItemDecoration())
            }
            // The header and footer are set once here. The articles observer only hides or shows
            // them; it never removes them.
            setHeaderView(topBinding.root)
            addFooterView(bottomBinding.root)
            binding.rvData.adapter = this
            setOnItemChildClickListener(ArticleClickListener(this))
        }
    }
    /**
     * The footer's "more" link calls loadArticles, which fetches the page that pageIndex points to
     * at that moment.
     */
    private val bottomBinding by lazy {

        LayoutSysarioAnalyzeBottomBinding.inflate(layoutInflater).apply {
            ViewClickBinder.bind(moreText) {
                loadArticles()
            }
        }

    }
    private fun toHistorySysarioDay(){
        ArticleDetailActivity.start(this, "alias_sysario_len")
    }
    private fun toHistoryCycleDay(){
        ArticleDetailActivity.start(this,"alias_sysario_cycle_len")
    }
    private fun toTopicAlias(){
        TopicAliasActivity.start(this,"alias_sysario_cycle_topic")
    }
    private fun toCalendarEdit(){
        // Uses activityLauncher so that an edit confirmed with RESULT_OK refreshes the summary
        // (see the callback near the end of the class).
        CalendarEditActivity.Launcher.startForResult(this,activityLauncher,false)
    }
    private fun toSysarioHistory(){
        startActivity(Intent(this,SysarioCycleHistoryActivity::class.java))
    }

    /**
     * Assigns the lateinit binding; every view access, including the lazy adapters, depends on
     * this having run first.
     */
    override fun getLayoutView(): View {
        binding = ActivitySysarioCycleAnalyzeBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Fires the first article page, the summary data and the topic description. Each result is
     * applied later by its observer.
     */
    override fun onViewReady() {
        loadArticles()
        viewModel.reqPageData()
        topicAliasViewModel.requestAliasTopic("alias_sysario_cycle_topic")
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The callback only finishes the activity. The on-screen back icon calls the same
        // callback, so both back paths behave alike.
        val onBackPressedCallback = onBackPressedDispatcher.addCallback {
            finish()
        }
        WindowUtils.setupWindow(window)
        // Moves the back icon below the status bar using a top margin.
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)


        ViewClickBinder.bind(binding.ivBack) { onBackPressedCallback.handleOnBackPressed() }

    }
    /**
     * Returns at once while a request is in flight. Otherwise it asks for page pageIndex of size
     * pageSize. It does not change pageIndex itself; the observer does that when data arrives.
     */
    fun loadArticles(){
        if (loading)return

        loading=true
        articleViewModel.requestArticles(pageSize,pageIndex,ArticleRepository.articleIds,1,DataType.AD10)

    }

    override fun observeNetworkState() {
        // Redraws the whole header each time the summary is emitted, including after a reload
        // triggered by the calendar edit result.
        viewModel.pageData.observe(this) {
            val firstData = it.firstMCData
            // The cycle number fills the App_analyze_text1 template; the same template is reused
            // below for cycle two and for the chart count.
            topBinding.tvCycle1.text =
                resources.getString(R.string.App_analyze_text1, firstData.cycleNum.toString())
            // Each date has every '-' replaced by '.', and start and end are joined with " - ".
            topBinding.tvCycle1Time.text = "${
                firstData.startDate.replace("-", ".")
            } - ${firstData.endDate.replace("-", ".")}"
            // A zero sysario length means there is no value. The day shows "--", the status badge
            // is hidden and groupFirst is hidden.
            if (firstData.sysarioDays == .0f) {
                topBinding.groupFirst.visibility = View.GONE
                topBinding.tvCycle1SysarioDay.text = "--"
                topBinding.tvCycle1SysarioState.visibility = View.GONE
            } else {
                topBinding.groupFirst.visibility = View.VISIBLE
                topBinding.tvCycle1SysarioDay.text = MathUtil.roundToInt(firstData.sysarioDays).toString()
                topBinding.tvCycle1SysarioState.visibility = View.VISIBLE
                // The comparison is an exact float match against sysarioDays. Anything above
                // gets text10, anything below gets text11, and both use the abnormal style. Only
                // an equal value counts as normal.
                if (firstData.sysarioDays > SysarioRepository.sysarioDays) {
                    topBinding.tvCycle1SysarioState.text =
                        resources.getString(R.string.App_analyze_text10)
                    topBinding.tvCycle1SysarioState.setBackgroundResource(R.drawable.shape_bg_sysario_abnormal)
                    topBinding.tvCycle1SysarioState.setTextColor(Color.parseColor("#FF9C06"))
                } else if (firstData.sysarioDays < SysarioRepository.sysarioDays) {
                    topBinding.tvCycle1SysarioState.text =
                        resources.getString(R.string.App_analyze_text11)
                    topBinding.tvCycle1SysarioState.setBackgroundResource(R.drawable.shape_bg_sysario_abnormal)
                    topBinding.tvCycle1SysarioState.setTextColor(Color.parseColor("#FF9C06"))
                } else {
                    topBinding.tvCycle1SysarioState.text = resources.getString(R.string.App_normal)
                    topBinding.tvCycle1SysarioState.setBackgroundResource(R.drawable.shape_bg_sysario_normal)
                    topBinding.tvCycle1SysarioState.setTextColor(Color.parseColor("#00C673"))
                }
            }
            // A zero cycle length shows "--" and hides its badge. Unlike the sysario branch, it
            // does not touch groupFirst.
            if (firstData.cycleDays == .0f) {
                topBinding.tvCycle1CycleDay.text = "--"
                topBinding.tvCycle1CycleState.visibility = View.GONE
            } else {
                // The displayed number is rounded, but the badge below compares the unrounded
                // float, so a value that rounds to the reference can still be marked above or
                // below.
                topBinding.tvCycle1CycleDay.text = MathUtil.roundToInt(firstData.cycleDays).toString()
                topBinding.tvCycle1CycleState.visibility = View.VISIBLE
                // This applies the same above/below/equal rule to cycle length, using
                // cycleDays.
                if (firstData.cycleDays > SysarioRepository.cycleDays) {
                    topBinding.tvCycle1CycleState.text =
                        resources.getString(R.string.App_analyze_text10)
                    topBinding.tvCycle1CycleState.setBackgroundResource(R.drawable.shape_bg_sysario_abnormal)
                    topBinding.tvCycle1CycleState.setTextColor(Color.parseColor("#FF9C06"))
                } else if (firstData.cycleDays < SysarioRepository.cycleDays) {
                    topBinding.tvCycle1CycleState.text =
                        resources.getString(R.string.App_analyze_text11)
                    topBinding.tvCycle1CycleState.setBackgroundResource(R.drawable.shape_bg_sysario_abnormal)
                    topBinding.tvCycle1CycleState.setTextColor(Color.parseColor("#FF9C06"))
                } else {
                    topBinding.tvCycle1CycleState.text = resources.getString(R.string.App_normal)
                    topBinding.tvCycle1CycleState.setBackgroundResource(R.drawable.shape_bg_sysario_normal)
                    topBinding.tvCycle1CycleState.setTextColor(Color.parseColor("#00C673"))
                }
            }
            // Cycle two is optional. When it is present, its group is shown and gets the same
            // zero, above, below and equal rules as cycle one.
            it.secondMCData?.let { secondData ->
                topBinding.groupSecond.visibility = View.VISIBLE
                topBinding.tvCycle2.text =
                    resources.getString(
                        R.string.App_analyze_text1,
                        secondData.cycleNum.toString()
                    )
                topBinding.tvCycle2Time.text = "${
                    secondData.startDate.replace("-", ".")
                } - ${secondData.endDate.replace("-", ".")}"
                if (secondData.sysarioDays == .0f) {
                    topBinding.tvCycle2SysarioDay.text = "--"
                    topBinding.tvCycle2SysarioState.visibility = View.GONE
                } else {
                    topBinding.tvCycle2SysarioDay.text = MathUtil.roundToInt(secondData.sysarioDays).toString()
                    topBinding.tvCycle2SysarioState.visibility = View.VISIBLE
                    if (secondData.sysarioDays > SysarioRepository.sysarioDays) {
                        topBinding.tvCycle2SysarioState.text =
                            resources.getString(R.string.App_analyze_text10)
                        topBinding.tvCycle2SysarioState.setBackgroundResource(R.drawable.shape_bg_sysario_abnormal)
                        topBinding.tvCycle2SysarioState.setTextColor(Color.parseColor("#FF9C06"))
                    } else if (secondData.sysarioDays < SysarioRepository.sysarioDays) {
                        topBinding.tvCycle2SysarioState.text =
                            resources.getString(R.string.App_analyze_text11)
                        topBinding.tvCycle2SysarioState.setBackgroundResource(R.drawable.shape_bg_sysario_abnormal)
                        topBinding.tvCycle2SysarioState.setTextColor(Color.parseColor("#FF9C06"))
                    } else {
                        topBinding.tvCycle2SysarioState.text = resources.getString(R.string.App_normal)
                        topBinding.tvCycle2SysarioState.setBackgroundResource(R.drawable.shape_bg_sysario_normal)
                        topBinding.tvCycle2SysarioState.setTextColor(Color.parseColor("#00C673"))
                    }
                }
                if (secondData.cycleDays == .0f) {
                    topBinding.tvCycle2CycleDay.text = "--"
                    topBinding.tvCycle2CycleState.visibility = View.GONE
                } else {
                    topBinding.tvCycle2CycleDay.text = MathUtil.roundToInt(secondData.cycleDays).toString()
                    topBinding.tvCycle2CycleState.visibility = View.VISIBLE
                    if (secondData.cycleDays > SysarioRepository.cycleDays) {
                        topBinding.tvCycle2CycleState.text =
                            resources.getString(R.string.App_analyze_text10)
                        topBinding.tvCycle2CycleState.setBackgroundResource(R.drawable.shape_bg_sysario_abnormal)
                        topBinding.tvCycle2CycleState.setTextColor(Color.parseColor("#FF9C06"))
                    } else if (secondData.cycleDays < SysarioRepository.cycleDays) {
                        topBinding.tvCycle2CycleState.text =
                            resources.getString(R.string.App_analyze_text11)
                        topBinding.tvCycle2CycleState.setBackgroundResource(R.drawable.shape_bg_sysario_abnormal)
                        topBinding.tvCycle2CycleState.setTextColor(Color.parseColor("#FF9C06"))
                    } else {
                        topBinding.tvCycle2CycleState.text = resources.getString(R.string.App_normal)
                        topBinding.tvCycle2CycleState.setBackgroundResource(R.drawable.shape_bg_sysario_normal)
                        topBinding.tvCycle2CycleState.setTextColor(Color.parseColor("#00C673"))
                    }
                }
            } ?: kotlin.run {
                // Without a second cycle, its whole group is hidden.
                topBinding.groupSecond.visibility = View.GONE
            }


            // The divider is shown when either group is visible. groupFirst depends only on
            // whether cycle one's sysario length is non-zero.
            if (topBinding.groupFirst.visibility == View.VISIBLE) {
                topBinding.viewLine1.visibility = View.VISIBLE
            } else if (topBinding.groupSecond.visibility == View.VISIBLE) {
                topBinding.viewLine1.visibility = View.VISIBLE
            } else {
                topBinding.viewLine1.visibility = View.GONE
            }

            // The guide view is shown only when isTrueData is false.
            topBinding.viewGuide.visibility = if (it.isTrueData) View.GONE else View.VISIBLE
            // The chart title counts the chart rows. For example, three rows put "3" into the
            // App_analyze_text1 template.
            topBinding.tvCountTitle.text = resources.getString(
                R.string.App_analyze_text1,
                it.sysarioChartList.size.toString()
            )
            // The normal range text and the two range markers both come from these repository
            // stats.
            val range = SysarioRepository.stats
            topBinding.tvRange.text =
                resources.getString(
                    R.string.App_analyze_text8,
                    range.normalMin.toString(),
                    range.normalMax.toString()
                )
            // The marker biases place normalMin and normalMax along the first chart row's
            // compareDays scale after roundTo. For example, if that scale comes to 10, a normalMin
            // of 3 gives a bias of 0.3. Only row 0's compareDays is used, for every row.
            val leftPercent = range.normalMin / UnitConverter.roundTo(it.sysarioChartList[0].compareDays.toFloat(), 3)
            val rightPercent = range.normalMax / UnitConverter.roundTo(it.sysarioChartList[0].compareDays.toFloat(), 3)
            val leftLayoutParam = topBinding.lineStart.layoutParams as ConstraintLayout.LayoutParams
            leftLayoutParam.horizontalBias = leftPercent
            val rightLayoutParam = topBinding.lineEnd.layoutParams as ConstraintLayout.LayoutParams
            rightLayoutParam.horizontalBias = rightPercent

            // The chart rows replace any earlier list, so a reload does not duplicate rows.
            chartAdapter.setList(it.sysarioChartList)
            // Makes sure the article list is set up
            articleAdapter
        }
        // Handles every article response, for the first page and for "more" pages alike, and ends
        // by clearing loading so the next request can start.
        articleViewModel.articles.observe(this) {
            val size = it.size
            if (size > 0) {
                // The first page replaces the list and shows the footer and the "Recommend" title.
                // Later pages are appended after the existing items.
                if (pageIndex == 1) {
                    articleAdapter.setList(it)
                    bottomBinding.root.visibility = View.VISIBLE
                    topBinding.tvRecommend.visibility = View.VISIBLE
                } else {
                    articleAdapter.addData(it)
                }
                pageIndex++

                // A full page means more articles may follow
                bottomBinding.moreText.visibility =
                    if ((it.size < pageSize)) View.GONE else View.VISIBLE
            } else {
                // An empty first page clears the list and hides the footer and the recommend
                // title. An empty later page only hides the "more" link.
                if (pageIndex == 1) {
                    articleAdapter.setList(mutableListOf())
                    bottomBinding.root.visibility = View.GONE
                    topBinding.tvRecommend.visibility = View.GONE
                }
                bottomBinding.moreText.visibility = View.GONE

            }
        loading=false
    }
        // A null topic is skipped, so any description already shown stays.
        topicAliasViewModel.topic.observe(this) {
            it?:return@observe
            topBinding.tvSysarioCycleDesc.text = it.topicDesc
        }
    }
    /**
     * Only items whose view type is DataType.AD10 get insets: 16 dp left and right and 10 dp top
     * and bottom. All other rows, including the header and footer, keep zero offsets. A view with
     * no holder also gets none.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {

            val holder: RecyclerView.ViewHolder? = parent.findContainingViewHolder(view)
            if (holder != null && holder.itemViewType == DataType.AD10.ordinal) {
                outRect.left = DensityUtils.dpToPx(16f)
                outRect.right = DensityUtils.dpToPx(16f)
                outRect.top = DensityUtils.dpToPx(10f)
                outRect.bottom = DensityUtils.dpToPx(10f)
            }
            parent.getChildAdapterPosition(view)
        }
    }
    /**
     * Registered as a property initializer, so it exists before the activity starts, as result
     * registration requires. Any result other than RESULT_OK is ignored.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        if (it.resultCode == RESULT_OK) {
            // Passes RESULT_OK on to whoever started this screen, then reloads the summary so the
            // header and chart reflect the edit.
            setResult(RESULT_OK)
            viewModel.reqPageData()
        }
    }
    override fun isAnswerPage(): Boolean = true

    /**
     * Registers a layout only for DataType.Data. Its convert fills only those rows and leaves
     * other view types to the base adapter.
     */
    inner class ArticleAdapter : BaseDataAdapter<ArticleAndAdData>() {
        init {
            addItemType(
                DataType.Data.ordinal,
                R.layout.item_article_style1
            )
            // Clicks on the root of each item's view are sent to the ArticleClickListener attached
            // in articleAdapter.
            addChildClickViewIds(
                R.id.root
            )
        }

        override fun convert(holder: BaseViewHolder, item: ArticleAndAdData) {
            // Skips rows of other view types and data rows without articleInfo, so their views
            // keep whatever they showed before.
            if (holder.itemViewType != DataType.Data.ordinal || item.articleInfo == null) {
                return
            }

            // The cover image is requested only when cover is non-null. The request is built
            // through CalendarHelper.requestConfig using a Glide manager for the image view's
            // context.
            item.articleInfo.cover?.let {


                CalendarHelper.requestConfig(
                    ConfigRepository,
                    it,
                    "<this>",
                    it,
                    Glide.with(holder.getView<ImageView>(R.id.iv_cover).context)
                )
                    .into(holder.getView<ImageView>(R.id.iv_cover))
            }
            // The title view's id comes from another library's R class, while the description uses
            // this app's R.
            holder.setText(com.tradplus.crosspro.R.id.tv_name, item.articleInfo.title)
            holder.setText(R.id.tv_desc, item.articleInfo.description)
        }

        /**
         * The id combines a fixed prefix with the item's adPosition, for example
         * "sysario_analyze_3".
         */
        override fun getPlaceId(item: ArticleAndAdData): String {
            return "sysario_analyze_${item.adPosition}"
        }

    }
    /**
     * Binds one chart row per cycle: a date range, a difference label and two bars whose widths
     * are fractions of the row's compareDays.
     */
    inner class ChartAdapter() : BaseQuickAdapter<SysarioAnalyzeViewModel.SysarioChartData, BaseViewHolder>(
        R.layout.item_sysario_abalyze_chart
    ) {


        override fun convert(holder: BaseViewHolder, item: SysarioAnalyzeViewModel.SysarioChartData) {
            holder.setText(R.id.tvDateRange, "${item.startDate.replace("-", ".")} - ${item.endDate.replace("-", ".")}")


            // Zero uses App_analyze_text12. A negative value uses App_analyze_text13 with the sign
            // dropped, so -3 shows "3". A positive value uses App_analyze_text14 with the value as
            // it is.
            val diff = item.difDays
            when {
                diff == 0 -> holder.setText(
                    R.id.tvDif,
                    resources.getString(
                        R.string.App_analyze_text12
                    )
                )

                diff < 0 -> holder.setText(
                    R.id.tvDif,
                    resources.getString(
                        R.string.App_analyze_text13,
                        abs(diff).toString()
                    )
                )

                else -> holder.setText(
                    R.id.tvDif,
                    resources.getString(
                        R.string.App_analyze_text14,
                        diff.toString()
                    )
                )
            }
            holder.setText(R.id.tvSysario, item.sysarioDays.toString())
            // The sysario bar width is sysarioDays over compareDays after roundTo. For example, 7
            // over 35 gives 0.2 of the width.
            var sysarioDayPercent = item.sysarioDays / UnitConverter.roundTo(item.compareDays.toFloat(), 3)
            // Capped at 1 so that a value above compareDays, such as 40 over 35 (about 1.14),
            // fills the full width instead of going past it.
            if (sysarioDayPercent > 1) sysarioDayPercent = 1f
            val sysarioDayLayoutParams =
                holder.getView<TextView>(R.id.tvSysario).layoutParams as ConstraintLayout.LayoutParams
            // Changing the percent width on the params that are already attached resizes the bar
            // within its ConstraintLayout row.
            sysarioDayLayoutParams.matchConstraintPercentWidth = sysarioDayPercent
            holder.setText(R.id.tvCycle, item.cycleDays.toString())
            // The cycle bar's color comes from item.isInNormalRange. This is separate from the
            // header's exact comparison with cycleDays.
            if (item.isInNormalRange) {
                holder.setBackgroundResource(R.id.tvCycle, R.drawable.shape_bg_analyze_normal)
            } else {
                holder.setBackgroundResource(R.id.tvCycle, R.drawable.shape_bg_analyze_abnormal)
            }
            // This uses the same scaling and cap as the sysario bar. For example, 28 over 35 gives
            // 0.8 of the width.
            var cycleDayPercent = item.cycleDays / UnitConverter.roundTo(item.compareDays.toFloat(), 3)
            // The same cap at 1 keeps the cycle bar within the row when cycleDays exceeds
            // compareDays.
            if (cycleDayPercent > 1) cycleDayPercent = 1f

            val cycleDayLayoutParams =
                holder.getView<TextView>(R.id.tvCycle).layoutParams as ConstraintLayout.LayoutParams
            cycleDayLayoutParams.matchConstraintPercentWidth = cycleDayPercent
        }

    }

}
