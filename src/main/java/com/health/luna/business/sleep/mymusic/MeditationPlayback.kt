/*
 * Resolves which track of a saved meditation should play and then starts playback, asks for an ad
 * unlock, or opens the subscription screen. The track list is fetched on the caller's coroutine.
 * Track building and the lock check then run on the main thread in the fragment's lifecycle scope.
 * Resume state comes from two MMKV entries keyed by meditation id and category.
 */
package com.health.luna.business.sleep.mymusic

import com.health.luna.network.entity.resp.MeditationEntity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.settings2.AppSettings
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.business.sleep.dialog.SleepCommonAdUnlockDialog
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.player.PlayerManager
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.MeditationRepository
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.kunminx.player.PlayingInfoManager
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads meditations for the given collect and starts playback at the appropriate track.
 */
suspend fun MyMusicCollectFragment.loadMeditationsAndPlay(
    combine: MyMusicRepository.MyCollectCombine,
    recyclerView: RecyclerView,
) {
    // A missing collect falls back to id 0. The function returns right after launching the UI
    // block and does not wait for playback to start.
    val meditationList = MeditationRepository.fetchMeditationBar(combine.myCollect?.id ?: 0)
    // lifecycleScope cancels this block if the fragment's lifecycle is destroyed before it runs.
    lifecycleScope.launch(Dispatchers.Main) {
        if (meditationList.isNullOrEmpty()) return@launch
        val meditationItem = combine.meditation ?: return@launch
        val albumMusics = mutableListOf<MusicData>()
        val category = MusicCategory.MEDITATION
        val myCollect = combine.myCollect!!
        val positionSP = myCollect.meditationCategory

        // Check if user was already playing this meditation
        val lastPlayed = if (positionSP != null) {
            val key = "KEY_Play_Music_Album_" + meditationItem.id + "_" + positionSP
            try {
                MMKV.defaultMMKV().decodeBool(key, false)
            } catch (e: Exception) {
                e.printStackTrace(); false
            }
        } else false

        val lastPlayedTrack = if (positionSP != null) {
            val key = "KEY_Play_Last_Music_Category_" + meditationItem.id + "_" + positionSP
            try {
                MMKV.defaultMMKV().decodeString(key) ?: ""
            } catch (e: Exception) {
                e.printStackTrace(); ""
            }
        } else ""

        var position = -1
        meditationList.forEachIndexed { index, item ->
            val musicData = MusicData(
                category.id,
                meditationItem.introduction ?: "",
                item.duration,
                meditationItem.iconUrl?.let { CalendarHelper.getConfigValue(ConfigRepository, it, "<this>", it) } ?: "",
                item.idx, item.name, item.payStatus, "",
                ConfigRepository.toAbsoluteUrl(item.url),
                item.uploadTime,
            )
            musicData.item = item
            albumMusics.add(musicData)
            // The double negation means the index is taken only when the album was marked as
            // played, a last track is stored, and it equals this item's idx. If the stored track
            // is "3" and the items have idx 1, 2, 3, position becomes 2; if several items match,
            // the last one wins.
            if (!(!lastPlayed || lastPlayedTrack.isEmpty()
                        || lastPlayedTrack != "${item.idx}")
            ) {
                position = index
            }
        }

        // With no stored match, playback starts at the first track.
        if (position == -1) position = 0

        val selected = meditationList[position]
        if (selected.lock() == com.health.luna.model.LockType.AD) {
            // The unlock dialog gets the resolved position and meditation wrapped in mutable Ref
            // holders, plus the built track list, so the action can play without rebuilding them.
            SleepCommonAdUnlockDialog.newInstance(
                "Meditation",
                PlayMeditationAction(
                    meditationList, kotlin.jvm.internal.Ref.IntRef().also { it.element = position },
                    kotlin.jvm.internal.Ref.ObjectRef<MeditationEntity?>().also { it.element = meditationItem },
                    combine, category, albumMusics
                ),
                com.health.luna.model.OpenFrom.Meditation,
            ).showIfNotAdded(activity?.supportFragmentManager)
        } else if (selected.lock() == com.health.luna.model.LockType.VIP) {
            SubscribeActivity.Launcher.start(recyclerView.context)
        } else {
            // Enum valueOf throws IllegalArgumentException if the stored play-mode string matches
            // no RepeatMode name.
            val repeatMode = PlayingInfoManager.RepeatMode.valueOf(AppSettings.getMusicPlayMode())
            PlayerManager.setRepeatMode(repeatMode)
            // The album id and category are set on the player before playAlbum, along with the
            // repeat mode.
            PlayerManager.lastAlbumId = meditationItem.id
            PlayerManager.meditationCategory = myCollect.meditationCategory
            PlayerManager.playAlbum(
                PlayerManager.buildAlbumItem(category, meditationItem.name, albumMusics),
                position,
            )
        }
    }
}
