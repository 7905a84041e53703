package billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;

/** Told when the billing connection is set up (with its result) or lost. */
public interface BillingStateListener {
    void onServiceDisconnected();

    void onSetupFinished(@NonNull BillingResult result);
}
