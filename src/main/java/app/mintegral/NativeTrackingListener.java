/*
 * Listens to MBridge native tracking events for a MintegralNativeAd and acts only when a
 * redirection finishes, passing that to the ad's listener as onAdExtra. Every other event is
 * ignored, and the default loading dialog is not intercepted.
 */
package app.mintegral;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.NativeListener;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.ExtendedAdListener;

public final class NativeTrackingListener implements NativeListener.NativeTrackingListener {
    public final MintegralNativeAd nativeAd;

    public NativeTrackingListener(MintegralNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onStartRedirection(Campaign campaign, String url) {

    }

    @Override
    public final void onFinishRedirection(Campaign campaign, String url) {
        AdStatusListener listener = nativeAd.listener;
        // Only an ExtendedAdListener has onAdExtra, so a plain AdStatusListener gets no notice.
        if (listener instanceof ExtendedAdListener) {
            ((ExtendedAdListener) listener).onAdExtra();
        }
    }

    @Override
    public final void onRedirectionFailed(Campaign campaign, String url) {

    }

    @Override
    public final void onDownloadStart(Campaign campaign) {

    }

    @Override
    public final void onDownloadFinish(Campaign campaign) {

    }

    @Override
    public final void onDownloadProgress(int progress) {

    }

    @Override
    public final boolean onInterceptDefaultLoadingDialog() {
        // Returning false leaves the SDK's default loading dialog in place.
        return false;
    }

    @Override
    public final void onShowLoading(Campaign campaign) {

    }

    @Override
    public final void onDismissLoading(Campaign campaign) {

    }
}
