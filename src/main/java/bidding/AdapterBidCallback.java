package bidding;

/** A network's answer to a client-side bid request; the message tells what came back or why it failed. */
public interface AdapterBidCallback {
    void onBidLoaded(String message);
}
