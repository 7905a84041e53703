/*
 * Starts playback of a meditation album from a history entry. It turns each MeditationBarEntity
 * into a MusicData at the same index and picks the track to resume from values saved in MMKV. It
 * then plays the album, asks for an ad unlock first, or opens the subscription screen, depending
 * on that track's lock type. It returns without effect when the list is null or empty or the
 * history has no meditation.
 */
package com.health.luna.business.sleep.mymusic

import androidx.recyclerview.widget.RecyclerView
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.business.sleep.dialog.SleepCommonAdUnlockDialog
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.network.entity.resp.MeditationBarEntity
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.player.PlayerManager
import com.health.luna.repository.ConfigRepository
import com.kunminx.player.PlayingInfoManager
import com.tencent.mmkv.MMKV
import app.settings2.AppSettings

/**
 * The list supplies the tracks and their lock state, and bean supplies the album (meditation) and
 * the history entry with its category.
 */
class MyMusicHistoryFragmentMeditationClick(
    private val list: List<MeditationBarEntity>?,
    private val bean: MyMusicRepository.MyHistoryCombine,
    private val fragment: MyMusicHistoryFragment,
    private val myRecyclerView: RecyclerView,
) {
    fun run() {
        // Both guards keep the later bean.meditation!! calls and list[position] from failing,
        // since an empty list would make index 0 invalid.
        if (list.isNullOrEmpty()) {
            return
        }
        if (bean.meditation == null) {
            return
        }
        val list2 = ArrayList<MusicData>()
        val m1: MusicCategory = MusicCategory.MEDITATION
        val meditationCategory = bean.myHistory.meditationCategory
        // The resume flag and the last track idx are stored per album id and category, so with no
        // category neither is read and playback starts from the first track.
        val hasTag = if (meditationCategory != null) {
            val key = "KEY_Play_Music_Album" + '_' + bean.meditation!!.id + '_' + meditationCategory
            try {
                MMKV.defaultMMKV().decodeBool(key, false)
            } catch (e: Exception) {
                // A failed read is logged and treated as no saved flag.
                e.printStackTrace()
                false
            }
        } else {
            false
        }
        val lastMusicCategory = if (meditationCategory != null) {
            val key2 = "KEY_Play_Last_Music_Category" + '_' + bean.meditation!!.id + '_' + meditationCategory
            try {
                // A missing key becomes an empty string, which the match below rejects.
                MMKV.defaultMMKV().decodeString(key2) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } else {
            ""
        }
        var pos = -1
        // list2 keeps the same order and indices as list, so one index selects both the MusicData
        // to play and the entity whose lock is checked.
        list.forEachIndexed { index, meditationBarEnity ->
            val musicData =
                MusicData(
                    m1.id,
                    bean.meditation!!.introduction ?: "",
                    meditationBarEnity.duration,
                    bean.meditation!!.iconUrl?.let { ConfigRepository.toAbsoluteUrl(it) } ?: "",
                    meditationBarEnity.idx,
                    meditationBarEnity.name,
                    meditationBarEnity.payStatus,
                    "",
                    ConfigRepository.toAbsoluteUrl(meditationBarEnity.url),
                    meditationBarEnity.uploadTime
                )
            musicData.item = meditationBarEnity
            list2.add(musicData)

            // The saved value is compared to idx as text; for example, a stored "3" matches the
            // entity with idx 3. If several entities match, pos ends at the last one.
            if (hasTag && lastMusicCategory.isNotEmpty() && lastMusicCategory == meditationBarEnity.idx.toString()) {
                pos = index
            }
        }
        // With no saved match, playback starts at the first track.
        if (pos == -1) {
            pos = 0
        }
        val position = pos
        // Only the chosen track's lock decides the path. In the ad case, playback waits for
        // onUnlock, which first records the unlock time on that entity and then sets the same
        // player state as the free path.
        if (list[position].lock() == LockType.AD) {
            SleepCommonAdUnlockDialog.newInstance(
                "Meditation",
                onUnlock = {
                    list[position].saveUnlockTime()
                    PlayerManager.setRepeatMode(PlayingInfoManager.RepeatMode.valueOf(AppSettings.getMusicPlayMode()))
                    PlayerManager.lastAlbumId = bean.meditation?.id
                    PlayerManager.meditationCategory = bean.myHistory.meditationCategory
                    PlayerManager.playAlbum(
                        PlayerManager.buildAlbumItem(m1, bean.meditation!!.name, list2),
                        position
                    )
                },
                openFrom = OpenFrom.Meditation
            ).showIfNotAdded(fragment.activity?.supportFragmentManager)
        } else if (list[position].lock() == LockType.VIP) {
            // A VIP track opens the subscription screen, and nothing is played.
            SubscribeActivity.Launcher.start(myRecyclerView.context)
        } else {
            // Repeat mode and album context are set on PlayerManager before playAlbum is called.
            PlayerManager.setRepeatMode(PlayingInfoManager.RepeatMode.valueOf(AppSettings.getMusicPlayMode()))
            PlayerManager.lastAlbumId = bean.meditation?.id
            PlayerManager.meditationCategory = meditationCategory
            PlayerManager.playAlbum(
                PlayerManager.buildAlbumItem(m1, bean.meditation!!.name, list2),
                position
            )
        }
    }
}
