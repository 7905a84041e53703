package globals;

/** Request parameters the app sets for the SDK's config requests. */
public final class GlobalParams {
    public static volatile String crqId;
    public static volatile String crqIdCopy;
    public static volatile String abExpEnv;
    public static volatile String abExpEnvCopy;

    private GlobalParams() {
    }
}
