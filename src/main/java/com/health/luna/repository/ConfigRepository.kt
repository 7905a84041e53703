/*
 * Keeps one server config response in memory, persisted through MmkvStore together with the time
 * it was fetched, and builds full URLs from it. requestConfig hits the API only when no config is
 * held or the cached copy is stale. getConfigInfo never waits: on a miss it launches a background
 * request and returns null. Until that request stores a config, buildFullUrl uses an empty domain.
 */
package com.health.luna.repository

import scope.ApplicationScope
import app.time.TimeUtils
import api.LunaApiClient
import com.google.gson.reflect.TypeToken
import com.health.luna.network.entity.resp.ConfigResp
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import util.MmkvStore

object ConfigRepository {

    private var configInfo: ConfigResp? =
        MmkvStore.getObject<ConfigResp?>(
            key = "key_config_info",
            type = object : TypeToken<ConfigResp?>() {},
            isNewly = true
        ) { null }

    private var lastRequestTime: Long = MmkvStore.getLong(
        defValue = 0L,
        key = "key_config_last_request_time",
        isNewly = true
    )

    suspend fun requestConfig(): ConfigResp? {
        // 缓存机制：如果有配置且时间在 7 天内，直接返回缓存
        if (configInfo != null && TimeUtils.currentTimeMillis() - lastRequestTime < 604800000L) {
            return configInfo
        }

        val result = LunaApiClient.safeApiCall { it.config() }

        // On an error or missing data, nothing is stored and null is returned, so the next call
        // tries again.
        if (result.error == null && result.data?.data != null) {
            configInfo = result.data?.data
            MmkvStore.putObjectNow(result.data?.data, "key_config_info", true)
            lastRequestTime = TimeUtils.currentTimeMillis()
            try {
                // Failures here are only printed, so the in-memory time still applies for this
                // process.
                MMKV.defaultMMKV()
                    .encode(
                        "key_config_last_request_time",
                        lastRequestTime
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result.data?.data
        }
        return null
    }

    /**
     * Both methods delegate to buildFullUrl, so they give the same result.
     */
    fun toAbsoluteUrl(url: String): String {
        return buildFullUrl(url)
    }

    fun withBaseUrl(url: String): String {
        return buildFullUrl(url)
    }

    /**
     * 相对地址拼接配置中的域名，已是完整地址则原样返回
     */
    fun buildFullUrl(url: String): String {
        if (url.isEmpty()) return ""

        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url
        }
        val config = getConfigInfo()
        val domain = config?.domain ?: ""

        if (domain.endsWith("/") && url.startsWith("/")) return domain + url.substring(1)
        return if (domain.endsWith("/") || url.startsWith("/")) {
            "${config?.domain ?: ""}$url"
        } else {
            "${config?.domain ?: ""}/$url"
        }
    }

    /**
     * 获取配置信息，如果没有则触发请求并返回空
     */
    fun getConfigInfo(): ConfigResp? {
        if (configInfo != null) {
            return configInfo
        }
        // 如果本地没有配置信息，开启协程请求
        ApplicationScope.launch {
            requestConfig()
        }
        return null
    }
}
