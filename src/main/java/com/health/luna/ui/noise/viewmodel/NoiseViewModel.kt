/*
 * Loads the data behind the noise screens and publishes it through the LiveData fields in UiState.
 * loadData fetches the noise list, prefetches each noise's two icons into Glide's disk cache and
 * posts the list. loadMyMusicCollectData and loadMyMusicHistoryData walk saved records, resolve
 * each one against the repository for its type code, and interleave native ad entries before
 * posting. All three run on the IO dispatcher inside viewModelScope and publish with postValue, so
 * observers receive results on the main thread and the work is cancelled when the view model is
 * cleared.
 */
package com.health.luna.ui.noise.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.business.sleep.aids.StoryRepository
import com.health.luna.model.DataType
import com.health.luna.network.entity.resp.NoiseData
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.MeditationRepository
import com.health.luna.repository.MusicRepository
import com.health.luna.repository.NoiseRepository
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.ADType

class NoiseViewModel : BaseViewModel() {
    /**
     * Created on first access and then shared by every loader, so observers and loaders always see
     * the same LiveData instances.
     */
    val ui: UiState by lazy {
        UiState()
    }

    fun loadData() {
        // The same lambda is passed to getAllNoiseList and is also applied to the list that call
        // returns; each invocation prefetches icons and posts the list, replacing whatever
        // observers held.
        val onResult = { noises: List<NoiseData> ->
            for (noise in noises) {
                // downloadOnly with DiskCacheStrategy.DATA stores the fetched icon bytes on disk
                // without decoding them, and submit() starts the request without waiting, so
                // posting the list is not delayed by downloads. Icon paths are first joined to the
                // base URL by ConfigRepository.
                Glide.with(CustomApp.getContextWrapper()).downloadOnly()
                    .load(noise.iconUrl?.let { ConfigRepository.withBaseUrl(it) }).diskCacheStrategy(DiskCacheStrategy.DATA).submit()
                Glide.with(CustomApp.getContextWrapper()).downloadOnly()
                    .load(noise.iconUrl2?.let { ConfigRepository.withBaseUrl(it) }).diskCacheStrategy(DiskCacheStrategy.DATA).submit()
            }
            ui.noises.postValue(noises)
        }
        viewModelScope.launch(Dispatchers.IO) {
            onResult(NoiseRepository.getAllNoiseList(false, onResult))
        }
    }

    fun loadMyMusicCollectData() {
        viewModelScope.launch(Dispatchers.IO) {
            val collectList = MyMusicRepository.getMyMusicCollectList()
            val newList = ArrayList<MyMusicRepository.MyCollectCombine>()
            // Loaded once before the loop so each noise record is resolved by searching this
            // in-memory list instead of querying per item.
            val allNoiseList = MyMusicRepository.getAllNoiseData(null)
            // Numbers the ad slots so each gets a distinct placement id: with eight records, ads
            // follow indices 0 and 6 with ids MyCollect_Music_1 and MyCollect_Music_2.
            var adIndex = 0
            for ((index, collect) in collectList.withIndex()) {
                // Type 0 holds a list of noise ids, 1 a music track, 2 a meditation and 3 a story;
                // any other code adds nothing for the record.
                when (collect.type) {
                    0 -> {
                        val data = ArrayList<NoiseData>()
                        collect.list?.onEach {
                            allNoiseList.firstOrNull { n -> n.id == it }?.let { n ->
                                data.add(n)
                            }
                        }
                        // A noise record is kept only when every id in its list resolved, so one
                        // missing noise drops the whole record; a null list is dropped as well.
                        if (collect.list != null && data.size == collect.list!!.size) {
                            newList.add(MyMusicRepository.MyCollectCombine(collect, data))
                        }
                    }
                    1 -> {
                        // Music is looked up within the record's own category; a null category
                        // list or an unknown id drops the record.
                        MusicRepository.getList(collect.musicCategory)?.firstOrNull { it.id == collect.id }?.let {
                            newList.add(MyMusicRepository.MyCollectCombine(collect, musicData = it))
                        }
                    }
                    2 -> {
                        // Records without a meditation category are searched in GUIDE_MEDITATION.
                        val data = MeditationRepository.getMeditationList(
                            collect.meditationCategory
                                ?: MeditationRepository.MeditationCategory.GUIDE_MEDITATION
                        )?.firstOrNull { it.id == collect.id }
                        data?.let {
                            newList.add(MyMusicRepository.MyCollectCombine(collect, meditation = it))
                        }
                    }
                    3 -> {
                        // The stories are the second element of the pair returned by getList, and
                        // they are fetched again for every story record.
                        StoryRepository.getList(false, null, null).second.firstOrNull { it.id == collect.id }?.let {
                            newList.add(MyMusicRepository.MyCollectCombine(collect, storyEntity = it))
                        }
                    }
                }
                // A native ad slot follows the first item and every sixth item.
                if (AdControl.canShowAd(ADType.NATIVE, "MyCollect_Music_") && (index == 0 || index % 6 == 0)) {
                    // The ad slot is added whether or not the record at this index resolved; it
                    // reuses that record and marks itself with AD5_1's ordinal as its dataType.
                    adIndex++
                    newList.add(
                        MyMusicRepository.MyCollectCombine(
                            collect,
                            dataType = DataType.AD5_1.ordinal,
                            placeId = "MyCollect_Music_$adIndex"
                        )
                    )
                }
            }
            // The whole list is posted at once; with no saved records an empty list is posted.
            ui.collectItems.postValue(newList)
        }
    }

