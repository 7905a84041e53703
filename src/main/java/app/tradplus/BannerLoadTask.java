/*
 * Runs the background part of a banner load. run() reads the stored strategy for the ad id through
 * TradplusUtils.readStrategy. It then posts adapter.load with that strategy to the main thread, so
 * the read stays off the main thread and the TPBanner work runs on it.
 */
package app.tradplus;

import android.content.Context;

import java.util.Map;

import com.health.luna.CustomApp;
import app.thread.MainThread;

public final class BannerLoadTask implements Runnable {
    public final TradplusBannerAdapter adapter;
    public final String adId;

    public final int adSize;
    public final Map extras;

    public BannerLoadTask(TradplusBannerAdapter adapter, String adId, int adSize, Map extras) {
        this.adapter = adapter;
        this.adId = adId;

        this.adSize = adSize;
        this.extras = extras;
    }

    @Override
    public final void run() {
        final Context context = CustomApp.getContextWrapper();
        final String strategy = TradplusUtils.readStrategy(context, adId);
        MainThread.getInstance().runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                adapter.load(adId, adSize, strategy);
            }
        });
    }
}
