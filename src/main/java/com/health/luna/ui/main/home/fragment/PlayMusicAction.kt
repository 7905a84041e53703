/*
 * Runs when a track row is tapped: if that track is not the player's current one, it replaces the
 * playing album with the whole category list starting at that track and records it as played, then
 * opens the music player screen in either case.
 */
package com.health.luna.ui.main.home.fragment

import com.health.luna.model.OpenFrom
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.player.PlayerManager
import com.health.luna.repository.MusicRepository
import com.health.luna.ui.meditation.SleepMusicPlayerActivity
import com.kunminx.player.PlayingInfoManager
import app.settings2.AppSettings

internal class PlayMusicAction(val item: HomeMusicFragment.MusicItem, val musicList: List<MusicData>, val fragment: HomeMusicFragment) : Function0<Unit> {

    override fun invoke() {
        val currentMusic = PlayerManager.getCurrentMusic()
        // The current music's name is compared with the track id turned into a string.
        if (currentMusic?.name != "${item.data?.id}") {
            // 不是当前列表播放的音乐，重新切换播放列表
            val index = musicList.indexOf(item.data)
            // Repeat mode is set from the stored setting name before the album starts; indexOf
            // finds the track by MusicData equality.
            PlayerManager.setRepeatMode(PlayingInfoManager.RepeatMode.valueOf(AppSettings.getMusicPlayMode()))
            PlayerManager.lastAlbumId = item.data?.id
            PlayerManager.playAlbum(
                PlayerManager.buildAlbumItem(
                    fragment.category,
                    fragment.category.title,
                    musicList
                ), index
            )
            item.data?.also {
                MusicRepository.addPlayedId(it.id)
            }
        }
        SleepMusicPlayerActivity.start(fragment.requireAppActivity(), OpenFrom.MusicList)
    }
}
