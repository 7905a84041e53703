/*
 * Renders a TradPlus native ad into the app's AdShowParams container. The container serves as the
 * layout view, and its first child ViewGroup is the root that is returned. Media, icon, text,
 * AdChoices and a fallback Ad badge are filled into the container's slots. The views are then
 * registered with TPNativeAdRender, through its setters and its click list.
 */
package app.tradplus;

import adview.AdShowParams;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvator.ads.optAdApi.nativeview.AdIconView;
import com.jalvator.ads.optAdApi.nativeview.MediaView;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.common.TPImageLoader;
import com.tradplus.ads.open.nativead.TPNativeAdRender;

public final class TradplusNativeRender extends TPNativeAdRender {

    public final AdShowParams container;

    public TradplusNativeRender(AdShowParams container) {
        this.container = container;
    }

    @Override
    public final ViewGroup createAdLayoutView() {
        // Returns the container itself, so renderAdView can expect to find its root as the
        // container's first child.
        return container;
    }

    @Override
    public final ViewGroup renderAdView(TPNativeAdView adView) {
        ViewGroup customAdView = null;
        // When the container has no ViewGroup as its first child, the method returns null before
        // building any view.
        if (container.getChildCount() > 0 && container.getChildAt(0) instanceof ViewGroup) {
            customAdView = (ViewGroup) container.getChildAt(0);
        }

        if (customAdView == null) {
            return null;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // wrapLayoutParams is shared by mainImage and mediaView: full width, height set by
        // content, centred in the parent.
        RelativeLayout.LayoutParams wrapLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wrapLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        ImageView mainImage = new ImageView(container.getContext());
        mainImage.setLayoutParams(wrapLayoutParams);
        MediaView mediaView = new MediaView(container.getContext());
        mediaView.setLayoutParams(wrapLayoutParams);

        // 加载大图 或则视频
        if (adView.getMediaView() != null) {
            mediaView.addView(adView.getMediaView());
        } else if (adView.getMainImage() != null) {
            mainImage.setImageDrawable(adView.getMainImage());
            mediaView.addView(mainImage);
        } else if (adView.getMainImageUrl() != null) {
            TPImageLoader.getInstance().loadImage(mainImage, adView.getMainImageUrl());
            mediaView.addView(mainImage);
        }
        container.getMediaView().addView(mediaView);

        // 加载icon
        ImageView mIconView = new ImageView(container.getContext());
        // The icon follows the same drawable-then-URL order; with neither, an empty ImageView is
        // added.
        if (adView.getIconImage() != null) {
            mIconView.setImageDrawable(adView.getIconImage());
        } else if (adView.getIconImageUrl() != null) {
            TPImageLoader.getInstance().loadImage(mIconView, adView.getIconImageUrl());
        }
        AdIconView iconView = new AdIconView(container.getContext());
        iconView.addView(mIconView);
        iconView.setLayoutParams(rparams);
        container.getAdIconView().addView(iconView);

        container.setTitle(adView.getTitle());
        container.setDesc(adView.getSubTitle());
        container.setcallToActionViewText(adView.getCallToAction());
        // 加载广告choice
        FrameLayout adChoiceContainer = new FrameLayout(container.getContext());
        AdIconView choiceIconView = new AdIconView(container.getContext());
        choiceIconView.addView(adChoiceContainer);
        choiceIconView.setLayoutParams(rparams);
        if (container.getAdChoicesView() != null) {
            container.getAdChoicesView().addView(choiceIconView);
        }

        // The badge is added only when the container has no flag view of its own. It is 50x35 px
        // at the top of the root, with 15 px side margins, a light grey background and blue text.
        if (container.getAdFlagView() == null) {
            // 添加ad标识
            TextView adBg = new TextView(container.getContext());
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(50, 35);
            adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            adParams.setMargins(15, 0, 15, 0);
            adBg.setLayoutParams(adParams);
            adBg.setBackgroundColor(Color.argb(255, 234, 234, 234));
            adBg.setGravity(Gravity.CENTER);
            adBg.setText("Ad");
            adBg.setTextSize(10);
            adBg.setTextColor(Color.argb(255, 45, 174, 201));
            adBg.bringToFront();
            customAdView.addView(adBg);
        }

        // 注册view
        getClickViews().add(mediaView);
        setImageView(mainImage, true);
        setIconView(mIconView, true);
        setTitleView((TextView) container.getTitleView(), true);
        setSubTitleView((TextView) container.getDescView(), true);
        setCallToActionView((TextView) container.getCallToActionView(), true);
        setAdChoicesContainer(adChoiceContainer, false);

        return customAdView;
    }
}
