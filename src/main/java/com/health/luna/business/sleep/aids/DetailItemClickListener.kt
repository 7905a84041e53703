/*
 * Routes item clicks from three list screens chosen by kind: 0 opens the clicked dream's detail
 * page, 1 hands the position to the story detail play check, and any other value plays, ad-unlocks
 * or subscribes for a music item. holder and host are typed Any and cast per branch, so a
 * mismatched pair throws ClassCastException only when a click arrives.
 */
package com.health.luna.business.sleep.aids

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.business.sleep.dialog.SleepCommonAdUnlockDialog
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.player.PlayerManager

class DetailItemClickListener(
    private val kind: Int,
    private val holder: Any,
    private val host: Any
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {   //Dream Detail Page
                val realClient = holder as DreamDetailActivity.DetailAdapter

                val realHost = host as DreamDetailActivity

                // data[position] is indexed directly, so the position must lie inside the
                // adapter's data; a null dream makes the click do nothing.
                val dream = realClient.data[position].dream
                dream?.apply {
                    DreamDetailActivity.Launcher.start(
                        realHost,
                        dream,
                        DreamDetailActivity.Source.Details
                    )
                }
            }
            1 -> {// Story Detail
                // In this branch the roles swap: holder is the activity and host is its adapter.
                val realClient = holder as StoryDetailsActivity
                val realHost = host as StoryDetailsActivity.RvAdapter
                StoryDetailsActivity.checkPlay(realClient, realHost, position)
            }
            else -> {
                val realClient = holder as SleepMusicListFragment.MusicListAdapter

                val realHost = host as SleepMusicListFragment

                val curPlayingId = PlayerManager.lastAlbumId

                // The playlist keeps only SleepMusicItem rows with non-null data, so its indices
                // can differ from adapter positions.
                val realPlayList =
                    realClient.data.mapNotNull { (it as? SleepMusicListFragment.SleepMusicItem)?.data }

                // getOrNull with a safe cast ignores out-of-range positions and rows that are not
                // music items.
                val playItem = realClient.data.getOrNull(position) as? SleepMusicListFragment.SleepMusicItem
                playItem?.run {
                    val playAction = PlayMusicAction(this, realPlayList, realHost)
                    if (this.data?.lock() == LockType.AD) {
                        SleepCommonAdUnlockDialog.newInstance(
                            "Aids",
                            UnlockMusicAction(this, realClient, position, playAction),
                            OpenFrom.HealingMusic
                        )
                            .showIfNotAdded((realClient.context as AppCompatActivity).supportFragmentManager)
                        // Nothing plays here; playAction is handed to the unlock action instead.
                        return
                    } else if (this.data?.lock() == LockType.VIP) {
                        SubscribeActivity.Launcher.start(realClient.context)
                        return
                    }
                    playAction()
                }
            }
        }
    }
}
