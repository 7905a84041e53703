/*
 * Handles taps on home music items by building a playlist from every item with non-null data and
 * wrapping the tapped item in PlayMusicAction. It then acts on the item's lock type: AD shows an
 * ad unlock dialog, VIP does nothing, and anything else plays at once.
 */
package com.health.luna.ui.main.home.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.player.PlayerManager
import com.health.luna.track.EventReport
import com.health.luna.ui.dialog.CommonAdUnlockDialog
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 功能：音乐点击监听器，处理广告解锁后打开
 */
class MusicClickListener(
    private val adapter: HomeMusicFragment.MusicAdapter,
    private val fragment: HomeMusicFragment
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        EventReport.reportEventSimple("Home_Music_Click")
        PlayerManager.lastAlbumId
        // This keeps adapter order but drops null entries, so indexes here can differ from
        // position. With data [a, null, b], b sits at index 1 while its position is 2.
        val musicDataList = this.adapter.data
            .filter { it.data != null }
            .map { it.data!! }
        // An out-of-range position returns quietly, after the click has already been reported.
        val item = this.adapter.data.getOrNull(position) ?: return
        val clickAction = PlayMusicAction(item, musicDataList, fragment)
        if (item.data?.lock() == LockType.AD) {
            // The adapter's context is cast to AppCompatActivity to get its fragment manager, and
            // the cast throws if the context is another type.
            CommonAdUnlockDialog.create(
                "Aids",
                OpenFrom.Home,
                UnlockMusicAction(item, this.adapter, position, clickAction)
            ).showIfNotAdded((this.adapter.context as AppCompatActivity).supportFragmentManager)
        } else if (item.data?.lock() != LockType.VIP) {
            clickAction()
        }
    }
}
