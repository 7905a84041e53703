/*
 * Keeps a once-a-day cache of the breathing-sound list and downloads one sound file per entry. At
 * construction the last load date and the cached response are read from MmkvStore.
 * loadBreatheSound reuses the cached response when its date equals today's date; otherwise it
 * fetches the list on the IO dispatcher. A successful fetch stores the date and the response
 * before the downloads start.
 */
package com.health.luna.business.breath.viewmodel

import androidx.lifecycle.viewModelScope

import app.breathe.BreatheSoundPaths
import kotlinx.coroutines.Dispatchers
import app.nolog.NoOpLogger
import app.time.TimeUtils
import api.LunaApiClient
import com.health.luna.network.entity.resp.BreatheSoundResp
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.utils.download.DownLoadManager
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import json.GsonProvider
import util.DateUtils
import util.MmkvStore

class BreatheViewModel : BaseViewModel() {

    /**
     * Read only once, at construction. It is compared with today's yyyy-MM-dd string and replaced
     * after each successful fetch.
     */
    private var loadDate: String = MmkvStore.getString("LOAD_BREATHE_SOUND_DATE", "", true)
    /**
     * If reading or parsing fails, this is null, and the next loadBreatheSound then goes to the
     * network.
     */
    private var breatheSoundResp: BreatheSoundResp? = try {
        MmkvStore.getString("key_breathe_sound_resp", true).let {
            GsonProvider.getGson().fromJson(it, BreatheSoundResp::class.java)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    private suspend fun downFitnessSoundFile(breatheSoundResp: BreatheSoundResp) {
        // A response without a list downloads nothing.
        val breatheSoundList = breatheSoundResp.breatheSoundList ?: return
        breatheSoundList.forEach { sound ->
            val name = BreatheSoundPaths.getBreatheFileName(sound.type)
            // The file name comes only from sound.type, so two entries with the same type are
            // given the same target name in the same directory.
            DownLoadManager.download(
                name,
                ConfigRepository.withBaseUrl(sound.soundEffectUrl),
                BreatheSoundPaths.getBreatheSoundDir(),
                BreatheSoundPaths.getBreatheFileName(sound.type),
                false,
                NoOpLogger()
            )
        }
    }

    fun loadBreatheSound() {
        // The sound list is fetched at most once a day; otherwise the cached response is reused
        if (loadDate == DateUtils.formatDateWithPattern(
                TimeUtils.currentTimeMillis(),
                "yyyy-MM-dd"
            ) && breatheSoundResp != null) {
            // A cache hit still starts downloads, using the URLs from the cached response.
            viewModelScope.launch(Dispatchers.IO) {
                downFitnessSoundFile(breatheSoundResp!!)
            }

        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // Only a call that returns no error and has non-null data changes state. A failed
                // call leaves the date and the cache as they were, so the next call tries the
                // network again.
                val (v, e) = LunaApiClient.safeApiCall {
                    it.getBreatheSound()
                }

                if (e == null) {
                    val respBody = v?.data
                    if (respBody != null) {
                        val date = DateUtils.formatDateWithPattern(
                            TimeUtils.currentTimeMillis(),
                            "yyyy-MM-dd"
                        )
                        // The date and the response are saved before the downloads run, so a
                        // failed download does not lead to another fetch the same day.
                        loadDate = date
                        try {
                            val mmkv = MMKV.defaultMMKV()
                            mmkv.encode("LOAD_BREATHE_SOUND_DATE", date)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                        breatheSoundResp = respBody
                        MmkvStore.putObject(
                            respBody,
                            "key_breathe_sound_resp",
                            true
                        )

                        downFitnessSoundFile(respBody)
                    }
                }
            }
        }
    }
}
