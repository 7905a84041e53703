/*
 * Renders an MBridge native campaign into the host's ad view. loadAd and loadBidAd pick the ad id
 * (a fixed one in test mode), log it, and run a load task on the main thread, directly when
 * already there and otherwise posted. showAd reads the first entry of campaigns, fills in title,
 * description and call to action, and places either an MBMediaView or a Glide-loaded image plus an
 * icon and an AdChoice badge. It then registers the view with whichever native handler holder
 * carries. release frees both handlers and clears holder.
 */
package app.mintegral;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.mbridge.msdk.nativex.view.BaseMBMediaView;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.widget.MBAdChoice;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.ExpressAdapter;
import com.jalvator.ads.optActualAd.impl.ExtendedAdListener;

import java.util.List;
import java.util.Map;

import app.debug.AdPlatformSettings;
import app.ads3.AdTaskRunnable;
import com.health.luna.CustomApp;
import app.bidding.BidResult;
import app.callback3.DeferredActionRunnable;
import app.thread.MainThread;
import adview.AdShowParams;

public final class MintegralNativeAd extends ExpressAdapter<MintegralNativeHandlerHolder> {

    public String adId = "";

    public MintegralNativeHandlerHolder holder;
    /**
     * showAd uses only the first campaign; if this is null or empty the get throws, the exception
     * is caught, and showAd returns false.
     */
    public List<Campaign> campaigns;

    public MintegralNativeAd(ExtendedAdListener listener) {
        super(listener);
    }

    @Override
    public final void release() {
        if (holder != null) {
            if (holder.nativeHandler != null) {
                // Each handler is freed with its own call (release versus bidRelease) and then
                // nulled, so a second release does nothing.
                holder.nativeHandler.release();
                holder.nativeHandler = null;
            }
            if (holder.bidNativeHandler != null) {
                holder.bidNativeHandler.bidRelease();
                holder.bidNativeHandler = null;
            }

            holder = null;
        }
    }

    @Override
    public final void loadAd(String adId, Map<String, Object> extra) {
        if (AdPlatformSettings.isTestMode(priority)) {
            this.adId = "462377";
        } else {
            this.adId = adId;
        }

        AdLog.d("third", "[Mtg] [" + "\u539F\u751F"+ "] \u5F00\u59CB\u52A0\u8F7D\uFF0CadId\uFF1A" + this.adId);

        Context context = CustomApp.getContextWrapper();
        AdTaskRunnable task = new AdTaskRunnable(5, this, context);
        Handler mainHandler = MainThread.getInstance().handler;
        // run right away on the main thread, otherwise post to it
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    @Override
    public final void loadBidAd(String adId, BidResult bidResult) {
        if (AdPlatformSettings.isTestMode(priority)) {
            this.adId = "1542107";
        } else {
            this.adId = adId;
        }

        AdLog.d("third", "[Mtg] [" + "\u539F\u751F"+ "] \u5F00\u59CB\u52A0\u8F7D\uFF0CadId\uFF1A" + this.adId);

        DeferredActionRunnable task = new DeferredActionRunnable(17, this, bidResult);
        Handler mainHandler = MainThread.getInstance().handler;
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    @Override
    public final boolean showAd(AdShowParams params) {

        AdLog.d("third", "[Mtg] [" + "\u539F\u751F"+ "] \u5F00\u59CB\u8C03\u7528show\uff0cadId\uff1a" + adId);

        // A missing context or holder means there is nothing to render into or register with, so
        // the show is refused before any view is touched.
        if (params.getContext() == null) return false;

        if (holder == null) return false;

        AdLog.d("third", "[Mtg] [" + "\u539F\u751F"+ "] \u5F00\u59CBshow\uff0cadId\uff1a" + adId);

        List<Campaign> campaignList = this.campaigns;
        MintegralNativeHandlerHolder holder = this.holder;

        try {
            Campaign campaign = campaignList.get(0);
            params.setTitle(campaign.getAppName());
            params.setDesc(campaign.getAppDesc());

            // The call-to-action text is only overridden when the campaign supplies one, leaving
            // the view's own text otherwise.
            if (!TextUtils.isEmpty(campaign.getAdCall())) {
                params.setcallToActionViewText(campaign.getAdCall());
            }

            ViewGroup mediaView = params.getMediaView();
            RelativeLayout.LayoutParams mediaLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mediaLayoutParams.addRule(RelativeLayout.END_OF);

            // Without an image URL, the SDK media view renders the campaign itself. With one,
            // Glide fills a plain ImageView, and NativeImageLoadListener registers that image with
            // the handlers again once it loads.
            if (TextUtils.isEmpty(campaign.getImageUrl())) {
                BaseMBMediaView mbMediaView = new MBMediaView(params.getContext());
                mediaView.addView(mbMediaView, mediaLayoutParams);
                mbMediaView.setNativeAd(campaign);
            } else {
                ImageView imageView = new ImageView(params.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                mediaView.addView(imageView, mediaLayoutParams);

                Glide.with(imageView).load(campaign.getImageUrl()).listener(new NativeImageLoadListener(holder, imageView, campaign)).into(imageView);
            }

            ViewGroup adIconView = params.getAdIconView();
            if (adIconView != null && !TextUtils.isEmpty(campaign.getIconUrl())) {

                // Old icons are cleared first, so repeated shows into the same view do not stack
                // images.
                adIconView.removeAllViews();
                ImageView iconView = new ImageView(params.getContext());
                iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                RelativeLayout.LayoutParams iconViewLayoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                adIconView.addView(iconView, iconViewLayoutParams);
                Glide.with(iconView).load(campaign.getIconUrl()).into(iconView);
            }

            MBAdChoice choice = new MBAdChoice(params.getContext());
            // The badge takes the campaign's own AdChoice width and height and is pinned to the
            // top of the ad view with 15-pixel side margins.
            RelativeLayout.LayoutParams choiceParams = new RelativeLayout.LayoutParams(
                    campaign.getAdchoiceSizeWidth(),
                    campaign.getAdchoiceSizeHeight());
            choiceParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            choiceParams.setMargins(15, 0, 15, 0);
            params.addView(choice, choiceParams);
            choice.setCampaign(campaign);

            // Either handler may be null, depending on which load path filled holder; each one
            // present registers the whole ad view for the campaign.
            if (holder.nativeHandler != null) {
                holder.nativeHandler.registerView(params, campaign);
            }

            if (holder.bidNativeHandler != null) {
                holder.bidNativeHandler.registerView(params, campaign);
            }

            return true;

        } catch (Throwable e) {
            // Any failure while building the view, including an empty campaign list, is printed
            // and turns into a false result.
            e.printStackTrace();
        }
        return false;
    }
}
