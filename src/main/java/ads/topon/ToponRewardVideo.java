/*
 * Each loadAd creates a TopOn ATRewardVideoAd for the unit id, attaches one listener that turns
 * every SDK callback into the adapter's report calls, and starts the load. Network firm ids from
 * the ad info go through ToponEcpm.mapNetworkFirmId: a mapped network selects the call that
 * carries the id, and an unmapped one (-1) the plain call. showAd needs a created ad, an activity
 * and the SDK's ready flag. release drops the reference, so later shows return false until loadAd
 * runs again.
 */
package ads.topon;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.health.luna.CustomApp;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.SplashAdapter;

import java.util.Map;

import app.bidding.BidResult;

/** TopOn rewarded video: loads the placement, shows it and reports its events (as the interstitial adapter does). */
public final class ToponRewardVideo extends SplashAdapter<ATRewardVideoAd> {
    public ATRewardVideoAd rewardVideoAd;
    public String adId = "";

    public ToponRewardVideo(AdStatusListener listener) {
        super(listener);
    }

    @Override
    public final void loadAd(String adId, Map<String, Object> ext) {
        this.adId = adId;
        AdLog.d("third", "[Topon] [激励] 开始加载，adId：" + adId);
        // A new ad object is made on each call; adId keeps the last id for the show log.
        rewardVideoAd = new ATRewardVideoAd(CustomApp.getContextWrapper(), adId);
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                AdLog.d("third", "[Topon] [激励] 加载成功，adId：" + adId);
                // When checkAdStatus returns null, info is null, so no eCPM is reported and
                // networkId falls to -1.
                ATAdInfo info = rewardVideoAd.checkAdStatus() != null ? rewardVideoAd.checkAdStatus().getATTopAdInfo() : null;
                // Only a positive eCPM is reported; 0 leaves it unreported.
                if (info != null && info.getEcpm() > 0) {
                    reportEcpm(info.getEcpm());
                }
                int networkId = info != null ? ToponEcpm.mapNetworkFirmId(info.getNetworkFirmId()) : -1;
                // Example: firm id 1 maps to 11 and gives reportCode(11); a firm id outside the
                // map gives -1 and reportReward.
                if (networkId > -1) {
                    reportCode(networkId);
                } else {
                    reportReward();
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError error) {
                AdLog.d("third", "[Topon] [激励] 加载失败，adId：" + adId + " message：" + (error != null ? error.getDesc() : ""));
                // A null error gives code -100 through codeOf and an empty message.
                reportErrorDetail(-1001, codeOf(error), error != null ? error.getDesc() : "");
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo info) {
                AdLog.d("third", "[Topon] [激励] show成功，adId：" + adId);
                // Example: firm id 2 maps to 4, so reportPlayCode(4) runs and then, for id 4 only,
                // reportPaid with a record from ToponEcpm.toAdPaid; other mapped ids report no
                // paid record here.
                int networkId = ToponEcpm.mapNetworkFirmId(info.getNetworkFirmId());
                if (networkId > -1) {
                    reportPlayCode(networkId);
                    if (networkId == 4) {
                        reportPaid(ToponEcpm.toAdPaid(info, 4));
                    }
                } else {
                    reportPlay();
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo info) {
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo info) {
                AdLog.d("third", "[Topon] [激励] show失败，adId：" + adId);
                // Show failures use -4002, while load failures use -1001.
                reportFailDetail(-4002, codeOf(error), error != null ? error.getDesc() : "");
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo info) {
                AdLog.d("third", "[Topon] [激励] 关闭，adId：" + adId);
                reportClose();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo info) {
                AdLog.d("third", "[Topon] [激励] 点击，adId：" + adId);
                int networkId = ToponEcpm.mapNetworkFirmId(info.getNetworkFirmId());
                // Example: firm id 5 maps to 9 and goes to reportFail(9); an unmapped id calls
                // reportClick.
                if (networkId > -1) {
                    reportFail(networkId);
                } else {
                    reportClick();
                }
            }

            @Override
            public void onReward(ATAdInfo info) {
                AdLog.d("third", "[Topon] [激励] 获奖，adId：" + adId);
                // The reward callback reports through reportError with 1.
                reportError(1);
            }
        });
        rewardVideoAd.load();
    }

    /** The SDK's error code as a number (-100 when it is none). */
    private static int codeOf(AdError error) {
        // A null error also throws inside the try, so both it and a non-numeric code give -100,
        // while "7" gives 7.
        try {
            return Integer.parseInt(error.getCode());
        } catch (Exception e) {
            return -100;
        }
    }

    @Override
    public final void loadBidAd(String bidToken, BidResult bidResult) {
    }

    @Override
    public final boolean showAd(@Nullable Activity activity) {
        AdLog.d("third", "[Topon] [激励] 开始调用show，adId：" + adId);
        // Any one of these gives false without calling the SDK: no ad created, no activity, or an
        // ad not ready.
        if (rewardVideoAd == null || activity == null || !rewardVideoAd.isAdReady()) {
            return false;
        }
        rewardVideoAd.show(activity);
        return true;
    }

    @Override
    public final void release() {
        // Only the reference is dropped; showAd then returns false until loadAd creates a new ad.
        rewardVideoAd = null;
    }
}
