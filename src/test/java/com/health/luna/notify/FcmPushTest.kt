/*
 * Delivers Firebase data messages straight to the app's messaging service under Robolectric and
 * checks what the app posts. A community message addressed to the current user must post a
 * messaging-style notification. A tap on it must lead through the splash and main screens to the
 * messages screen. A message addressed to another user id must post nothing on a PostLike channel.
 * Both tests first sync the visitor account, so the receiver id in each push is built from a real
 * user id.
 */
package com.health.luna.notify

import com.health.luna.Backend
import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.appsky.calendar.periodtracker.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.health.luna.network.UserControl
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FcmPushTest {
    companion object {
        /** The local backend that all test classes share (the API client keeps its first base URL). */
        @BeforeClass @JvmStatic
        fun startServer() {
            // The value is unused; the property is read only for what its getter starts.
            Backend.url
        }
    }

    private fun push(vararg data: Pair<String, String>) {
        // The intent carries the messaging library's receive action and a sender. Each pair
        // becomes a string extra, from which the library builds the message's data.
        val intent = Intent(RuntimeEnvironment.getApplication(), FCMService::class.java)
            .setAction(FirebaseMessagingService.ACTION_RECEIVE).putExtra("from", "fcm-sender")
        data.forEach { intent.putExtra(it.first, it.second) }
        // Creates the service and sends it one start command with no flags and start id 1, which
        // hands it the intent above.
        Robolectric.buildService(FCMService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun communityMessagePostsItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        MMKV.defaultMMKV().encode("key_new_user_guide", false) // a returning user
        runBlocking { UserControl.syncUser(null) } // the visitor account the app registers at start
        push(
            "function_module" to "COMMUNITY_MESSAGE", "event_type" to "1", "user_id" to "7", "user_type" to "1",
            "user_name" to "Mia", "comment_content" to "So true!", "receiver_user_id" to UserControl.getUserId().toString(),
        )
        // the message's own notification (the app may post others at start, such as the update notice)
        val n = PeriodReminderTest.awaitNotification { NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(it)?.messages?.lastOrNull()?.text?.contains("So true!") == true }!!
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(n)
        // The text shown is the App_ugc_text69 string formatted with the comment, not the raw
        // comment alone.
        assertEquals(app.getString(R.string.App_ugc_text69, "So true!"), style!!.messages.last().text.toString())
        // a tap opens the splash with the push's type; from the main screen the push's handler opens the messages
        assertEquals(listOf("SplashActivity", "MainActivity", "MessageActivity"), PeriodReminderTest.openTapped(n).take(3))
    }

    @Test
    fun communityMessageForAnotherUserPostsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking { UserControl.syncUser(null) }
        push(
            "function_module" to "COMMUNITY_MESSAGE", "event_type" to "3", "user_id" to "7", "user_type" to "1",
            "user_name" to "Mia", "receiver_user_id" to (UserControl.getUserId() + 1).toString(),
        )
        // Each call runs the main looper for up to five 50 ms steps and returns early once any
        // notification exists. So this allows up to about ten seconds for the push to be handled,
        // but stops waiting at once if some other notification is already shown.
        repeat(20) { PeriodReminderTest.awaitNotification(5) }
        val nm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // Only channels whose id begins with PostLike count, so notifications the app posts on
        // other channels do not fail the test.
        assertEquals(emptyList<String>(), nm.allNotifications.map { it.channelId }.filter { it.startsWith("PostLike") })
    }
}
