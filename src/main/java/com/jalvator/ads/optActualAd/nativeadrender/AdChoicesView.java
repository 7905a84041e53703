package com.jalvator.ads.optActualAd.nativeadrender;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A native ad template's AdChoices slot: a container a network puts its view in. */
public class AdChoicesView extends RelativeLayout {

    public AdChoicesView(Context context) {
        super(context);
    }

    public AdChoicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
