/*
 * Reacts to each download result for a favorited music row. It finds the matching row in the
 * fragment's adapter, stops that row's spinning progress indicator and marks the track downloaded
 * on success. When the row is on screen, it also swaps the row's download icon. Each emitted value
 * is cast to MusicRepository.DownloadEvent, so any other type of value throws ClassCastException.
 */
package com.health.luna.business.sleep.mymusic

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.repository.MusicRepository
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadStateCollector<T>(
    private val fragment: MyMusicCollectFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val event = (value as MusicRepository.DownloadEvent)
        val adapter = fragment.adapter
        // Only rows whose collect type is 1 and whose music id matches are considered, and the
        // first match wins; -1 means no row matched, so the event is ignored.
        val index = adapter.data.indexOfFirst {
            it.myCollect.type == 1
                && it.musicData?.id == event.musicData.id
        }
        if (index != -1) {
            // Progress stops even if the row has no view holder. A successful download sets
            // music.isDownloaded even when an early return below follows.
            adapter.downloadProgressHelper.stopRotation(event.musicData.id)
            val music: MusicData? = adapter.data[index].musicData
            if (event.success) music?.isDownloaded = true
            // the item may be scrolled off screen and have no view holder
            val vh = (fragment.mViewBind.rvMyMusic?.findViewHolderForAdapterPosition(index) as? BaseViewHolder) ?: return
            val download: ImageView = vh.getView(R.id.ivDownload)
            val clDownload: View = vh.getView<ConstraintLayout>(R.id.clDownload)
            if (music != null) {
                if (event.success) {
                    music.isDownloaded = true
                    download.setImageResource(R.drawable.svg_ic_finish)
                    // On success the finished icon stays for 800 ms, then the whole download area
                    // is hidden.
                    clDownload.postDelayed({
                        clDownload.visibility = View.GONE
                    }, 800)
                } else {
                    // On failure the icon goes back to the plain download image.
                    download.setImageResource(R.drawable.svg_downloads)
                }
            }
        }
    }

}
