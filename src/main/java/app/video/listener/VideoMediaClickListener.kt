/*
 * Handles taps on a media home screen's video list by opening the video player for that media. A
 * tap is ignored unless the activity has media info and the tapped item is a data row. For lists
 * of up to 500 items, it passes the player the collected videos, the tapped video's index, the
 * paging flag and the home token. Longer lists open the player with only the media id.
 */
package app.video.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.video.model.VideoInfo
import com.health.luna.business.video.model.VideoPageDefaultData
import com.health.luna.business.video.model.VideoType
import com.health.luna.business.video.ui.VideoActivity
import com.health.luna.business.video.ui.VideoMediaHomeActivity
import com.health.luna.business.video.ui.adapter.VideoAdapter
import com.health.luna.model.DataType
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class VideoMediaClickListener constructor(
    private val activity: VideoMediaHomeActivity,
    private val videoAdapter: VideoAdapter,
) :
    ItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dataList = videoAdapter.data
        val mediaId = activity.mediaInfo?.mediaId ?: return
        val itemData = dataList[position]
        if (itemData.dataType != DataType.Data) return

        if (dataList.size <= 500) {
            val videoBean = dataList[position].videoBean
            val videoList = arrayListOf<VideoInfo>()
            var curIndex = 0
            var i = 0
            // Only data rows with a non-null video are collected, so curIndex counts within the
            // filtered list: for rows [header, A, B], tapping B gives videoList [A, B] and
            // curIndex 1. If several videos share the tapped id, the last one wins.
            dataList.forEachIndexed { _, data ->
                if (data.dataType == DataType.Data) {
                    data.videoBean?.let { tempBean ->
                        if (tempBean.videoId == videoBean?.videoId) {
                            curIndex = i
                        }
                        videoList.add(tempBean)
                        i++
                    }
                }
            }
            val infoDatas = VideoPageDefaultData(
                videoList,
                curIndex,
                activity.hasMore,
                activity.viewModel.homeToken
            )
            VideoActivity.startVideo(activity, VideoType.MEDIA, mediaId, infoDatas)
        } else {
            // 数据太多，不做缓存了
            VideoActivity.startVideo(activity, VideoType.MEDIA, mediaId)

        }
    }
}
