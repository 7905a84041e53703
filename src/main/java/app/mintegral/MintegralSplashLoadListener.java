/*
 * Receives Mintegral splash load results for a MintegralSplashAdapter. On success it adds the
 * captured unit id to the platform's loaded-id list and reports through reportReward; on failure
 * it clears the adapter's id and reports -1001. Zoom-out support notices are ignored.
 */
package app.mintegral;

import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.jalvator.ads.adapter.mintegral.MintegralAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import manager.AdActualManager;

public final class MintegralSplashLoadListener implements MBSplashLoadListener {
    public final MintegralSplashAdapter splashAdapter;
    public final String adId;

    public MintegralSplashLoadListener(MintegralSplashAdapter splashAdapter, String adId) {
        this.splashAdapter = splashAdapter;
        this.adId = adId;
    }

    @Override
    public void onLoadSuccessed(MBridgeIds mBridgeIds, int reqType) {
        AdPlatform adPlatform = AdActualManager.getInstance().getPlatform(14);
        if (adPlatform instanceof MintegralAdPlatform) {
            //加入已加载id
            ((MintegralAdPlatform) adPlatform).addLoadedAdId(this.adId);
        }
        AdLog.d("third", "[Mtg] [开屏] 加载成功，adId：" + adId);
        splashAdapter.reportReward();
    }

    @Override
    public void onLoadFailed(MBridgeIds mBridgeIds, String msg, int reqType) {
        // clearLoadedAdId removes the adapter's current adId, which matches this listener's
        // captured id unless the adapter has started another load.
        splashAdapter.clearLoadedAdId();
        AdLog.d("third", "[Mtg] [开屏] 加载失败，adId：" + adId + " code：-1001 message：" + msg);

        // The failure message joins the SDK text and reqType, for example "msg : timeout | reqType
        // : 1".
        splashAdapter.reportErrorDetail(-1001, -1, "msg : " + msg + " | reqType : " + reqType);
    }

    @Override
    public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean b) {

    }
}
