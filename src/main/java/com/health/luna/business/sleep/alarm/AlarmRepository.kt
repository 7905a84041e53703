/*
 * Keeps the alarm resource response (sound list and image list) in memory and in MmkvStore. It
 * fetches a new one from the API when none is stored or the stored one is at least 24 hours old,
 * then downloads its images to app storage. Callers ask whether a sound and the image for a clock
 * type are on disk, list sounds behind a leading "none" entry, and fetch single sounds. Every
 * download success flips a downloaded flag and re-saves the whole response. File paths come from
 * getDirPath plus a hash of the absolute URL, so writers and readers must share the naming
 * functions.
 */
package com.health.luna.business.sleep.alarm

import app.activity.ActivityStackManager
import android.content.Context
import android.os.Environment
import android.text.TextUtils
import api.LunaApiClient
import com.appsky.calendar.periodtracker.R
import com.google.gson.reflect.TypeToken
import com.health.luna.CustomApp
import com.health.luna.business.sleep.alarm.SleepClockSettingActivity.ClockType
import com.health.luna.network.entity.resp.ActResourcesResp
import com.health.luna.network.entity.resp.SoundEntity
import com.health.luna.repository.ConfigRepository
import com.health.luna.utils.download.DownLoadManager
import com.health.luna.utils.LogUtil
import download.DownloadListener
import kotlinx.coroutines.launch
import scope.ApplicationScope
import app.time.TimeUtils
import util.MmkvStore
import java.io.File
import java.util.concurrent.TimeUnit

object AlarmRepository {

    /**
     * Read once when the object is first used; the factory lambda yields null when nothing is
     * stored under the key. The private setter means outside code cannot replace the value, and
     * cacheResp keeps memory and storage in step.
     */
    var cachedResp: ActResourcesResp? = MmkvStore.getObject("AlarmRepository_Resp_11", object : TypeToken<ActResourcesResp?>() {}, false) {
        null
    }
        private set

    /**
     * Blocks overlapping fetches. It is set before the request starts and cleared on both the
     * success path and the failure path.
     */
    private var loading = false

