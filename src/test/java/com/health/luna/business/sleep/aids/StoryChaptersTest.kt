/*
 * Loads the story list from StoryRepository and opens the first story's detail page through the
 * Screens helpers. It waits until exactly two chapters load and checks their row titles. It then
 * taps the second chapter and checks that the player screen was started and that the player is
 * playing that chapter's file.
 */
package com.health.luna.business.sleep.aids

import android.content.Intent
import com.appsky.calendar.periodtracker.R
import com.health.luna.player.MediaHost
import com.health.luna.player.PlayerManager
import com.health.luna.ui.main.me.Screens
import com.health.luna.ui.meditation.SleepMusicPlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A sleep story's page: its chapters are listed and a tapped one plays. */
@RunWith(RobolectricTestRunner::class)
class StoryChaptersTest {
    @Before
    fun host() = MediaHost.start()

    @After
    fun stopPlayers() = MediaHost.stopPlayers()

    @Test
    fun chaptersAreListedAndATappedOnePlays() {
        // getList returns a pair whose second part is the story list; first() fails the test if it
        // is empty.
        val story = runBlocking { StoryRepository.getList(true, null, null) }.second.first()
        val page = Screens.open(StoryDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), StoryDetailsActivity::class.java).putExtra("key_story_id", story.id))
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.view_recycler)!!
        // Waits until the chapter adapter holds exactly two items; "chapters" labels the wait.
        Screens.waitFor("chapters") { page.chapterAdapter.data.takeIf { it.size == 2 } }
        assertEquals(listOf("1.The gate", "2.The pond"), Screens.rows(list, R.id.tv_name))
        Screens.tapRow(list, "2.The pond", R.id.tv_name)
        // The player activity is only checked by class name, never built. The playback asserted
        // below is started from the details page.
        assertEquals(SleepMusicPlayerActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        Screens.idle(500)
        // The file name carries the story and the chapter: story 1, chapter 2.
        assertTrue(PlayerManager.getCurrentMusic()!!.url.endsWith("stories/1_2.mp3"))
        assertTrue(PlayerManager.isPlaying())
    }
}
