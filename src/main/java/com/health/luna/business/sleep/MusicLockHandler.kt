/*
 * Chooses how a locked item is unlocked from the sleep monitor screen. Ad-locked items get an ad
 * unlock dialog, while VIP-locked items open the subscription screen and a VIP unlock dialog. In
 * both branches the caller's callback runs before the deferred runnable.
 */
package com.health.luna.business.sleep

import app.callback3.DeferredActionRunnable
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.business.sleep.dialog.SleepCommonAdUnlockDialog
import com.health.luna.business.sleep.dialog.SleepCommonVipUnlockDialog
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4

internal class MusicLockHandler(
    private val activity: SleepMonitorActivity, private val runnable: DeferredActionRunnable
) : Function4<String, LockType, OpenFrom, Function0<Unit>, Unit> {

    override operator fun invoke(
        placeId: String,
        lockType: LockType,
        openFrom: OpenFrom,
        callback: Function0<Unit>
    ) {
        // Any lock type other than AD or VIP falls through and does nothing.
        when {
            lockType == LockType.AD -> {
                // The callback and runnable run only when the dialog invokes this lambda.
                val dialog = SleepCommonAdUnlockDialog.Factory.newInstance(placeId, {
                    callback()
                    runnable.run()
                }, openFrom)
                dialog.showIfNotAdded(activity.supportFragmentManager)
            }

            lockType == LockType.VIP -> {
                SubscribeActivity.Launcher.start(activity)
                val dialog = SleepCommonVipUnlockDialog.Factory.newInstance(openFrom, null, null)
                // Unlike the ad branch, callback and runnable run immediately, before the dialog
                // is even shown.
                callback()
                runnable.run()
                dialog.showIfNotAdded(activity.supportFragmentManager)
            }
        }
    }
}
