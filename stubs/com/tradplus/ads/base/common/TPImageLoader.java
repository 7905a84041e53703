// Stand-in for TradPlus's TPImageLoader: loads an ad image URL into a view (through Glide).
package com.tradplus.ads.base.common;

import android.widget.ImageView;
import com.bumptech.glide.Glide;

public class TPImageLoader {
    private static final TPImageLoader INSTANCE = new TPImageLoader();

    public static TPImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
