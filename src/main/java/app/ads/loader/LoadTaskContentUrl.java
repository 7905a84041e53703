/*
 * Callback for an ad-config request. Once config is ready, it hands a content object to the
 * placement's loader under the key "arg_ad_content_url", creating and caching the loader in the
 * manager if none exists yet.
 */
package app.ads.loader;

import config.AdConfigManager;

import ad.mediation.AdLoader;

/**
 上报ContentUrl
 */
public final class LoadTaskContentUrl implements AdConfigManager.InitCallback {
    public final Object content;
    public final String contentUrlKey;
    public final String placementId;
    public final AdLoaderManager manager;

    public LoadTaskContentUrl(AdLoaderManager manager, String placementId, Object content) {
        this.manager = manager;
        this.placementId = placementId;
        this.contentUrlKey = "arg_ad_content_url";
        this.content = content;
    }

    /**
     * Without config nothing is reported and the content is dropped.
     */
    @Override
    public void onNoConfig() {
    }

    @Override
    public void onConfigReady() {
        AdLoader loader = manager.loaders.get(placementId);
        if (loader == null) {
            loader = AdLoaderManager.createLoader(placementId);
            if (loader != null) {
                manager.loaders.put(placementId, loader);
            } else {
                return;
            }
        }

        loader.report(content, contentUrlKey);
    }
}
