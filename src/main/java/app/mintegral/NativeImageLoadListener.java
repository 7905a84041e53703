/*
 * Acts as a Glide listener that, once the native ad's image has loaded, registers that ImageView
 * for the campaign with whichever native handler the holder carries.
 */
package app.mintegral;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mbridge.msdk.out.Campaign;

public final class NativeImageLoadListener implements RequestListener<Drawable> {
    public final MintegralNativeHandlerHolder holder;
    public final ImageView imageView;
    public final Campaign campaign;

    public NativeImageLoadListener(MintegralNativeHandlerHolder holder, ImageView imageView, Campaign campaign) {
        this.holder = holder;
        this.imageView = imageView;
        this.campaign = campaign;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false in both callbacks lets Glide carry on with its normal handling, so the
        // image is still set on success and the failure is handled as usual.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Registration waits for the image, so the view is only tied to the campaign once it shows
        // content; if the load fails, this registration never happens.
        if (holder.nativeHandler != null) {
            holder.nativeHandler.registerView(imageView, campaign);
        }

        if (holder.bidNativeHandler != null) {
            holder.bidNativeHandler.registerView(imageView, campaign);
        }
        return false;
    }
}
