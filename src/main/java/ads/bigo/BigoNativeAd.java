/*
 * Adapts a Bigo native ad to the ExpressAdapter contract. loadAd starts an asynchronous Bigo load
 * whose listener stores the ad in nativeAd and, for a positive price, reports eCPM and attaches a
 * BidResult backed by BigoNativeBidNotifier. showAd then fills the caller's AdShowParams layout
 * with the ad's text, inserts Bigo's icon, media and options views, wraps the layout's first child
 * in a NativeAdView and registers it for interaction. Success is reported directly from showAd
 * rather than from the SDK's impression callback. release destroys the ad and clears the field.
 */
package ads.bigo;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.ExpressAdapter;
import com.jalvator.ads.optActualAd.impl.ExtendedAdListener;

import adview.AdShowParams;
import app.bidding.BidResult;
import config.AdConfigManager;

import java.util.Arrays;
import java.util.Map;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdIconView;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdOptionsView;
import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;
import sg.bigo.ads.api.NativeAdView;
import sg.bigo.ads.api.VideoController;

public final class BigoNativeAd extends ExpressAdapter<NativeAd> {

    public String adId = "";

    /**
     * Prefix of show-failure details, giving text such as "BigoNativeAd | <sdk message>".
     */
    public final String simpleName = BigoNativeAd.class.getSimpleName();

    public NativeAd nativeAd;

    public BigoNativeAd(ExtendedAdListener extendedAdListener) {
        super(extendedAdListener);
    }

