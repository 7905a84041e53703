/*
 * Opens a news link inside an in-app web view. start puts the URL string into the intent, and
 * initData recovers it from the intent or from saved state. initData then shows it in tvMediaUrl,
 * logs a behavior event, loads the page and shows a banner ad. Scroll and progress callbacks from
 * the web view drive the fade of tvMore and the loading bar. The toolbar back button, tvMore and
 * the back key (once web history runs out) all go through finish, which offers an interstitial and
 * closes the screen only from the ad callback.
 */
package com.health.luna.ui.news

import ui.pager.DensityUtils
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.CoreBehaviorEvent
import app.news.ViewUpdateTask
import news.WebProgressCallback
import news.WebScrollCallback
import app.time.AgentCore
import ads.NoOpAdCallback
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.google.gson.JsonObject
import com.health.luna.ad.AdControl
import com.health.luna.databinding.ActivityNewsOriginalBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.utils.LogUtil

class NewsOriginalActivity : BaseActivity<BaseViewModel>() {

    /**
     * Holds the page URL; if neither saved state nor the intent supplies it, it stays null and
     * loadUrl is given an empty string.
     */
    private var newsData: String? = null

    private lateinit var mViewBind: ActivityNewsOriginalBinding

    companion object {
        fun start(context: Activity, news: String) {
            val intent = Intent()
            intent.setClass(context, NewsOriginalActivity::class.java)
            intent.putExtra("key_data", news)
            context.startActivity(intent)
        }
    }

    override fun getLayoutView(): View {
        mViewBind = ActivityNewsOriginalBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Saved state is read first and the intent extra second, so when both exist the intent
        // value wins; onSaveInstanceState writes under the same key.
        savedInstanceState?.getString("key_data")?.let {
            newsData = it
        }
        intent.getStringExtra("key_data")?.let {
            newsData = it
        }
        applyStatusBarPadding(mViewBind.root, false)
        DensityUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.c1))
        val obj = JsonObject()
        obj.addProperty("sub_behavior_id", "News")
        AgentCore.instance.postEvent(
            CoreBehaviorEvent(
                "Core_Function_Use_SuxD",
                obj
            )
        )
        mViewBind.tvMediaUrl.text = newsData

        val pListener = ProgressListener(mViewBind)
        mViewBind.webView.setProgressListener(pListener)
        mViewBind.webView.setOnScrollChangedCallback(ScrollListener(mViewBind))
        mViewBind.webView.loadUrl(newsData ?: "")
        AdControl.showBanner(mViewBind.bannerAd, "News_Details", null)

        ViewClickBinder.bind(mViewBind.tvMore) { finish() }
        ViewClickBinder.bind(mViewBind.ivToolbarBack) { finish() }
        // ViewUpdateTask is posted on tvMore's message queue and runs 3000 ms later.
        mViewBind.tvMore.postDelayed(ViewUpdateTask(mViewBind, 1), 3000)
    }

    /**
     * Shows the back ad first; the activity only finishes once the ad callback fires.
     * */
    override fun finish() {
        AdControl.showInterIfAllowed(
            this,
            "News_Back",
            BackAdCallback { super.finish() })
    }

    override fun onBackPressed() {
        // The back key first walks web history; only when no earlier page is left does it leave
        // through finish and its ad.
        if (mViewBind.webView.canGoBack()) {
            mViewBind.webView.goBack()
        } else {
            finish()
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        newsData?.let {
            outState.putString("key_data", it)
        }
    }


    private class ScrollListener(val binding: ActivityNewsOriginalBinding) : WebScrollCallback {
        override fun onScrolled(diff: Int) {
            LogUtil.debug("setOnScrollChangedCallback dy:$diff")
            // diff is t - oldt from NewsWebView and is positive when scrolling down. The exact
            // alpha checks keep a running fade from being restarted: diff 45 at alpha 1 starts the
            // fade-out, and later events at alpha 0.4 are ignored.
            if (diff > 30 && binding.tvMore.alpha == 1f) {
                binding.tvMore.animate().setDuration(500).alpha(0.0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.tvMore.setVisibility(View.GONE)
                            // The view's animator keeps its listener between animations, so it is
                            // cleared here; otherwise a later fade-in would also end by setting
                            // GONE.
                            binding.tvMore.animate().setListener(null)
                        }
                    })
            } else if (diff < 0 && binding.tvMore.alpha == 0f) {
                val v = binding.tvMore
                v.setVisibility(View.VISIBLE)
                // Drops any listener left from a fade-out so that this fade-in's end does not hide
                // the view.
                v.animate().setListener(null)
                v.animate().setDuration(500).alpha(1.0f)
            }
        }
    }

    private class ProgressListener(val binding: ActivityNewsOriginalBinding) :
        WebProgressCallback {
        override fun onProgress(progress: Int) {
            binding.loadingPro.progress = progress
            // The bar stays visible while progress is below 100: at 99 it is shown, and at 100 it
            // is hidden.
            binding.loadingPro.visibility = if (progress < 100) View.VISIBLE else View.GONE
        }

        override fun isReady() {
        }
    }

    private class BackAdCallback(private val action: () -> Unit) : NoOpAdCallback() {
        /**
         * action is the super.finish() passed in by finish; it runs from onStart and from
         * setMuted.
         */
        override fun onStart() {
            action()
        }

        override fun setMuted(mute: Boolean) {
            action()
        }
    }

}
