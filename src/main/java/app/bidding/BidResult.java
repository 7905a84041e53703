/*
 * Holds one bid's price, currency and payload with the listener to notify on win or loss; result
 * maps key these by instance id.
 */
package app.bidding;

public final class BidResult {
    public final double price;
    public final String currency;
    public final String payload;
    public final BidOutcomeListener outcome;
    public boolean won;

    public BidResult(double p, String cur, String payload, BidOutcomeListener outcome) {
        price = p;
        currency = cur;
        this.payload = payload;
        this.outcome = outcome;
    }
}
