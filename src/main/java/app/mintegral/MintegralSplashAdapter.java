/*
 * Loads and shows Mintegral splash ads through the app's InterstitialAdapter contract. Both load
 * paths pick the unit id and require the platform under id 14 to be a MintegralAdPlatform. They
 * reject an id that this platform still lists as loaded, then record bidToken and post a b_2
 * runnable to the main thread with this adapter, the id, 14 and that token. showAd finds or builds
 * a container in the current activity, optionally attaches a logo, and shows through splashHandler
 * using the plain or bid call chosen by bidToken. The load and show listeners read container and
 * call clearLoadedAdId, so this state is shared with them.
 */
package app.mintegral;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.room.b_2;

import com.mbridge.msdk.out.MBSplashHandler;
import com.jalvator.ads.adapter.mintegral.MintegralAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.InterstitialAdapter;
import app.bidding.BidResult;
import app.debug.AdPlatformSettings;
import app.thread.MainThread;
import manager.AdActualManager;
import com.health.luna.CustomApp;

import java.util.Map;

/**
 * Mintegral 开屏 Adapter
 */
public final class MintegralSplashAdapter extends InterstitialAdapter<MBSplashHandler> {
    /**
     * Child index that showAd uses when it takes the first child of the activity's content view.
     */
    public static final int defaultIndex = 0;

    public String adId = "";
    /**
     * Set by showAd; the show listener hides it when the splash is dismissed or when its zoom-out
     * play ends.
     */
    public ViewGroup container;
    public MBSplashHandler splashHandler;

    /**
     * Empty for plain loads and set to the bid payload for bid loads; showAd uses it to choose
     * between the plain and bid readiness and show calls.
     */
    public String bidToken;

    public MintegralSplashAdapter(AdStatusListener listener) {
        super(listener);
    }

    @Override
    public void loadAd(int slotType, String network, Map<String, Object> map) {
        if (AdPlatformSettings.isTestMode(priority)) {
            adId = "1542060";
        } else {
            adId = network;
        }
        AdLog.d("third", "[Mtg] [开屏] 开始加载，adId：" + adId);
        AdPlatform adPlatform = AdActualManager.getInstance().getPlatform(14);
        if (!(adPlatform instanceof MintegralAdPlatform)) {
            String err = "adPlatform error adId : " + adId;
            reportErrorDetail(-2006, 0, "load appopen exception, "
                    + "platformId = " + 14 + "error : "
                    + err);
            return;
        }
        MintegralAdPlatform mtgAdPlatform = (MintegralAdPlatform) adPlatform;
        // An id that is still listed is rejected with -2009, so the same splash unit is not loaded
        // twice before it is shown or cleared.
        if (mtgAdPlatform.hasLoadedAdId(adId)) {
            AdLog.d("c", " ad has loaded adId : " + adId);
            String err = "ad has loaded adId : " + adId;
            reportErrorDetail(-2009, 0, "load appopen exception, "
                    + "platformId = " + 14 + "error : "
                    + err);
            return;
        }

        // The returned context is not used.
        CustomApp.getContextWrapper();
        bidToken = "";
        // The id is copied to a local before posting, so the runnable receives the value current
        // at this point.
        final String tempId = adId;
        MainThread.getInstance().runOnMainThread(new b_2(this, tempId, 14, bidToken));
    }


    @Override
    public void loadBidAd(int slotType, final BidResult bidResult, String network) {
        if (AdPlatformSettings.isTestMode(priority)) {
            adId = "1566319";
        } else {
            adId = network;
        }
        AdLog.d("third", "[Mtg] [开屏] 开始加载，adId：" + adId);
        AdPlatform adPlatform = AdActualManager.getInstance().getPlatform(14);
        if (!(adPlatform instanceof MintegralAdPlatform)) {
            String err = "adPlatform error adId : " + adId;
            reportErrorDetail(-2006, 0, "load appopen exception, "
                    + "platformId = " + 14 + "error : "
                    + err);
            return;
        }
        MintegralAdPlatform mtgAdPlatform = (MintegralAdPlatform) adPlatform;
        if (mtgAdPlatform.hasLoadedAdId(adId)) {
            AdLog.d("c", " ad has loaded adId : " + adId);
            String err = "ad has loaded adId : " + adId;
            reportErrorDetail(-2009, 0, "load appopen exception, "
                    + "platformId = " + 14 + "error : "
                    + err);
            return;
        }

        CustomApp.getContextWrapper();
        // showAd treats a null payload like an empty one and then uses the non-bid calls.
        bidToken = bidResult.payload;
        final String tempId = adId;
        MainThread.getInstance().runOnMainThread(new b_2(this, tempId, 14, bidToken));
    }

