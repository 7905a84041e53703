package billing;

/** The purchase (by its token) to acknowledge. */
public final class AckRequest {
    public String purchaseToken;

    public static final class Builder {
    }
}