    fun loadMyMusicHistoryData() {
        viewModelScope.launch(Dispatchers.IO) {
            val historyList = MyMusicRepository.getMyMusicHistoryList()
            val newList = ArrayList<MyMusicRepository.MyHistoryCombine>()
            val allNoiseList = MyMusicRepository.getAllNoiseData(null)
            var adIndex = 0
            for ((index, history) in historyList.withIndex()) {
                when (history.type) {
                    0 -> {
                        // A null list skips the record; an empty list resolves to zero noises,
                        // matches size zero and is kept.
                        history.list?.let { list ->
                            val data = ArrayList<NoiseData>()
                            list.onEach {
                                allNoiseList.firstOrNull { n -> n.id == it }?.let { n ->
                                    data.add(n)
                                }
                            }
                            // Same rule as for collected noise records: all ids must resolve or
                            // the record is dropped.
                            if (data.size == list.size) {
                                newList.add(MyMusicRepository.MyHistoryCombine(history, data))
                            }
                        }
                    }
                    1 -> {
                        MusicRepository.getList(history.musicCategory)?.firstOrNull { it.id == history.id }?.let {
                            newList.add(MyMusicRepository.MyHistoryCombine(history, musicData = it))
                        }
                    }
                    2 -> {
                        val data = MeditationRepository.getMeditationList(
                            history.meditationCategory
                                ?: MeditationRepository.MeditationCategory.GUIDE_MEDITATION
                        )?.firstOrNull { it.id == history.id }
                        data?.let {
                            newList.add(MyMusicRepository.MyHistoryCombine(history, meditation = it))
                        }
                    }
                    3 -> {
                        StoryRepository.getList(false, null, null).second.firstOrNull { it.id == history.id }?.let {
                            newList.add(MyMusicRepository.MyHistoryCombine(history, storyEntity = it))
                        }
                    }
                }
                // A native ad slot follows the first item and every sixth item.
                if (AdControl.canShowAd(ADType.NATIVE, "MyHistory_") && (index == 0 || index % 6 == 0)) {
                    // History ads use the MyHistory_ placement prefix, numbered from 1 in the same
                    // way as collected items.
                    adIndex++
                    newList.add(
                        MyMusicRepository.MyHistoryCombine(
                            history,
                            dataType = DataType.AD5_1.ordinal,
                            placeId = "MyHistory_$adIndex"
                        )
                    )
                }
            }
            ui.historyItems.postValue(newList)
        }
    }

    /**
     * Holds the LiveData streams the screen observes; each loader writes only its own field.
     */
    class UiState {
        val noises = MutableLiveData<List<NoiseData>>()
        val loading = MutableLiveData<Boolean>()
        val collectItems = MutableLiveData<List<MyMusicRepository.MyCollectCombine>>()
        val historyItems = MutableLiveData<List<MyMusicRepository.MyHistoryCombine>>()
    }
}
