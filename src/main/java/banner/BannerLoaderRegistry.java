package banner;

import strategy.PlacementLoaders;

/** The banner placements' loaders (cache kind 1). */
public final class BannerLoaderRegistry extends PlacementLoaders {

    public static volatile BannerLoaderRegistry instance;

    private BannerLoaderRegistry() {
        super(1);
    }

    public static BannerLoaderRegistry getInstance() {
        if (instance == null) {
            synchronized (BannerLoaderRegistry.class) {
                if (instance == null) {
                    instance = new BannerLoaderRegistry();
                }
            }
        }
        return instance;
    }
}
