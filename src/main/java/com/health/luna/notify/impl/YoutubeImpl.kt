/*
 * Decides whether to post a video push notification and which video it shows, and opens the video
 * screen when such a notification is tapped. shouldPush first defers to the base class. It then
 * refreshes a cached video list from VideoRepository when none is cached, when the last fetch was
 * on another day, or when every cached video was already pushed. Next it picks the first video not
 * in pushedIds, records its id, loads its cover with Glide and posts a notification on the main
 * thread. onIntentReceived relies on that same cached list to find the tapped video.
 */
package com.health.luna.notify.impl

import app.activity.ActivityStackManager
import app.alarm.AlarmStateHelper
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.health.luna.CustomApp
import com.health.luna.business.video.VideoRepository
import com.health.luna.business.video.model.VideoType
import com.health.luna.business.video.ui.VideoActivity
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.network.entity.resp.VideoListResp
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.notify.VideoNotification
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore
import java.lang.ref.SoftReference

class YoutubeImpl : BaseImpl() {

    /**
     * Time of the last successful list fetch, read once at construction; used to decide whether
     * the cached list is from today.
     */
    private var lastRequestTime: Long = MmkvStore.getLong(
        "YoutubeImpl_Request_Time",
        true
    )


    /**
     * Rebuilt from a count key plus one JSON string per index; an exception stops loading and
     * keeps only the ids read so far.
     */
    private var pushedIds:List<String> = kotlin.run {
        val result = ArrayList<String>()
        try {
            val size = MmkvStore.getInt("YoutubeImpl_Request_Pushed_array_index", true)
            for (index in 0 until size) {
                val json = MmkvStore.getString("YoutubeImpl_Request_Pushed" + index, true)
                if (!TextUtils.isEmpty(json)) {
                    val fromJson :String = GsonProvider.getGson().fromJson(json, object : TypeToken<String>() {}.type)
                    result.add(fromJson)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        result
    }

    /**
     * Cached list response, null when nothing is stored.
     */
    private var lastResp: VideoListResp? = MmkvStore.getObject<VideoListResp?>("YoutubeImpl_Request_Resp", object : TypeToken<VideoListResp?>() {}, true) { null }

    override fun onIntentReceived(intent: Intent) {
        val videoId = intent.getStringExtra("key_push_content")
        // The id comes from the bundle built in shouldPush; if it is not in the cached list, the
        // video screen opens without a specific video.
        val videoInfo =  lastResp?.list?.firstOrNull { it -> it.videoId == videoId }
        val activity = ActivityStackManager.getCurrentActivity()
        // Nothing opens unless the current activity is an AppCompatActivity.
        if (activity is AppCompatActivity) {
            if (null != videoInfo) {
                VideoActivity.VideoLauncher.startVideo(activity, VideoType.NORMAL, null, null, videoInfo)
            } else {
                VideoActivity.VideoLauncher.startVideo(activity, VideoType.NORMAL, null, null)
            }
        }
    }

    override val pushType: PushType
        get() = PushType.Youtube

    override suspend fun shouldPush(
        source: PushSource,
        now: Long,
        entity: PloyEntity
    ): Boolean {
        // The base check runs first, and its false result is returned unchanged.
        val canPush = super.shouldPush(source, now, entity)
        if (!canPush) {
            return canPush
        }
        //判断 lastId 是否全部push完毕
        var update = lastResp == null || !(DateUtils.isSameDay(TimeUtils.currentTimeMillis(),lastRequestTime))
        if (!update) {
            // Even on the same day, a refetch happens once no cached video is left unpushed.
            update = lastResp?.list?.filter { pushedIds.indexOf(it.videoId) == -1 }?.isEmpty() == true
        }
        if (update) {
            val lastTime = lastRequestTime
            // The paging token is reused only when the last fetch was today, so a new day starts
            // with a null token.
            val token = if (DateUtils.isSameDay(TimeUtils.currentTimeMillis(), lastTime)) lastResp?.token else null
            val repository = VideoRepository
            val data = repository.getVideoList(token, pushedIds)
            // A null result keeps the old cache and fetch time.
            if (null != data) {
                lastResp = data
                lastResp?.let {
                    MmkvStore.putObjectNow(it, "YoutubeImpl_Request_Resp", true)
                }
                val now = TimeUtils.currentTimeMillis()
                lastRequestTime = now
                try {
                    MMKV.defaultMMKV().encode(
                        "YoutubeImpl_Request_Time", lastRequestTime
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        //寻找 未 push 的videoId
        val videoInfo =  lastResp?.list?.filter { it -> pushedIds.indexOf(it.videoId) == -1 }?.firstOrNull()
        if (videoInfo == null) {
            LogUtil.debugWithTag("YoutubeImpl null", "FloNotifyPush")
            return false
        }
        //达到最大数量时,清空已推送记录
        if (pushedIds.size >= 20) {
            pushedIds = ArrayList()
            MmkvStore.putList("YoutubeImpl_Request_Pushed", pushedIds, true)
        }
        // A new list is built and persisted rather than mutating the current one.
        val tmp = ArrayList(pushedIds)
        tmp.add(videoInfo.videoId)
        pushedIds = tmp
        MmkvStore.putList("YoutubeImpl_Request_Pushed", tmp, true)
        try {
            // Fetches the cover as a 500 by 500 bitmap and waits for it on the current thread; on
            // failure no notification is posted, though the id is already recorded.
            videoInfo.imageBmp = SoftReference(Glide.with(CustomApp.instance).asBitmap().load(videoInfo.coverImgUrl).submit(500,500).get())
        } catch (e:Exception) {
            return false
        }
        // Notifications are built and posted on the main thread, by one of two paths chosen by the
        // base flag enabled.
        withContext(Dispatchers.Main) {
            if (!enabled) {
                val videoNotification = VideoNotification(CustomApp.instance, videoInfo)
                sendNotification(videoNotification.buildNotification(PushType.Youtube, true, buildNotifyTag(entity, false, true), entity), entity, null)
            } else {
                val bundle = Bundle()
                // This id is what onIntentReceived reads back when the notification is tapped.
                bundle.putString("key_push_content", videoInfo.videoId)
                val btnAction = NotificationHelper.BtnAction(CustomApp.instance.getString(R.string.App_View_Now), null)
                val notification = NotificationHelper.NotificationData(
                    name = CustomApp.instance.getString(R.string.App_Video_text1),
                    title = videoInfo.title,
                    content = videoInfo.content ?: videoInfo.title,
                    btnAction1 = btnAction,
                    icon = R.drawable.push_icon_video,
                    cover = videoInfo.imageBmp?.get()
                )
                val buildNotification = NotificationHelper.buildNotification(CustomApp.instance, PushType.Youtube, notification, bundle, channelId = buildNotifyTag(entity))
                NotificationHelper.postNotification(CustomApp.instance, PushType.Youtube, buildNotification)
                AlarmStateHelper.checkIsNull(this@YoutubeImpl, entity.id)
            }
        }
        AlarmStateHelper.checkIsNull(this, entity.id)
        // canPush is true here, since a false value returned earlier.
        return canPush
    }

}
