/*
 * Starts the tapped track inside an album built from the fragment's category and list, then opens
 * the player screen. When the player's current track name already equals the item's id as text,
 * playback is not touched, and only the analytics event and the screen launch run.
 */
package com.health.luna.business.sleep.aids

import app.time.AgentCore
import app.analytics.CoreBehaviorEvent
import com.google.gson.JsonObject
import com.health.luna.model.OpenFrom
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.player.PlayerManager
import com.health.luna.repository.MusicRepository
import com.health.luna.ui.meditation.SleepMusicPlayerActivity
import com.kunminx.player.PlayingInfoManager
import app.settings2.AppSettings

internal class PlayMusicAction(
    private val item: SleepMusicListFragment.SleepMusicItem,
    private val list: List<MusicData>,
    private val fragment: SleepMusicListFragment
) : () -> Unit {

    override fun invoke() {
        // The album is not restarted when this track is already current
        if (PlayerManager.getCurrentMusic()?.name != (item.data?.id).toString()) {
            // indexOf relies on MusicData equality, and the result is the start position passed to
            // playAlbum.
            val index = list.indexOf(item.data)
            PlayerManager.setRepeatMode(PlayingInfoManager.RepeatMode.valueOf(AppSettings.getMusicPlayMode()))
            PlayerManager.lastAlbumId = item.data?.id
            val albumItem =
                PlayerManager.buildAlbumItem(fragment.category, fragment.category?.title, list)
            // The repeat mode and lastAlbumId are set before this call, so the new album starts
            // with them.
            PlayerManager.playAlbum(albumItem, index)
            item.data?.let { MusicRepository.addPlayedId(it.id) }
        }

        AgentCore.instance.postEvent(CoreBehaviorEvent("Core_Function_Use_SuxD", JsonObject().apply {
            addProperty("sub_behavior_id", "LightMusic")
        }))
        SleepMusicPlayerActivity.start(fragment.requireAppActivity(), OpenFrom.MusicList)
    }
}
