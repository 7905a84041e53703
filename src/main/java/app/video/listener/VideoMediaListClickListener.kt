/*
 * Opens the media home screen when a data row in the media list is tapped, passing its media id
 * through the list activity's launcher. Rows of other types are ignored, and rows without media
 * info launch nothing.
 */
package app.video.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.video.model.VideoMediaItemData
import com.health.luna.business.video.model.VideoMediaType
import com.health.luna.business.video.ui.VideoMediaHomeActivity
import com.health.luna.business.video.ui.VideoMediaListActivity
import com.health.luna.model.DataType
import com.health.luna.track.EventReport
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class VideoMediaListClickListener(private val listActivity: VideoMediaListActivity) :
    ItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val itemData = adapter.getItem(position) as VideoMediaItemData
        if (itemData.dataType == DataType.Data) {
            itemData.mediaInfo?.let {
                VideoMediaHomeActivity.VideoLauncher.launch(
                    listActivity,
                    listActivity.activityLauncher,
                    it.mediaId
                )
            }
            // The follow-click event is reported for every data-row tap on the follow list, even
            // when mediaInfo is null and nothing was launched.
            if (listActivity.videoMediaType == VideoMediaType.FOLLOW) {
                EventReport.reportEventSimple("MyAttention_User_Click")
            }
        }
    }
}
