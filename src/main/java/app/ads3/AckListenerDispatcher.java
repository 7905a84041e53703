/*
 * Fans out payment events to every registered PayListener through one shared instance. Each of the
 * three callbacks walks the list by index and passes the same arguments on, in registration order.
 */
package app.ads3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.libs.paysdk.core.model.GoogleAckModel;
import com.libs.paysdk.core.model.PayCenterData;

import order.PayListener;
import order.PayParams;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AckListenerDispatcher implements PayListener {
    public static final AckListenerDispatcher INSTANCE = new AckListenerDispatcher();
    /**
     * Copy-on-write lets listeners be added from other threads while a dispatch is running.
     * Because size is read again on each step, a listener added mid-loop is also called.
     */
    public final CopyOnWriteArrayList<PayListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public final void onPurchase(PayParams params, Purchase purchase) {
        // No exception is caught, so a listener that throws stops delivery to every listener after
        // it.
        int i = 0;
        while (true) {
            CopyOnWriteArrayList<PayListener> copyOnWriteArrayList = this.listeners;
            if (i >= copyOnWriteArrayList.size()) {
                return;
            }
            copyOnWriteArrayList.get(i).onPurchase(params, purchase);
            i++;
        }
    }

    @Override
    public final void onPayFail(@Nullable PayParams params, int i, int i2, String str) {
        int i3 = 0;
        while (true) {
            CopyOnWriteArrayList<PayListener> copyOnWriteArrayList = this.listeners;
            if (i3 >= copyOnWriteArrayList.size()) {
                return;
            }
            copyOnWriteArrayList.get(i3).onPayFail(params, i, i2, str);
            i3++;
        }
    }

    @Override
    public final void onAcknowledged(PayParams params, boolean success, PayCenterData payCenterData, @NonNull GoogleAckModel googleAckModel) {
        int i = 0;
        while (true) {
            CopyOnWriteArrayList<PayListener> copyOnWriteArrayList = this.listeners;
            if (i >= copyOnWriteArrayList.size()) {
                return;
            }
            copyOnWriteArrayList.get(i).onAcknowledged(params, success, payCenterData, googleAckModel);
            i++;
        }
    }
}
