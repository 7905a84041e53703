/*
 * Reads the local preset strategy for one ad id on whatever thread runs this task, then posts
 * TradplusVideoAd.loadAd to the main thread with that strategy. The strategy is null when no
 * strategy dir is configured or nothing usable was read.
 */
package app.tradplus;

import app.thread.MainThread;
import com.health.luna.CustomApp;

import java.util.Map;

/**
 * 在工作线程读取本地策略，再切到主线程加载
 */
public final class StrategyLoadTask implements Runnable {


    public final TradplusVideoAd ad;
    public final String adId;
    public final Map config;

    public StrategyLoadTask(TradplusVideoAd ad, String adId, Map config) {
        this.ad = ad;
        this.adId = adId;
        this.config = config;
    }

    @Override
    public final void run() {
        final String strategy = TradplusUtils.readStrategy(CustomApp.getContextWrapper(), adId);
        // 切到主线程加载广告
        MainThread.getInstance().runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                // 使用预加载策略
                ad.loadAd(adId, strategy);
            }
        });
    }
}
