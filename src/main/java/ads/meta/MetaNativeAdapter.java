/*
 * Adapts a Meta ads SDK NativeAd to the ExpressAdapter contract and renders it into an
 * AdShowParams container the host has already built. Loading creates a fresh NativeAd, with a bid
 * payload when one is given, and NativeListener maps SDK callbacks onto the report methods. At
 * show time, the host's title, body and call-to-action are filled in, and SDK MediaViews go into
 * the media and icon slots and are registered for clicks. The host's first child is then wrapped
 * in a NativeAdLayout that carries the AdChoices options view, and each component is tagged for
 * the SDK.
 */
package ads.meta;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.bidding.BidResult;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.ExpressAdapter;
import com.jalvator.ads.optActualAd.impl.ExtendedAdListener;

import java.util.ArrayList;
import java.util.Map;

import com.health.luna.CustomApp;
import adview.AdShowParams;

public final class MetaNativeAdapter extends ExpressAdapter<NativeAd> {

    public String adId = "";
    /**
     * Holds the ad most recently loaded; release sets it back to null.
     */
    public NativeAd nativeAd;

    public MetaNativeAdapter(final ExtendedAdListener listener) {
        super(listener);
    }

    @Override
    public final void loadAd(final String adId, final Map<String, Object> params) {
        this.adId = adId;
        AdLog.d("third", "[Meta] [原生] 开始加载，adId：" + adId);

        final Context context = CustomApp.getContextWrapper();
        nativeAd = new NativeAd(context, adId);
        NativeAdBase.NativeLoadAdConfig adLoadConfig = nativeAd.buildLoadAdConfig().withAdListener(new NativeListener()).build();
        nativeAd.loadAd(adLoadConfig);
    }

    @Override
    public final void loadBidAd(final String adId, final BidResult bidResult) {
        this.adId = adId;
        AdLog.d("third", "[Meta] [原生] 开始加载，adId：" + adId);

        final Context context = CustomApp.getContextWrapper();
        nativeAd = new NativeAd(context, adId);
        // Same as loadAd, except the request also carries withBid(bidResult.payload).
        NativeAdBase.NativeLoadAdConfig adLoadConfig = nativeAd.buildLoadAdConfig().withBid(bidResult.payload).withAdListener(new NativeListener()).build();
        nativeAd.loadAd(adLoadConfig);
    }


    @Override
    public final boolean showAd(final AdShowParams p) {
        AdLog.d("third", "[Meta] [原生] 开始调用show，adId：" + adId);
        final Context context = p.getContext();
        // Fails when the host has no context, or when nothing is loaded or the ad was released.
        if (context == null || nativeAd == null) {
            return false;
        }
        AdLog.d("third", new StringBuilder("[Meta] [原生] 开始show，直接回调show成功，adId：").append(adId).toString());
        // The result comes from show, which returns true for any non-null ad.
        return show(p, nativeAd);
    }

