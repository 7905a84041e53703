/*
 * Drives AdMob native ads shown in an AdShowParams template. loadAd picks the unit id and posts a
 * NativeLoadTask to the main looper. showAd binds the current nativeAd into the template's slots,
 * and release destroys that ad and moves the next cached one into its place. nativeAd and the two
 * cache lists are the state the load path and these methods share.
 */
package app.admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.ExpressAdapter;
import com.jalvator.ads.optActualAd.impl.ExtendedAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import adview.AdShowParams;
import app.bidding.BidResult;
import app.debug.AdPlatformSettings;

/**
 * Loads and shows AdMob native ads. One load may bring several ads: the first is shown, the rest
 * wait in cachedAds (with an id each in cachedAdIds).
 */
public final class NativeAdController extends ExpressAdapter<NativeAd> {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in step with cachedAdIds: position i in both lists belongs to the same ad.
     */
    public final List<NativeAd> cachedAds = new ArrayList<>();
    public final List<UUID> cachedAdIds = new ArrayList<>();
    public String adId = "";
    public String adSourceId = "";
    public String adSourceInstanceId = "";
    public double floorPrice = -1;
    public NativeAd nativeAd;

    public NativeAdController(ExtendedAdListener listener) {
        super(listener);
    }

    /** The load without a known source network: eCPM check, then the plain load report. */
    public static void onLoadedWithoutPlatform(NativeAdController controller, double cpm, double serverCpm) {
        // Example: a cpm of 1.5 over a stored eCPM of 1.2 reports the price, then the plain load
        // report follows when the source id maps to no network code.
        LoadReport.reportLoaded(controller, controller.adId, controller.adSourceId, cpm, serverCpm);
    }

    @Override
    public final void loadAd(String adUnitId, Map<String, Object> ext) {
        // In test mode a fixed test unit replaces the given one.
        adId = AdPlatformSettings.isTestMode(priority) ? "ca-app-pub-3940256099942544/2247696110" : adUnitId;
        // Posting keeps the AdMob load call on the main looper.
        handler.post(new NativeLoadTask(this, ext));
    }

    @Override
    public final void loadBidAd(String bidToken, BidResult bidResult) {
        // 无需实现
    }

    /** Fills the params' slots from the ad and wraps the container's first child in a NativeAdView. */
    @Override
    public final boolean showAd(AdShowParams p) {
        AdLog.d("third", "[Admob] [原生] 开始调用show，adId：" + adId);
        Context context = p.getContext();
        // With no context or no current ad nothing is bound, and false tells the caller no ad was
        // shown.
        if (context == null || nativeAd == null) {
            return false;
        }
        p.setTitle(nativeAd.getHeadline());
        p.setDesc(nativeAd.getBody());
        p.setcallToActionViewText(nativeAd.getCallToAction());
        // A new NativeAdView on each call. The slots registered on it are the template's own
        // views, so AdMob treats them as the ad's assets.
        NativeAdView nativeAdView = new NativeAdView(context);
        if (p.getTitleView() != null) nativeAdView.setHeadlineView(p.getTitleView());
        if (p.getDescView() != null) nativeAdView.setBodyView(p.getDescView());
        if (p.getCallToActionView() != null) nativeAdView.setCallToActionView(p.getCallToActionView());
        if (p.getAdFlagView() != null) nativeAdView.setAdvertiserView(p.getAdFlagView());
        ViewGroup media = p.getMediaView();
        if (media != null) {
            // Cleared first so that showing again leaves one MediaView in the slot instead of a
            // stack of them.
            media.removeAllViews();
            MediaView mediaView = new MediaView(context);
            media.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nativeAdView.setMediaView(mediaView);
        }
        ViewGroup icon = p.getAdIconView();
        if (icon != null) {
            icon.removeAllViews();
            ImageView iconView = new ImageView(context);
            icon.addView(iconView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // An ad without an icon leaves the image empty but still registers the view.
            if (nativeAd.getIcon() != null) iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.setIconView(iconView);
        }
        nativeAdView.setNativeAd(nativeAd);
        // The template root (child 0 after inflation) moves inside the NativeAdView, which then
        // becomes the params' child. With no children nothing is wrapped, yet true is still
        // returned.
        if (p.getChildCount() > 0) {
            View child = p.getChildAt(0);
            p.removeView(child);
            nativeAdView.addView(child);
            p.addView(nativeAdView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return true;
    }

    /** The shown ad is destroyed; the next cached one takes its place. */
    @Override
    public final void release() {
        // The shown ad is destroyed before the next one is taken, so a released ad is never bound
        // again.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (!cachedAds.isEmpty()) {
            // Both lists lose their head together to keep each ad paired with its id; with an
            // empty cache nativeAd stays null.
            nativeAd = cachedAds.remove(0);
            cachedAdIds.remove(0);
        }
    }
}
