/*
 * Builds a playable album from a story's chapters and starts it at the chapter the user last
 * played, or at the first chapter. The resume point comes from MyMusicRepository's saved flag and
 * last chapter idx. The selected chapter's lock type decides what happens next: an ad-unlock
 * dialog whose callback plays, the subscription screen, or immediate playback.
 */
package com.health.luna.business.sleep.mymusic

import androidx.recyclerview.widget.RecyclerView
import app.settings2.AppSettings
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.business.sleep.dialog.SleepCommonAdUnlockDialog
import com.health.luna.network.entity.resp.ChapterEntity
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.network.entity.resp.StoryEntity
import com.health.luna.player.PlayerManager
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.kunminx.player.PlayingInfoManager

/**
 * Builds story album and starts playback, handling lock types.
 */
fun MyMusicCollectFragment.playStoryChapters(
    story: StoryEntity,
    chapters: List<ChapterEntity>,
    recyclerView: RecyclerView,
) {
    // Runs synchronously on the caller's thread. An empty chapter list plays nothing.
    val albumMusics = ArrayList<MusicData>()
    var position = -1
    val category = MusicCategory.STORY
    // The last chapter idx is used only when the album is marked as saved.
    val isAlbumSaved = MyMusicRepository.isMusicAlbumMarked(story.id)
    val savedCategoryIdx = MyMusicRepository.getLastMusicCategoryId(story.id)

    chapters.forEachIndexed { index, chapter ->
        val musicData = MusicData(
            category.id,
            story.introduce ?: "",
            chapter.duration.toInt(),
            story.coverUrl?.let { CalendarHelper.getConfigValue(ConfigRepository, it, "<this>", it) } ?: "",
            chapter.idx, chapter.title, chapter.payStatus, "",
            ConfigRepository.toAbsoluteUrl(chapter.soundUrl),
            0L,
        )
        musicData.item = chapter
        albumMusics.add(musicData)
        // Unsaved albums still get every chapter added. Only the resume matching is skipped, so
        // position stays -1.
        if (!isAlbumSaved) return@forEachIndexed
        // If the saved idx is "2" and the chapters have idx 1, 2, 3, position becomes 1. A later
        // duplicate idx would overwrite it.
        if (savedCategoryIdx.isNotEmpty() && savedCategoryIdx == "${chapter.idx}") position = index
    }

    // This check comes after the loop, so chapters[position] below is never read from an empty
    // list.
    if (chapters.isEmpty()) return
    if (position == -1) position = 0

    if (chapters[position].lock() == com.health.luna.model.LockType.AD) {
        SleepCommonAdUnlockDialog.newInstance(
            "Meditation",
            {
                // The unlock time is recorded before playback starts. This and the ad dialog are
                // the only differences from the unlocked path below.
                chapters[position].saveUnlockTime()
                val repeatMode = PlayingInfoManager.RepeatMode.valueOf(AppSettings.getMusicPlayMode())
                PlayerManager.setRepeatMode(repeatMode)
                PlayerManager.lastAlbumId = story.id
                PlayerManager.playAlbum(
                    PlayerManager.buildAlbumItem(category, story.name, albumMusics),
                    position,
                )
            },
            com.health.luna.model.OpenFrom.StoryDetails,
        ).showIfNotAdded(activity?.supportFragmentManager)
    } else if (chapters[position].lock() == com.health.luna.model.LockType.VIP) {
        // VIP-locked chapters open the subscription screen and do not start playback.
        SubscribeActivity.Launcher.start(recyclerView.context)
    } else {
        val repeatMode = PlayingInfoManager.RepeatMode.valueOf(AppSettings.getMusicPlayMode())
        PlayerManager.setRepeatMode(repeatMode)
        // Unlike the meditation path, no meditation category is set on the player here.
        PlayerManager.lastAlbumId = story.id
        PlayerManager.playAlbum(
            PlayerManager.buildAlbumItem(category, story.name, albumMusics),
            position,
        )
    }
}
