package billing;

/** A billing connection the pay state manager starts. */
public interface PayBillingClient {
    void startConnection(BillingStateListener listener);
}
