/*
 * Runs the off-main-thread half of an interstitial load. run() reads the preset strategy string
 * for adId, then posts an InterstitialReloadTask holding this task and the strategy to the main
 * thread, where the adapter's load is called.
 */
package app.tradplus;

import android.content.Context;

import java.util.Map;

import com.health.luna.CustomApp;
import app.thread.MainThread;

public final class InterstitialLoadTask implements Runnable {
    public final TradplusInterstitialAdapter adapter;
    public final String adId;

    public final Map extras;

    public InterstitialLoadTask(TradplusInterstitialAdapter adapter, String adId, Map extras) {
        this.adapter = adapter;
        this.adId = adId;
        this.extras = extras;
    }

    @Override
    public final void run() {
        final Context context = CustomApp.getContextWrapper();
        final String strategy = TradplusUtils.readStrategy(context, adId);
        MainThread.getInstance().runOnMainThread(new InterstitialReloadTask(this, strategy));
    }
}
