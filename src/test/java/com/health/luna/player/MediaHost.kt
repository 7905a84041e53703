package com.health.luna.player

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.health.luna.player.multiple.MultiplePlayerService
import com.health.luna.player.multiple.MultiplePlayersManager
import com.health.luna.repository.MeditationRepository
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import com.health.luna.Backend
import com.health.luna.StartApp
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.me.Screens
import java.util.concurrent.TimeUnit
import com.health.luna.tap

/**
 * What the media tests run on: the local backend all test classes share (`Backend`), Robolectric's
 * MediaPlayer playing any source for 5 minutes, and the player services binding as Android binds
 * them (by component, with a binder; no disconnect on unbind).
 */
object MediaHost {
    fun start() {
        Backend.url
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300_000, 0) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        for (c in listOf(PlayerService::class.java, MultiplePlayerService::class.java)) {
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, c), ComponentName(app, c), Binder())
        }
        // An empty meditation list (an earlier test's app loading it with no server up) holds the
        // repository singleton's lists back for an hour: each test starts as a fresh app would
        for (f in listOf("lastGuideNullTime", "lastSleepNullTime")) {
            MeditationRepository::class.java.getDeclaredField(f).apply { isAccessible = true }.setLong(MeditationRepository, 0L)
        }
        // and the player as in a fresh process: the player's stop event is a LiveData, which hands
        // its last value to a new observer, so an earlier test's stop would stop a new PlayerService
        LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(PlayerManager.player.g, -1)
    }

    /** Nothing plays into the next test: the players are singletons. */
    fun stopPlayers() {
        MultiplePlayersManager.stopAll()
        if (PlayerManager.isPlayerActive()) PlayerManager.pausePlayback()
        idle()
    }

    /** The main screen with its BOX tab tapped, as a user opens it. */
    fun boxTab(): MainActivity {
        Backend.url
        val main = Screens.open(MainActivity::class.java)
        while (shadowOf(main).nextStartedActivity != null) Unit // what the start-up queue opened
        StartApp.tapTab(main, MainActivity.MainTab.BOX)
        idle()
        return main
    }

    /** Every view of a tree, depth first. */
    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the item that shows [text] under [root] (the nearest view around the text that takes taps), scrolling down to it as a finger does. */
    fun tap(root: View, text: String) {
        var v: View = Screens.waitFor(text) {
            views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
                ?: null.also { views(root).filter { it.canScrollVertically(1) }.forEach { it.scrollBy(0, it.height / 2) } }
        }
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        idle()
        tap(v)
        idle()
    }

    fun idle(ms: Long = 200) {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
            Thread.sleep(40)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
