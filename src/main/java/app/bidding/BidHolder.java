/*
 * Shared lazily created instance, plus the listener type that c2s handlers implement.
 */
package app.bidding;

public final class BidHolder {
    public static volatile BidHolder instance;

    public interface BidReadyListener {
    }
}
