/*
 * Opens the video player from a row in a video list screen. Rows that are not Data are ignored,
 * and taps in like and browse lists are reported. For lists of up to 500 rows it builds the
 * playable videos, finds the tapped one's index and passes both to the player with hasMore and,
 * for LIKE, the like token. Larger lists launch with only the video type.
 */
package app.video.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.video.model.VideoInfo
import com.health.luna.business.video.model.VideoItemData
import com.health.luna.business.video.model.VideoPageDefaultData
import com.health.luna.business.video.model.VideoType
import com.health.luna.business.video.ui.VideoActivity
import com.health.luna.business.video.ui.VideoListActivity
import com.health.luna.business.video.ui.adapter.VideoAdapter
import com.health.luna.business.video.viewmodel.VideoModel
import com.health.luna.model.DataType
import com.health.luna.track.EventReport
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class VideoItemClickListener(
    private val adapter: VideoAdapter,
    private val activity: VideoListActivity
) : ItemClickListener {

    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Each adapter entry is cast to VideoItemData, and position must be a valid index into
        // adapter.data.
        if ((adapter.data[position] as VideoItemData).dataType != DataType.Data) return

        when (activity.videoType) {
            VideoType.LIKE -> EventReport.reportEventSimple("MyLikes_Shorts_Click")
            VideoType.BROWSE -> {
                EventReport.reportEventSimple("History_Shorts_Click")
            }
            else -> {}
        }

        // Large lists open without preloaded data
        if (adapter.data.size <= 500) {
            val videoBean = (adapter.data[position] as VideoItemData).videoBean
            // selectPos is the index in the filtered list, not the adapter position. For rows [Data A,
            // non-Data, Data B], tapping B at position 2 gives selectPos = 1.
            var selectPos = 0
            var count = 0
            val trueVideoList =
                arrayListOf<VideoInfo>()
            // Rows kept must be Data rows with a non-null videoBean. count therefore indexes
            // trueVideoList, not the adapter.
            adapter.data.forEach { item ->
                val videoItem = item as VideoItemData
                if (videoItem.dataType != DataType.Data || videoItem.videoBean == null) return@forEach
                // Matching is by videoId. If several rows share the tapped id, selectPos is
                // overwritten each time, so the last match wins.
                if (videoItem.videoBean!!.videoId == videoBean?.videoId
                ) selectPos = count
                trueVideoList.add(videoItem.videoBean!!)
                count++
            }

            // The token is read only for LIKE lists, and only then is viewModel cast to
            // VideoModel. Other types pass null.
            VideoActivity.VideoLauncher.startVideo(
                activity,
                activity.videoType,
                defaultData = VideoPageDefaultData(
                    videoInfoList = trueVideoList,
                    selectPos = selectPos,
                    hasMore = activity.hasMore,
                    token = if (activity.videoType == VideoType.LIKE) (activity.viewModel as VideoModel).likeToken else null
                )
            )
            // Returning here keeps the type-only launch below from also running.
            return
        }

        // The player is given only the video type, with no list, index or token.
        VideoActivity.VideoLauncher.startVideo(
            activity,
            activity.videoType
        )
    }
}
