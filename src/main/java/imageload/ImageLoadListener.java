package imageload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener that only wants to hear whether the image failed or what it loaded;
 * Glide still puts the image into its target either way.
 */
public interface ImageLoadListener<T> extends RequestListener<T> {

    void onLoadFailed(@Nullable GlideException e);

    void onResourceReady(T resource);

    @Override
    default boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model,
            @NonNull Target<T> target, boolean isFirstResource) {
        onLoadFailed(e);
        return false;
    }

    @Override
    default boolean onResourceReady(@NonNull T resource, @NonNull Object model, Target<T> target,
            @NonNull DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource);
        return false;
    }
}
