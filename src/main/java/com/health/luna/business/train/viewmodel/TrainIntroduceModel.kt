/*
 * Turns training steps into per-position items, starts a download for each, and publishes the
 * selected item through LiveData. loadData sorts the steps, fills the items and attaches callbacks
 * that complete each item's downloadDone. play then waits on that signal for the item at
 * selectedIndex, first posting it as not ready if the download is still pending.
 */
package com.health.luna.business.train.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.luna.business.train.TrainRepository
import com.health.luna.network.entity.resp.TrainDetail
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.utils.LogUtil
import com.health.luna.utils.download.DownLoadManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 介绍页面
 */
class TrainIntroduceModel : BaseViewModel() {

    /**
     * Holds one step's display data. The callback completes downloadDone on success or error, so
     * ready can become true while localPath is still null.
     */
    class IntroduceItem {
        var total: Int = 1
        var index = 0
        var iconUrl: String? = null
        var name: String? = null
        var content: String? = null
        var localPath: String? = null
        var ready = false
        val downloadDone = CompletableDeferred<Unit>()
    }

    var selectedIndex = 0
    var playJob: Job? = null
    val currentItem = MutableLiveData<IntroduceItem>()

    private val itemMap = HashMap<Int, IntroduceItem>()

    fun loadData(selectedIndex: Int, list: ArrayList<TrainDetail>) {
        this.selectedIndex = selectedIndex
        viewModelScope.launch(Dispatchers.IO) {
            val sortedList = list
                    .sortedWith(Comparator { o1, o2 -> compareValues(o1.step, o2.step) })
            sortedList.forEachIndexed { index, trainDetail ->
                val introduceItem = if (itemMap.containsKey(index)) {
                    itemMap[index]!!
                } else {
                    IntroduceItem()
                }.also {
                    itemMap[index] = it
                }
                introduceItem.total = list.size
                introduceItem.index = index
                introduceItem.iconUrl = ConfigRepository.withBaseUrl(trainDetail.iconUrl)
                introduceItem.name = trainDetail.name
                introduceItem.content = trainDetail.content
                // Takes the text after the last slash, or the whole url when there is none:
                // "a/b/clip.mp4" gives clip.mp4, and index 0 then makes the key clip.mp40.
                val localName = trainDetail.url.substringAfterLast("/", trainDetail.url)
                val key = "$localName$index"
                val absoluteUrl = ConfigRepository.withBaseUrl(trainDetail.url)
                val downloadDir = TrainRepository.trainDir()
                DownLoadManager.download(key, absoluteUrl, downloadDir, localName, false,
                        IntroduceDownloadCallback(introduceItem))
            }
            // Runs after every download is requested, so itemMap already holds an entry for each
            // index. An out-of-range selectedIndex makes play post nothing.
            play()
        }
    }

    /**
     * Publishes the selected item as not ready while its download is pending,
     * then again as ready once the download has finished.
     */
    fun play() {
        // Cancelling the previous wait keeps an earlier, slower selection from posting over the
        // current one.
        playJob?.cancel()
        playJob = viewModelScope.launch {
            val item = itemMap[selectedIndex] ?: return@launch
            val downloadDone = item.downloadDone
            if (!downloadDone.isCompleted) {
                item.ready = false
                currentItem.postValue(item)
            }
            downloadDone.await()
            item.ready = true
            LogUtil.debug("TrainIntroduceModel=========================$item")
            currentItem.postValue(item)
        }
    }
}
