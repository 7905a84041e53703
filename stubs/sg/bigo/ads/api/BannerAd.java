// Stand-in for Bigo Ads' BannerAd: its view is a plain "Ad" label; the impression comes when it is attached.
package sg.bigo.ads.api;

import android.view.View;
import android.widget.TextView;
import standin.AdScreens;

public class BannerAd extends BaseAd {
    private View view;

    public View adView() {
        if (view == null && AdScreens.context() != null) {
            TextView label = AdScreens.label(AdScreens.context());
            label.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    impression();
                    v.removeOnAttachStateChangeListener(this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view = label;
        }
        return view;
    }
}
