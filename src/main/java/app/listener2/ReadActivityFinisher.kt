/*
 * Ad callback that closes the reading screen: onStart and setMuted each post a BookReadCloseEvent
 * to the application-scoped view model, then finish the activity.
 */
package app.listener2

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.book.read.ui.ReadActivity
import ads.NoOpAdCallback
import event.BookReadCloseEvent

class ReadActivityFinisher(val activity: ReadActivity) :
    NoOpAdCallback() {
    /**
     * Posts BookReadCloseEvent, keyed by its class name, then finishes the activity.
     */
    override fun onStart() {
        val event = BookReadCloseEvent()
        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        core.postEvent(event, BookReadCloseEvent::class.java.name)
        activity.finish()
    }
    /**
     * Runs the same close sequence as onStart, whatever value mute has.
     */
    override fun setMuted(mute: Boolean) {
        val event = BookReadCloseEvent()
        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        core.postEvent(event, BookReadCloseEvent::class.java.name)
        activity.finish()
    }
}
