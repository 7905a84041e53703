/*
 * Handles a click on a favorite row's download button. It always reports a click event, then
 * starts the download at once for VIP users; other users first see an ad-unlock dialog, and the
 * download starts only once they unlock. Starting a download spins a progress indicator on the
 * button, shows a toast and passes the track to MusicRepository.downloadMusic.
 * DownloadStateCollector stops that spinner when the download event arrives.
 */
package com.health.luna.business.sleep.mymusic

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.appcompat.widget.AppCompatImageView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.business.sleep.dialog.SleepCommonAdUnlockDialog
import com.health.luna.ext.toToastShortDelay
import com.health.luna.model.OpenFrom
import com.health.luna.network.UserControl
import com.health.luna.repository.MusicRepository
import com.health.luna.track.EventReport

internal class ItemDownloadClick(
    private val item: MyMusicRepository.MyCollectCombine,
    private val fragment: MyMusicCollectFragment,
    private val adapter: MyMusicCollectFragment.RvAdapter,
    private val view: AppCompatImageView
) : (View) -> Unit {
    override fun invoke(p1: View) {
        EventReport.reportEventSimple("MyRecordings_Favorites_Download_Click")
        // Rows without music data only record the click event.
        val data = item.musicData ?: return
        // result is true on the ad-unlock path, which delays the toast by 3000 ms; the VIP path
        // passes false, so the toast shows with no delay. If the track is no longer undownloaded
        // when the listener runs, nothing starts.
        val listener: (result: Boolean) -> Unit = { result ->
            if (data.isUnDownload()) {
                val id = data.id
                adapter.downloadProgressHelper.startRotation(view, id)
                fragment.lifecycleScope.launch {
                    toToastShortDelay(if (result) 3000L else 0L, R.string.App_Start_Download)
                }
                MusicRepository.downloadMusic(data)
            }
        }
        if (UserControl.isVip()) {
            listener.invoke(false)
        } else {
            SleepCommonAdUnlockDialog.newInstance(
                placeId = "MusicDown",
                onUnlock = { listener.invoke(true) },
                openFrom = OpenFrom.StoryDetails
            ).showIfNotAdded(fragment.activity?.supportFragmentManager)
        }
    }
}
