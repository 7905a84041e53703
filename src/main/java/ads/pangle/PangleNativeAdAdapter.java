/*
 * Loads Pangle native ads and renders one into the host's AdShowParams layout. loadAd requests an
 * ad, reads and reports its price, and can attach a won BidResult to the OptAdInfoInner from the
 * extras; loadBidAd loads from a bid payload instead. Both store the result in nativeAd, which
 * showAd reads and release clears. showAd copies the texts into the layout, places the media, icon
 * and AdChoices views, and registers the views with the SDK through NativeAdInteractionAdapter.
 */
package ads.pangle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.ExpressAdapter;
import com.jalvator.ads.optActualAd.impl.ExtendedAdListener;
import com.jalvator.ads.optActualAd.nativeadrender.AdChoicesView;

import app.bidding.BidResult;
import adview.AdShowParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PangleNativeAdAdapter extends ExpressAdapter<PAGNativeAd> {

    /**
     * Holds the ad id of the latest loadAd call and is used in show logs; loadBidAd does not
     * update it.
     */
    public String adId = "";

    /**
     * Holds the last ad handed over by either load path; it is null before any load, after
     * release, or when the SDK returned null.
     */
    public PAGNativeAd nativeAd;

    public PangleNativeAdAdapter(ExtendedAdListener listener) {
        super(listener);
    }

    @Override
    public void loadAd(String adId, Map<String, Object> extras) {
        this.adId = adId;
        OptAdInfoInner adInfo = null;

        // A missing or wrongly typed arg_ad_data_info entry just leaves adInfo null, which later
        // skips the bid bookkeeping.
        try {
            if (extras != null) {
                Object obj = extras.get("arg_ad_data_info");
                if (obj instanceof OptAdInfoInner) {
                    adInfo = (OptAdInfoInner) obj;
                }
            }
        } catch (Exception ignored) {
        }

        AdLog.d("third", "[Pangle] [原生] 开始加载，adId：" + adId);
        final OptAdInfoInner finalAdInfo = adInfo;

        PAGNativeAd.loadAd(adId, new PAGNativeRequest(), new PAGNativeAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.d("third", "[Pangle] [原生] 加载失败，adId：" + adId + " code：" + code + " message：" + message);
                reportErrorDetail(-1001, code, message);
            }

            @Override
            public void onAdLoaded(PAGNativeAd nativeAd) {
                double ecpm = 0;
                if (nativeAd != null && nativeAd.getMediaExtraInfo() != null) {
                    try {
                        // The price comes from the ad's media-extra map. If it is absent, or is
                        // not a Double so that the cast throws, ecpm stays 0.
                        Object priceObj = nativeAd.getMediaExtraInfo().get("price");
                        Double priceDouble_ = ((Double) priceObj);
                        if (priceDouble_ != null) {
                            ecpm = priceDouble_;
                        }
                    } catch (Exception ignored) {
                    }
                }

                // The negated comparison lets only a price of at least 1e-10 through (a NaN price
                // also passes): for example, 0.85 is reported while 0.0 is skipped.
                if (!(ecpm < 1e-10)) {
                    reportEcpm(ecpm);

                    if (finalAdInfo != null) {
                        // The bid is recorded as already won at the loaded price, in USD with an
                        // empty payload, and its callback is what later receives onWin or onLose.
                        BidResult bidResult = new BidResult(ecpm, "USD", "", new PangleNativeBidCallback(nativeAd));
                        bidResult.won = true;

                        finalAdInfo.setBidInfo(bidResult);
                    }
                }

                // The ad is stored before the null check, so a no-fill result also clears any
                // earlier ad.
                PangleNativeAdAdapter.this.nativeAd = nativeAd;

                // The SDK can call back with null; that is reported as a load failure with detail
                // code -1 rather than as a success.
                if (nativeAd == null) {
                    String error = "feedAdListener loaded success .but ad no fill ";
                    reportErrorDetail(-1001, -1, error);
                    AdLog.d("third", "[Pangle] [原生] 加载失败，adId：" + adId + " code：-1001 message：" + error);
                } else {
                    AdLog.d("third", "[Pangle] [原生] 加载成功，adId：" + adId);
                    reportReward();
                }
            }
        });
    }

    @Override
    public void loadBidAd(String adId, BidResult bidResult) {
        AdLog.d("third", "[Pangle] [原生] 开始加载，adId：" + adId);

        PAGNativeRequest request = new PAGNativeRequest();
        // The bid payload tells the SDK which ad to return; this path neither reads a price nor
        // attaches a bid callback.
        request.setAdString(bidResult.payload);

        PAGNativeAd.loadAd(adId, request, new PAGNativeAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.d("third", "[Pangle] [原生] 加载失败，adId：" + adId + " code：" + code + " message：" + message);
                reportErrorDetail(-1001, code, message);
            }

            @Override
            public void onAdLoaded(PAGNativeAd nativeAd) {
                PangleNativeAdAdapter.this.nativeAd = nativeAd;

                if (nativeAd == null) {
                    String error = "feedAdListener loaded success .but ad no fill ";
                    reportErrorDetail(-1001, -1, error);
                    AdLog.d("third", "[Pangle] [原生] 加载失败，adId：" + adId + " code：-1001 message：" + error);
                } else {
                    AdLog.d("third", "[Pangle] [原生] 加载成功，adId：" + adId);
                    reportReward();
                }
            }
        });
    }

    @Override
    public void release() {
        // After this, showAd returns false until another load completes.
        this.nativeAd = null;
    }

    @Override
    public boolean showAd(AdShowParams viewParams) {
        AdLog.d("third", "[Pangle] [原生] 开始调用show，adId：" + adId);
        Context context = viewParams.getContext();
        // Nothing is rendered without a context or a loaded ad.
        if (context == null || nativeAd == null) {
            return false;
        }

        AdLog.d("third", "[Pangle] [原生] 开始show，adId：" + adId);

        // A fresh wrapper per call gives each show its own once-only impression flag.
        NativeAdWrapper nativeAdWrapper = new NativeAdWrapper(nativeAd, this, adId);

        PAGNativeAd wrapped = nativeAdWrapper.ad;
        if (wrapped == null) {
            return false;
        }

        // Any exception or error from here on is printed and becomes a false result instead of
        // reaching the caller.
        try {
            // The flag is set before registration, so the first onAdShowed for this wrapper
            // reports the impression.
            nativeAdWrapper.pendingShow = true;

            PAGNativeAdData adData = wrapped.getNativeAdData();

            String title = adData.getTitle();
            String desc = adData.getDescription();
            String action = adData.getButtonText();
            viewParams.setTitle(title);
            viewParams.setDesc(desc);
            viewParams.setcallToActionViewText(action);

            ViewGroup mediaContent = viewParams.getMediaView();
            if (mediaContent != null) {
                // Clearing first keeps repeated shows into the same layout from stacking media
                // views.
                mediaContent.removeAllViews();
                View videoView = adData.getMediaView();
                ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mediaContent.addView(videoView);
            }

            PAGImageItem logoItem = adData.getIcon();
            if (logoItem != null && viewParams.getAdIconView() != null) {
                ViewGroup logoContainer = viewParams.getAdIconView();
                logoContainer.removeAllViews();
                ImageView logoView = new ImageView(viewParams.getContext());
                // Sizes are set after addView because addView gives the new ImageView default
                // layout params; before it, getLayoutParams would return null.
                logoContainer.addView(logoView);
                logoView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                logoView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                Glide.with(logoView).asDrawable().load(logoItem.getImageUrl()).into(logoView);
            }

            // The clickable views are the call-to-action, icon container, media container, title
            // and description, each added only when the layout has it.
            List<View> clicks = new ArrayList<>();
            if (viewParams.getCallToActionView() != null) {
                clicks.add(viewParams.getCallToActionView());
            }
            if (viewParams.getAdIconView() != null) {
                clicks.add(viewParams.getAdIconView());
            }
            if (viewParams.getMediaView() != null) {
                clicks.add(viewParams.getMediaView());
            }
            if (viewParams.getTitleView() != null) {
                clicks.add(viewParams.getTitleView());
            }
            if (viewParams.getDescView() != null) {
                clicks.add(viewParams.getDescView());
            }

            // The second view list holds the root layout itself plus the call-to-action view when
            // present.
            List<View> allTarget = new ArrayList<>();
            allTarget.add(viewParams);
            if (viewParams.getCallToActionView() != null) {
                allTarget.add(viewParams.getCallToActionView());
            }

            AdChoicesView adChoiceContainer = viewParams.getAdChoicesView();
            View adChoiceView = adData.getAdLogoView();
            // When the SDK supplies its ad-logo view, it goes into the layout's AdChoices
            // container, or into a new one pinned to the right edge with 15-pixel side margins.
            // With no logo view, an existing container is hidden.
            if (adChoiceView != null) {
                if (adChoiceContainer == null) {
                    adChoiceContainer = new AdChoicesView(viewParams.getContext());
                    RelativeLayout.LayoutParams rlp =
                            new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                    rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    rlp.setMargins(15, 0, 15, 0);
                    viewParams.addView(adChoiceContainer, rlp);
                } else {
                    adChoiceContainer.removeAllViews();
                }
                adChoiceContainer.setVisibility(View.VISIBLE);
                adChoiceContainer.addView(adChoiceView);
                // Bringing the container to front makes the logo draw above the media and the
                // other children.
                adChoiceContainer.bringToFront();
            } else {
                if (adChoiceContainer != null) {
                    adChoiceContainer.setVisibility(View.GONE);
                }
            }

            // The interaction adapter reports clicks and the impression through the wrapper's
            // adapter reference, which is this adapter.
            wrapped.registerViewForInteraction(viewParams, clicks, allTarget, null, new NativeAdInteractionAdapter(nativeAdWrapper));

            return true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return false;
    }
}
