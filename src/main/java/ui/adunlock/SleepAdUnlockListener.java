/*
 * Reacts to reward-ad callbacks for the sleep unlock dialog: it shows a toast when the ad starts,
 * and dismisses the dialog and runs its unlock when setMuted is called with true.
 */
package ui.adunlock;

import com.appsky.calendar.periodtracker.R;
import com.blankj.utilcode.util.ToastUtils;
import com.health.luna.business.sleep.dialog.SleepCommonAdUnlockDialog;

import ads.NoOpAdCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SleepAdUnlockListener extends NoOpAdCallback {

    public final SleepCommonAdUnlockDialog dialog;

    public SleepAdUnlockListener(SleepCommonAdUnlockDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onStart() {
        ToastUtils.showShort(R.string.RewardAD_Toast);
    }

    /**
     * A false argument does nothing; only true closes the dialog held since construction.
     */
    @Override
    public final void setMuted(boolean isMuted) {
        if (isMuted) {
            // Close the dialog and run the unlock callback, if one is set
            this.dialog.dismiss();
            Function0<Unit> unlock = this.dialog.getOnUnlock();
            if (unlock != null) {
                unlock.invoke();
            }
        }
    }
}
