/*
 * One shared instance exposes its list directly. Nothing here locks the list, so keeping it
 * consistent is up to the callers.
 */
package config;

import java.util.ArrayList;
import java.util.List;

/** The selection settings in use, newest last. */
public final class MediaLoaderRegistry {
    private static final MediaLoaderRegistry INSTANCE = new MediaLoaderRegistry();

    public final List<MediaLoaderConfig> configs = new ArrayList<>();

    public static MediaLoaderRegistry getInstance() {
        return INSTANCE;
    }
}
