/*
 * Adapts a Bigo banner to the shared BannerAdapter contract. loadAd records the slot id, picks the
 * size and starts an asynchronous Bigo load; showAd attaches an interaction listener and hands
 * drawing to the main thread; release destroys the SDK object. The adId and bannerAd fields carry
 * state between these calls: showAd returns false until bannerAd holds an ad, and after release it
 * is null again.
 */
package ads.bigo;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.BannerAdapter;
import com.health.luna.db.table.DispatchRunnable;

import app.bidding.BidResult;
import app.thread.MainThread;

import java.util.Map;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAd;
import sg.bigo.ads.api.BannerAdLoader;
import sg.bigo.ads.api.BannerAdRequest;

public final class BigoBannerAd extends BannerAdapter<BannerAd> {

    public String adId = "";

    public BannerAd bannerAd;

    public AdSize adSize;

    /**
     * Prefix of show-failure details, giving text such as "BigoBannerAd | <sdk message>".
     */
    public final String simpleName = BigoBannerAd.class.getSimpleName();

    public BigoBannerAd(AdStatusListener adStatusListener) {
        super(adStatusListener);
    }

    @Override
    public final void release() {
        // Destroys the SDK banner at most once: the field is nulled after destroy, so a second
        // release call finds null and does nothing.
        BannerAd bannerAd2 = this.bannerAd;
        if (bannerAd2 != null) {
            bannerAd2.destroy();
            this.bannerAd = null;
        }
    }

    @Override
    public final void loadBidAd(String str, int i, BidResult bidResult, Map<String, Object> map) {
    }

    @Override
    public final void loadAd(int formatType, String adId, Map map) {
        this.adId = adId;
        AdLog.d("third", "[Bigo] [Banner] 开始加载，adId：" + adId);
        OptAdInfoInner optAdInfoInner = null;
        // A missing map or key leaves the info null, and a value of another type throws
        // ClassCastException inside the try, which is swallowed, so the load still proceeds
        // without bid info.
        if (map != null) {
            try {
                optAdInfoInner = (OptAdInfoInner) map.get("arg_ad_data_info");
            } catch (Exception unused) {
            }
        }
        // Type 1002 requests a medium rectangle, everything else a standard banner
        if (formatType == 1002) {
            this.adSize = AdSize.MEDIUM_RECTANGLE;
        } else {
            this.adSize = AdSize.BANNER;
        }
        // The slot id and the chosen size go into the request; results arrive asynchronously
        // through BigoBannerLoadListener, which also receives this adapter and the bid info.
        new BannerAdLoader.Builder().withAdLoadListener(new BigoBannerLoadListener(this, adId, optAdInfoInner)).build().loadAd(new BannerAdRequest.Builder().withSlotId(adId).withAdSizes(this.adSize).build());
    }

    @Override
    public final boolean showAd(final ViewGroup viewGroup) {
        AdLog.d("third", new StringBuilder("[Bigo] [Banner] 开始调用show，adId：").append(this.adId).toString());
        if (this.bannerAd == null) {
            return false;
        }
        // Impression maps to reportPlay plus reportPaidNull, close to reportClose and click to
        // reportClick; an SDK display error goes to reportFailDetail with -4002, the SDK code and
        // the class name joined to the message.
        this.bannerAd.setAdInteractionListener(new AdInteractionListener() {

            @Override
            public final void onAdOpened() {
            }

            @Override
            public final void onAdImpression() {
                AdLog.d("third", "[Bigo] [Banner] show成功，adId：" + BigoBannerAd.this.adId);
                BigoBannerAd.this.reportPlay();
                BigoBannerAd.this.reportPaidNull();
            }

            @Override
            public final void onAdError(@NonNull AdError adError) {
                int code = adError.getCode();
                StringBuilder logBuilder = new StringBuilder("[Bigo] [Banner] show失败，adId：");
                logBuilder.append(BigoBannerAd.this.adId).append(" code：").append(code).append(" message：");
                AdLog.d("third", logBuilder.append(adError.getMessage()).toString());
                BigoBannerAd bigoBannerAd = BigoBannerAd.this;
                StringBuilder sb = new StringBuilder();
                sb.append(BigoBannerAd.this.simpleName);
                sb.append(" | ");
                sb.append(adError.getMessage());
                bigoBannerAd.reportFailDetail(-4002, code, sb.toString());
            }

            @Override
            public final void onAdClosed() {
                AdLog.d("third", "[Bigo] [Banner] 关闭，adId：" + BigoBannerAd.this.adId);
                BigoBannerAd.this.reportClose();
            }

            @Override
            public final void onAdClicked() {
                AdLog.d("third", "[Bigo] [Banner] 点击，adId：" + BigoBannerAd.this.adId);
                BigoBannerAd.this.reportClick();
            }
        });
        BannerAd bannerAd2 = this.bannerAd;
        if (bannerAd2 == null || bannerAd2.adView() == null) {
            return false;
        }
        // True means the view was handed to the main thread, not that it showed; success is
        // reported only later, by onAdImpression.
        MainThread.getInstance().runOnMainThread(new DispatchRunnable(9, this, viewGroup));
        return true;
    }
}
