/*
 * Checks that the music player's foreground notification does not keep the previous track's cover.
 * It plays a two-track album where the first track's cover is a small PNG file and the second has
 * none. It waits for the cover to appear, skips to the next track, and expects the cover view to
 * be empty. MediaHost sets up the fake media player and service binding before each test and stops
 * the singleton players after it.
 */
package com.health.luna.player

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import com.appsky.calendar.periodtracker.R
import com.health.luna.player.MediaHost.idle
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlayerServiceTest {
    @Before
    fun host() = MediaHost.start()

    @After
    fun stopPlayers() = MediaHost.stopPlayers()

    /** The cover that the player's notification shows now. */
    private fun shownCover(service: PlayerService): Any? {
        // Inflates the notification's content views into a throwaway frame, to read what the cover
        // ImageView really holds.
        val views = shadowOf(service).lastForegroundNotification.contentView
        val root = views.apply(RuntimeEnvironment.getApplication(), FrameLayout(RuntimeEnvironment.getApplication()))
        // Null when the view holds no drawable, which is what the second assertion expects.
        return (root.findViewById<ImageView>(R.id.iv_cover)!!.drawable as BitmapDrawable?)?.bitmap
    }

    @Test
    fun aTrackWithoutImageShowsNoCoverOfTheTrackBefore() {
        val app = RuntimeEnvironment.getApplication()
        // An 8×8 PNG written to the cache gives the first track a real file URI as its cover.
        val png = File(app.cacheDir, "cover.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        fun track(id: String, cover: String?) =
            MusicAlbumItem.Music(id, cover, "https://example.com/$id.mp3", "Track $id", MusicAlbumItem.Artist(), 60, 0, id)
        val album = MusicAlbumItem("1", "Album", arrayListOf(track("a", png.toURI().toString()), track("b", null)))
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        PlayerManager.playAlbum(album, 0)
        idle()
        // Allows up to 30 rounds of 100 ms sleep plus idling for the first cover to show before
        // asserting.
        repeat(30) { if (shownCover(service) == null) { Thread.sleep(100); idle() } }
        assertNotNull(shownCover(service))
        PlayerManager.playNext()
        idle()
        assertNull(shownCover(service))
    }
}
