package ack;

import com.libs.paysdk.core.model.AckModel;
import com.libs.paysdk.core.model.RspModel;

import java.util.concurrent.Callable;

import payment.PayCenterApi;

/** Sends a purchase to the pay center for its acknowledgement, in the background; the reply or null. */
public final class AckCallable implements Callable<RspModel> {
    public final AckModel ackModel;
    public final int attempts;

    public AckCallable(AckModel ackModel, int attempts) {
        this.ackModel = ackModel;
        this.attempts = attempts;
    }

    @Override
    public RspModel call() {
        return PayCenterApi.check(ackModel, attempts);
    }
}
