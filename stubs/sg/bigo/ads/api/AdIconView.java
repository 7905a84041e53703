// Stand-in for Bigo Ads' AdIconView.
package sg.bigo.ads.api;

import android.content.Context;
import android.widget.FrameLayout;

public class AdIconView extends FrameLayout {
    public AdIconView(Context context) {
        super(context);
    }
}
