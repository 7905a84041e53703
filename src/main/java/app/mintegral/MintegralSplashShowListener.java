/*
 * Receives Mintegral splash display callbacks for a MintegralSplashAdapter and turns them into
 * report calls. Both success and failure clear the adapter's loaded id. Dismissal and the end of
 * zoom-out play hide the adapter's container, while ticks and zoom-out start are ignored.
 */
package app.mintegral;

import android.view.View;

import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.jalvator.ads.admanager.log.AdLog;

public final class MintegralSplashShowListener implements MBSplashShowListener {
    public final MintegralSplashAdapter splashAdapter;
    public final String adId;

    public MintegralSplashShowListener(MintegralSplashAdapter splashAdapter, String adId) {
        this.splashAdapter = splashAdapter;
        this.adId = adId;
    }

    @Override
    public void onShowSuccessed(MBridgeIds mBridgeIds) {
        // The id is freed as soon as the splash shows, so the same unit can load again.
        splashAdapter.clearLoadedAdId();
        AdLog.d("third", "[Mtg] [开屏] show成功，adId：" + adId);
        splashAdapter.reportPlay();
        splashAdapter.reportPaidNull();
    }

    @Override
    public void onShowFailed(MBridgeIds mBridgeIds, String message) {
        splashAdapter.clearLoadedAdId();
        AdLog.d("third", "[Mtg] [开屏] 加载失败，adId：" + adId + " code：-4002 message：" + message);
        StringBuilder builder = new StringBuilder();
        int index = MintegralSplashAdapter.defaultIndex;
        // Reports -4002 and 0 with a message of the form "c | msg : " followed by the SDK text.
        splashAdapter.reportFailDetail(-4002, 0, builder.append("c").append(" | msg : ").append(message).toString());
    }

    @Override
    public void onAdTick(MBridgeIds mBridgeIds, long time) {
        // do nothing
    }

    @Override
    public void onAdClicked(MBridgeIds mBridgeIds) {
        AdLog.d("third", new StringBuilder("[Mtg] [开屏] 点击，adId：").append(adId).toString());
        splashAdapter.reportClick();
    }

    @Override
    public void onDismiss(MBridgeIds mBridgeIds, int i) {
        AdLog.d("third", new StringBuilder("[Mtg] [开屏] 关闭，adId：").append(adId).toString());
        // The container is hidden only if showAd created or found one; close is reported either
        // way.
        if (splashAdapter.container != null) {
            splashAdapter.container.setVisibility(View.GONE);
        }
        splashAdapter.reportClose();
    }

    @Override
    public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {
        // do nothing
    }

    @Override
    public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {
        // Hides the container once zoom-out play ends; no close is reported here.
        splashAdapter.container.setVisibility(View.GONE);
    }
}
