/*
 * Reports the user's current goal, in its report-name form, as a "userInfo" analytics event.
 * buildUserInfo wraps the goal name in a UserInfoReport JsonObject. upload always posts it when
 * forced, or posts it only when its JSON text differs from the copy cached under
 * "key_userinfo_upload_json". refreshMMKV keeps a dated EventUserInfo record for the single
 * "model" entry and triggers a forced upload when the goal changed, when the record is from an
 * earlier day, or when no record exists.
 */
package com.health.luna.track.custom

import app.analytics.CustomEvent
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.health.luna.CustomApp
import com.health.luna.business.BusinessRepository
import com.health.luna.model.goalReportName
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import app.time.AgentCore
import app.time.TimeUtils
import json.GsonProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.track.model.EventUserInfo
import app.track.model.UserInfoReport
import util.DateUtils
import util.MmkvStore

object UserInfoReportHelper {

    /**
     * In the forced path the cache is written after posting, so a later non-forced call with an
     * unchanged goal finds matching text and sends nothing.
     */
    fun upload(context: Context, isForce: Boolean) {
        GlobalScope.launch {
            // 强制上报
            if (isForce) {
                val userInfoJson = buildUserInfo()
                LogUtil.debugWithTag("UserInfoReportHelper event$userInfoJson", "dev_user")
                AgentCore.instance.postEvent(CustomEvent("userInfo", userInfoJson))
                val newValue = userInfoJson.toString()
                try {
                    val kv = MMKV.defaultMMKV()
                    kv.encode("key_userinfo_upload_json", newValue)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // 非强制上报
                val oldValue = MmkvStore.getString("key_userinfo_upload_json", true)
                val userInfoJson = buildUserInfo()
                val gson = Gson()
                val newValue = gson.toJson(userInfoJson)
                // Any difference, including an empty or absent cached value, causes a post
                // followed by a cache update.
                if (newValue != oldValue) {
                    AgentCore.instance.postEvent(CustomEvent("userInfo", userInfoJson))
                    MmkvStore.putString("key_userinfo_upload_json", userInfoJson.toString(), true)
                }
            }
        }
    }

    fun refreshMMKV() {
        GlobalScope.launch {
            var needUpdate = false
            // Only "model" is tracked, and the status lookup's else branch would yield an empty
            // string for any other name.
            for (userInfoName in arrayOf("model")) {
                val showKey = "UserInfo_Report_$userInfoName"
                // Missing or malformed JSON under "UserInfo_Report_model" becomes null and is
                // treated as having no record.
                val userInfo = try {
                    val json = try {
                        MMKV.defaultMMKV().decodeString(showKey) ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    GsonProvider.getGson().fromJson(json, EventUserInfo::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val status = when (userInfoName) {
                    "model" -> BusinessRepository.getGoal().goalReportName()
                    else -> ""
                }
                // Example: a stored goal name equal to the current one, updated today, gives
                // false. The same name updated yesterday gives true and stamps a new time. A
                // different name gives true. In every case the status is then replaced with the
                // current name.
                val needUpload = if (userInfo != null) {
                    if (userInfo.status == status) {
                        if (DateUtils.isSameDay(userInfo.updateTime, TimeUtils.currentTimeMillis())) {
                            false
                        } else {
                            userInfo.updateTime = System.currentTimeMillis()
                            true
                        }
                    } else {
                        // 信息发生变化了
                        userInfo.updateTime = System.currentTimeMillis()
                        true
                    }.also {
                        // 重新赋值
                        userInfo.status = status
                    }
                } else {
                    // Unlike the permission records, a missing record counts as a change, so the
                    // first run sends the user info once.
                    true
                }
                // 没有 mmkv 数据
                val info = userInfo ?: EventUserInfo(userInfoName, status, System.currentTimeMillis())
                MmkvStore.putObject(info, "UserInfo_Report_$userInfoName", true)
                if (needUpload) {
                    needUpdate = true
                }
            }

            // The forced upload calls buildUserInfo, which reads the goal again, so the event
            // reflects the goal at the time it is sent.
            if (needUpdate) {
                upload(CustomApp.instance, true)
            }
        }
    }

    fun buildUserInfo(): JsonObject {
        val userInfo = UserInfoReport(BusinessRepository.getGoal().goalReportName())
        return GsonProvider.getGson().toJsonTree(userInfo).asJsonObject
    }
}
