/*
 * Shows the pre-pregnancy home section, which holds a recommendation view and a native ad slot.
 * The recommendation view is refreshed by page-location events, home-refresh events and calendar
 * data changes. These observers are tied to the host activity's lifecycle at RESUMED and act only
 * while this view is visible. checkShowNative takes the scroll container's bounds and hides the ad
 * slot for VIP users. Otherwise it forwards the bounds to the recommendation view and requests a
 * native ad once the slot is on screen, using the slot root's tag as a requested flag.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.luna.ad.AdControl
import com.health.luna.databinding.LayoutHomePrepregnancyAssemblyBinding
import com.health.luna.network.UserControl
import com.health.luna.repository.CalendarRepository
import event.HomeRefreshEvent
import app.event.PageLocationEvent
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import ad.AdCallback
import kotlinx.coroutines.Dispatchers

class HomePrePregnancyAssemblyView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
     */
    val binding = LayoutHomePrepregnancyAssemblyBinding.inflate(LayoutInflater.from(getContext()), this, true)

    init {
        // If the context is not an AppCompatActivity, none of the three observers are registered
        // and the recommendation view never refreshes by itself.
        val act = context as? AppCompatActivity
        if (act != null) {
            val core1 = ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore
            core1.observeEvent(
                act,
                PageLocationEvent::class.java.name,
                Lifecycle.State.RESUMED,
                Dispatchers.Main.immediate,
                false
            ) { event: PageLocationEvent ->
                if (visibility == VISIBLE) {
                    // Only this event passes a location to refresh; the other two triggers call
                    // refresh with no argument.
                    binding.viewRecommend.refresh(event.location)
                }
            }

            val core2 = ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore
            core2.observeEvent(
                act,
                HomeRefreshEvent::class.java.name,
                Lifecycle.State.RESUMED,
                Dispatchers.Main.immediate,
                false
            ) { _: HomeRefreshEvent ->
                if (visibility == VISIBLE) {
                    binding.viewRecommend.refresh()
                }
            }

            // Observed with the activity as lifecycle owner, so calendar changes refresh
            // recommendations only while the activity is active.
            val todayData = CalendarRepository.calendarLiveData
            todayData.observe(act) {
                if (visibility == VISIBLE) {
                    binding.viewRecommend.refresh()
                }
            }
        }
    }

    fun checkShowNative(scrollBounds: Rect) {
        // VIP users get no ad slot, and the recommendation view's own native check is skipped too.
        if (UserControl.isVip()) {
            binding.layoutNative.root.visibility = GONE
            return
        }
        binding.layoutNative.root.visibility = VISIBLE
        // getLocalVisibleRect below writes into scrollBounds, so the recommendation view must
        // receive the bounds before they are overwritten.
        binding.viewRecommend.checkShowNative(scrollBounds)
        if (binding.layoutNative.root.getLocalVisibleRect(scrollBounds)) {
            // The request goes ahead if the placeholder is still showing or an ad is already
            // loaded.
            if (binding.layoutNative.placeholderAd.visibility == VISIBLE || AdControl.isAdReady(ADType.NATIVE)
            ) {
                // A true tag means a request was already made for this slot, so repeated scroll
                // callbacks return early instead of requesting again.
                if (binding.layoutNative.root.tag == true){
                    return
                }
                binding.layoutNative.root.tag = true
                AdControl.showNative(
                    binding.layoutNative.rlAd,
                    NativeType.Native1,
                    "Home",
                    {
                        // Hides the whole slot when showNative invokes this lambda.
                        binding.layoutNative.root.visibility = GONE
                    },
                    object : AdCallback() {
                        // This re-checks the slot's on-screen state, and returns false once it has
                        // scrolled away. In that case it clears the tag so a later checkShowNative
                        // call can request again.
                        override fun isShowable(): Boolean {
                            val localVisible =
                                binding.layoutNative.root.getLocalVisibleRect(scrollBounds)
                            if (!localVisible) {
                                binding.layoutNative.root.tag = false
                            }
                            return localVisible
                        }

                        override fun onAdLoaded() {
                            binding.layoutNative.root.visibility = VISIBLE
                        }

                        override fun onAdClosed() {
                        }

                        override fun onAdImpression(platform: Platform, adId: String, value: Double) {
                            super.onAdImpression(platform, adId, value)
                            // After the first impression the placeholder is gone, so later
                            // requests depend on AdControl.isAdReady alone.
                            binding.layoutNative.placeholderAd.visibility = GONE
                        }
                    })
            }
        } else {
            // The slot is off screen, so the flag is cleared and the next time it becomes visible
            // it can trigger a request.
            binding.layoutNative.root.tag = false
        }
    }
}
