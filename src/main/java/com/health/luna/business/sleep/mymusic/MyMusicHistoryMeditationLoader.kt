/*
 * Fetches the meditation bar for a history entry, then hands the result to the fragment's list
 * update on the main thread.
 */
package com.health.luna.business.sleep.mymusic

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.repository.MeditationRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyMusicHistoryMeditationLoader(
    private val destination: MyMusicRepository.MyHistoryCombine,
    private val note: MyMusicHistoryFragment,
    private val title: RecyclerView
) {
    suspend fun load() {
        // Uses id 0 when there is no history entry; the fetch runs on the caller's dispatcher,
        // while the launch below is not awaited, so load returns before the list is updated.
        val data = MeditationRepository.fetchMeditationBar(destination.myHistory?.id ?: 0)
        //更新列表
        note.lifecycleScope.launch(Dispatchers.Main) {
            MyMusicHistoryFragment.updateMeditationList(data, destination, note, title)
        }
    }
}
