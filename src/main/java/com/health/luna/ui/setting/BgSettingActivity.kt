/*
 * Lets the user pick a background from a swipeable gallery and save it. initView builds the list
 * of drawable ids from HomeBgRes, and that list feeds both the pager adapter and the index
 * lookups. Selecting a page updates currentIndex and moves the highlight. Saving writes
 * AppSettings.homeBgRes, posts a ScrollCheckEvent through the application-scope view model and
 * closes. Any position other than 0 requires VIP, so a non-VIP user is sent to SubscribeActivity,
 * and onResume retries the save on return.
 */
package com.health.luna.ui.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.viewpager.widget.ViewPager
import click.bindClick
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.BusinessRepository
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.databinding.ActivityBgSettingBinding
import com.health.luna.network.UserControl
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.widget.gallery.ScalePageTransformer
import app.event.ScrollCheckEvent
import util.WindowInsetsHelper
import app.settings2.AppSettings
import util.WindowUtils
class BgSettingActivity : BaseActivity<BaseViewModel>() {

    lateinit var binding: ActivityBgSettingBinding
    /**
     * Drawable ids in gallery order; currentIndex, savedIndex and resolveBgRes all use positions
     * in this list.
     */
    val bgResIds = ArrayList<Int>()
    var adapter: BgSettingAdapter? = null
    var currentIndex = 0
    /**
     * Position of the stored background when the screen opened, or -1 if it is not in bgResIds.
     */
    var savedIndex = 0
    /**
     * Set before opening the subscription screen so that onResume knows to retry the save on
     * return.
     */
    var pendingSubscribe = false

    override fun isAnswerPage(): Boolean {
        return true
    }

    override fun onViewReady() {

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        WindowUtils.setLightStatusBar(window, true)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.backImage)
        // Drops BG1 in prepare-pregnancy mode and BG_PREPARE otherwise, so only one of the two
        // appears; order follows HomeBgRes declaration order.
        val res = HomeBgRes.entries.filter {
            (it != HomeBgRes.BG1 && BusinessRepository.isPreparePregnancy()) ||
                (it != HomeBgRes.BG_PREPARE && !BusinessRepository.isPreparePregnancy())
        }
        bgResIds.addAll(res.map { it.resId })
        // The callback only finishes, and the back arrow reuses it so both paths behave the same.
        val backPressedCallback = onBackPressedDispatcher.addCallback {
            finish()
        }
        binding.backImage.apply {
            bindClick {
                backPressedCallback.handleOnBackPressed()
            }
        }
        binding.saveText.apply {
            bindClick {
                if (savedIndex != currentIndex) {
                    // Position 0 is free; any later position needs VIP.
                    if (currentIndex > 0) {
                        if (!UserControl.isVip()) {
                            pendingSubscribe = true
                            SubscribeActivity.start(this@BgSettingActivity)
                            return@bindClick
                        }
                    }
                    // resolveBgRes maps the position rather than the drawable id, so this relies
                    // on positions 1 to 3 lining up with BG2 to BG4 after filtering.
                    AppSettings.homeBgRes = resolveBgRes(currentIndex)
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                        .postEvent(ScrollCheckEvent(), ScrollCheckEvent::class.java.name)
                    finish()
                } else {
                    finish()
                }
            }
        }
        binding.galleryPager.setPageTransformer(true, ScalePageTransformer())
        binding.galleryPager.offscreenPageLimit = 3
        // A quarter of dp_50 in pixels, using integer division after truncation, e.g. 150px gives
        // a margin of 37.
        binding.galleryPager.pageMargin = resources.getDimension(R.dimen.dp_50).toInt() / 4
        // Touches on the surrounding layout are handed to the pager
        binding.galleryLayout.setOnTouchListener { _, event ->
            binding.galleryPager.dispatchTouchEvent(event)
        }
        // Falls back to position 0 when the stored background is not in the filtered list, e.g.
        // BG1 saved before prepare-pregnancy mode was turned on.
        currentIndex = bgResIds.indexOf(AppSettings.homeBgRes.resId).coerceAtLeast(0)
        // The adapter gets the starting position once for the initial highlight; later moves are
        // handled in onPageSelected.
        adapter = BgSettingAdapter(this, currentIndex)
        binding.galleryPager.adapter = adapter
        adapter?.apply {
            items.clear()
            items.addAll(bgResIds)
            notifyDataSetChanged()
        }
        binding.galleryPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentIndex = position
                // Clears the highlight on every attached page and then shows it only on the page
                // whose tag equals the position; the adapter tags each page with its position.
                for (index in 0..<binding.galleryPager.childCount) {
                    val childBgView = binding.galleryPager.getChildAt(index).findViewById<ImageView>(R.id.iv_bg)
                    val childRightView = binding.galleryPager.getChildAt(index).findViewById<ImageView>(R.id.iv_right)
                    childBgView.visibility = View.GONE
                    childRightView.visibility = View.GONE
                }
                val bgView = binding.galleryPager.findViewWithTag<FrameLayout>(position)
                    ?.findViewById<ImageView>(R.id.iv_bg)
                val rightView = binding.galleryPager.findViewWithTag<FrameLayout>(position)
                    ?.findViewById<ImageView>(R.id.iv_right)
                bgView?.visibility = View.VISIBLE
                rightView?.visibility = View.VISIBLE
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Not clamped like currentIndex, so a -1 here makes any selection, even position 0, count
        // as a change and be saved.
        savedIndex = bgResIds.indexOf(AppSettings.homeBgRes.resId)
        binding.galleryPager.currentItem = currentIndex
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (pendingSubscribe) {
            // Cleared first so the retry runs once per trip to the subscription screen; if the
            // user is still not VIP, the screen stays open with the choice unsaved.
            pendingSubscribe = false
            if (UserControl.isVip()) {
                AppSettings.homeBgRes = resolveBgRes(currentIndex)
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    .postEvent(ScrollCheckEvent(), ScrollCheckEvent::class.java.name)
                finish()
            }
        }
    }

    override fun getLayoutView(): View {
        binding = ActivityBgSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun observeNetworkState() {

    }

    companion object {
        @JvmStatic
        fun resolveBgRes(position: Int): HomeBgRes {
            return when (position) {
                0 -> if (BusinessRepository.isPreparePregnancy()) {
                    HomeBgRes.BG_PREPARE
                } else {
                    HomeBgRes.BG1
                }

                1 -> HomeBgRes.BG2
                2 -> HomeBgRes.BG3
                else -> HomeBgRes.BG4
            }
        }
    }
}
