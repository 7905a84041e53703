/*
 * Reads the preset strategy for a splash ad id away from the main thread, then posts a
 * SplashReloadTask carrying it to the main thread, where the splash adapter's load runs.
 */
package app.tradplus;

import android.content.Context;

import java.util.Map;

import com.health.luna.CustomApp;
import app.thread.MainThread;

public final class SplashLoadTask implements Runnable {
    public final TradplusSplashAdapter adapter;
    public final String adId;
    public final Map extras;

    public SplashLoadTask(TradplusSplashAdapter adapter, String adId, Map extras) {
        this.adapter = adapter;
        this.adId = adId;
        this.extras = extras;
    }

    @Override
    public final void run() {
        final Context context = CustomApp.getContextWrapper();
        final String strategy = TradplusUtils.readStrategy(context, adId);
        MainThread.getInstance().runOnMainThread(new SplashReloadTask(this, strategy));
    }
}
