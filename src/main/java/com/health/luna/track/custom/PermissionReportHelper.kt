/*
 * Reports the app's notification, exact-alarm and full-screen-intent permission states as a
 * "permission_status" analytics event, with each call running in a GlobalScope coroutine.
 * buildPermissionStatus turns the three checks into a JsonObject of 0/1 flags. uploadPermission
 * either posts that object unconditionally or posts it only when it differs from the JSON last
 * stored under "key_permission_upload_json". refreshMMKVPermission keeps a dated record per
 * permission in MMKV and calls uploadPermission with force set when any status changed or any
 * record was last refreshed on an earlier day.
 */
package com.health.luna.track.custom

import app.analytics.CustomEvent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.health.luna.CustomApp
import com.health.luna.utils.LogUtil
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import app.time.AgentCore
import app.time.TimeUtils
import json.GsonProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import notify.NotificationSettingsHelper
import app.track.model.PermissionInfo
import app.track.model.PermissionStatusRequest
import util.DateUtils
import util.MmkvStore

object PermissionReportHelper {

    /**
     * Forced calls post first and then record the payload. Non-forced calls compare the fresh
     * payload's JSON text with the stored text and post only when they differ, so repeated calls
     * with unchanged permissions send nothing.
     */
    fun uploadPermission(context: Context, isForce: Boolean) {
        GlobalScope.launch {
            //强制上报
            if (isForce) {
                val statusJson = buildPermissionStatus(context)
                LogUtil.debugWithTag("permission event$statusJson", "dev_user")
                AgentCore.instance.postEvent(CustomEvent("permission_status", statusJson))
                val newValue = statusJson.toString()
                try {
                    // A failure writing the cache is only printed, and the event has already been
                    // posted by this point.
                    val kv = MMKV.defaultMMKV()
                    kv.encode("key_permission_upload_json", newValue)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                //非强制上报
                val oldValue = MmkvStore.getString("key_permission_upload_json", true)
                val statusJson = buildPermissionStatus(context)
                val gson = Gson()
                val newValue = gson.toJson(statusJson)
                // The stored copy is replaced only after a post, so in this path the key holds the
                // last payload that was sent.
                if (newValue != oldValue) {
                    AgentCore.instance.postEvent(CustomEvent("permission_status", statusJson))
                    MmkvStore.putString("key_permission_upload_json", statusJson.toString(), true)
                }
            }
        }
    }

    /**
     * Each name's PermissionInfo is stored as JSON under "Permission_Report_<name>". A missing or
     * unparsable value becomes null and is treated as having no record.
     */
    fun refreshMMKVPermission() {
        GlobalScope.launch {
            var needUpdate = false
            for (permissionName in arrayOf("NoticeAllow", "Clock", "FullScreenIntent")) {
                val showKey = "Permission_Report_$permissionName"
                val permissionInfo = try {
                    val json = try {
                        MMKV.defaultMMKV().decodeString(showKey) ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    GsonProvider.getGson().fromJson(json, PermissionInfo::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // "Clock" falls into the else branches, so it is mapped to and checked as the
                // exact-alarm permission.
                val permission = when (permissionName) {
                    "NoticeAllow" -> {
                        arrayOf(Permission.POST_NOTIFICATIONS)
                    }

                    "FullScreenIntent" -> arrayOf("android.permission.USE_FULL_SCREEN_INTENT")
                    else -> arrayOf(Permission.SCHEDULE_EXACT_ALARM)
                }
                val permissionStatus = when (permissionName) {
                    "NoticeAllow" -> {
                        if (NotificationSettingsHelper.hasUsableNotifications(CustomApp.instance)) 1 else 0
                    }

                    "FullScreenIntent" -> {
                        if (NotificationManagerCompat.from(CustomApp.instance).canUseFullScreenIntent()) 1 else 0
                    }

                    else -> {
                        if (XXPermissions.isGranted(CustomApp.instance, *permission)) 1 else 0
                    }
                }
                // Example: stored status 1, current 1 and updateTime yesterday gives true and
                // refreshes the time. The same values on the same day give false. Stored 1 with
                // current 0 gives true. In every case the status is then overwritten with the
                // current value.
                val needUpload = if (permissionInfo != null) {
                    permissionInfo.permission = permission
                    if (permissionInfo.status == permissionStatus) {
                        if (DateUtils.isSameDay(permissionInfo.updateTime, TimeUtils.currentTimeMillis())) {
                            false
                        } else {
                            permissionInfo.updateTime = System.currentTimeMillis()
                            true
                        }
                    } else {
                        //权限发生变化了
                        permissionInfo.updateTime = System.currentTimeMillis()
                        true
                    }.also {
                        //重新赋值
                        permissionInfo.status = permissionStatus
                    }
                } else {
                    // With no prior record only a baseline is saved, so a name seen for the first
                    // time does not trigger an upload by itself.
                    false
                }
                //没有mmkv数据
                val info = permissionInfo ?: PermissionInfo(
                    permissionName, permissionStatus, permission, System.currentTimeMillis()
                )
                // The record is written on every pass, including the unchanged case, so the
                // reassigned permission array and status are persisted.
                MmkvStore.putObject(info, showKey, true)
                if (needUpload) {
                    needUpdate = true
                }
            }

            // One forced upload covers all three permissions, since the payload carries every flag
            // at once.
            if (needUpdate) {
                uploadPermission(CustomApp.instance, true)
            }
        }
    }

    /**
     * Below Android 12 exact alarms need no grant, so the alarm flag is reported as 1 there.
     */
    fun buildPermissionStatus(context: Context): JsonObject {
        val pushEnabled = NotificationSettingsHelper.hasUsableNotifications(context)
        val alarmEnabled =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                true
            } else {
                XXPermissions.isGranted(context, Permission.SCHEDULE_EXACT_ALARM)
            }
        val fullScreenEnabled = NotificationManagerCompat.from(context).canUseFullScreenIntent()
        val permissionStatus = PermissionStatusRequest(
            if (pushEnabled) 1 else 0, if (alarmEnabled) 1 else 0, if (fullScreenEnabled) 1 else 0
        )
        // The request is converted to a JSON tree rather than a string, so the result can go
        // straight into CustomEvent and also be logged or stringified for the cache.
        return GsonProvider.getGson().toJsonTree(permissionStatus).asJsonObject
    }
}
