package init;

/**
 * Why an ad platform failed to initialize: the platform's own code (0 when it gave none) and message.
 */
public class InitError {

    public final int code;
    public final String message;

    public InitError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static InitError create(String message) {
        return new InitError(0, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "InitError{code=" + code + ", message='" + message + "'}";
    }
}
