/*
 * Receives AdMob full-screen events for a shown app open ad and turns them into reports on the
 * owning AppOpenAdapter, reached through the AppOpenLoadCallback that created this callback. Play
 * and click reports use the ad source id stored on the adapter, so a known platform code switches
 * to the code-carrying report. Clicks are also counted per show to close the ad screen at a
 * configured limit.
 */
package app.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvator.ads.admanager.log.AdLog;

import config.AdConfigManager;
import lifecycle.AppForeground;

/**
 * 开屏广告全屏回调监听
 * 
 */
public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    /**
     * The load callback that attached this callback; its adapter field is the AppOpenAdapter every
     * report goes to.
     */
    public final AppOpenLoadCallback owner;
    
    public AppOpenFullScreenCallback(AppOpenLoadCallback owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        
        // 点击
        AdLog.d("third", new StringBuilder("[Admob] [开屏] 点击，adId：").append(owner.adapter.adUnitId).toString());
        
        AppOpenAdapter host = owner.adapter;
        
        // A code of zero or more goes to reportFail(code); any negative code falls back to reportClick().
        int code = AdHelper.getPlatformCode(host.adSourceId);
        if (code > -1) {
            host.reportFail(code);
        } else {
            host.reportClick();
        }
        
        // 点击次数达到上限时关闭AdActivity
        host.clickCount += 1;
        // A limit of zero or less disables auto-closing; with a limit of 2, the second click
        // within one show finishes the ad activity, because showAd resets clickCount to 0 before
        // each show.
        final int needClick = AdConfigManager.getInstance().config.getAdmobClickLimitCount();
        if (needClick > 0 && host.clickCount >= needClick) {
            Activity shown = AppForeground.Holder.INSTANCE.getCurrentActivity();
            // Finishes only a current activity whose class name contains the AdMob ad activity class
            // name and is not already finishing.
            if (shown != null && shown.getClass().getName().contains("com.google.android.gms.ads.AdActivity") &&
                    !shown.isFinishing()) {
                shown.finish();
            }
        }
    }
    
    @Override
    public final void onAdDismissedFullScreenContent() {
        // 关闭
        AdLog.d("third", new StringBuilder("[Admob] [开屏] 关闭，adId：").append(owner.adapter.adUnitId).toString());
        
        AppOpenAdapter host = owner.adapter;
        // Dismissal reports close whatever the click count or ad source.
        host.reportClose();
    }
    
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenAdapter host = owner.adapter;
        // show失败
        String errMsg = "[Admob] [开屏] show失败，adId：" +
                host.adUnitId + " code：" + adError.getCode() + " message：" + adError.toString();
        AdLog.d("third", errMsg);
        // Reported as -4001 plus the SDK error code, which keeps show failures apart from the
        // -1001 load failures in AppOpenLoadCallback.
        host.reportFailDetail(-4001,
                adError.getCode(), host.tag + " | adId = " + host.adUnitId + " | " + adError.toString());
    }
    
    @Override
    public final void onAdShowedFullScreenContent() {

        AdLog.d("third", new StringBuilder("[Admob] [开屏] show成功，adId：").append(owner.adapter.adUnitId).toString());

        AppOpenAdapter host = owner.adapter;
        // 显示
        int code = AdHelper.getPlatformCode(host.adSourceId);
        // showAd refreshed adSourceId just before calling show, so this code belongs to the ad
        // being shown.
        if (code > -1) {
            host.reportPlayCode(code);
        } else {
            host.reportPlay();
        }
    }
}
