/*
 * Broadcast receiver that reads an int extra keyed by the app's package name plus
 * ".notificationId", defaulting to 0.
 */
package notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        intent?.let {
            it.getIntExtra("${context.packageName}.notificationId", 0)
        }
    }

}
