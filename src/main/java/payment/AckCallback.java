package payment;

/** Told whether the store acknowledged a purchase. */
public interface AckCallback {
    void onSuccess();

    void onFail();
}
