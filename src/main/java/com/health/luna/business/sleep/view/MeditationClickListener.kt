/*
 * Handles a tap on a meditation item according to its lock type. An ad-locked item opens an unlock
 * dialog that carries a MeditationItemClick for the tapped position. A VIP-locked item opens the
 * subscription screen. Any other item opens the details screen for the view's category. After any
 * of these branches, a tap from the wake-up landing source also reports a click event.
 */
package com.health.luna.business.sleep.view

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.business.sleep.dialog.SleepCommonAdUnlockDialog
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.track.EventReport
import com.health.luna.ui.meditation.MeditationDetailsActivity
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class MeditationClickListener(
    private val meditationAdapter: MeditationHorView.MeditationAdapter,
    private val context: Context,
    private val meditationView: MeditationHorView
) : ItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from the listener's own adapter, not from the adapter argument. If the
        // item has no entity, the method returns here, so nothing opens and no event is reported.
        val data = meditationAdapter.data[position]
        val music = data.entity ?: return
        when (music.lock()) {
            LockType.AD -> {
                SleepCommonAdUnlockDialog.Factory.newInstance(
                    "Meditation",
                    MeditationItemClick(
                        music,
                        meditationAdapter,
                        position,
                        context,
                        meditationView,
                        music
                    ),
                    openFrom = OpenFrom.Meditation
                ).showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
            }

            LockType.VIP -> {
                SubscribeActivity.Launcher.start(context)
            }

            else -> {
                MeditationDetailsActivity.Starter.start(
                    context,
                    meditationView.meditationCategory,
                    music.id,
                    false
                )
            }
        }
        if (meditationView.source == MeditationHorView.Source.WakeUpLanding) {
            EventReport.reportEventSimple("WakeUpLanding_Meditation_Click")
        }
    }
}
