// Stand-in for Bigo Ads' AdError.
package sg.bigo.ads.api;

/**
 * Pairs an error code with a message.
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
