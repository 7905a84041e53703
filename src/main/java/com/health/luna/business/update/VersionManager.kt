package com.health.luna.business.update

import android.app.Activity
import android.content.Intent
import api.LunaApiClient
import com.health.luna.business.update.ui.VersionUpdateActivity
import com.health.luna.network.entity.resp.VersionResp
import com.health.luna.track.EventReport
import com.tencent.mmkv.MMKV
import json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scope.ApplicationScope
import util.MmkvStore

/**
 * The app update check: asks `/version/update`, keeps the reply under "check_chche" (where
 * VersionUpdateActivity and PushControl read it) and remembers the version the user skipped.
 */
object VersionManager {

    private fun mmkv(): MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()

    /** Asks the server for the newest version and keeps the reply; null when the call fails. */
    suspend fun getNewVersion(from: String): VersionResp? {
        val result = LunaApiClient.safeApiCall { versionUpdate() }
        val resp = result.data?.data ?: return null
        try {
            mmkv().encode("check_chche", GsonProvider.toJson(resp))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        EventReport.reportEventPairs("Update_Check", "From" to from)
        return resp
    }

    private fun cached(): VersionResp? = try {
        GsonProvider.getGson().fromJson(mmkv().decodeString("check_chche") ?: "", VersionResp::class.java)
    } catch (e: Exception) {
        null
    }

    fun isIgnoredVersion(versionCode: String): Boolean =
        mmkv().decodeString("key_canceled_version") == versionCode

    fun recordCanceledVersion(resp: VersionResp) {
        mmkv().encode("key_canceled_version", resp.versionCode.toString())
    }

    /** A newer version is known and it is forced or was not skipped. */
    fun shouldShowUpdateDialog(): Boolean {
        val resp = cached() ?: return false
        return resp.hasNewVersion() && (resp.isForce() || !isIgnoredVersion(resp.versionCode.toString()))
    }

    /** Checks now and opens the update page when there is a version to offer. */
    fun checkVersionInfo(activity: Activity, from: String) {
        ApplicationScope.launch {
            getNewVersion(from)
            withContext(Dispatchers.Main) {
                if (shouldShowUpdateDialog() && !activity.isFinishing) {
                    activity.startActivity(Intent(activity, VersionUpdateActivity::class.java))
                }
            }
        }
    }
}
