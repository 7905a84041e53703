/*
 * Refreshes a recommendation panel held inside this layout when the host activity reports outside
 * changes. The layout is inflated and attached at construction, and `breatheTop` reads through to
 * the inner `recommendView`. In `init`, three subscriptions are made on the host activity: page
 * location events, membership state events and calendar changes. Each one calls
 * `recommendView.requestData()`, but only while this view is visible.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.LayoutHomePregnancyAssemblyBinding
import com.health.luna.repository.CalendarRepository
import app.event.PageLocationHolder
import app.event.VipStateEvent
import kotlinx.coroutines.Dispatchers

class HomePregnancyAssemblyView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val binding =
        LayoutHomePregnancyAssemblyBinding.inflate(LayoutInflater.from(this.context), this, true)

    /**
     * Computed on every read from `recommendView`, so it reflects the inner view's current value
     * rather than a copy taken at construction.
     */
    val breatheTop: Int get() = binding.recommendView.breatheTop

    init {

        // This is a safe cast: if the context is not an `AppCompatActivity`, no subscription is
        // made and the panel never reloads on its own.
        val activity = context as? AppCompatActivity
        activity?.apply {

            //页面位置变化
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
                this,
                PageLocationHolder::class.java.name,
                Lifecycle.State.RESUMED,
                Dispatchers.Main.immediate,
                false
            ) { event: PageLocationHolder ->
                if (visibility == View.VISIBLE) {
                    // When the view is hidden, the event is dropped rather than deferred, so no
                    // reload happens later when it becomes visible.
                    binding.recommendView.requestData()
                }
            }

            //会员信息更改
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
                this,
                VipStateEvent::class.java.name,
                Lifecycle.State.RESUMED,
                Dispatchers.Main.immediate,
                false
            ) { event: VipStateEvent ->
                if (visibility == View.VISIBLE) {
                    // Only a change to `isSvip == true` triggers a reload; an event with `isSvip`
                    // false leaves the panel as it is.
                    if (event.isSvip) {
                        binding.recommendView.requestData()
                    }
                }
            }
            //日期切换
            CalendarRepository.calendarLiveData.observe(this@apply, Observer {
                // The emitted calendar value is ignored, since any change is enough to trigger the
                // reload; the observer is bound to the activity's lifecycle.
                if (visibility == View.VISIBLE) {
                    binding.recommendView.requestData()
                }

            })
        }
    }


}
