/*
 * Each fetch wraps its call in safeApiCall and returns the payload only when a response came back
 * and isCodeOk holds; otherwise it returns null. Each action returns true only on an ok code.
 * Local state is read from MMKV when the object is first used: the guide flag, and the "not
 * interested" list rebuilt from indexed entries. The browsing history is mapped from database rows
 * into VideoInfo, and two helpers format counts and durations.
 */
package com.health.luna.business.video

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.health.luna.business.video.model.VideoInfo
import com.health.luna.db.SQLDatabase
import com.health.luna.network.entity.resp.VideoLikeListResp
import com.health.luna.network.entity.resp.VideoListResp
import com.health.luna.network.entity.resp.VideoMediaBlackListResp
import com.health.luna.network.entity.resp.VideoMediaFollowListResp
import com.health.luna.network.entity.resp.VideoMediaHomeResp
import api.LunaApiClient
import json.GsonProvider
import util.MmkvStore
import java.util.Locale

/**
 * The short-video feed, its channels (media), likes and reports. The requests are the LunaApi
 * extension funs beside this file; lists page on the token the server sends back.
 */
object VideoRepository {

    /** What a report asks for: block a channel, unblock it, or report its name or picture. */
    enum class ReportType(val value: Int) {
        BLACK(1),
        R_BLACK(2),
        REPORT_NICK(3),
        REPORT_HEADER(4)
    }

    /**
     * Read once when the object is initialized, and true when nothing is stored.
     */
    var showVideoGuide: Boolean = MmkvStore.getBoolean("KEY_SHOW_VIDEO_GUIDE", true)

    /** Videos marked "not interested"; the feed leaves them out. */
    var disinterestVideoList: ArrayList<String> = ArrayList<String>().also { list ->
        try {
            // The list is stored as a count under the key plus "_array_index", with one entry per
            // index. For example, a count of 2 reads "DISINTEREST_VIDEO_LIST0" and
            // "DISINTEREST_VIDEO_LIST1".
            val size = MmkvStore.getInt("DISINTEREST_VIDEO_LIST" + "_array_index", true)
            for (i in 0 until size) {
                val value = MmkvStore.getString("DISINTEREST_VIDEO_LIST" + i, true)
                // Empty or missing entries are skipped, so the list can be shorter than the stored
                // count.
                if (!TextUtils.isEmpty(value)) {
                    // Each entry is stored as JSON and decoded by Gson back to a plain String.
                    list.add(GsonProvider.getGson().fromJson(value, object : TypeToken<String>() {}.type))
                }
            }
        } catch (e: Exception) {
            // On an exception, the entries read so far are kept and the rest are lost.
            e.printStackTrace()
        }
    }

    suspend fun getVideoList(token: String?, filterList: List<String>?): VideoListResp? {
        val resp = LunaApiClient.safeApiCall { it.requestVideoList(null, filterList, token) }
        // The result is null when the call failed, the body is missing, or the code is not ok.
        return resp.data?.takeIf { it.isCodeOk() }?.data
    }

    suspend fun getMediaHome(mediaId: String, token: String?): VideoMediaHomeResp? {
        val resp = LunaApiClient.safeApiCall { it.requestMediaHomeVideoList(mediaId, token) }
        return resp.data?.takeIf { it.isCodeOk() }?.data
    }

    suspend fun getMediaFollowList(token: String?): VideoMediaFollowListResp? {
        val resp = LunaApiClient.safeApiCall { it.requestMediaFollowList(token) }
        return resp.data?.takeIf { it.isCodeOk() }?.data
    }

    suspend fun getMediaBlackList(token: String?): VideoMediaBlackListResp? {
        val resp = LunaApiClient.safeApiCall { it.requestMediaBlackList(token) }
        return resp.data?.takeIf { it.isCodeOk() }?.data
    }

    suspend fun getLikeVideoList(token: String?): VideoLikeListResp? {
        val resp = LunaApiClient.safeApiCall { it.requestVideoLikeList(token) }
        return resp.data?.takeIf { it.isCodeOk() }?.data
    }

    /** The videos watched on this phone, newest first. */
    suspend fun getBrowseVideoList(): List<VideoInfo> =
        SQLDatabase.getInstance().getVideoBrowsesDao().queryAll().map {
            // Arguments are positional, so this order must match VideoInfo's parameter order.
            VideoInfo(
                it.videoId, it.url, it.srcVideoId, it.coverImgUrl, it.title, it.content, it.mediaId,
                it.mediaName, it.mediaIcon, it.mediaHomeUrl, it.category, it.likeCount, it.followFlag,
                it.likeFlag, it.publishTime
            )
        }

    /** state 0 likes the video, 1 takes the like back. */
    suspend fun likeVideo(videoId: String, state: Int): Boolean {
        val resp = LunaApiClient.safeApiCall { it.requestVideoLike(videoId, state) }
        // Comparing with true turns a missing response into false.
        return resp.data?.isCodeOk() == true
    }

    suspend fun followMedia(mediaId: String, follow: Boolean): Boolean {
        val resp = LunaApiClient.safeApiCall { it.requestVideoFollow(mediaId, follow) }
        return resp.data?.isCodeOk() == true
    }

    suspend fun reportMedia(mediaId: String, type: ReportType): Boolean {
        val resp = LunaApiClient.safeApiCall { it.requestVideoReport(mediaId, type) }
        return resp.data?.isCodeOk() == true
    }

    suspend fun sendVideoFeedback(videoId: String, content: String): Boolean {
        val resp = LunaApiClient.safeApiCall { it.requestVideoFeedback(videoId, content) }
        return resp.data?.isCodeOk() == true
    }

    /** 999 as is, then 1.2K, 3.4M. */
    fun formatCount(count: Int): String = when {
        // Locale.US keeps the decimal point a dot. For example, 1 234 567 gives "1.2M" and 1 500
        // gives "1.5K".
        count >= 1_000_000 -> String.format(Locale.US, "%.1fM", count / 1_000_000f)
        count >= 1_000 -> String.format(Locale.US, "%.1fK", count / 1_000f)
        else -> count.toString()
    }

    /** Seconds as m:ss. */
    fun formatDuration(seconds: Int): String =
        String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
}
