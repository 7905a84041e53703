package holder;

/** The process-wide holder the loaders make on first need (a failed list build makes sure it exists). */
public final class AdSingletonHolder {
    public static volatile AdSingletonHolder instance;
}
