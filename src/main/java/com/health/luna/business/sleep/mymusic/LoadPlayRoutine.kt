/*
 * Plays a favorited music track within its category. The suspend call fetches the category's track
 * list, then a main-thread coroutine finds the favorite in that list. It plays the whole list as
 * an album, starting at that track. The saved repeat mode is applied before playback, and a
 * core-usage analytics event is posted afterwards.
 */
package com.health.luna.business.sleep.mymusic

import app.time.AgentCore
import app.analytics.CoreBehaviorEvent
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.player.PlayerManager
import com.health.luna.repository.MusicRepository
import com.kunminx.player.PlayingInfoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings2.AppSettings

internal class LoadPlayRoutine(
    private val combine: MyMusicRepository.MyCollectCombine,
    private val fragment: MyMusicCollectFragment
) {
    suspend operator fun invoke() {
        var data: List<MusicData>? = null
        val collect = combine.myCollect
        // The fetch runs in the caller's context. The playback part is launched on the main
        // dispatcher in the fragment's lifecycle scope, and invoke returns without waiting for it.
        // If the fragment's lifecycle ends first, the launched work is cancelled.
        data = MusicRepository.getList(collect.musicCategory)
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            data?.let { musicList ->
                val position = musicList.indexOfFirst {
                    it.id == combine.myCollect.id
                }
                // If the favorite's id is not in the fetched list, nothing plays and no event is
                // posted.
                if (position == -1) return@launch
                // valueOf throws IllegalArgumentException if the saved mode string does not name a
                // RepeatMode constant.
                val repeatMode = PlayingInfoManager.RepeatMode.valueOf(AppSettings.getMusicPlayMode())
                PlayerManager.setRepeatMode(repeatMode)
                PlayerManager.lastAlbumId = combine.myCollect.id
                PlayerManager.playAlbum(
                    album = PlayerManager.buildAlbumItem(
                        category = combine.myCollect.musicCategory,
                        title = combine.myCollect.musicCategory?.title,
                        cates = musicList
                    ),
                    musicIndex = position
                )

                val eventParams = JsonObject().apply {
                    addProperty("sub_behavior_id", "LightMusic")
                }
                AgentCore.postEvent(
                    CoreBehaviorEvent("Core_Function_Use_SuxD", eventParams)
                )
            }
        }
    }
}
