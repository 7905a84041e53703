/*
 * Shows a full-screen news page for a wake-up or sleep push, chosen by the PushType parsed from
 * the launching intent. getBinding must run first to fill binding. initView then sets the system
 * bars, inflates one of two view stubs through its lazy binding, and starts a background load
 * whose result replaces the three null placeholder rows in the shared newsAdapter. Both stub
 * bindings wire the same newsAdapter and the same OK handler, which stores the first news item on
 * the intent before calling returnToSplash. RvNewsAdapter draws each row's cover in one of two
 * ways, picked by the item's width-height proportion.
 */
package com.health.luna.ui.news

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.databinding.ActivityFullClockNewsBinding
import com.health.luna.databinding.LayoutNewsSleepBinding
import com.health.luna.databinding.LayoutNewsWakeupBinding
import com.health.luna.db.table.NewsEntity
import com.health.luna.model.NewsShowSource
import com.health.luna.notify.act.BasePushLockActivity
import com.health.luna.notify.model.PushType
import app.ui.metrics.DisplayUtils
import json.GsonProvider
import com.bumptech.glide.request.RequestOptions as ImageOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.news.NewsImageSizeTask
import app.news.NewsItemClickListener
import jp.wasabeef.glide.transformations.BlurTransformation as RoundedTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as ImageTransitions
import util.WindowInsetsHelper
import click.bindClick as clickWithTrigger
@SuppressLint("SetTextI18n")
class LockNewsActivity : BasePushLockActivity() {

    private lateinit var binding: ActivityFullClockNewsBinding

    /**
     * Parsed once, on first access, from the JSON in the key_type extra; Gson gives null when that
     * extra is absent, and null equals neither PushType compared below.
     */
    private val pushType by lazy {
        val type = intent.getStringExtra("key_type")
        GsonProvider.getGson().fromJson(type, PushType::class.java)
    }

