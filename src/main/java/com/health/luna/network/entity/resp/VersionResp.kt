/*
 * Describes the server's latest app version and how strongly an update is pushed. The force
 * helpers compare forceType against the companion constants. hasNewVersion compares versionCode
 * with the installed code kept by VersionInfo. If forceType falls outside 0..2, isForce,
 * isNotForce and isHalfForceOrNotForce all return false.
 */
package com.health.luna.network.entity.resp

import com.health.luna.CustomApp
import json.JsonFieldName
import util.VersionInfo

data class VersionResp(
    @JsonFieldName("force_type")
    val forceType: Int,
    @JsonFieldName("update_type")
    val updateType: Int,
    @JsonFieldName("title")
    val title: String?,
    @JsonFieldName("comment")
    val comment: String?,
    @JsonFieldName("version")
    val version: String?,
    @JsonFieldName("version_code")
    val versionCode: Int
) {
    companion object {
        //不强制更新
        const val FORCE_TYPE_NONE = 0

        //全局强制
        const val FORCE_TYPE_FULL = 1

        //半强制
        const val FORCE_TYPE_HALF = 2

        //google play商店跳转
        const val UPDATE_TYPE_GP = 1

        //app内下载
        const val UPDATE_TYPE_APP = 2
    }

    fun isForce() = FORCE_TYPE_FULL == forceType || FORCE_TYPE_HALF == forceType
    fun isNotForce() = FORCE_TYPE_NONE == forceType
    fun isFullForce() = FORCE_TYPE_FULL == forceType
    fun isHalfForce() = FORCE_TYPE_HALF == forceType
    fun isHalfForceOrNotForce() = FORCE_TYPE_NONE == forceType || FORCE_TYPE_HALF == forceType
    fun hasNewVersion(): Boolean {
        // A stored code of zero counts as not yet loaded, so init runs before comparing. For
        // example, installed 12 against server 13 returns true, and 13 against 13 returns false.
        if (VersionInfo.currentVersionCode == 0) {
            VersionInfo.init(CustomApp.getContextWrapper())
        }
        return VersionInfo.currentVersionCode < versionCode
    }
}
