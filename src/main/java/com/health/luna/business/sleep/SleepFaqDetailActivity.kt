/*
 * Shows the detail screen for one sleep article or FAQ. The SleepArticles in the "data" extra
 * becomes a Head row in a multi-type list, and the view model then loads its body. The errorState,
 * contentData and listData observers feed the adapter or the empty view. The companion start
 * decides whether an interstitial runs before launch and sets the static sharedTransition flag,
 * which onCreate, initData and the back handlers read. initData marks the article read, posts
 * events and sets up the banner. Back shows an interstitial unless the screen was opened with
 * "showed_ad" set.
 */
package com.health.luna.business.sleep

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.gson.JsonObject
import com.health.luna.ad.AdControl
import com.health.luna.databinding.ActivitySleepFaqDetailBinding
import com.health.luna.model.DataType
import com.health.luna.model.InfoDetailBean
import com.health.luna.model.NewsShowSource
import com.health.luna.network.entity.resp.SleepArticles
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseActivity
import com.health.luna.utils.LogUtil
import util.WindowInsetsHelper
import util.WindowUtils
import app.activity.ActivityStackManager
import app.analytics.CoreBehaviorEvent
import event.SleepReadEvent
import app.time.AgentCore
import app.ui.metrics.DisplayUtils
import ads.NoOpAdCallback
import poly.ad.core.ADType
import poly.ad.model.Platform
import jp.wasabeef.glide.transformations.BlurTransformation as RoundedTransformation
import click.bindClick as setDebounceCLick
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * sleep Faq详情
 */
class SleepFaqDetailActivity : BaseActivity<FaqDetailViewModel>() {

    /**
     * Assigned in getLayoutView. Anything that touches it, including the first access to
     * detailAdapter, must come after that call.
     */
    lateinit var binding: ActivitySleepFaqDetailBinding

