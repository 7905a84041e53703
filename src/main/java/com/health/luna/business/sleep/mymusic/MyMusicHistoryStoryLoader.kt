/*
 * Loads the chapters of a story from listening history and starts playback at the remembered
 * chapter or the first one. Chapters are wrapped as MusicData for the player, and the start
 * chapter's lock type chooses between an ad-unlock dialog, the subscribe screen or playing at
 * once. Work after the fetch runs on the main thread in the fragment's lifecycle scope.
 */
package com.health.luna.business.sleep.mymusic

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.business.sleep.aids.StoryRepository
import com.health.luna.business.sleep.dialog.SleepCommonAdUnlockDialog
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.player.PlayerManager
import com.health.luna.repository.ConfigRepository
import com.kunminx.player.PlayingInfoManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.settings2.AppSettings

class MyMusicHistoryStoryLoader(
    private val destination: MyMusicRepository.MyHistoryCombine,
    private val note: MyMusicHistoryFragment,
    private val title: RecyclerView
) {
    suspend fun load() {
        // Stops quietly when the entry has no story or the chapter fetch gives no second value; id
        // 0 is used when there is no history entry.
        val storyEntity = destination.storyEntity ?: return
        val data = StoryRepository.getChapters(destination.myHistory?.id ?: 0).second ?: return
        //更新列表
        note.lifecycleScope.launch(Dispatchers.Main) {
            // Keeps list and data index-aligned, so startIndex picks the same chapter in both;
            // missing introduce or cover falls back to an empty string.
            val list = data.mapIndexedTo(ArrayList<MusicData>()) { i, item ->
                val musicData = MusicData(
                    MusicCategory.STORY.id,
                    storyEntity.introduce ?: "",
                    item.duration.toInt(),
                    storyEntity.coverUrl?.let { ConfigRepository.toAbsoluteUrl(it) } ?: "",
                    item.idx,
                    item.title,
                    item.payStatus,
                    "",
                    ConfigRepository.toAbsoluteUrl(item.soundUrl),
                    0L
                )
                // Attaches the source chapter so later code can reach it from the MusicData.
                musicData.item = item
                musicData
            }
            //查询我上房收听记录，决定是否默认进入之前播放的位置
            val hasRemember = MyMusicRepository.isMusicAlbumMarked(storyEntity.id)
            var lastCategoryId = MyMusicRepository.getLastMusicCategoryId(storyEntity.id)
            var startIndex = -1
            // The search does not stop at a match, so the last chapter with a matching idx wins;
            // with a stored id "3" and idx values 1, 3, 5, startIndex becomes 1.
            data.forEachIndexed { index, resp ->
                if (hasRemember && lastCategoryId.isNotEmpty()) {
                    
                    if (lastCategoryId == resp.idx.toString()) {
                        startIndex = index
                    }
                }
            }
            // With no match, playback starts at chapter 0; an empty chapter list ends here without
            // playing or opening anything.
            if (startIndex == -1) {
                if (data.isEmpty()) return@launch
                startIndex = 0
            }
            // With an ad lock, the dialog holds the playback work, which runs only after unlocking
            // and first saves that chapter's unlock time.
            if (data[startIndex].lock() == LockType.AD) {
                //广告绑定当前播放的内容
                SleepCommonAdUnlockDialog.Factory.newInstance(
                    "Meditation",
                    onUnlock = {
                        data[startIndex].saveUnlockTime()
                        val mode = PlayingInfoManager.RepeatMode.valueOf(AppSettings.getMusicPlayMode())
                        PlayerManager.setRepeatMode(mode)
                        PlayerManager.lastAlbumId = storyEntity.id
                        PlayerManager.playAlbum(
                            PlayerManager.buildAlbumItem(
                                MusicCategory.STORY,
                                storyEntity.name,
                                list
                            ),
                            startIndex
                        )
                    },
                    openFrom = OpenFrom.StoryDetails
                ).showIfNotAdded(note.activity?.supportFragmentManager)
            } else if (data[startIndex].lock() == LockType.VIP) {
                // With a VIP lock, nothing plays; only the subscribe screen is opened.
                SubscribeActivity.Launcher.start(title.context,)
            } else {
                // valueOf needs the stored play mode to exactly name a RepeatMode constant. The
                // repeat mode and lastAlbumId are set before playAlbum starts the album at
                // startIndex.
                val mode = PlayingInfoManager.RepeatMode.valueOf(AppSettings.getMusicPlayMode())
                PlayerManager.setRepeatMode(mode)
                PlayerManager.lastAlbumId = storyEntity.id
                PlayerManager.playAlbum(
                    PlayerManager.buildAlbumItem(
                        MusicCategory.STORY,
                        storyEntity.name,
                        list
                    ),
                    startIndex
                )
            }
        }
    }
}
