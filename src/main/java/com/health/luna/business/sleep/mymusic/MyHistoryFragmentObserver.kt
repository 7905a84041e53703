package com.health.luna.business.sleep.mymusic

import androidx.lifecycle.lifecycleScope
import com.health.luna.business.sleep.aids.MyMusicRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal fun MyHistoryFragment.observeHistory(
    scope: CoroutineScope
) {
    // Use synchronous function to get music list
    val musicList = MyMusicRepository.getMyMusicHistoryList()
    // With an empty music list nothing is loaded from here.
    if (musicList.isNotEmpty()) {
        // When scope gives no context, Dispatchers.IO is used instead.
        lifecycleScope.launch(scope.coroutineContext ?: Dispatchers.IO) {
            requsetData(musicList)
        }
    }
}