    /**
     * The first access wires the adapter into recyclerView, registers ad-visibility checks, adds
     * the spacing decoration and appends the footer. Later accesses reuse the same instance, so
     * this setup runs once.
     */
    val detailAdapter: DetailAdapter by lazy {
        DetailAdapter().apply {
            binding.recyclerView.adapter = this
            registerCheckADShow(binding.recyclerView)
            val rightMargin = DisplayUtils.contextDpToPx(this@SleepFaqDetailActivity, 16)
            val topMargin = DisplayUtils.contextDpToPx(this@SleepFaqDetailActivity, 6)
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                // The offsets are reset to zero on every call, and then only some are set. Side
                // insets of 16dp go to all rows except the line-14 divider, the AD16_1 and
                // AD16_BIG ads and Data_Recommend. Example: a Head or Data row gets
                // left=right=16dp and top=bottom=6dp. A Data_Line_14 row gets no side inset, 6dp
                // on top and 0 at the bottom. A Data_Recommend row gets no offsets at all.
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.right = 0
                    outRect.left = 0
                    outRect.top = 0
                    outRect.bottom = 0

                    // A view with no containing holder keeps all four offsets at zero.
                    val holder = this@SleepFaqDetailActivity.binding.recyclerView.findContainingViewHolder(view) ?: return
                    if (holder is BaseViewHolder) {
                        if (holder.itemViewType != DataType.Data_Line_14.ordinal &&
                            DataType.AD16_1.ordinal != holder.itemViewType &&
                            DataType.AD16_BIG.ordinal != holder.itemViewType &&
                            holder.itemViewType != DataType.Data_Recommend.ordinal
                        ) {
                            outRect.left = rightMargin
                            outRect.right = rightMargin
                        }
                    }

                    if (holder is BaseViewHolder) {
                        if (holder.itemViewType != DataType.Data_Link.ordinal &&
                            holder.itemViewType != DataType.Data_Image.ordinal &&
                            holder.itemViewType != DataType.Data_Line_0_5.ordinal &&
                            !this@SleepFaqDetailActivity.detailAdapter.isAdItemType(holder.itemViewType) &&
                            holder.itemViewType != DataType.Data_Recommend_1.ordinal &&
                            holder.itemViewType != DataType.Data_Recommend_NoImage.ordinal &&
                            holder.itemViewType != DataType.Data_Recommend.ordinal
                        ) {
                            outRect.top = topMargin

                            if (holder.itemViewType != DataType.Data_Line_14.ordinal) {
                                outRect.bottom = topMargin
                            }
                        }
                    }
                }
            })

            // A 50dp-tall blank view is added as a footer, so the last row can scroll clear of the
            // bottom edge.
            val view = View(this@SleepFaqDetailActivity)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DisplayUtils.contextDpToPx(this@SleepFaqDetailActivity, 50)
            )
            this.addFooterView(view, -1, 1)
        }.also {
            // Clicks on R.id.cl_item children, the only id registered in DetailAdapter's init, go
            // to SleepFaqDetailListener, which receives this adapter and the activity.
            it.setOnItemChildClickListener(SleepFaqDetailListener(it, this@SleepFaqDetailActivity))
        }
    }

    /**
     * Null when the extra is absent. initData returns early in that case, and the later !! uses
     * rely on that early return.
     */
    val entity by lazy { intent.getParcelableExtra<SleepArticles>("data") }

    override fun getLayoutView(): View {
        binding = ActivitySleepFaqDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        // On error, the spinner stops and the empty view appears. Its refresh action calls
        // onViewReady, which turns the spinner on again and repeats the load.
        viewModel.errorState.observe(this) {
            binding.swipeRefresh?.isRefreshing = false
            binding.viewEmpty.apply {
                visibility = View.VISIBLE
                refresh {
                    onViewReady()
                }
            }
        }

        viewModel.contentData.observe(this) {
            binding.viewEmpty.visibility = View.GONE
            val list = ArrayList<InfoDetailBean<SleepArticles>>().apply {
                // The rebuilt list always starts with the Head row for the entity, and any content
                // rows come after it.
                add(InfoDetailBean(entity!!, DataType.Head.ordinal))
            }
            // The content item is inflated outside the list and added to the root so it is laid
            // out, with transparent text so it stays invisible. post runs SleepFaqRefreshTask only
            // after that layout pass, handing it the view, the list and the text.
            val view = LayoutInflater.from(this).inflate(R.layout.item_science_detail_content, null)
            val viewBg: TextView = view.findViewById(R.id.tv_content)
            viewBg.setTextColor(ContextCompat.getColor(this, R.color.transparent))
            (binding.root as ViewGroup).addView(view)
            viewBg.text = it
            viewBg.post(SleepFaqRefreshTask(this, view, list, it))
        }

        // Each emission replaces the whole adapter list. On API 27 and lower, the list scrolls
        // back to the top 260 ms later. Because this runs in lifecycleScope, the scroll is
        // cancelled if the activity is destroyed first.
        viewModel.listData.observe(this) { list ->
            detailAdapter.setList(list)
            // 27 is the API level of Android 8.1, so the delayed scroll runs only on that version
            // and older ones.
            if (Build.VERSION.SDK_INT <= 27) {
                lifecycleScope.launch {
                    delay(260)
                    binding.recyclerView.smoothScrollToPosition(0)
                }
            }
        }
    }

    /**
     * Maps DataType ordinals to row layouts. The ad placement of each item comes from its own
     * placeID.
     */
    class DetailAdapter : BaseDataAdapter<InfoDetailBean<SleepArticles>>() {

        override fun getPlaceId(item: InfoDetailBean<SleepArticles>): String {
            return item.placeID
        }

        /**
         * The child-click id and the five row types here must match the view types used in the
         * lists set from the activity and the view model.
         */
        init {
            //添加子View的点击事件
            addChildClickViewIds(R.id.cl_item)
            // 专业科普
            addItemType(DataType.Data.ordinal, R.layout.item_science_detail_content)
            // head
            addItemType(DataType.Head.ordinal, R.layout.item_sleep_faq_desc_head)
            // 相关推荐
            addItemType(DataType.Data_Recommend.ordinal, R.layout.item_sleep_faq_recomend)
            // 分割线
            addItemType(DataType.Data_Line_14.ordinal, R.layout.item_news_details_line_sleep)
            // 分割线
            addItemType(DataType.Data_Line_0_5.ordinal, R.layout.item_news_details_line_0_5_sleep)
        }

        /**
         * super.convert runs first, and then the three row types handled here fill their own
         * views. Other types get nothing more here.
         */
        override fun convert(holder: BaseViewHolder, item: InfoDetailBean<SleepArticles>) {
            super.convert(holder, item)
            if (holder.itemViewType == DataType.Data.ordinal) {
                holder.setText(R.id.tv_content, item.splitContent)
            } else if (holder.itemViewType == DataType.Head.ordinal) {
                holder.setText(R.id.tv_title, item.info?.title)
                // The AI badge shows only when aiFlag is exactly 1. A null info or any other value
                // leaves it hidden.
                holder.setVisible(R.id.tv_ai, item.info?.aiFlag == 1)

                item.info?.imgUrl?.let {
                    // The image URL is loaded twice. This first load, a bitmap, goes into iv_icon,
                    // whose constraint dimensionRatio is set to the bitmap's own size. For
                    // example, a 1080x720 image gives "1080:720", so the icon keeps its aspect
                    // ratio.
                    Glide.with(context).asBitmap().load(ConfigRepository.toAbsoluteUrl(it)).into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val bitmap = resource
                            val ratio = "${bitmap.width}:${bitmap.height}"
                            val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
                            ivIcon.setImageBitmap(bitmap)
                            val params =  ivIcon.layoutParams as ConstraintLayout.LayoutParams
                            params.dimensionRatio=ratio
                            ivIcon.layoutParams=params
                        }
                    })
                    // The second load of the same URL fills the iv_bg background, cropped to
                    // centre and passed through RoundedTransformation.
                    Glide.with(context).load(ConfigRepository.toAbsoluteUrl(it))
                        .transform(CenterCrop(),
                            RoundedTransformation()
                        )
                        .into(holder.getView<ImageView>(R.id.iv_bg))
                }
            }else if(holder.itemViewType==DataType.Data_Recommend.ordinal){

                holder.setText(R.id.tv_title,item.info?.title)


                holder.setText(R.id.tv_content,item.info?.content)

                // A cover image loads only when imgUrl is non-null. It fades in through the
                // cross-fade transition.
                item.info?.imgUrl?.let {
                    val requestManager = Glide.with(context)
                    requestManager.load(ConfigRepository.toAbsoluteUrl(it))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.getView<ImageView>(R.id.iv_cover))
                }

            }
        }
    }

    /**
     * Turns the spinner on and asks the view model for the detail by id. If entity is null,
     * nothing is loaded and the spinner stays on.
     */
    override fun onViewReady() {
        binding.swipeRefresh.isRefreshing = true
        entity?.id?.let { viewModel.loadDetail(it) }
    }

    override fun initData(bundle: Bundle?) {
        //防止穿透不正确
        if (entity == null) return
        //出现沉浸式标题
        WindowUtils.setupWindow(this.window)
        // The navigation bar takes the sleep theme colour, and the header is pushed below the
        // status bar while the content draws full screen.
        window.navigationBarColor = this.getColor(R.color.sleep_c1_1_start)
        WindowInsetsHelper.setFullScreen(this)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.rlHeader)
        // The view model is told the article is read, and a SleepReadEvent keyed by its class name
        // is posted.
        viewModel.setRead(entity!!)
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(SleepReadEvent(), SleepReadEvent::class.java.name)
        //已读的数据保存
        SleepArticlesRepository.readedIds.add("${entity!!.id}")
        // the setter persists the list
        SleepArticlesRepository.readedIds = SleepArticlesRepository.readedIds
        /**
         * 打点事件:需要功能的id
         */
        AgentCore.instance.postEvent(
            CoreBehaviorEvent(
                "Core_Function_Use_SuxD",
                JsonObject().also {
                    it.addProperty("sub_behavior_id", "SleepTopic")
                })
        )
        // The enter transition stays postponed until startPostponedEnterTransition is called.
        if (sharedTransition) {
            postponeEnterTransition()
        }
        LogUtil.debug("entity details $entity")
        binding.ivBack.setDebounceCLick {
            onBackPressed()
        }

        val colorInt = intArrayOf(ContextCompat.getColor(this@SleepFaqDetailActivity, R.color.sleep_c8_7))
        binding.swipeRefresh.setColorSchemeColors(*colorInt)
        // Pull-to-refresh is handled by SleepFaqDetailListener, which receives the activity and
        // the binding.
        binding.swipeRefresh.setOnRefreshListener(SleepFaqDetailListener(this, binding))
        //防止穿透不正确
        if (entity!!.id >= 0) {
            // The Head row appears right away for a non-negative id, before the load finishes. A
            // negative id leaves the list empty until listData arrives.
            val list = ArrayList<InfoDetailBean<SleepArticles>>()
            list.add(InfoDetailBean(entity!!, DataType.Head.ordinal))
            detailAdapter.setList(list)
        }

        // Type 1 selects the FAQ placements, and any other type selects the sleep-article
        // placements. For example, type 1 gives "Faq_Detail" here and "Faq_Back" on back.
        val placeId = if (entity?.type == 1) "Faq_Detail" else "SleepArticles_Detail"
        AdControl.showBanner(binding.bannerAd, placeId, object : NoOpAdCallback() {
            // The banner is enabled only while this activity is neither finishing nor destroyed
            // and the app is in the foreground.
            override fun isEnabled(): Boolean {
                return !this@SleepFaqDetailActivity.isFinishing && !this@SleepFaqDetailActivity.isDestroyed
                        && ActivityStackManager.isForeground(true)
            }
        })
    }

    /**
     * The result is set before super, so it is recorded before the activity finishes.
     */
    override fun finishAfterTransition() {
        setResult(Activity.RESULT_OK) // 设置结果为成功
        super.finishAfterTransition()
    }

    /**
     * If the screen was opened with "showed_ad" true, it closes without another interstitial.
     */
    override fun onBackPressed() {
        if (intent.getBooleanExtra("showed_ad", false)) {
            finish()
            return
        }
        val placeId = if (entity?.type == 1) "Faq_Back" else "SleepArticles_Back"
        // Both the setMuted and the onStart callbacks close the screen. They use
        // finishAfterTransition when sharedTransition is set, which also sets RESULT_OK.
        AdControl.showInterIfAllowed(this, placeId, object : NoOpAdCallback() {
            override fun setMuted(supportAnim: Boolean) {
                if (sharedTransition) {
                    finishAfterTransition()
                } else {
                    finish()
                }
            }

            override fun onStart() {
                if (sharedTransition) {
                    finishAfterTransition()
                } else {
                    finish()
                }
            }
        })
    }

    companion object {

        /**
         * Static, so every instance and every start call share one value, and the most recent
         * write wins. start writes it, and onCreate, initData and onBackPressed read it.
         */
        var sharedTransition = false

        /**
         * A non-empty pair sets sharedTransition to true. Each launch path below then sets it back
         * to false just before calling startActivity.
         */
        fun start(
            context: AppCompatActivity,
            entity: SleepArticles,
            source: NewsShowSource,
            vararg pair: Pair<View, String>
        ) {
            val intent = Intent(context, SleepFaqDetailActivity::class.java)
            intent.putExtra("data", entity)
            if (pair.isNotEmpty()) {
                sharedTransition = true

                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, *pair)
            }
            val placeId = if (entity.type == 1) "Faq_Back" else "SleepArticles_Back"
            // Push always launches at once. Otherwise the screen launches at once only when the
            // source is not Recommend and a native ad can show for the back placement. For
            // example, Recommend always takes the interstitial path with the "…_Open" placement.
            when (source) {
                NewsShowSource.Push -> {
                    sharedTransition = false
                    context.startActivity(intent)
                }

                else -> {
                    if (source != NewsShowSource.Recommend && AdControl.canShowAd(ADType.NATIVE, placeId)) {
                        sharedTransition = false
                        context.startActivity(intent)
                    } else {
                        val placeIdDefault = if (entity.type == 1) "Faq_Open" else "SleepArticles_Open"
                        AdControl.showInterIfAllowed(context, placeIdDefault, object : NoOpAdCallback() {
                            // Becomes true only in onAdClicked, so "showed_ad" is true only when
                            // the user clicked the interstitial.
                            var adShown = false
                            override fun onStart() {

                            }

                            override fun setMuted(supportAnim: Boolean) {
                                if (context == null || context.isDestroyed || context.isFinishing) {
                                    return
                                }
                                // The launch waits 300 ms on MainScope, which is not tied to any
                                // lifecycle. Any exception from startActivity is caught and
                                // ignored.
                                MainScope().launch {
                                    delay(300L)

                                    LogUtil.debug("===NewsDetailsActivity===$adShown")
                                    try {
                                        intent.putExtra("showed_ad", adShown)
                                        sharedTransition = false
                                        context.startActivity(intent)
                                    } catch (e: Exception) {
                                    }
                                }
                            }

                            override fun onAdClicked(platform: Platform, adId: String, adValue: Double) {
                                super.onAdClicked(platform, adId, adValue)
                                adShown = true
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * The content-transitions feature must be requested before super.onCreate sets up the content,
     * because window features cannot be requested once content is added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (sharedTransition) {
            this.requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        }
        super.onCreate(savedInstanceState)
    }
}
