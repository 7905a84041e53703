/*
 * Replays a history entry. It loads the track list for the entry's category and finds the entry in
 * it by id. It then plays that list as an album starting at the entry's position and posts a usage
 * event.
 */
package com.health.luna.business.sleep.mymusic

import app.time.AgentCore
import app.analytics.CoreBehaviorEvent
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.player.PlayerManager
import com.health.luna.repository.MusicRepository
import com.kunminx.player.PlayingInfoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings2.AppSettings

class MyMusicHistoryFragmentPlayHistory(
    private val history: MyMusicRepository.MyHistoryCombine,
    private val fragment: MyMusicHistoryFragment
) {
    /**
     * getList runs on the caller's dispatcher. Player work is launched on Main in the
     * fragment's lifecycleScope, so it is cancelled once that lifecycle is destroyed.
     */
    suspend fun load() {
        // nearList may be null; in that case the launched block returns before touching the
        // player.
        val nearList = MusicRepository.getList(history.myHistory.musicCategory)

        fragment.lifecycleScope.launch(Dispatchers.Main) {
            if (nearList == null) return@launch
            // For example, if the entry is the third track, pos is 2 and playback starts there. An
            // entry missing from the list gives -1, which ends the block with nothing played and
            // no event posted.
            val pos = nearList.indexOfFirst { it.id == history.myHistory.id }
            if (pos == -1) return@launch
            PlayerManager.setRepeatMode(PlayingInfoManager.RepeatMode.valueOf(AppSettings.getMusicPlayMode()))
            // lastAlbumId is set from the same id that was used to find pos.
            PlayerManager.lastAlbumId = history.myHistory.id
            PlayerManager.playAlbum(
                PlayerManager.buildAlbumItem(history.myHistory.musicCategory, history.myHistory.musicCategory?.title, nearList),
                pos
            )
            // The event is posted only after playAlbum has been called, so a missing list or entry
            // sends no event.
            val map: JsonObject = JsonObject()
            map.addProperty("sub_behavior_id", "LightMusic")
            AgentCore.instance.postEvent(
                CoreBehaviorEvent(
                    "Core_Function_Use_SuxD",
                    map
                )
            )
        }
    }
}
