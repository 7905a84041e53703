/*
 * Relays Mintegral native-ad callbacks to a MintegralNativeAd. It reports load, failure, click and
 * impression, and stores the loaded campaigns on that object. Frame loads are ignored.
 */
package app.mintegral;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.NativeListener;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.List;

public final class MintegralNativeAdListener implements NativeListener.NativeAdListener {

    public final MintegralNativeAd adapter;

    public MintegralNativeAdListener(MintegralNativeAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(List<Campaign> list, int template) {
        AdLog.d("third", "[Mtg] [原生] 加载成功，adId：" + adapter.adId);
        // campaigns is assigned only after reportReward returns, so code running inside that call
        // still sees the previous list.
        adapter.reportReward();
        adapter.campaigns = list;
    }

    @Override
    public void onAdLoadError(String message) {
        AdLog.d("third", "[Mtg] [原生] 加载失败，adId：" + adapter.adId + " code：-1001 message：" + message);
        // Load failures use -1001 and -1 with the SDK message.
        adapter.reportErrorDetail(-1001, -1, message);
    }

    @Override
    public void onAdClick(Campaign campaign) {
        AdLog.d("third", "[Mtg] [原生] 点击，adId：" + adapter.adId);
        adapter.reportClick();
    }

    @Override
    public void onLoggingImpression(int adsourceType) {
        AdLog.d("third", "[Mtg] [原生] show成功，adId：" + adapter.adId);
        // An impression reports play, then reportPaidNull.
        adapter.reportPlay();
        adapter.reportPaidNull();
    }

    @Override
    public void onAdFramesLoaded(List<Frame> list) {
        // do nothing
    }

}
