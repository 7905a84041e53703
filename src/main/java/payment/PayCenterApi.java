package payment;

import com.libs.paysdk.core.model.AckModel;
import com.libs.paysdk.core.model.RspModel;

/**
 * The pay center that checks a purchase on the server. No pay center answers on this host, so every
 * check ends without a reply (null): a purchase is never confirmed by it.
 */
public final class PayCenterApi {
    private PayCenterApi() {
    }

    /** The pay center's reply to the purchase, tried up to {@code attempts} times; null without one. */
    public static RspModel check(AckModel ackModel, int attempts) {
        return null;
    }
}
