// Stand-in for TopOn's ATNativePrepareInfo: the views a native ad is laid out in.
package com.anythink.nativead.api;

import android.view.View;
import java.util.List;

public class ATNativePrepareInfo {
    private View titleView, descView, iconView, ctaView, mainImageView, adLogoView;
    private List<View> clickViewList;

    public void setTitleView(View view) {
        titleView = view;
    }

    public void setDescView(View view) {
        descView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setCtaView(View view) {
        ctaView = view;
    }

    public void setMainImageView(View view) {
        mainImageView = view;
    }

    public void setAdLogoView(View view) {
        adLogoView = view;
    }

    public void setClickViewList(List<View> views) {
        clickViewList = views;
    }
}