    @Override
    public final void release() {
        // Nulling after destroy makes repeated release calls no-ops and makes later showAd calls
        // return false.
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
            this.nativeAd = null;
        }
    }

    @Override
    public final void loadBidAd(String str, BidResult bidResult) {
    }

    @Override
    public final void loadAd(final String adId, Map<String, Object> map) {
        this.adId = adId;
        AdLog.d("third", "[Bigo] [原生] 开始加载，adId：" + adId);
        OptAdInfoInner optAdInfoInner = null;
        // When the map or key is absent, the info stays null. A value of the wrong type throws
        // ClassCastException, which is swallowed, so loading continues without bid info.
        if (map != null) {
            try {
                optAdInfoInner = (OptAdInfoInner) map.get("arg_ad_data_info");
            } catch (Exception unused) {
            }
        }
        // Final copy so the anonymous listener can capture it; the original local is reassigned.
        final OptAdInfoInner optAdInfoInner2 = optAdInfoInner;
        new NativeAdLoader.Builder().withAdLoadListener(new AdLoadListener() {

            @Override
            public final void onAdLoaded(@NonNull Ad ad) {
                NativeAd nativeAd = (NativeAd) ad;
                AdLog.d("third", new StringBuilder("[Bigo] [原生] 加载成功，adId：").append(adId).toString());
                // Report the bid price and attach the bid info for win/loss notification
                if (nativeAd != null && nativeAd.getBid() != null) {
                    double price = nativeAd.getBid().getPrice();
                    // Any price below 1e-10 counts as no bid, so neither eCPM nor a BidResult is
                    // reported. A price of 1.2 is reported as eCPM 1.2 and wrapped as 1.2 USD with
                    // won set to true.
                    if (!(price < 1e-10)) {
                        BigoNativeAd.this.reportEcpm(price);
                        if (optAdInfoInner2 != null) {
                            BidResult bidResult = new BidResult(price, "USD", "", new BigoNativeBidNotifier(nativeAd));
                            bidResult.won = true;
                            optAdInfoInner2.setBidInfo(bidResult);
                        }
                    }
                }
                // Stored whether or not a price was reported; reportReward is the single report
                // made on a successful load.
                BigoNativeAd.this.nativeAd = nativeAd;
                BigoNativeAd.this.reportReward();
            }

            @Override
            public final void onError(@NonNull AdError adError) {
                int code = adError.getCode();
                AdLog.d("third", "[Bigo] [原生] 加载失败，adId：" + adId + " code：" + adError.getCode() + " message：" + adError.getMessage());
                BigoNativeAd.this.reportErrorDetail(-1001, code, adError.getMessage());
            }
        }).build().loadAd(new NativeAdRequest.Builder().withSlotId(adId).build());
    }

    @Override
    public final boolean showAd(AdShowParams adShowParams) {
        boolean rendered = false;
        AdLog.d("third", "[Bigo] [原生] 开始调用show，adId：" + this.adId);
        // Both a context and a loaded ad are required, because every view created below is built
        // from that context.
        if (adShowParams.getContext() == null || this.nativeAd == null) {
            return false;
        }
        AdLog.d("third", new StringBuilder("[Bigo] [原生] 开始show，adId：").append(this.adId).toString());
        this.nativeAd.setAdInteractionListener(new AdInteractionListener() {

            @Override
            public final void onAdOpened() {
            }

            // Left empty because showAd itself calls reportPlay and reportPaidNull once rendering
            // succeeds.
            @Override
            public final void onAdImpression() {
            }

            @Override
            public final void onAdError(@NonNull AdError adError) {
                int code = adError.getCode();
                StringBuilder logBuilder = new StringBuilder("[Bigo] [原生] show失败，adId：");
                logBuilder.append(BigoNativeAd.this.adId).append(" code：").append(code).append(" message：");
                AdLog.d("third", logBuilder.append(adError.getMessage()).toString());
                BigoNativeAd bigoNativeAd = BigoNativeAd.this;
                StringBuilder sb = new StringBuilder();
                sb.append(BigoNativeAd.this.simpleName);
                sb.append(" | ");
                sb.append(adError.getMessage());
                bigoNativeAd.reportFailDetail(-4002, code, sb.toString());
            }

            @Override
            public final void onAdClosed() {
                AdLog.d("third", "[Bigo] [原生] 关闭，adId：" + BigoNativeAd.this.adId);
                BigoNativeAd.this.reportClose();
            }

            @Override
            public final void onAdClicked() {
                AdLog.d("third", "[Bigo] [原生] 点击，adId：" + BigoNativeAd.this.adId);
                BigoNativeAd.this.reportClick();
            }
        });
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            // Only the first child of the params layout is wrapped; with no children nothing is
            // rendered and showAd returns false.
            View childAt = adShowParams.getChildCount() > 0 ? adShowParams.getChildAt(0) : null;
            if (childAt != null) {
                try {
                    String title = nativeAd.getTitle();
                    String description = this.nativeAd.getDescription();
                    String callToAction = this.nativeAd.getCallToAction();
                    adShowParams.setTitle(title);
                    adShowParams.setDesc(description);
                    // A null or empty call-to-action keeps whatever text the layout already shows.
                    if (!TextUtils.isEmpty(callToAction)) {
                        adShowParams.setcallToActionViewText(callToAction);
                    }
                    new RelativeLayout.LayoutParams(-1, -1);
                    // -2 is WRAP_CONTENT and -1 MATCH_PARENT. The icon wraps its content, while
                    // the media view below fills the width and is centred in its parent.
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
                    NativeAdView nativeAdView = new NativeAdView(adShowParams.getContext());
                    nativeAdView.setTag(11);
                    AdIconView adIconView = new AdIconView(adShowParams.getContext());
                    adIconView.setLayoutParams(layoutParams2);
                    adIconView.setTag(1);
                    adShowParams.getAdIconView().addView(adIconView);
                    MediaView mediaView = new MediaView(adShowParams.getContext());
                    layoutParams2 = new RelativeLayout.LayoutParams(-1, -2);
                    layoutParams2.addRule(13);
                    mediaView.setLayoutParams(layoutParams2);
                    mediaView.setTag(5);
                    adShowParams.getMediaView().addView(mediaView);
                    AdOptionsView adOptionsView = new AdOptionsView(adShowParams.getContext());
                    adOptionsView.setBackgroundColor(Color.argb(255, 234, 234, 234));
                    // Unit 1 is dip, so the options view is an 8 dp square, which gives 16 pixels
                    // on a screen of density 2.0. It is pinned top-right, and its margins of 15
                    // are raw pixels.
                    int applyDimension = (int) TypedValue.applyDimension(1, 8.0f, Resources.getSystem().getDisplayMetrics());
                    RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(applyDimension, applyDimension);
                    layoutParams3.addRule(10);
                    layoutParams3.addRule(11);
                    layoutParams3.setMargins(15, 0, 15, 0);
                    adOptionsView.bringToFront();
                    adOptionsView.setTag(8);
                    // Added only when the first child is a ViewGroup, since a plain View cannot
                    // hold children.
                    if (childAt instanceof ViewGroup) {
                        ((ViewGroup) childAt).addView(adOptionsView, layoutParams3);
                    }
                    // Add an "Ad" label when the layout has none of its own
                    if (adShowParams.getAdFlagView() == null) {
                        // The label is 50 by 35 raw pixels and top-aligned, with centred text
                        // (gravity 17 is CENTER).
                        TextView textView = new TextView(adShowParams.getContext());
                        layoutParams3 = new RelativeLayout.LayoutParams(50, 35);
                        layoutParams3.addRule(10);
                        layoutParams3.setMargins(15, 0, 15, 0);
                        textView.setLayoutParams(layoutParams3);
                        textView.setBackgroundColor(Color.argb(255, 234, 234, 234));
                        textView.setGravity(17);
                        textView.setText("Ad");
                        textView.setTextSize(10.0f);
                        textView.setTextColor(Color.argb(255, 45, 174, 201));
                        textView.bringToFront();
                        textView.setTag(8);
                        if (childAt instanceof ViewGroup) {
                            ((ViewGroup) childAt).addView(textView);
                        }
                    }
                    // Title, description and call-to-action become the clickable views. If any of
                    // these getters returns null, setTag throws NullPointerException and the catch
                    // below leaves rendered false.
                    View titleView = adShowParams.getTitleView();
                    titleView.setTag(2);
                    View descView = adShowParams.getDescView();
                    descView.setTag(6);
                    View callToActionView = adShowParams.getCallToActionView();
                    callToActionView.setTag(7);
                    View[] viewArr = {titleView, descView, callToActionView};
                    // Wrap the existing layout in a NativeAdView
                    adShowParams.removeView(childAt);
                    nativeAdView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    // childAt has to leave its old parent first, because Android rejects adding a
                    // view that already has a parent.
                    nativeAdView.addView(childAt);
                    adShowParams.addView(nativeAdView);
                    // Hands the wrapper with its media, icon and options views to the SDK; title,
                    // description and call-to-action are passed as the clickable list.
                    this.nativeAd.registerViewForInteraction(nativeAdView, mediaView, adIconView, adOptionsView, Arrays.asList(viewArr));
                    rendered = true;
                } catch (Throwable th) {
                    // Any failure while building the views leaves rendered false, so no play is
                    // reported and false is returned; views already added stay in place.
                    th.printStackTrace();
                }
            }
        }
        // The app-wide mute setting is applied to video creatives whether or not rendering
        // succeeded.
        if (this.nativeAd.getCreativeType() == NativeAd.CreativeType.VIDEO) {
            VideoController videoController = this.nativeAd.getVideoController();
            if (videoController != null) {
                videoController.mute(AdConfigManager.getInstance().isMuted());
            }
        }
        if (rendered) {
            AdLog.d("third", "[Bigo] [原生] 直接回调show成功，adId：" + this.adId);
            reportPlay();
            reportPaidNull();
        }
        return rendered;
    }
}
