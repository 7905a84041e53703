/*
 * Relays the full-screen events of a loaded app-open ad to the AppOpenAdImpl behind the load
 * callback, which attaches this object when the load succeeds. Click goes to reportClick, dismiss
 * to reportClose, show failure to reportFailDetail and show success to reportPlay.
 */
package ads.admob.wrap;


import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvator.ads.admanager.log.AdLog;

/**
 * @Description FullScreenContentCallBack
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {

    public final AppOpenLoadCallback loader;

    public AppOpenContentCallback(AppOpenLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdLog.d("third", new StringBuilder("[A4G] [开屏] 点击，adId：").append(loader.adId).toString());
        loader.owner.reportClick();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdLog.d("third", new StringBuilder("[A4G] [开屏] 关闭，adId：").append(loader.adId).toString());
        loader.owner.reportClose();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdLog.d ("third","[A4G] [开屏] show失败，adId：" + loader.adId + " code：" + adError.getCode() + " message：" + adError.toString());
        // A show failure is reported with code -4001 and the SDK's own error code. Its message
        // joins the owner's logTag, the adId of the load and the error text.
        loader.owner.reportFailDetail(-4001, adError.getCode(), loader.owner.logTag +
                " | adId = " + loader.adId + " | " + adError.toString());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdLog.d("third", new StringBuilder("[A4G] [开屏] show成功，adId：").append(loader.adId).toString());
        loader.owner.reportPlay();
    }
}
