/*
 * Hosts a single VideoFragment in fl_content and passes launch parameters through to it. The
 * companion launcher stores the video type as its enum ordinal, an optional media id, and
 * optionally a VideoPageDefaultData and a VideoInfo serialized to JSON with the shared Gson
 * instance. initData reads the same extra keys back, logs them, and copies them under the same
 * keys into the fragment's argument bundle. Before adding the fragment, the activity sets up the
 * immersive window, wires the back button and posts a usage behavior event.
 */
package com.health.luna.business.video.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.time.AgentCore
import app.analytics.CoreBehaviorEvent
import com.appsky.calendar.periodtracker.R
import com.google.gson.JsonObject
import com.health.luna.business.video.model.VideoInfo
import com.health.luna.business.video.model.VideoPageDefaultData
import com.health.luna.business.video.model.VideoType
import com.health.luna.business.video.viewmodel.VideoModel
import com.health.luna.databinding.ActivityVideoBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.utils.LogUtil
import json.GsonProvider
import util.WindowUtils
import click.bindClick as click
import util.WindowInsetsHelper

class VideoActivity : BaseActivity<VideoModel>() {
    lateinit var mViewBind: ActivityVideoBinding

    /**
     * Both launchers must write the extra keys that initData reads. The type travels as an
     * ordinal, so reordering VideoType constants changes how a given intent decodes.
     */
    companion object VideoLauncher {
        fun startVideo(
            context: AppCompatActivity,
            videoType: VideoType,
            mediaId: String? = null,
            defaultData: VideoPageDefaultData? = null,
            pushData: VideoInfo? = null
        ) {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra("KEY_VIDEO_TYPE", videoType.ordinal)
            intent.putExtra("KEY_VIDEO_MEDIA_ID", mediaId)
            if (defaultData != null) {
                // The list and push item travel as JSON strings, so the writer and initData must
                // use the same GsonProvider configuration for them to round-trip.
                intent.putExtra("KEY_VIDEO_CONFIG_DATA", GsonProvider.getGson().toJson(defaultData))
            }
            if (pushData != null) {
                intent.putExtra("KEY_VIDEO_PUSH_DATA", GsonProvider.getGson().toJson(pushData))
            }
            context.startActivity(intent)
        }

        //清除其上的页面并复用栈内已有的实例
        fun startVideoNewTask(
            context: BaseActivity<*>,
            videoType: VideoType,
            mediaId: String? = null
        ) {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra("KEY_VIDEO_TYPE", videoType.ordinal)
            intent.putExtra("KEY_VIDEO_MEDIA_ID", mediaId)
            // With SINGLE_TOP plus CLEAR_TOP, Android finishes any activities above an existing
            // VideoActivity in the task and delivers this intent to that instance instead of
            // creating a new one.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    override fun getLayoutView(): View {
        mViewBind = ActivityVideoBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        //沉浸式状态栏
        WindowUtils.setupWindow(window)
        // Runs after setupWindow so the back button is pushed below the status bar once the window
        // draws behind it.
        WindowInsetsHelper.applyStatusBarMargin(0, mViewBind.ivBack)
        mViewBind.ivBack.click {
            finish()
        }
        val behaviorEvent = JsonObject()
        behaviorEvent.addProperty("sub_behavior_id", "Video")
        AgentCore.instance.postEvent(CoreBehaviorEvent("Core_Function_Use_SuxD", behaviorEvent))

        // A missing extra falls back to NORMAL. VideoType has four constants, so an ordinal of 2
        // maps to BROWSE and anything outside 0..3 throws from the array lookup.
        val type = intent.getIntExtra("KEY_VIDEO_TYPE", VideoType.NORMAL.ordinal)
        val videoType = VideoType.values()[type]
        val mediaId = intent.getStringExtra("KEY_VIDEO_MEDIA_ID")
        LogUtil.debug("defaultJson=======type===${videoType}")
        LogUtil.debug("defaultJson=======mediaId===${mediaId}")
        // 获取传递过来的默认配置数据
        var defaultData: VideoPageDefaultData? = null
        val defaultJson = intent.getStringExtra("KEY_VIDEO_CONFIG_DATA")
        LogUtil.debug("defaultJson=======defaultJson===${defaultJson}")
        // A missing or empty string leaves defaultData null, and the fragment then gets no config
        // key at all.
        if (!defaultJson.isNullOrEmpty()) {
            val jsonObject: VideoPageDefaultData? = GsonProvider.getGson().fromJson(
                defaultJson, VideoPageDefaultData::class.java
            )
            defaultData = jsonObject
        }
        // These fields are read only for the debug log below. The parsed object itself is what
        // gets forwarded.
        if (defaultData != null) {
            val videoInfoList = defaultData.videoInfoList
            val selectPos = defaultData.selectPos
            val hasMore = defaultData.hasMore
            val token = defaultData.token
            LogUtil.debug("defaultJson=======VideoPageDefaultData===${videoInfoList.size}==selectPos:$selectPos==hasMore:${hasMore}==token:${token}")
        }
        var pushData: VideoInfo? = null
        val pushDataJson = intent.getStringExtra("KEY_VIDEO_PUSH_DATA")
        if (!pushDataJson.isNullOrEmpty()) {
            pushData = GsonProvider.getGson().fromJson(
                pushDataJson, VideoInfo::class.java
            )
        }
        // 使用 Fragment Transaction 在代码中添加 Fragment
        supportFragmentManager.beginTransaction().apply {
            val videoFragment = VideoFragment()
            val fragmentArgs = Bundle()
            fragmentArgs.putInt("KEY_VIDEO_TYPE", videoType.ordinal)
            // A null media id is left out of the bundle instead of being stored as null, so the
            // fragment sees the key as absent.
            if (mediaId != null) {
                fragmentArgs.putString("KEY_VIDEO_MEDIA_ID", mediaId)
            }
            if (defaultData != null) {
                fragmentArgs.putString("KEY_VIDEO_CONFIG_DATA", GsonProvider.getGson().toJson(defaultData))
            }
            if (pushData != null) {
                fragmentArgs.putString("KEY_VIDEO_PUSH_DATA", GsonProvider.getGson().toJson(pushData))
            }
            videoFragment.arguments = fragmentArgs
            add(R.id.fl_content, videoFragment)
            commit()
        }
    }

    override fun onViewReady() {
    }

    override fun observeNetworkState() {
    }

    override fun isAnswerPage() = true
}
