/*
 * Background half of a native load: reads strategy text for the ad id through
 * TradplusUtils.readStrategy, then posts a NativeLoadRetry so the ad is built on the main thread.
 */
package app.tradplus;

import android.content.Context;
import com.health.luna.CustomApp;
import app.thread.MainThread;

import java.util.Map;

public final class NativeLoadTask implements Runnable {

    public final String adId;

    public final Map extras;
    public final TradplusNativeAd owner;

    public NativeLoadTask(TradplusNativeAd nativeAd, String adId, Map extras) {
        this.owner = nativeAd;
        this.adId = adId;
        this.extras = extras;
    }

    @Override
    public final void run() {
        Context context = CustomApp.getContextWrapper();
        String config = TradplusUtils.readStrategy(context, adId);
        // A null config is passed on unchanged, and the load then skips setDefaultConfig.
        MainThread.getInstance().runOnMainThread(new NativeLoadRetry(this, config));
    }
}
