package ads.admob.wrap;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.ExtendedAdListener;


/**
 * @Description 原生广告加载监听
 */
public final class NativeAdListener extends AdListener {

    public final NativeAdImpl owner;
    public final String adId;
    // 是否点击返回
    public boolean clicked = false;

    /**
     * clicked records whether onAdClicked already reported a click, so the following onAdOpened
     * does not report it a second time.
     */
    public NativeAdListener(NativeAdImpl owner, String adId) {
        this.owner = owner;
        this.adId = adId;
    }


    /**
     * Called when an ad is clicked.
     */
    @Override
    public final void onAdClicked() {
        clicked = true;
        AdLog.d("third", new StringBuilder("[A4G] [原生] 点击，adId：").append(adId).toString());
        owner.reportClick();
    }


    /**
     * Called when an ad is closed.
     */
    @Override
    public final void onAdClosed() {
        // Closing resets the flag, so a stale click cannot suppress the click report of the next
        // open.
        clicked = false;
        AdLog.d("third", new StringBuilder("[A4G] [原生] 关闭，adId：").append(adId).toString());
        owner.reportClose();
    }


    /**
     * Called when an ad request failed.
     */
    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        AdLog.d("third", "[A4G] [原生] 加载失败，adId：" + adId + " code：" + adError.getCode() + " message：" + adError.toString());
        owner.reportErrorDetail(-1001, adError.getCode(), adError.toString());
    }


    /**
     * Called when an impression is recorded for an ad.
     */
    @Override
    public final void onAdImpression() {
        // An impression also resets the flag for the same reason.
        clicked = false;
        AdLog.d("third", new StringBuilder("[A4G] [原生] show成功，adId：").append(adId).toString());
        owner.reportPlay();
    }

    /**
     * Called when an ad open an overlay that covers the screen.
     */
    @Override
    public final void onAdOpened() {
        // An open counts as a click only when no onAdClicked preceded it. The flag is cleared
        // either way.
        if (!clicked) {
            owner.reportClick();
        }
        clicked = false;
        AdStatusListener listener = owner.listener;
        // Only an ExtendedAdListener receives the extra open notification.
        if (listener instanceof ExtendedAdListener) {
            ((ExtendedAdListener) listener).onAdExtra();
        }
    }
}
