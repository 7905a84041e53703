/*
 * Inflates a native ad template into this layout and looks up its fixed slot ids once, so an ad
 * network adapter can fill text through the setters and wire the other slots through the getters.
 * The setters do nothing for a slot the template lacks, so one adapter works with templates that
 * leave slots out.
 */
package adview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.appsky.calendar.periodtracker.R;
import com.jalvator.ads.optActualAd.nativeadrender.AdChoicesView;
import com.jalvator.ads.optAdApi.nativeview.AdIconView;
import com.jalvator.ads.optAdApi.nativeview.MediaView;

/**
 * A native ad's view: the template layout inflated into it, and the template's slots (ids ad_title,
 * ad_desc, ad_icon (an AdIconView), ad_media (a MediaView), ad_call_to_action, ad_choices (an
 * AdChoicesView), ad_flag) that a network fills. A slot the template lacks is null.
 */
public class AdShowParams extends RelativeLayout {

    /**
     * Set once in the constructor; views swapped into the template later are not picked up here.
     */
    @Nullable private final TextView titleView;
    @Nullable private final TextView descView;
    @Nullable private final TextView callToActionView;
    @Nullable private final TextView adFlagView;
    @Nullable private final AdIconView adIconView;
    @Nullable private final MediaView mediaView;
    @Nullable private final AdChoicesView adChoicesView;

    public AdShowParams(Context context, @LayoutRes int layoutResId) {
        super(context);
        // With attachToRoot true the template becomes this layout's child (its root is child 0).
        // This must come before the lookups, since findViewById searches only this view's subtree.
        LayoutInflater.from(context).inflate(layoutResId, this, true);
        // Each lookup yields null when the template has no view with that id; a view of another
        // type under the id makes the assignment throw a ClassCastException.
        titleView = findViewById(R.id.ad_title);
        descView = findViewById(R.id.ad_desc);
        callToActionView = findViewById(R.id.ad_call_to_action);
        adFlagView = findViewById(R.id.ad_flag);
        adIconView = findViewById(R.id.ad_icon);
        mediaView = findViewById(R.id.ad_media);
        adChoicesView = findViewById(R.id.ad_choices);
    }

    @Nullable
    public TextView getTitleView() {
        return titleView;
    }

    @Nullable
    public TextView getDescView() {
        return descView;
    }

    @Nullable
    public TextView getCallToActionView() {
        return callToActionView;
    }

    @Nullable
    public TextView getAdFlagView() {
        return adFlagView;
    }

    @Nullable
    public AdIconView getAdIconView() {
        return adIconView;
    }

    @Nullable
    public MediaView getMediaView() {
        return mediaView;
    }

    @Nullable
    public AdChoicesView getAdChoicesView() {
        return adChoicesView;
    }

    /**
     * The null check lets a template without a title slot simply drop the text.
     */
    public void setTitle(CharSequence title) {
        if (titleView != null) titleView.setText(title);
    }

    public void setDesc(CharSequence desc) {
        if (descView != null) descView.setText(desc);
    }

    /**
     * Like the other setters, a missing slot turns this into a no-op.
     */
    public void setcallToActionViewText(CharSequence text) {
        if (callToActionView != null) callToActionView.setText(text);
    }
}
