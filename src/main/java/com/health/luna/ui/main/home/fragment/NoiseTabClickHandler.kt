/*
 * Turns an index into navigation: 0 opens NoiseDialog, 1 posts ShowAidsTabEvent and 2 posts
 * ShowVipTabEvent on the application-scope view model; any other index does nothing.
 */
package com.health.luna.ui.main.home.fragment

import androidx.appcompat.app.AppCompatActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.home.fragment.HomeMixedFragment.HomeMixedAdapter
import com.health.luna.ui.noise.dialog.NoiseDialog
import event.ShowAidsTabEvent
import event.ShowVipTabEvent

class NoiseTabClickHandler(
    private val adapter: HomeMixedAdapter,
): (Int) -> Unit {

    override fun invoke(index: Int) {
        // Does nothing unless adapter.context is a MainActivity.
        if (adapter.context !is MainActivity) return
        when (index) {
            0 -> {
                if (adapter.context is AppCompatActivity) {
                    // The dialog is shown through showSafely on the supportFragmentManager of the
                    // activity taken from adapter.context.
                    val fragment = NoiseDialog.Factory.newInstance()
                    fragment.showSafely((adapter.context as AppCompatActivity).supportFragmentManager)
                }
            }

            1 -> {
                // Tab switches go out as events keyed by the event class name, so their observers,
                // not this handler, change the visible tab.
                val aidsTabEvent = ShowAidsTabEvent()
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                    aidsTabEvent,
                    ShowAidsTabEvent::class.java.name
                )
            }

            2 -> {
                val vipTabEvent = ShowVipTabEvent()
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                    vipTabEvent,
                    ShowVipTabEvent::class.java.name
                )
            }
        }
    }
}
