package billing;

/** The purchase (by its token) to consume. */
public final class ConsumeRequest {
    public String purchaseToken;
}
