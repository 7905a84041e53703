package com.health.luna.business.video.ui

import com.health.luna.business.ContentBackend
import com.health.luna.business.video.VideoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class VideoLikeTest {
    @Before
    fun setUp() { ContentBackend.start() }

    @Test
    fun feedShowsVideosAndALikeIsKept() {
        val activity = Robolectric.buildActivity(VideoActivity::class.java).setup().get()
        fun pages() = activity.supportFragmentManager.fragments.filterIsInstance<VideoFragment>()
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<VideoPageFragment>()
        assertTrue(ContentBackend.idleUntil { pages().any { it.binding != null } })
        val page = pages().first { it.binding != null }
        val video = page.videoBean
        assertEquals(0, video.likeFlag)
        tap(page.binding!!.likeImage)
        assertEquals(1, video.likeFlag)
        assertTrue(ContentBackend.idleUntil {
            runBlocking(Dispatchers.IO) { VideoRepository.getLikeVideoList(null) }?.list.orEmpty().any { it.videoId == video.videoId }
        })
    }
}