    fun checkLoadResource() {

        // Fetch again when nothing is cached or the cache is older than 24 hours
        if (!loading && (cachedResp == null || TimeUtils.currentTimeMillis() - (cachedResp?.lastUpdateTime ?: 0L) >= TimeUnit.HOURS.toMillis(
                24
            ))
        ) {
            // Set before launching, so a call made while the request is in flight takes the else
            // branch, which only re-runs image downloads for the current cache.
            loading = true
            ApplicationScope.launch {
                val result = LunaApiClient.safeApiCall {
                    alarmClockResources()
                }
                val resp = result.data?.data
                if (result.error == null && resp != null) {
                    // Stamping the fetch time here makes the 24-hour check measure from this fetch
                    // rather than from the server data.
                    resp.lastUpdateTime = TimeUtils.currentTimeMillis()
                    cacheResp(resp)

                    loading = false

                    download(resp)
                    //已经下载完成的声音，修改下载状态
                    cachedResp?.apply {
                        // The fresh response replaces the old one, so downloaded flags for sounds
                        // are rebuilt from files already on disk at the path getSoundPath would
                        // give.
                        for (w in soundList) {
                            File(
                                "${getDirPath(
                                    "SoundAlarm",
                                )}${File.separator}${getSoundFileName(ConfigRepository.toAbsoluteUrl(w.url))}",
                            ).apply {
                                if (exists()) {
                                    w.downloaded = true
                                }
                            }
                        }
                        cacheResp(this)
                    }
                }
                // Only the failure case clears the flag here; the success path cleared it before
                // downloading.
                if (result.error != null || resp == null) {
                    loading = false
                }
            }
        } else {
            ApplicationScope.launch {
                cachedResp?.apply {
                    download(this)
                }
            }
        }
    }

    private fun cacheResp(resp: ActResourcesResp?) {
        cachedResp = resp
        MmkvStore.putObjectNow(resp, "AlarmRepository_Resp_11", false)
    }

    /**
     * When called from checkLoadResource, it is the same object as cachedResp, so flagging img and
     * re-saving cachedResp records the image as downloaded.
     */
    private suspend fun download(it: ActResourcesResp) {
        it.imgList?.forEach { img ->
            val url = img.imgUrl
            if (!url.isNullOrEmpty()) {
                DownLoadManager.download(
                    ConfigRepository.toAbsoluteUrl(url), ConfigRepository.toAbsoluteUrl(url), getDirPath("ImgAlarm"),
                    getImageFileName(img.typeParam, ConfigRepository.toAbsoluteUrl(url)),
                    false,
                    object : DownloadListener {
                        override fun onStart(key: String) {}
                        override fun onProgress(key: String, progress: Int) {}
                        override fun onSuccess(key: String, path: String) {
                            img.downloaded = true
                            cacheResp(cachedResp)
                        }
                        override fun onError(key: String, throwable: Throwable) {}
                    }
                )
            }
        }
    }


    fun getDirPath(useDir: String): String {
        // Uses the external app files dir when storage is mounted and the dir resolves; otherwise,
        // or on any exception, it uses filesDir/useDir.
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            try {
                if (CustomApp.instance.getExternalFilesDir(useDir) != null) {
                    CustomApp.instance.getExternalFilesDir(useDir)!!.absolutePath
                } else {
                    CustomApp.instance.filesDir.absolutePath + File.separator + useDir
                }
            } catch (e: Exception) {
                CustomApp.instance.filesDir.absolutePath + File.separator + useDir
            }
        } else {
            CustomApp.instance.filesDir.absolutePath + File.separator + useDir
        }
    }

    fun getImageFileName(pageId: Int, url: String): String {
        var filename = ""
        try {
            LogUtil.debug("getVideoFileName $url")
            // The extension is the last dot-separated piece of the URL's final path segment. With
            // no dot there, last() throws and the name falls back to ".png".
            filename =
                "${url.hashCode()}_${pageId}.${
                    url.substringAfterLast("/").split(".").drop(1).last()
                }"
        } catch (e: Exception) {
            filename = "${url.hashCode()}_${pageId}.png"
        }
        return filename
    }

    fun getSoundFileName(url: String): String {
        // The name depends only on the URL string, so every caller passes the absolute URL to
        // reach the same file.
        return "${url.hashCode()}.mp3"
    }


    fun getSoundsWithNone(): ArrayList<SoundEntity> {
        checkLoadResource()

        // A copy, so inserting the leading entry leaves the cached soundList unchanged.
        var list = ArrayList<SoundEntity>(cachedResp?.soundList ?: ArrayList())
        // Prefers the top activity for the string lookup and falls back to the application
        // context.
        val context: Context = ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
        list.add(0, SoundEntity("", context.getString(R.string.App_Content_None), true))
        return list
    }

    fun isResourceReady(clockType: ClockType, soundUrl: String): Boolean {

        if (TextUtils.isEmpty(soundUrl)) {
            return true
        }
        checkLoadResource()

        // WakeUp maps to image typeParam 1; every other clock type maps to 2.
        val pageId = if (clockType == ClockType.WakeUp) {
            1
        } else {
            2
        }

        var isValid = cachedResp?.soundList?.find { ConfigRepository.toAbsoluteUrl(it.url) == ConfigRepository.toAbsoluteUrl(soundUrl) }?.run {
            downloaded
        } ?: false

        // Elvis binds tighter than &&, so a missing image entry counts as not downloaded and makes
        // the result false.
        isValid = isValid && cachedResp?.imgList?.find { it.typeParam == pageId }?.downloaded ?: false

        return isValid
    }

    fun findSound(url: String): SoundEntity {

        // Compares absolute URLs on both sides; entries with a null url never match. On a miss it
        // returns the first element, the "none" entry, after building the list a second time.
        return getSoundsWithNone().find {
            it.url?.let { ConfigRepository.toAbsoluteUrl(it) } == ConfigRepository.toAbsoluteUrl(url)
        } ?: getSoundsWithNone().first()

    }

    fun isSoundDownloaded(soundUrl: String): Boolean {
        if (TextUtils.isEmpty(soundUrl)) {
            return true
        }
        checkLoadResource()

        // Unlike isResourceReady, this ignores whether the clock image is downloaded.
        return cachedResp?.soundList?.find { ConfigRepository.toAbsoluteUrl(it.url) == ConfigRepository.toAbsoluteUrl(soundUrl) }?.run {
            downloaded
        } ?: false
    }

    /**
     * Fetches one alarm sound into the folder getSoundPath reads. Progress goes to onProgress;
     * once the file is there the sound is marked downloaded in the cache and onDone runs.
     */
    fun downloadSound(sound: SoundEntity, onProgress: (Int) -> Unit, onDone: () -> Unit) {
        val url = ConfigRepository.toAbsoluteUrl(sound.url)
        DownLoadManager.download(url, url, getDirPath("SoundAlarm"), getSoundFileName(url), false,
            object : DownloadListener {
                override fun onStart(key: String) {}
                override fun onProgress(key: String, progress: Int) = onProgress(progress)
                override fun onSuccess(key: String, path: String) {
                    sound.downloaded = true
                    // The sound passed in may not be the instance held in cachedResp, so the
                    // cached entry is found by absolute URL and flagged too before saving.
                    cachedResp?.soundList?.find { ConfigRepository.toAbsoluteUrl(it.url) == url }?.downloaded = true
                    cacheResp(cachedResp)
                    onDone()
                }
                override fun onError(key: String, throwable: Throwable) {}
            })
    }

    /**
     * Builds the same path that downloadSound writes to and that checkLoadResource checks for
     * existing files.
     */
    fun getSoundPath(url: String) = "${getDirPath("SoundAlarm")}${File.separator}${getSoundFileName(ConfigRepository.toAbsoluteUrl(url))}"
}