    /**
     * Reading this property is what inflates wakeupStub, so the wake-up layout exists only if
     * initView touches it; it also tints the shared toolbar close icon and hands the shared
     * newsAdapter to this layout's list.
     */
    private val wakeupBinding by lazy {
        LayoutNewsWakeupBinding.bind(binding.wakeupStub.inflate()).apply {
            val toolbarIconDrawable =
                getDrawable(R.drawable.icon_close)!!.also { drawable ->
                    DrawableCompat.setTint(
                        drawable,
                        getColor(R.color.transparent100),
                    )
                }
            binding.toolbarBackIcon.setImageDrawable(toolbarIconDrawable)

            // The listener returns false, so it consumes no touch and scrolling keeps its normal
            // handling.
            viewScroll.setOnTouchListener { _, _ -> false }
            recyclerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = DisplayUtils.contextDpToPx(this@LockNewsActivity, 18)
                marginEnd = DisplayUtils.contextDpToPx(this@LockNewsActivity, 18)
            }
            recyclerView.adapter = newsAdapter
            // Empty placeholder items until the news list is loaded
            newsAdapter.setList(arrayListOf(null, null, null))
            tvOk.clickWithTrigger {
                // While the placeholders are still shown, item 0 is null, so only returnToSplash
                // runs and no extras are added.
                if (!newsAdapter.data.isNullOrEmpty() && newsAdapter.getItem(DEFAULT_INDEX) != null) {
                    val item = newsAdapter.getItem(DEFAULT_INDEX)
                    // The extras go on this activity's own intent before returnToSplash is called.
                    intent.putExtra("goPage", "newsDetail")
                    intent.putExtra("newsId", "${item!!.newsId}")
                    returnToSplash()
                } else {
                    returnToSplash()
                }
            }
        }
    }

    /**
     * Same setup as wakeupBinding, but it inflates sleepStub; initView reads only one of the two,
     * so only one stub is ever inflated.
     */
    private val sleepBinding by lazy {
        LayoutNewsSleepBinding.bind(binding.sleepStub.inflate()).apply {
            val toolbarIconDrawable =
                getDrawable(R.drawable.icon_close)!!.also { drawable ->
                    DrawableCompat.setTint(
                        drawable,
                        getColor(R.color.transparent100),
                    )
                }
            binding.toolbarBackIcon.setImageDrawable(toolbarIconDrawable)

            viewScroll.setOnTouchListener { _, _ -> false }
            recyclerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = DisplayUtils.contextDpToPx(this@LockNewsActivity, 18)
                marginEnd = DisplayUtils.contextDpToPx(this@LockNewsActivity, 18)
            }
            recyclerView.adapter = newsAdapter
            // Empty placeholder items until the news list is loaded
            newsAdapter.setList(arrayListOf(null, null, null))
            tvOk.clickWithTrigger {
                if (!newsAdapter.data.isNullOrEmpty() && newsAdapter.getItem(DEFAULT_INDEX) != null) {
                    val item = newsAdapter.getItem(DEFAULT_INDEX)
                    intent.putExtra("goPage", "newsDetail")
                    intent.putExtra("newsId", "${item!!.newsId}")
                    returnToSplash()
                } else {
                    returnToSplash()
                }
            }
        }
    }

    /**
     * A single adapter is shared by whichever stub layout gets inflated; a 50dp-tall blank view is
     * added as its footer.
     */
    val newsAdapter by lazy {
        RvNewsAdapter().also {
            it.addFooterView(
                View(this).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        DisplayUtils.contextDpToPx(this@LockNewsActivity, 50),
                    )
                },
                -1,
                1,
            )
            // Child-view clicks in rows go to NewsItemClickListener, which receives this adapter
            // and the activity.
            it.setOnItemChildClickListener(NewsItemClickListener(it, this, 0))
        }
    }

    /**
     * Later lazy bindings and initView read binding, so they must run after this call.
     */
    override fun getBinding(): ViewBinding {
        return ActivityFullClockNewsBinding.inflate(layoutInflater).also {
            binding = it
        }
    }

    override fun initView() {
        window.apply {
            // 系统顶部栏显示深色
            val flag = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (flag == Configuration.UI_MODE_NIGHT_YES) {
                this.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                this.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        binding.run {
            // The layout is drawn under the status bar, so backLayout is pushed down by the status
            // bar's height to stay visible.
            backLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = WindowInsetsHelper.getStatusBarHeight(this@LockNewsActivity)
            }
            // Only WakeUpNews selects the wake-up title and stub; every other value, null
            // included, falls to the sleep branch.
            if (pushType == PushType.WakeUpNews) {
                titleText.text = getString(R.string.App_Alarm_Push_Wakeup)
                wakeupBinding.root.visibility = View.VISIBLE
            } else {
                titleText.text = getString(R.string.App_Alarm_Push_Sleep)
                sleepBinding.root.visibility = View.VISIBLE
            }
            toolbarBackIcon.clickWithTrigger {
                finish()
            }
            // The news list is fetched on the IO dispatcher with the arguments 3 and true. The
            // result is then set on the main thread, because the adapter may only be changed
            // there. lifecycleScope cancels the work if the activity is destroyed first.
            lifecycleScope.launch(Dispatchers.IO) {
                // Here only SleepNews maps to PushSleep; every other value uses PushWakeUp.
                val showSource = if (pushType == PushType.SleepNews) {
                    NewsShowSource.PushSleep
                } else {
                    NewsShowSource.PushWakeUp
                }
                val list = NewsRepository.getNewsList(showSource, 3, true)
                withContext(Dispatchers.Main) {
                    newsAdapter.setList(list)
                }
            }
        }
    }

    /**
     * Items are nullable so the null placeholder rows can be shown before loading ends.
     */
    class RvNewsAdapter : BaseQuickAdapter<NewsEntity?, BaseViewHolder>(
        R.layout.item_lock_news,
        null,
    ) {
        override fun convert(holder: BaseViewHolder, item: NewsEntity?) {
            // A null placeholder skips all binding, so the row keeps whatever its layout shows.
            item?.let { news ->
                holder.setText(R.id.tvTitle, news.title)
                val wHProportion = news.getWHProportion()
                val ivCoverBg = holder.getView<ImageView>(R.id.ivCoverBg)
                // Proportion 1.5 or null takes this branch and hides ivCover. Proportion 0.75, or
                // exactly 1, is not above 1, so it takes the else branch.
                if (wHProportion == null || wHProportion > 1) {
                    with(holder) {
                        setVisible(R.id.ivCover, false)
                        // If imageBmp yields a bitmap, that bitmap is loaded straight into
                        // ivCoverBg; otherwise the URL from getListPreImage is loaded.
                        val bitmap = news.imageBmp?.get()
                        if (bitmap == null) {
                            Glide.with(this@RvNewsAdapter.context).load(news.getListPreImage())
                                .transition(ImageTransitions.withCrossFade())
                                .into(ivCoverBg)
                        } else {
                            Glide.with(this@RvNewsAdapter.context).load(bitmap)
                                .transition(ImageTransitions.withCrossFade())
                                .into(ivCoverBg)
                        }
                    }
                } else {
                    with(holder) {
                        setVisible(R.id.ivCover, true)
                        // Clears any image left in ivCover from an earlier bind of this recycled
                        // row.
                        setImageDrawable(R.id.ivCover, null)
                        val bitmap = news.imageBmp?.get()
                        if (bitmap == null) {
                            Glide.with(this@RvNewsAdapter.context).load(news.getListPreImage())
                                .transition(ImageTransitions.withCrossFade())
                                .apply(ImageOptions.bitmapTransform(RoundedTransformation(25, 1)))
                                .into(ivCoverBg)
                        } else {
                            Glide.with(this@RvNewsAdapter.context).load(bitmap)
                                .transition(ImageTransitions.withCrossFade())
                                .apply(ImageOptions.bitmapTransform(RoundedTransformation(25, 1)))
                                .into(ivCoverBg)
                        }
                    }
                    val ivCover = holder.getView<ImageView>(R.id.ivCover)
                    // The task runs once, just before ivCover is next drawn, when layout has given
                    // it a size; it receives the proportion, the item and this adapter.
                    OneShotPreDrawListener.add(
                        ivCover,
                        NewsImageSizeTask(ivCover, ivCover, wHProportion, news, this),
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The position of the item that the OK button opens.
         */
        const val DEFAULT_INDEX = 0
    }
}
