package order;

/** The subscription a purchase replaces: its purchase token and the replacement mode. */
public final class ReplaceInfo {
    public final String purchaseToken;
    public final int replacementMode;

    public ReplaceInfo(String purchaseToken, int replacementMode) {
        this.purchaseToken = purchaseToken;
        this.replacementMode = replacementMode;
    }
}
