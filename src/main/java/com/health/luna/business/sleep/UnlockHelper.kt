package com.health.luna.business.sleep

import androidx.appcompat.app.AppCompatActivity
import com.health.luna.business.sleep.dialog.SleepCommonAdUnlockDialog
import com.health.luna.business.sleep.dialog.SleepCommonVipUnlockDialog
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom

/**
 * The unlock prompt for a locked track that the player's lock check holds back: the ad unlock for
 * AD items, the VIP prompt for VIP items. Once unlocked, the item's own step runs and then the held
 * playback.
 */
object UnlockHelper {
    fun showUnlock(
        activity: AppCompatActivity,
        placeId: String,
        lockType: LockType,
        openFrom: OpenFrom,
        runnable: Runnable,
        onUnlocked: () -> Unit
    ) {
        val unlocked = {
            onUnlocked()
            runnable.run()
        }
        when (lockType) {
            LockType.AD -> SleepCommonAdUnlockDialog.newInstance(placeId, unlocked, openFrom)
                .showIfNotAdded(activity.supportFragmentManager)
            LockType.VIP -> SleepCommonVipUnlockDialog.newInstance(openFrom, null, unlocked)
                .showIfNotAdded(activity.supportFragmentManager)
            else -> unlocked()
        }
    }
}
