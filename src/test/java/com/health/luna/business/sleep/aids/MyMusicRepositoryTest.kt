/*
 * Checks MyMusicRepository's play history and collect list. Before each test the media host is
 * started and both lists are emptied; after it the players are stopped. play() builds a one-track
 * album, sets PlayerManager's album id and meditation category, starts it, and then records the
 * play into history.
 */
package com.health.luna.business.sleep.aids

import com.health.luna.Backend
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.player.MediaHost
import com.health.luna.player.PlayerManager
import com.health.luna.repository.MeditationRepository.MeditationCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyMusicRepositoryTest {
    @Before
    fun clear() {
        MediaHost.start()
        MyMusicRepository.saveMyMusicHistoryList(ArrayList())
        MyMusicRepository.saveMyMusicCollectList(ArrayList())
    }

    @After
    fun stopPlayers() = MediaHost.stopPlayers()

    /** A meditation's page plays its course, and the play bar records it. */
    private fun play(meditationId: Int) {
        // Each meditation id gets its own track URL on the test backend.
        val track = MusicData(MusicCategory.MEDITATION.id, "", 300, "m.png", 1, "Part 1", 0, "", "${Backend.url}/static/m$meditationId.mp3", 0)
        // recordPlayToHistory takes no arguments. The history ids checked below equal the
        // meditationId set here.
        PlayerManager.lastAlbumId = meditationId
        PlayerManager.meditationCategory = MeditationCategory.GUIDE_MEDITATION
        PlayerManager.playAlbum(PlayerManager.buildAlbumItem(MusicCategory.MEDITATION, "M$meditationId", arrayListOf(track)), 0)
        MyMusicRepository.recordPlayToHistory()
    }

    @Test
    fun replayMovesToTheTopOnce_andASecondMarkUnmarks() {
        play(1)
        play(2)
        play(1)
        // Trace: plays 1, 2, 1 give history [1, 2], newest first, with 1 listed once.
        assertEquals(listOf(1, 2), MyMusicRepository.getMyMusicHistoryList().map { it.id })

        // The first call adds meditation 1 (guide category) to the collect list; the same call at
        // the end removes it again.
        MyMusicRepository.recordCategoryPlayback(1, MusicCategory.MEDITATION, MeditationCategory.GUIDE_MEDITATION)
        assertEquals(1, MyMusicRepository.findCollect(1, MusicCategory.MEDITATION, MeditationCategory.GUIDE_MEDITATION)?.id)
        // A sleep meditation with the same id is another item
        assertNull(MyMusicRepository.findCollect(1, MusicCategory.MEDITATION, MeditationCategory.SLEEP_MEDITATION))
        MyMusicRepository.recordCategoryPlayback(1, MusicCategory.MEDITATION, MeditationCategory.GUIDE_MEDITATION)
        assertNull(MyMusicRepository.findCollect(1, MusicCategory.MEDITATION, MeditationCategory.GUIDE_MEDITATION))
    }
}
