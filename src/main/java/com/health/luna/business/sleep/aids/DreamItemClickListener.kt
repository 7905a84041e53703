/*
 * Routes a tap on a dream list row according to the dream's lock type. The tapped entry is looked
 * up by position in the adapter given to the constructor. An ad-locked dream opens an unlock
 * dialog, which opens the detail screen and rebinds the row once unlocked. A VIP-locked dream
 * opens the subscription screen, and any other dream opens the detail screen directly. Rows whose
 * entry has no dream do nothing.
 */
package com.health.luna.business.sleep.aids

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.business.sleep.dialog.SleepCommonAdUnlockDialog
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.track.EventReport
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

/**
 *      梦item点击事件
 */
internal class DreamItemClickListener(
    private val adapter: DreamView.DreamAdapter
) : ItemClickListener {
    val source = DreamDetailActivity.Source.Aids


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val position = position

        // Reads from the constructor's adapter, not the callback parameter, so the position must
        // index that adapter's data list.
        val multiItem = this.adapter.data[position]
        multiItem.dream?.let {
            when (it.lock()) {
                LockType.AD -> {
                    // The adapter's context must be an AppCompatActivity, because it is cast to
                    // get the fragment manager that shows the dialog; any other context throws a
                    // ClassCastException.
                    SleepCommonAdUnlockDialog.newInstance(
                        placeId = "Meditation",
                        onUnlock = {
                            DreamDetailActivity.Launcher.start(this.adapter.context, it, source)
                            this.adapter.notifyItemChanged(position)
                        },
                        openFrom = OpenFrom.DreamAnalysis
                    )
                        .showIfNotAdded((this.adapter.context as AppCompatActivity).supportFragmentManager)
                }

                LockType.VIP -> {
                    SubscribeActivity.Launcher.start(this.adapter.context)
                }

                else -> {
                    DreamDetailActivity.Launcher.start(
                        this.adapter.context, it, source
                    )
                }
            }
        }

        if (source == DreamDetailActivity.Source.Home) {
            EventReport.reportEventSimple("Home_DreamList_Click")
        }
    }
}
