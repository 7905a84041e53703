package appopen;

import strategy.PlacementLoaders;

/** The app-open placements' loaders (cache kind 3). */
public final class LoaderRegistry extends PlacementLoaders {

    public static volatile LoaderRegistry instance;

    private LoaderRegistry() {
        super(3);
    }

    public static LoaderRegistry getInstance() {
        if (instance == null) {
            synchronized (LoaderRegistry.class) {
                if (instance == null) {
                    instance = new LoaderRegistry();
                }
            }
        }
        return instance;
    }
}
