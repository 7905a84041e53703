/*
 * Deferred action that plays a meditation album. When invoked, it records an unlock time on the
 * selected bar and applies the saved repeat mode. It then plays musicList as an album, starting at
 * the selected index. The index and the meditation are read through Ref holders at call time, so
 * it uses whatever they hold when it runs, not their values at construction.
 */
package com.health.luna.business.sleep.mymusic

import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.network.entity.resp.MeditationBarEntity
import com.health.luna.network.entity.resp.MeditationEntity
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.player.PlayerManager
import com.kunminx.player.PlayingInfoManager
import kotlin.jvm.internal.Ref
import app.settings2.AppSettings

internal class PlayMeditationAction(
    private val meditationBars: List<MeditationBarEntity>?,
    private val indexRef: Ref.IntRef,
    private val meditationRef: Ref.ObjectRef<MeditationEntity?>,
    private val combine: MyMusicRepository.MyCollectCombine,
    private val category: MusicCategory?,
    private val musicList: List<MusicData>
) : () -> Unit {

    override fun invoke() {
        // Requires meditationBars to be non-null and indexRef.element to be a valid index into it.
        // The same index is used as the start position in musicList.
        meditationBars!![indexRef.element].saveUnlockTime()         //更改解锁时间
        val repeatMode = PlayingInfoManager.RepeatMode.valueOf(AppSettings.getMusicPlayMode())
        PlayerManager.setRepeatMode(repeatMode)
        PlayerManager.lastAlbumId = meditationRef.element?.id

        PlayerManager.meditationCategory = combine.myCollect.meditationCategory

        PlayerManager.playAlbum(
            album = PlayerManager.buildAlbumItem(
                category = category,
                title = meditationRef.element!!.name,
                cates = musicList
            ),
            musicIndex = indexRef.element
        )
    }

}
