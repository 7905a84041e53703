/*
 * Robolectric tests of the video feed on a fixed 360×780 dp screen, with ContentBackend started
 * before each. Tapping like must set the video's like flag at once and soon list the video among
 * liked ones. A play reported by the web player must refresh the stored like count of that video
 * inside a full 100-entry browse history, while every other entry stays.
 */
package com.health.luna.business.video.ui

import com.health.luna.business.ContentBackend
import com.health.luna.business.video.VideoRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.VideoBrowseEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class VideoLikeTest {
    @Before
    fun setUp() { ContentBackend.start() }

    /** Opens the video feed and waits for its first page to be bound. */
    private fun firstPage(): VideoPageFragment {
        val activity = Robolectric.buildActivity(VideoActivity::class.java).setup().get()
        // Pages are child fragments of VideoFragment, so they are gathered by flattening each
        // VideoFragment's child manager.
        fun pages() = activity.supportFragmentManager.fragments.filterIsInstance<VideoFragment>()
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<VideoPageFragment>()
        // idleUntil's result is asserted, so the test fails if no page gets its binding before it
        // gives up.
        assertTrue(ContentBackend.idleUntil { pages().any { it.binding != null } })
        return pages().first { it.binding != null }
    }

    @Test
    fun feedShowsVideosAndALikeIsKept() {
        val page = firstPage()
        val video = page.videoBean
        // The flag flips from 0 to 1 on the tap itself. The saved like is polled for, as it is
        // stored off the main thread.
        assertEquals(0, video.likeFlag)
        tap(page.binding!!.likeImage)
        assertEquals(1, video.likeFlag)
        assertTrue(ContentBackend.idleUntil {
            runBlocking(Dispatchers.IO) { VideoRepository.getLikeVideoList(null) }?.list.orEmpty().any { it.videoId == video.videoId }
        })
    }

    @Test
    fun playingAVideoOfAFullHistoryKeepsTheOtherEntries() {
        val page = firstPage()
        val video = page.videoBean
        // 100 videos watched before (the cap), this one among them when it had one like less
        val dao = SQLDatabase.getInstance().videoBrowsesDao
        fun row(id: String, likes: Int, at: Long) = VideoBrowseEntity(id, video.url, video.srcVideoId, video.coverImgUrl,
            video.title, video.content, video.mediaId, video.mediaName, video.mediaIcon, video.mediaHomeUrl,
            video.category, likes, video.followFlag, video.likeFlag, video.publishTime, at)
        runBlocking(Dispatchers.IO) {
            // A raw delete empties the table, so exactly the 100 rows below exist.
            SQLDatabase.getInstance().openHelper.writableDatabase.execSQL("DELETE FROM VideoBrowseEntity")
            // 99 filler rows with times 1 to 99 and three likes, plus the played video at time
            // 500, come to 100 rows.
            dao.insertOrUpdate(*Array(99) { row("watched$it", 3, it + 1L) }, row(video.videoId, video.likeCount - 1, 500L))
        }
        // the player reports that the video plays
        val bridge = shadowOf(page.binding!!.playerView.playerHostView).getJavascriptInterface("PlayerBridge")
        // The bridge method is called by reflection, with access forced, on the object registered
        // as "PlayerBridge".
        bridge.javaClass.getDeclaredMethod("sendStateChange", Int::class.java).apply { isAccessible = true }.invoke(bridge, 1)
        // Polls until the stored likeCount equals the video's current count, which shows that its
        // row was rewritten.
        assertTrue(ContentBackend.idleUntil { runBlocking(Dispatchers.IO) { dao.getVideoById(video.videoId) }?.likeCount == video.likeCount })
        val history = runBlocking(Dispatchers.IO) { VideoRepository.getBrowseVideoList() }
        // The history still holds 100 entries, including "watched0", the filler with the earliest
        // time.
        assertEquals(100, history.size)
        assertTrue(history.any { it.videoId == "watched0" })
    }
}
