/*
 * Adapts the MBridge interstitial video handlers to the AppOpenAdapter contract. loadAd and
 * loadBidAd each create a handler (plain or bid) and keep it in holder, wrapped in a
 * CrossProcessLock. Each attaches an InterstitialVideoCallback that reports back to this object,
 * then starts the load on the main thread. showAd shows through holder only once it reports ready,
 * and release clears the handlers' listeners and drops holder.
 */
package app.mintegral;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.AppOpenAdapter;

import java.util.Map;

import app.alarm.CrossProcessLock;
import app.ads3.AdTaskRunnable;
import com.health.luna.CustomApp;
import app.bidding.BidResult;
import app.thread.MainThread;
import app.dispatch.UiEventRunnable;

public final class MintegralInterstitialAd extends AppOpenAdapter<CrossProcessLock> {
    /**
     * Null before any load and after release; each load replaces it, so only the latest handler is
     * shown or released.
     */
    public CrossProcessLock holder;

    public MintegralInterstitialAd(AdStatusListener listener) {
        super(listener);
    }

    @Override
    public final void release() {
        if (holder != null) {
            if (holder.primary != null) {
                MBInterstitialVideoHandler handler = (MBInterstitialVideoHandler)holder.primary;
                if (handler != null) {
                    handler.setRewardVideoListener(null);
                }
            }

            if (holder.secondary != null) {
                MBBidInterstitialVideoHandler handler = (MBBidInterstitialVideoHandler) holder.secondary;
                if (handler != null) {
                    handler.setRewardVideoListener(null);
                }
            }

            holder = null;
        }
    }

    @Override
    public final void loadAd(String adId, Map<String, Object> extra) {
        Context context = CustomApp.getContextWrapper();
        MBInterstitialVideoHandler handler = new MBInterstitialVideoHandler(context, "", adId);
        // release expects the plain handler under primary and the bid handler under secondary,
        // which is why the two load paths build the wrapper with different arguments.
        holder = new CrossProcessLock(handler, 7);
        handler.setInterstitialVideoListener(new InterstitialVideoCallback(this));

        MainThread.getInstance().runOnMainThread(new UiEventRunnable(handler, 10));
    }

    @Override
    public final void loadBidAd(String adId, BidResult bidResult) {
        Context context = CustomApp.getContextWrapper();
        MBBidInterstitialVideoHandler handler = new MBBidInterstitialVideoHandler(context, "", adId);
        holder = new CrossProcessLock(handler, 7, 0);
        handler.setInterstitialVideoListener(new InterstitialVideoCallback(this));

        Runnable runnable = new AdTaskRunnable(6, handler, bidResult);
        MainThread.getInstance().runOnMainThread(runnable);
    }

    @Override
    public final boolean showAd(@Nullable Activity activity) {

        // Returns false without showing when nothing was loaded, after release, or while the
        // handler is not ready yet; the activity argument is not used.
        if (holder != null && holder.isReady()) {
            holder.show();
            return true;
        }
        return false;
    }
}