    private boolean show(final AdShowParams p, final NativeAd ad) {
        ArrayList<View> clickableViews = new ArrayList<>();

        if (ad != null) {
            // Every slot is optional. Only host views that exist receive ad content, and the same
            // null checks later decide which views become clickable and which are tagged.
            if (p.getTitleView() != null) {
                //title不为空则进行替换
                p.setTitle(ad.getAdvertiserName());
            }
            if (p.getDescView() != null) {
                p.setDesc(ad.getAdBodyText());
            }
            // A null or empty call-to-action from the ad leaves the host's own button text in
            // place.
            if (p.getCallToActionView() != null && !TextUtils.isEmpty(ad.getAdCallToAction())) {
                //callToAction如果广告主没有配置则不替换
                p.setcallToActionViewText(ad.getAdCallToAction());
            }

            com.facebook.ads.MediaView adMedia = null;

            // The media slot is cleared and given a fresh SDK MediaView, centered at wrap-content
            // size.
            if (p.getMediaView() != null) {
                p.getMediaView().removeAllViews();
                adMedia = new com.facebook.ads.MediaView(p.getContext());
                p.getMediaView().addView(adMedia);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                adMedia.setLayoutParams(params);
            }
            com.facebook.ads.MediaView adIcon = null;
            if (p.getAdIconView() != null) {
                // The icon MediaView fills its slot. getLayoutParams is non-null here because
                // addView has already assigned default params.
                p.getAdIconView().removeAllViews();
                adIcon = new com.facebook.ads.MediaView(p.getContext());
                p.getAdIconView().addView(adIcon);
                adIcon.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                adIcon.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            // Clickable list order is icon, media, title, body, call-to-action; only non-null
            // entries are added.
            if (adIcon != null) clickableViews.add(adIcon);
            if (adMedia != null) clickableViews.add(adMedia);
            if (p.getTitleView() != null) clickableViews.add(p.getTitleView());
            if (p.getDescView() != null) clickableViews.add(p.getDescView());
            if (p.getCallToActionView() != null) clickableViews.add(p.getCallToActionView());

            // The whole host p is registered as the ad view; adMedia and adIcon are null when
            // their slots are absent.
            ad.registerViewForInteraction(p, adMedia, adIcon, clickableViews);


            // Only the first child is wrapped. For a host with children A and B, A moves into the
            // new layout and the host ends up with B followed by the wrapper.
            if (p.getChildCount() > 0) {
                // Wrap the existing content in a NativeAdLayout so the AdChoices view can be attached
                Context context = CustomApp.getContextWrapper();
                // Falls back to the host's context when the application wrapper returns null.
                if (context == null) {
                    context = p.getContext();
                }
                NativeAdLayout nativeAdLayout = new NativeAdLayout(context);
                View adContent = p.getChildAt(0);
                p.removeView(adContent);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                nativeAdLayout.setLayoutParams(layoutParams);
                nativeAdLayout.addView(adContent);
                // The options view is added after the content, aligned to the end with 15-pixel
                // side margins.
                AdOptionsView adOptionsView = new AdOptionsView(p.getContext(), ad, nativeAdLayout);
                FrameLayout.LayoutParams optionsViewLayoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                optionsViewLayoutParams.gravity = Gravity.END;
                optionsViewLayoutParams.setMargins(15, 0, 15, 0);
                nativeAdLayout.addView(adOptionsView, optionsViewLayoutParams);
                p.addView(nativeAdLayout);
            }

            // Tagging runs after registration and wrapping, on the same optional views.
            if (adIcon != null) {
                NativeAdBase.NativeComponentTag.tagView(adIcon, NativeAdBase.NativeComponentTag.AD_ICON);
            }
            if (p.getTitleView() != null) {
                NativeAdBase.NativeComponentTag.tagView(p.getTitleView(), NativeAdBase.NativeComponentTag.AD_TITLE);
            }
            if (p.getDescView() != null) {
                NativeAdBase.NativeComponentTag.tagView(p.getDescView(), NativeAdBase.NativeComponentTag.AD_BODY);
            }
            if (p.getCallToActionView() != null) {
                NativeAdBase.NativeComponentTag.tagView(p.getCallToActionView(), NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
            }
            return true;
        }
        // Reached only for a null ad, which showAd already rules out.
        return false;
    }

    @Override
    public final void release() {
        if (nativeAd != null) {
            // The field is cleared after destroy so a later showAd returns false.
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /**
     * As an inner class, the callbacks see the current adId and the adapter's report methods.
     */
    public final class NativeListener implements NativeAdListener {
        @Override
        public final void onError(final Ad ad, final AdError adError) {
            AdLog.d("third", "[Meta] [原生] 加载失败，adId：" + adId + " code：" + adError.getErrorCode() + " message：" + adError.getErrorMessage());
            final int errorCode = adError.getErrorCode();
            final String desc = adError.getErrorMessage();
            reportErrorDetail(-1001, errorCode, desc);
        }

        @Override
        public final void onAdLoaded(final Ad ad) {
            AdLog.d("third", "[Meta] [原生] 加载成功，adId：" + adId);
            // A successful load is reported through reportReward.
            reportReward();
        }

        @Override
        public final void onAdClicked(final Ad ad) {
            AdLog.d("third", "[Meta] [原生] 点击，adId：" + adId);
            reportClick();
        }

        @Override
        public final void onLoggingImpression(final Ad ad) {
            // An impression reports a play and reportPaidNull; unlike the other callbacks, it
            // writes no log line.
            reportPlay();
            reportPaidNull();
        }

        @Override
        public final void onMediaDownloaded(final Ad ad) {
        }
    }
}
