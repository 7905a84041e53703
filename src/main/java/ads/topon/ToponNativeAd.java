/*
 * Wraps the SDK's ATNative loader as an ExpressAdapter that loads, tracks and shows one native ad.
 * loadAd builds the loader, attaches a load listener and a bidding-status listener, then sends the
 * request. The load callback reads the top ad info, sets networkFirmId and ecpm, registers adId
 * with the ToponPlatform kept by AdActualManager, and reports success or an error code. showAd
 * fetches the NativeAd, binds its material into the views that AdShowParams supplies, and hands
 * the result to the SDK through renderAdContainer and prepare. loadAd must run first; until then
 * getRatio returns 0.0 and isAdExpired returns true.
 */
package ads.topon;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.core.api.IATThirdPartyMaterial;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.jalvator.ads.adapter.topon.ToponPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.ExpressAdapter;
import com.jalvator.ads.optActualAd.impl.ExtendedAdListener;
import executor.TaskExecutor;
import manager.AdActualManager;
import app.bidding.BidResult;
import adview.AdShowParams;
import app.ads3.AdTaskRunnable;
import com.health.luna.CustomApp;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ToponNativeAd extends ExpressAdapter<ATNative> {

    /**
     * Set by loadAd to the id it receives. It is the key added to and removed from the platform's
     * loaded-id set, and it stays empty until a load starts.
     */
    public String adId = "";
    /**
     * Task scheduled when a bid is filled for mapped firm id 4, and cancelled in onNativeAdLoaded
     * if the load arrives first.
     */
    public RunnableScheduledFuture<?> timeoutFuture;
    public ATNative atNative;
    /**
     * Cached result of atNative.getNativeAd(), filled lazily by getRatio or showAd so later calls
     * reuse the same ad.
     */
    public NativeAd nativeAd;
    /**
     * Mapped firm id of the top ad, or -1 when none is known. Any value above -1 moves load,
     * impression and click reporting to their code-based calls.
     */
    public int networkFirmId = -1;
    /**
     * Stays 0.0 until the load callback estimates it for mapped firm id 4, and is then reused as
     * the bid price.
     */
    public double ecpm = 0.0;
    /**
     * Once true, isAdExpired returns false without asking the loader again.
     */
    public boolean nativeAdFetched = false;

    public ToponNativeAd(ExtendedAdListener listener) {
        super(listener);
    }

    @Override
    public final void release() {
        // The fetched native ad is destroyed, then the references are dropped.
        AdLog.d("third", "[Topon] [原生] 调用destroy");
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
        // nativeAdFetched is not reset here, so after a successful fetch isAdExpired still returns
        // false even though both references are now null.
        atNative = null;
    }

    @Override
    public final double getRatio() {
        // An expired or absent ad reports 0.0, which callers get whenever no aspect ratio can be
        // worked out.
        if (isAdExpired()) {
            return 0.0;
        } else {
            if (atNative != null) {
                if (nativeAd == null) {
                    // The flag is set only when the fetch returns an ad, so isNotReady returns
                    // false from then on, and readiness no longer depends on checkAdStatus.
                    nativeAd = atNative.getNativeAd();
                    nativeAdFetched = nativeAd != null;
                }
                if (nativeAd != null && nativeAd.getAdMaterial() != null) {
                    float videoWidth = nativeAd.getAdMaterial().getVideoWidth();
                    float videoHeight = nativeAd.getAdMaterial().getVideoHeight();
                    float mainImageWidth = nativeAd.getAdMaterial().getMainImageWidth();
                    float mainImageHeight = nativeAd.getAdMaterial().getMainImageHeight();
                    // Video size wins over main image size, and each pair counts only when both
                    // sides are positive. For example, a 1280 by 720 video gives about 1.78; with
                    // no video, a 1200 by 628 image gives about 1.91.
                    if (videoWidth > 0 && videoHeight > 0) {
                        return videoWidth / videoHeight;
                    } else if (mainImageWidth > 0 && mainImageHeight > 0) {
                        return mainImageWidth / mainImageHeight;
                    }
                }
            }
            return 0.0;
        }
    }

    @Override
    public final boolean isAdExpired() {
        // A fetched NativeAd counts as live for good, even if the loader would now report that it
        // is not ready.
        if (nativeAdFetched) {
            return false;
        }
        if (atNative != null) {
            // A null status counts as expired, the same as a status that is not ready.
            return atNative.checkAdStatus() == null || !atNative.checkAdStatus().isReady();
        }
        return true;
    }

    @Override
    public final void loadBidAd(String map, BidResult ritId) {
    }

    @Override
    public final void onExpired() {
        // Reports a load before the ad is dropped, then removes adId from the platform's set.
        // Without that, the next load with the same id would be rejected by the hasLoadedAdId
        // check in the load callback.
        reportLoad();
        if (atNative != null) {
            if (atNative.checkAdStatus() != null && atNative.checkAdStatus().getATTopAdInfo() != null) {
                ATAdInfo result = atNative.checkAdStatus().getATTopAdInfo();
                // When the ext-info check on the top ad passes, getNativeAd is called and its
                // result discarded, the same step the load callback and showAd take.
                if (result != null && ToponEcpm.hasAdmobCustomExt(result.getExtInfoMap())) {
                    atNative.getNativeAd();
                }
            }
        }
        clearLoadedAdId();
    }

    @Override
    public final boolean showAd(AdShowParams params) {
        // The load report and the freeing of the adId slot happen before any checks, so they take
        // place whether the show succeeds or fails.
        reportLoad();
        clearLoadedAdId();
        AdLog.d("third", "[Topon] [原生] 开始调用show，adId：" + adId);
        if (atNative != null) {
            // Reuses an ad already fetched by getRatio. A second getNativeAd call could return a
            // different ad or none.
            if (nativeAd == null) {
                nativeAd = atNative.getNativeAd();
            }
            if (nativeAd == null) {
                AdLog.d("third", "[Topon] [原生] 展示失败33 nativeAd 为空");
            }
            if (atNative.checkAdStatus() != null && atNative.checkAdStatus().getATTopAdInfo() != null) {
                ATAdInfo result = atNative.checkAdStatus().getATTopAdInfo();
                if (result != null && ToponEcpm.hasAdmobCustomExt(result.getExtInfoMap())) {
                    atNative.getNativeAd();
                }
            }
        }
        if (nativeAd != null) {
            AdLog.d("third", "[Topon] [原生] 开始show，adId：" + adId);
            // Listeners are attached before the views are bound, so an impression or click raised
            // during prepare is still reported.
            nativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean b) {
                }

                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    AdLog.d("third", "[Topon] [原生] show成功，adId：" + adId);
                    // An impression is reported with the mapped firm id when one is known. Mapped
                    // id 4 also reports a paid value built from the impression's ATAdInfo.
                    if (networkFirmId > -1) {
                        reportPlayCode(networkFirmId);
                        if (networkFirmId == 4) {
                            reportPaid(ToponEcpm.toAdPaid(atAdInfo, 3));
                        }
                    } else {
                        reportPlay();
                    }
                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    AdLog.d("third", "[Topon] [原生] 点击，adId：" + adId);
                    // Clicks branch the same way as impressions: with a known firm id they go to
                    // reportFail with that id, otherwise to reportClick.
                    if (networkFirmId > -1) {
                        reportFail(networkFirmId);
                    } else {
                        reportClick();
                    }
                }

                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
                }
            });
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    reportClose();
                }
            });
            // This binding path handles only self-rendered ads that carry material. Express ads
            // return false before any view is touched.
            if (nativeAd == null || nativeAd.isNativeExpress() || nativeAd.getAdMaterial() == null) {
                AdLog.d("third", "[Topon] [原生] 展示失败0");
                return false;
            }
            try {
                // Create ATNativeAdView
                Context context = CustomApp.getContextWrapper();
                if (context == null) {
                    context = params.getContext();
                }
                ATNativeAdView atNativeAdView = new ATNativeAdView(context);
                // The wrapper view is inserted at index 0 of the params view's parent, with
                // wrap-content size. The params view is moved into it near the end.
                if (params.getParent() instanceof ViewGroup) {
                    RelativeLayout.LayoutParams adContainerLayoutParams =
                        new RelativeLayout.LayoutParams(-2, -2);
                    adContainerLayoutParams.addRule(17);
                    ((ViewGroup) params.getParent()).addView(atNativeAdView, 0,
                        adContainerLayoutParams);
                }
                ATNativePrepareInfo nativePrepareInfo = new ATNativePrepareInfo();
                IATThirdPartyMaterial atNativeMaterial = nativeAd.getAdMaterial();
                // Collects every view that receives content. Only these are passed to the SDK as
                // clickable, so hidden slots never register clicks.
                ArrayList<View> clickViews = new ArrayList<>();
                String title = atNativeMaterial.getTitle();
                // Each text slot follows the same rule: non-empty text is set, registered and made
                // VISIBLE, and empty text makes the slot GONE.
                if (!TextUtils.isEmpty(title)) {
                    params.setTitle(title);
                    nativePrepareInfo.setTitleView(params.getTitleView());
                    clickViews.add(params.getTitleView());
                    params.getTitleView().setVisibility(View.VISIBLE);
                } else {
                    params.getTitleView().setVisibility(View.GONE);
                }
                String descriptionText = atNativeMaterial.getDescriptionText();
                if (!TextUtils.isEmpty(descriptionText)) {
                    params.setDesc(descriptionText);
                    nativePrepareInfo.setDescView(params.getDescView());
                    clickViews.add(params.getDescView());
                    params.getDescView().setVisibility(View.VISIBLE);
                } else {
                    params.getDescView().setVisibility(View.GONE);
                }
                View iconView = atNativeMaterial.getAdIconView();
                String iconImageUrl = atNativeMaterial.getIconImageUrl();
                // The icon slot is cleared first so that showing again does not stack icons.
                params.getAdIconView().removeAllViews();
                ATNativeImageView iconImageView = new ATNativeImageView(params.getContext());
                // An icon view from the SDK takes priority over an icon URL. With neither, the
                // slot is set INVISIBLE, so it keeps its space, unlike the text slots.
                if (iconView != null) {
                    params.getAdIconView().addView(iconView);
                    nativePrepareInfo.setIconView(iconView);
                    clickViews.add(iconView);
                    params.getAdIconView().setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(iconImageUrl)) {
                    params.getAdIconView().addView(iconImageView);
                    iconImageView.setImage(iconImageUrl);
                    nativePrepareInfo.setIconView(iconImageView);
                    clickViews.add(iconImageView);
                    params.getAdIconView().setVisibility(View.VISIBLE);
                } else {
                    params.getAdIconView().setVisibility(View.INVISIBLE);
                }
                String callToActionText = atNativeMaterial.getCallToActionText();
                if (!TextUtils.isEmpty(callToActionText)) {
                    params.setcallToActionViewText(callToActionText);
                    nativePrepareInfo.setCtaView(params.getCallToActionView());
                    clickViews.add(params.getCallToActionView());
                    params.getCallToActionView().setVisibility(View.VISIBLE);
                } else {
                    params.getCallToActionView().setVisibility(View.GONE);
                }
                FrameLayout mediaViewContainer = new FrameLayout(params.getContext());
                // The container is passed as the parent argument so the SDK can size its media
                // view against it.
                View mediaView = atNativeMaterial.getAdMediaView(mediaViewContainer);
                FrameLayout.LayoutParams mainViewParams =
                    new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                mediaViewContainer.removeAllViews();
                if (mediaView != null) {
                    // A View can have only one parent, and adding it to the container while still
                    // attached elsewhere would throw IllegalStateException.
                    if (mediaView.getParent() != null) {
                        ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                    }
                    mainViewParams.gravity = Gravity.CENTER;
                    mediaView.setLayoutParams(mainViewParams);
                    mediaViewContainer.addView(mediaView, mainViewParams);
                    clickViews.add(mediaView);
                    mediaViewContainer.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(atNativeMaterial.getMainImageUrl())) {
                    ATNativeImageView imgMainImage = new ATNativeImageView(context);
                    imgMainImage.setImage(atNativeMaterial.getMainImageUrl());
                    imgMainImage.setLayoutParams(mainViewParams);
                    mediaViewContainer.addView(imgMainImage, mainViewParams);
                    nativePrepareInfo.setMainImageView(imgMainImage);
                    clickViews.add(imgMainImage);
                    mediaViewContainer.setVisibility(View.VISIBLE);
                } else {
                    mediaViewContainer.removeAllViews();
                    mediaViewContainer.setVisibility(View.GONE);
                }
                // The container is attached even when GONE. Earlier children are removed first,
                // so the media slot holds only the current container.
                params.getMediaView().removeAllViews();
                params.getMediaView().addView(mediaViewContainer);
                ATNativeImageView imageView = new ATNativeImageView(params.getContext());
                String adChoiceIconUrl = atNativeMaterial.getAdChoiceIconUrl();
                Bitmap adLogo = atNativeMaterial.getAdLogo();
                // An ad-choices URL takes priority and is the only case registered as the ad logo
                // view. A bitmap logo is shown but not registered, and with neither the view is
                // hidden and cleared.
                if (!TextUtils.isEmpty(adChoiceIconUrl)) {
                    imageView.setImage(adChoiceIconUrl);
                    nativePrepareInfo.setAdLogoView(imageView);
                    imageView.setVisibility(View.VISIBLE);
                } else if (adLogo != null) {
                    imageView.setImageBitmap(adLogo);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setImageBitmap(null);
                    imageView.setVisibility(View.GONE);
                }
                // The logo view is attached only when the params supply an ad-choices container;
                // otherwise it stays detached.
                if (params.getAdChoicesView() != null) {
                    params.getAdChoicesView().addView(imageView);
                }
                nativePrepareInfo.setClickViewList(clickViews);
                // Moving the params view into the wrapper, which already sits in the same parent,
                // puts the ad view in its place in the layout. This is the only path that returns
                // true; if the parent is not a ViewGroup, execution falls through to false.
                if (params.getParent() instanceof ViewGroup) {
                    ((ViewGroup) params.getParent()).removeView(params);
                    atNativeAdView.addView(params);
                    nativeAd.renderAdContainer(atNativeAdView, params);
                    nativeAd.prepare(atNativeAdView, nativePrepareInfo);
                    return true;
                }
            } catch (Throwable e) {
                AdLog.d("third", "[Topon] [原生] 展示失败1" + e.getMessage());
            }
            AdLog.d("third", "[Topon] [原生] 展示失败2");
            return false;
        } else {
            AdLog.d("third", "[Topon] [原生] 展示失败3 nativeAd 为空");
            return false;
        }
    }

    @Override
    public final void loadAd(String map, Map<String, Object> ritId) {
        // The id string doubles as the loader's placement argument and as the key stored in adId.
        adId = map;
        AdLog.d("third", "[Topon] [原生] 开始加载，adId：" + map);

        Context context = CustomApp.getContextWrapper();
        atNative = new ATNative(context, map, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // The bid price stays 0.0 unless the top ad maps to firm id 4.
                double addSourceEcpm = 0.0;
                if (atNative != null) {
                    if (atNative.checkAdStatus() != null) {
                        if (atNative.checkAdStatus().getATTopAdInfo() != null) {
                            ATAdInfo ad = atNative.checkAdStatus().getATTopAdInfo();
                            if (ad != null) {
                                networkFirmId = ToponEcpm.mapNetworkFirmId(ad.getNetworkFirmId());
                                if (networkFirmId == 4) {
                                    // A load that arrives cancels the pending bidding task, so it
                                    // runs only if the load has not arrived in time.
                                    if (timeoutFuture != null) {
                                        TaskExecutor.cancel(timeoutFuture);
                                    }
                                    // estimateEcpm runs only while ecpm is not positive, so a
                                    // value estimated on an earlier load is kept.
                                    if (!(ecpm > 0.0)) {
                                        ecpm = ToponEcpm.estimateEcpm(ad.getPlacementId(), 2.5d, 20.5d);
                                    }
                                    addSourceEcpm = ecpm;
                                }
                            }
                        }
                    }
                }
                // The bid price is reported before the platform checks, so it goes out even when
                // the load is rejected just below.
                reportBidPrice(addSourceEcpm);
                AdPlatform adPlatform =
                    AdActualManager.getInstance().getPlatform(26);
                // The platform registered under 26 must be a ToponPlatform, otherwise the load
                // ends with error -2006.
                if (!(adPlatform instanceof ToponPlatform)) {
                    reportErrorDetail(-2006, 0,
                        "load interstitial exception, platformId = 26error : adPlatform error adId : " + map);
                    return;
                }
                ToponPlatform platform = (ToponPlatform) adPlatform;
                // An id already marked as loaded ends the load with error -2009, so the same id is
                // not marked twice.
                if (platform.hasLoadedAdId(map)) {
                    reportErrorDetail(-2009, 0,
                        "load interstitial exception, platformId = 26error : ad has loaded adId : " + map);
                    return;
                }
                if (atNative != null && atNative.checkAdStatus() != null
                    && atNative.checkAdStatus().getATTopAdInfo() != null) {
                    ATAdInfo result = atNative.checkAdStatus().getATTopAdInfo();
                    // When the ext-info check passes, the load is reported, the ad is fetched, and
                    // the load is then forced to fail with code 3 and a "load failed custom"
                    // message.
                    if (result != null && ToponEcpm.hasAdmobCustomExt(result.getExtInfoMap())) {
                        reportLoad();
                        atNative.getNativeAd();
                        AdLog.d("third", "[Topon] [原生] 加载到自定义Adapter，强制失败，adId：" + map);
                        reportErrorDetail(3, 0, "load failed custom");
                        return;
                    }
                    AdPlatform baseAdPlatform =
                        AdActualManager.getInstance().getPlatform(26);
                    if (baseAdPlatform instanceof ToponPlatform) {
                        ToponPlatform platform1 = (ToponPlatform) baseAdPlatform;
                        // Marks the id as loaded. clearLoadedAdId undoes this in onExpired, showAd
                        // and before a fresh request.
                        platform1.addLoadedAdId(adId);
                    }
                    if (result != null) {
                        networkFirmId = ToponEcpm.mapNetworkFirmId(result.getNetworkFirmId());
                    }
                    if (result != null) {
                        // When the raw firm id is 2, the stored ecpm field is reported. That field
                        // holds a value only if the mapped-4 branch above set it, otherwise 0.0;
                        // every other network reports the SDK's own ecpm.
                        if (result.getNetworkFirmId() == 2) {
                            AdLog.d("third", "[Topon] [原生] 计算ecpm2：" + ecpm);
                            reportEcpm(ecpm);
                        } else {
                            reportEcpm(result.getEcpm());
                        }
                    }
                    AdLog.d("third", "[Topon] [原生] 加载成功，adId：" + map);
                    // Success is reported with the mapped firm id when one is known, and through
                    // reportReward otherwise.
                    if (networkFirmId > -1) {
                        reportCode(networkFirmId);
                    } else {
                        reportReward();
                    }
                } else {
                    // A load callback with no top ad info is reported as error -9999.
                    AdLog.d("third", "[Topon] [原生] 加载失败，adId：" + map
                        + " code：-9999 message：failedToReceiveAd");
                    reportErrorDetail(-9999, 0, "failedToReceiveAd");
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                reportBidPrice(0.0);
                String message;
                // The code stays -100 when the error is null or its code is not numeric. For
                // example, "2001" gives 2001, while "abc" leaves -100.
                int code = -100;

                if (adError == null) {
                    message = "failedToReceiveAd";
                } else {
                    String errorCode = adError.getCode();

                    message = adError.getDesc();
                    try {
                        code = Integer.parseInt(errorCode);
                    } catch (Exception ignored) {
                    }
                }
                AdLog.d("third", "[Topon] [原生] 加载失败，adId：" + map + " code" + "：" + code
                    + " message" + "：" + message);
                // Every load failure goes out as -1001, carrying the SDK code and its description
                // as details.
                reportErrorDetail(-1001, code, message);
            }
        });
        // Only the two bidding callbacks act; the fill, fail and attempt callbacks are left empty.
        atNative.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
            }

            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
                // Only logs the ad source id when a bid starts.
                if (atAdInfo != null) {
                    AdLog.d("third", "[Topon] [原生] Source开始竞价，adId：" + map + " atAdInfo:"
                        + atAdInfo.getAdsourceId());
                }
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
                if (atAdInfo != null) {
                    AdLog.d("third", "[Topon] [原生] Source竞价成功，adId：" + map + " atAdInfo:"
                        + atAdInfo.getAdsourceId() + " ecpm:" + atAdInfo.getEcpm());
                    if (ToponEcpm.mapNetworkFirmId(atAdInfo.getNetworkFirmId()) == 4) {
                        // A later fill replaces the stored future, so onNativeAdLoaded can cancel
                        // only the most recent one.
                        timeoutFuture =
                            TaskExecutor.schedule(new AdTaskRunnable(9, ToponNativeAd.this, atAdInfo), 30L,
                                TimeUnit.MILLISECONDS);
                    }
                }
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
                if (atAdInfo != null) {
                    AdLog.d("third", "[Topon] [原生] Source竞价失败，adId：" + map + " atAdInfo:"
                        + atAdInfo.getAdsourceId() + " ecpm:" + atAdInfo.getEcpm());
                    // A failed bid from mapped firm id 4 notifies the adapter's listener through
                    // onAdClicked, when a listener is set.
                    if (ToponEcpm.mapNetworkFirmId(atAdInfo.getNetworkFirmId()) == 4) {
                        AdStatusListener statusListener = listener;
                        if (statusListener != null) {
                            statusListener.onAdClicked();
                        }
                    }
                }
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {
            }
        });
        // When no ready ad is cached, the id is removed from the platform's set before requesting.
        // Otherwise a stale registration would make the new load fail the -2009 check.
        if (atNative.checkAdStatus() == null || !atNative.checkAdStatus().isReady()) {
            clearLoadedAdId();
        }
        // The request runs asynchronously, and its result arrives in the load listener above.
        atNative.makeAdRequest();
    }

    /**
     * Removes adId from the platform's loaded set and does nothing if the platform under 26 is not
     * a ToponPlatform. Before loadAd, adId is still the empty string.
     */
    public final void clearLoadedAdId() {
        AdPlatform adPlatform =
            AdActualManager.getInstance().getPlatform(26);
        if (adPlatform instanceof ToponPlatform) {
            ToponPlatform platform = (ToponPlatform) adPlatform;
            platform.removeLoadedAdId(adId);
        }
    }
}
