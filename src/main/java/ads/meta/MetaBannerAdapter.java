/*
 * Adapts the Meta ads SDK to the BannerAdapter contract, loading either a classic AdView banner or
 * a NativeBannerAd depending on the requested style. startLoad records the ad ID and builds one of
 * the two ad objects, attaching a bid payload when one is given. SDK callbacks go through
 * BannerListener or MetaNativeBannerListener into the base class report methods. showAd places
 * whichever object exists into the host container, and release destroys both and clears the
 * fields, so a later showAd returns false until the next load.
 */
package ads.meta;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.bidding.BidResult;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.appsky.calendar.periodtracker.R;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.BannerAdapter;

import java.util.Map;
import java.util.Objects;

import com.health.luna.CustomApp;

public final class MetaBannerAdapter extends BannerAdapter<AdView> {

    /**
     * Last ID passed to startLoad; used only in log lines, including those written by
     * BannerListener.
     */
    public String adId = "";

    /**
     * Set only on the classic path; showAd checks it before nativeBannerAd, so it takes priority
     * if both are set.
     */
    public AdView bannerView;  // 传统
    /**
     * Set only on the native-banner path; showAd binds this ad into a freshly inflated layout.
     */
    public NativeBannerAd nativeBannerAd;

    public MetaBannerAdapter(final AdStatusListener listener) {
        super(listener);
    }

    @Override
    public final void loadAd(final int bannerSize, final String adId, @NonNull final Map<String, Object> params) {
        // Non-bid load: a null payload makes startLoad skip withBid.
        startLoad(adId, bannerSize, null, params);
    }

    @Override
    public final void loadBidAd(final String adId, final int bannerSize, final BidResult bidResult, @NonNull final Map<String, Object> params) {
        // Bid load: the bidding result's payload is attached to the SDK request, so bidResult must
        // be non-null here.
        startLoad(adId, bannerSize, bidResult.payload, params);
    }

    public final void startLoad(final String adId, final int bannerSize, final String payload, @NonNull final Map<String, Object> params) {
        this.adId = adId;
        // The application context wrapper is used, so loading does not depend on any activity
        // being on screen.
        final Context context = CustomApp.getContextWrapper();
        // Objects.equals compares against a boxed Integer, so the native-banner path runs only
        // when the param is an Integer equal to 110101. A missing key, a String, or a Long with
        // the same digits all fall through to the classic banner.
        if (Objects.equals(params.get("arg_ad_banner_style"), 110101)) {
            AdLog.d("third", "[Meta] [NativeBanner] 开始加载，adId：" + adId);
            nativeBannerAd = new NativeBannerAd(context, adId);
            // The listener holds this adapter so its callbacks can reach the report methods.
            final MetaNativeBannerListener listener = new MetaNativeBannerListener(this, adId);
            final NativeAdBase.NativeAdLoadConfigBuilder builder = nativeBannerAd.buildLoadAdConfig();
            // withBid is applied only when a payload exists; otherwise the plain config is used.
            final NativeAdBase.NativeAdLoadConfigBuilder bidBuilder = payload != null ? builder.withBid(payload) : builder;
            nativeBannerAd.loadAd(bidBuilder.withAdListener(listener).build());
        } else {
            AdLog.d("third", "[Meta] [Banner] 开始加载，adId：" + adId);
            // Default height-50 banner; any bannerSize other than 1002 keeps it.
            AdSize adSize = AdSize.BANNER_HEIGHT_50;
            // 1002 selects the medium rectangle size
            if (bannerSize == 1002) {
                adSize = AdSize.RECTANGLE_HEIGHT_250;
            }

            // Loading starts at once, but the view reaches the screen only later, when showAd adds
            // it.
            bannerView = new AdView(context, adId, adSize);
            final AdView.AdViewLoadConfigBuilder builder = bannerView.buildLoadAdConfig();
            bannerView.loadAd((payload != null ? builder.withBid(payload) : builder).withAdListener(new BannerListener()).build());
        }
    }

    @Override
    public final boolean showAd(final ViewGroup viewToRender) {
        AdLog.d("third", new StringBuilder("[Meta] [Banner] 开始调用show，adId：").append(adId).toString());
        // Classic path: the loaded AdView is itself the rendered view, so the container is cleared
        // and the AdView is added directly.
        if (null != bannerView) {
            AdLog.d("third", "[Meta] [Banner] 开始show，adId：" + adId);
            viewToRender.removeAllViews();
            viewToRender.addView(bannerView);
            return true;
        } else if (nativeBannerAd != null) {
            AdLog.d("third", new StringBuilder("[Meta] [NativeBanner] 开始show，adId：").append(adId).toString());
            // Unregistering first drops any earlier interaction binding, so repeated showAd calls
            // can bind the same ad to a new layout.
            nativeBannerAd.unregisterView();
            final Context context = CustomApp.getContextWrapper();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with a null parent, so the root's XML layout params do not take effect
            // until addView on viewToRender.
            NativeAdLayout layout = (NativeAdLayout) inflater.inflate(R.layout.view_native_banner, null);

            RelativeLayout adChoicesContainer = layout.findViewById(R.id.ad_choices_container);
            // The options view needs both the ad and the NativeAdLayout. The container is cleared
            // first so repeated shows do not stack copies, and index 0 puts the options view
            // first.
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, layout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            TextView nativeAdTitle = layout.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = layout.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = layout.findViewById(R.id.native_ad_sponsored_label);
            MediaView nativeAdIcon = layout.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = layout.findViewById(R.id.native_ad_call_to_action);

            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(
                    nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
            sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

            // Binds clicks and impressions on the whole layout to the ad, with nativeAdIcon
            // rendering the icon.
            nativeBannerAd.registerViewForInteraction(layout, nativeAdIcon);

            viewToRender.removeAllViews();
            viewToRender.addView(layout);
            return true;
        }
        // Nothing loaded, or already released: the caller is told nothing was shown.
        return false;
    }

    @Override
    public final void release() {
        // Each field is checked separately; afterwards both are null, so showAd returns false.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
            nativeBannerAd.destroy();
            nativeBannerAd = null;
        }
    }

    /**
     * Callbacks for the classic AdView. As an inner class it reads the current adId and calls the
     * adapter's report methods.
     */
    public final class BannerListener implements AdListener {
        @Override
        public final void onError(final Ad ad, final AdError adError) {
            AdLog.d("third", "[Meta] [Banner] 加载失败，adId：" + adId + " code：" + adError.getErrorCode() + " message：" + adError.getErrorMessage());
            final int errorCode = adError.getErrorCode();
            final String desc = adError.getErrorMessage();
            // Forwards -1001 together with the SDK error code and message.
            reportErrorDetail(-1001, errorCode, desc);
        }

        @Override
        public final void onAdLoaded(final Ad ad) {
            AdLog.d("third", "[Meta] [Banner] 加载成功，adId：" + adId);
            // A successful load is reported through reportReward.
            reportReward();
        }

        @Override
        public final void onAdClicked(final Ad ad) {
            AdLog.d("third", "[Meta] [Banner] 点击，adId：" + adId);
            reportClick();
        }

        @Override
        public final void onLoggingImpression(final Ad ad) {
            AdLog.d("third", "[Meta] [Banner] show成功，adId：" + adId);
            // The SDK's impression logging, not addView in showAd, is what gets reported as a
            // play.
            reportPlay();
        }
    }
}
