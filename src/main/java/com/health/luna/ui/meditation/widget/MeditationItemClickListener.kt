/*
 * Routes a tap on a meditation list item according to the item's lock type. Ad-locked items open
 * an unlock dialog, picked by the view's sleepMode, whose success callback records the unlock,
 * redraws that row and opens the details screen. VIP-locked items open the subscribe screen, and
 * all other items open details directly. The context must be an AppCompatActivity, because the
 * dialogs are shown on its supportFragmentManager.
 */
package com.health.luna.ui.meditation.widget

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.business.sleep.dialog.SleepCommonAdUnlockDialog
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.ui.dialog.CommonAdUnlockDialog
import com.health.luna.ui.meditation.MeditationDetailsActivity
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class MeditationItemClickListener(
    private val adapter: MeditationView.MeditationAdapter,
    private val meditationView: MeditationView,
    private val context: Context
) : ItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the constructor's adapter, not the callback's parameter; rows without an
        // entity are ignored.
        val entity = this.adapter.data[position].entity ?: return

        if (entity.lock() == LockType.AD) {
            // sleepMode chooses between the sleep-styled dialog and the common unlock dialog; both
            // run the same unlock steps.
            if (meditationView.sleepMode) {
                SleepCommonAdUnlockDialog.Factory.newInstance(
                    placeId = "Meditation",
                    onUnlock = {
                        // Once unlocked, refresh the item and open its details
                        entity.saveUnlockTime()
                        this.adapter.notifyItemChanged(position)
                        MeditationDetailsActivity.Starter.start(
                            context, meditationView.meditationCategory, entity.id, false
                        )
                    },
                    openFrom = OpenFrom.Meditation
                ).showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
            } else {
                CommonAdUnlockDialog.Factory.create(
                    placeId = "Meditation",
                    onUnlocked = {
                        // Once unlocked, refresh the item and open its details
                        entity.saveUnlockTime()
                        this.adapter.notifyItemChanged(position)
                        MeditationDetailsActivity.Starter.start(
                            context, meditationView.meditationCategory, entity.id, false
                        )
                    },
                    openFrom = OpenFrom.Meditation
                ).showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
            }
        } else if (entity.lock() == LockType.VIP) {
            // VIP content is not opened here; the user is sent to the subscribe screen instead.
            SubscribeActivity.start(context)
        } else {
            // Unlocked items open details with the view's category, just as the ad path does after
            // a successful unlock.
            MeditationDetailsActivity.Starter.start(context, meditationView.meditationCategory, entity.id, false)
        }
    }
}
