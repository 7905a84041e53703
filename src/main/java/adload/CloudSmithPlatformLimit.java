package adload;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;

import mediation.AdapterFactory;

/** Holds back instances of a network the app has no adapter for. */
public final class CloudSmithPlatformLimit {
    private CloudSmithPlatformLimit() {
    }

    public static boolean isPlatformLimited(Context context, OptAdInfoInner info) {
        return AdapterFactory.getAdapter(info.getPlatformId()) == null;
    }
}
