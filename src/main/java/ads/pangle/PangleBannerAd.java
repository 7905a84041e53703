/*
 * Adapts the SDK's banner ad to BannerAdapter. loadAd picks a size from the type and loads through
 * BannerLoadListener, which may attach bid info. loadBidAd loads from a bid payload with an inline
 * listener that only stores the ad. The loaded ad lives in bannerAd: showAd puts its view into a
 * container, and release destroys it on the main thread.
 */
package ads.pangle;

import android.view.ViewGroup;

import app.thread.MainThread;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.BannerAdapter;

import app.bidding.BidResult;

import java.util.Map;

public final class PangleBannerAd extends BannerAdapter<PAGBannerAd> {
    public PAGBannerAd bannerAd;
    public String adId = "";
    /**
     * Set by each showAd call and cleared by the first onAdShowed, so play and paid are reported
     * at most once per show call.
     */
    public boolean showPending = false;

    public PangleBannerAd(AdStatusListener listener) {
        super(listener);
    }

    @Override
    public final void loadAd(int type, String adId, Map extras) {
        OptAdInfoInner opt = null;
        try {
            if (extras != null) {
                opt = (OptAdInfoInner) extras.get("arg_ad_data_info");
            }
        } catch (Exception e){
        }

        PAGBannerSize size;
        // Type 1001 requests a 320x50 banner; any other type gets 300x250.
        if (type == 1001) {
            size = PAGBannerSize.BANNER_W_320_H_50;
        } else {
            size = PAGBannerSize.BANNER_W_300_H_250;
        }

        PAGBannerRequest request = new PAGBannerRequest(size);

        this.adId = adId;
        AdLog.d("third", "[Pangle] [Banner] 开始加载，adId：" + adId);
        // Bid price handling and storing bannerAd happen in BannerLoadListener, which receives
        // this adapter as owner along with the optional ad info.
        PAGBannerAd.loadAd(adId, request, new BannerLoadListener(this, adId, opt));
    }

    @Override
    public final boolean showAd(ViewGroup viewGroup) {
        AdLog.d("third", "[Pangle] [Banner] 开始调用show，adId：" + adId);
        // Without a loaded ad the call returns false and the container is left unchanged.
        if (bannerAd == null) {
            return false;
        }
        showPending = true;
        // 设置广告互动监听回调
        bannerAd.setAdInteractionListener(new PAGBannerAdInteractionListener() {
            @Override
            public void onAdShowed() {
                AdLog.d("third", "[Pangle] [Banner] show成功，adId：" + adId);
                // The SDK may report onAdShowed more than once for the same view; only the first
                // callback after showAd reports.
                if (showPending) {
                    showPending = false;
                    reportPlay();
                    reportPaidNull();
                }
            }

            @Override
            public void onAdClicked() {
                //Banner广告发生点击时的回调
                AdLog.d("third", "[Pangle] [Banner] 点击，adId：" + adId);
                reportClick();
            }

            @Override
            public void onAdDismissed() {
                AdLog.d("third", "[Pangle] [Banner] 关闭，adId：" + adId);
                reportClose();
            }
        });

        // 获取Banner广告view并展示
        AdLog.d("third", "[Pangle] [Banner] 开始show，adId：" + adId);
        // Existing children are removed first, so only this banner's view ends up in the
        // container.
        viewGroup.removeAllViews();
        viewGroup.addView(bannerAd.getBannerView());
        return true;
    }

    @Override
    public final void release() {
        // Destruction is posted to the main thread, so bannerAd may still be set when release()
        // returns. Clearing it in finally drops the reference even if destroy() throws.
        MainThread.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAd != null) {
                    try {
                        bannerAd.destroy();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    } finally {
                        bannerAd = null;
                    }
                }
            }
        });
    }

    @Override
    public final void loadBidAd(final String adId, int type, BidResult bidResult, Map<String, Object> localExtras) {
        PAGBannerSize size;
        // Uses the same size rule as loadAd: 1001 gives 320x50, anything else 300x250.
        if (type == 1001) {
            size = PAGBannerSize.BANNER_W_320_H_50;
        } else {
            size = PAGBannerSize.BANNER_W_300_H_250;
        }

        //1.构建竞价接口请求参数
        AdLog.d("third", "[Pangle] [Banner] 开始加载，adId：" + adId);
        PAGBannerRequest request = new PAGBannerRequest(size);
        request.setAdString(bidResult.payload);
        // Unlike loadAd, this path reads no price, attaches no bid info and leaves the adId field
        // unchanged.
        PAGBannerAd.loadAd(adId, request, new PAGBannerAdLoadListener() {
            @Override
            public void onAdLoaded(PAGBannerAd ad) {
                AdLog.d("third", "[Pangle] [Banner] 加载成功，adId：" + adId);
                bannerAd = ad;
                reportReward();
            }

            @Override
            public void onError(int i, String s) {
                AdLog.d("third", "[Pangle] [Banner] 加载失败，adId：" + adId + " code：" + i + " message：" + s);
                reportErrorDetail(-1001, i, s);
            }
        });
    }
}
