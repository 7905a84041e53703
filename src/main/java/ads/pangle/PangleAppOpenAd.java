/*
 * Adapts the SDK's app-open ad to the InterstitialAdapter contract. loadAd requests an ad with a
 * 30000 timeout through an inline listener that reads a bid price and attaches an
 * AppOpenBidHandler. loadBidAd loads from a bid payload through AppOpenLoadListener. Both paths
 * put the loaded ad in appOpenAd, which showAd requires and release clears. Show-time SDK events
 * are forwarded to the adapter's report methods.
 */
package ads.pangle;

import android.app.Activity;

import androidx.annotation.Nullable;

import app.bidding.BidResult;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.InterstitialAdapter;

import java.util.Map;

public final class PangleAppOpenAd extends InterstitialAdapter<PAGAppOpenAd> {
    /**
     * Null until a load succeeds and again after release(); showAd refuses to show while it is
     * null.
     */
    public PAGAppOpenAd appOpenAd = null;
    public String adId = "";

    public PangleAppOpenAd(AdStatusListener listener) {
        super(listener);
    }


    @Override
    public final void loadAd(int type, String adId, Map<String, Object> extras) {
        // Ad info is optional: null extras, a missing key or a value of another type (the
        // ClassCastException is caught) leave opt null, and then no bid info is attached.
        OptAdInfoInner opt = null;
        try {
            if (extras != null) {
                opt = (OptAdInfoInner) extras.get("arg_ad_data_info");
            }
        } catch (Exception e){
        }

        PAGAppOpenRequest request = new PAGAppOpenRequest();
        request.setTimeout(30000);

        this.adId = adId;
        AdLog.d("third", "[Pangle] [开屏] 开始加载，adId：" + adId);
        // An effectively final copy is needed so that the anonymous listener below can capture it.
        OptAdInfoInner finalOpt = opt;
        PAGAppOpenAd.loadAd(adId, request, new PAGAppOpenAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.d("third", "[Pangle] [开屏] 加载失败，adId：" + adId + " code：" + code + " message：" + message);
                reportErrorDetail(-1001, code, message);
            }

            @Override
            public void onAdLoaded(PAGAppOpenAd ad) {
                AdLog.d("third", "[Pangle] [开屏] 加载成功，adId：" + adId);

                if (ad == null || ad.getMediaExtraInfo() == null) {
                    AdLog.e("Pangle 开屏 非Bidding广告单元 ===========================");
                } else {
                    double price = 0.0D;
                    try {
                        // A missing price or one that is not a Double throws; the exception is
                        // swallowed and price stays 0.0.
                        price = (double) ad.getMediaExtraInfo().get("price");
                    } catch (Exception e) {
                    }
                    // For example, the 0.0 default falls below 1e-10 and is treated as
                    // non-bidding, while a price of 0.5 is reported and stored as a 0.5 USD bid.
                    if (price < 1.0E-10) {
                        AdLog.e("Pangle 开屏 非Bidding广告单元 ===========================");
                    } else {

                        reportEcpm(price);
                        if (finalOpt != null) {
                            BidResult bidInfo = new BidResult(price, "USD", "", new AppOpenBidHandler(ad));
                            bidInfo.won = true;
                            finalOpt.setBidInfo(bidInfo);
                        }
                    }
                }

                // Set for both bidding and non-bidding ads, before reportReward(), so a show
                // triggered by that report can proceed.
                appOpenAd = ad;
                reportReward();
            }
        });

    }

    @Override
    public final boolean showAd(@Nullable final Activity activity) {
        AdLog.d("third", "[Pangle] [开屏] 开始调用show，adId：" + adId);
        // Returns false without touching the SDK when no ad has loaded or no activity was
        // supplied.
        if (appOpenAd == null || activity == null) {
            return false;
        }

        // The callbacks are registered before show() so that the events of this show reach the
        // adapter.
        appOpenAd.setAdInteractionListener(new PAGAppOpenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                AdLog.d("third", "[Pangle] [开屏] 点击，adId：" + adId);
                reportClick();
            }

            @Override
            public void onAdDismissed() {
                AdLog.d("third", "[Pangle] [开屏] 关闭，adId：" + adId);
                reportClose();
            }

            @Override
            public void onAdShowed() {
                AdLog.d("third", "[Pangle] [开屏] show成功，adId：" + adId);
                // There is no showPending guard here, so each onAdShowed callback reports a play
                // and a null paid event.
                reportPlay();
                reportPaidNull();
            }
        });
        AdLog.d("third", "[Pangle] [开屏] 开始show，adId：" + adId);
        appOpenAd.show(activity);

        return true;
    }

    @Override
    public final void release() {
        // Only drops the reference; nothing is destroyed.
        appOpenAd = null;
    }

    @Override
    public final void loadBidAd(int type, BidResult bidResult, String adId) {

        //1.构建竞价接口请求参数
        AdLog.d("third", "[Pangle] [开屏] 开始加载，adId：" + adId);
        PAGAppOpenRequest request = new PAGAppOpenRequest();
        // The bid payload is set on the request. This path sets no timeout and does not update the
        // adId field.
        request.setAdString(bidResult.payload);
        PAGAppOpenAd.loadAd(adId, request, new AppOpenLoadListener(this, adId));
    }
}