    @Override
    public boolean showAd(@Nullable Activity currentActivity) {
        // Clearing the id first frees it even when showAd returns false.
        clearLoadedAdId();
        AdLog.d("third", new StringBuilder("[Mtg] [开屏] 开始调用show，adId：").append(adId).toString());

        if (currentActivity == null) {
            return false;
        }

        AdLog.d("third", "[Mtg] [开屏] 开始show，adId：" + adId);

        Intent intent = currentActivity.getIntent();
        // A fresh Intent stands in when the activity has none, so the extra lookups below return
        // null or their defaults instead of failing.
        if (intent == null) {
            intent = new Intent();
        }
        String splashContainerId = intent.getStringExtra("mintegral_intent_key_splash_ad_container");
        // Without a named container, the splash goes into a new full-size FrameLayout added to the
        // first child of the content view; if the content view has no children, false is returned.
        if (TextUtils.isEmpty(splashContainerId)) {
            View view = currentActivity.findViewById(android.R.id.content);
            if (view == null)
                return false;

            ViewGroup content = (ViewGroup) view;
            if (content.getChildCount() > 0) {
                // The first child must be a ViewGroup for this cast and the addView below to work.
                ViewGroup firstChild = (ViewGroup) content.getChildAt(defaultIndex);
                if (firstChild == null) {
                    return false;
                } else {
                    container = new FrameLayout(firstChild.getContext());
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    firstChild.addView(container, params);
                }
            } else {
                return false;
            }
        } else {
            // The extra holds the name of an id resource, looked up in the activity's package;
            // getIdentifier returns 0 when no such id exists, and the show then ends with false.
            int resourceId = currentActivity.getResources().getIdentifier(splashContainerId, "id", currentActivity.getPackageName());
            if (resourceId <= 0) {
                return false;
            }
            container = (ViewGroup) currentActivity.findViewById(resourceId);
            if (container == null) {
                return false;
            }
        }
        container.setVisibility(View.VISIBLE);

        // 开屏内容的logo信息
        String splashLogoText = intent.getStringExtra("mintegral_intent_key_splash_logo_txt");

        // The logo size falls back to 100 by 100 when the width and height extras are missing.
        if (!TextUtils.isEmpty(splashLogoText)) {
            TextView logo = new TextView(currentActivity);
            logo.setText(splashLogoText);
            logo.setTextColor(Color.GREEN);
            logo.setVisibility(View.VISIBLE);
            int width = intent.getIntExtra("mintegral_intent_key_splash_logo_width", 100);
            int height = intent.getIntExtra("mintegral_intent_key_splash_logo_height", 100);
            splashHandler.setLogoView(logo, width, height);
        }

        // Only a ready handler is shown; if it is not ready, false is returned after the container
        // has already been prepared.
        if (TextUtils.isEmpty(bidToken)) {
            if (splashHandler.isReady()) {
                splashHandler.show(container);
                return true;
            }
        } else {
            if (splashHandler.isReady(bidToken)) {
                splashHandler.show(container, bidToken);
                return true;
            }
        }
        return false;
    }

    @Override
    public void release() {
        // Removes the id from the loaded list before destroying the handler, so a later load for
        // the same unit is not rejected.
        clearLoadedAdId();
        if (splashHandler != null) {
            splashHandler.onDestroy();
            splashHandler = null;
        }
    }

    public void clearLoadedAdId() {
        AdPlatform adPlatform = AdActualManager.getInstance().getPlatform(14);
        if (adPlatform instanceof MintegralAdPlatform) {
            ((MintegralAdPlatform) adPlatform).removeLoadedAdId(adId);
        }
    }
}
