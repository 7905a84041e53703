// Stand-in for TopOn's IATThirdPartyMaterial, the assets of a native ad.
package com.anythink.core.api;

import android.graphics.Bitmap;
import android.view.View;

public interface IATThirdPartyMaterial {
    String getTitle();

    String getDescriptionText();

    String getCallToActionText();

    View getAdIconView();

    String getIconImageUrl();

    View getAdMediaView(Object... params);

    String getMainImageUrl();

    String getAdChoiceIconUrl();

    Bitmap getAdLogo();

    int getVideoWidth();

    int getVideoHeight();

    int getMainImageWidth();

    int getMainImageHeight();
}
