/*
 * Shows an AdMob NativeAd inside a layout supplied by the caller through AdShowParams. loadAd
 * posts the request to the main thread. showAd needs nativeAd to be set: it copies the ad's texts
 * into p and registers p's title, body, call-to-action, media, icon and flag views as assets of a
 * new NativeAdView. It then binds the ad and moves p's first child into that view; an exception
 * during this work turns into a false result.
 */
package ads.admob.wrap;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.ExpressAdapter;
import com.jalvator.ads.optActualAd.impl.ExtendedAdListener;


import app.bidding.BidResult;
import app.callback3.DeferredActionRunnable;
import app.thread.MainThread;
import app.activity.ActivityStackManager;
import adview.AdShowParams;

import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

public final class NativeAdImpl extends ExpressAdapter<NativeAd> {

    public final LinkedList<NativeAd> adQueue = new LinkedList<>();
    public final LinkedList<UUID> uuidQueue = new LinkedList<>();
    public NativeAd nativeAd;
    public String adId;

    public NativeAdImpl(ExtendedAdListener statusListener) {
        super(statusListener);

    }

    @Override
    public final void release() {
        // Destroys the loaded ad and clears the field; any exception from destroy is printed and
        // swallowed.
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void loadAd(String payLoad, Map<String, Object> netExtra) {
        adId = payLoad;
        // adId keeps payLoad for log lines; the task is built from 15, this adapter and payLoad.
        MainThread.getInstance().runOnMainThread(new DeferredActionRunnable(15, this, payLoad));
    }

    @Override
    public final void loadBidAd(String payLoad, BidResult result) {

    }

    @Override
    public final boolean showAd(AdShowParams p) {
        AdLog.d("third", "[A4G] [原生] 开始调用show，adId：" + adId);
        Context context = p.getContext();
        // A missing context or a missing ad returns false before p is changed.
        if (context == null) {
            return false;
        }
        AdLog.d("third", new StringBuilder("[A4G] [原生] 开始show，adId：").append(adId).toString());
        if (nativeAd == null) {
            return false;
        }
        try {
            String headline = this.nativeAd.getHeadline();
            String body = this.nativeAd.getBody();
            String cta = this.nativeAd.getCallToAction();
            p.setTitle(headline);
            p.setDesc(body);
            p.setcallToActionViewText(cta);
            // The NativeAdView is created on the current activity when there is one, and otherwise
            // on p's own context.
            Context activity = ActivityStackManager.INSTANCE.getCurrentActivity();
            if (activity == null) {
                activity = p.getContext();
            }
            NativeAdView nativeAdView = new NativeAdView(activity);
            View headlineView = p.getTitleView();
            // Each asset view is registered only when p supplies it; any view p lacks is left
            // unset.
            if (headlineView != null) {
                nativeAdView.setHeadlineView(headlineView);
            }
            View bodyView = p.getDescView();
            if (bodyView != null) {
                nativeAdView.setBodyView(bodyView);
            }
            View callToActionView = p.getCallToActionView();
            if (callToActionView != null) {
                nativeAdView.setCallToActionView(callToActionView);
            }

            ViewGroup mediaViewLayout = p.getMediaView();
            if (mediaViewLayout != null) {
                // Earlier content of the media container is removed first. The CENTER_IN_PARENT
                // rule only takes effect when that container is a RelativeLayout.
                mediaViewLayout.removeAllViews();
                MediaView adMediaView = new MediaView(p.getContext());
                mediaViewLayout.addView(adMediaView);
                RelativeLayout.LayoutParams adMediaViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                adMediaViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                adMediaView.setLayoutParams(adMediaViewParams);
                nativeAdView.setMediaView(adMediaView);
            }
            ViewGroup admobIconViewLayout = p.getAdIconView();
            if (admobIconViewLayout != null) {
                admobIconViewLayout.removeAllViews();
                ImageView adMobIconView = new ImageView(p.getContext());
                admobIconViewLayout.addView(adMobIconView);
                // The ImageView has layout params only after addView gives it the container's
                // defaults, so they are read and widened to fill the container after it is added.
                ViewGroup.LayoutParams cheesePacParams = adMobIconView.getLayoutParams();
                cheesePacParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                cheesePacParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                NativeAd.Image iconImg = this.nativeAd.getIcon();
                // The icon view is registered even when the ad has no icon drawable, and then it
                // stays empty.
                if (iconImg != null && iconImg.getDrawable() != null) {
                    adMobIconView.setImageDrawable(iconImg.getDrawable());
                }
                nativeAdView.setIconView(adMobIconView);
            }
            TextView textView = null;
            TextView adFlag = p.getAdFlagView();
            // If p has no flag view, a 50 by 35 pixel "Ad" label with 15-pixel side margins is
            // built and used as the advertiser view; it is added to p at the end.
            if (adFlag == null) {
                textView = new TextView(p.getContext());
                RelativeLayout.LayoutParams flagParams = new RelativeLayout.LayoutParams(50, 35);
                flagParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                flagParams.setMargins(15, 0, 15, 0);
                textView.setLayoutParams(flagParams);
                textView.setBackgroundColor(Color.argb(255, 234, 234, 234));
                textView.setGravity(Gravity.CENTER);
                textView.setText("Ad");
                textView.setTextSize(10f);
                textView.setTextColor(Color.argb(255, 45, 174, 201));
                nativeAdView.setAdvertiserView(textView);
            } else {
                nativeAdView.setAdvertiserView(adFlag);
            }
            nativeAdView.setNativeAd(this.nativeAd);
            // If the NativeAdView reports an AdChoices view, that view is raised above its
            // siblings.
            View adChoicesView = nativeAdView.getAdChoicesView();
            if (adChoicesView != null) {
                adChoicesView.bringToFront();
            }

            // Only the first child of p moves into the NativeAdView, which takes its place at
            // match-parent width and wrap-content height. Any other children stay directly in p,
            // and if p has no children nothing is wrapped.
            if (p.getChildCount() > 0) {
                View childView = p.getChildAt(0);
                p.removeView(childView);
                nativeAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                nativeAdView.addView(childView);
                p.addView(nativeAdView);
            }

            // The label is detached from any parent before it is added to p, then brought to front
            // so it draws above the wrapped content.
            if (textView != null) {
                if (textView.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) textView.getParent();
                    parent.removeView(textView);
                }
                p.addView(textView);
                textView.bringToFront();
            }
            return true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }
}
