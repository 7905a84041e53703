package ad.mediation;

import ng.WaterfallCacheHost;
import og.AdCache;

public final class CacheConsumeCallback implements AdCache.CacheConsumeListener {
    public final WaterfallAdLoader<?, ?> loader;
    public final String placement;

    public CacheConsumeCallback(WaterfallCacheHost host, String placement) {
        this.loader = host;
        this.placement = placement;
    }

    @Override
    public final boolean onCacheConsumed(int platformId) {
        if (this.loader.autoRefresh && this.loader.working && platformId != 22) {
            android.support.v4.media.a_2.x(new StringBuilder("["), this.placement,
                    "] 缓存被用，准备重新检查", "algorithm");
            this.loader.checkCache(true);
            return true;
        } else {
            return false;
        }
    }
}
