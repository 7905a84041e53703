/*
 * Glide listener for the story details cover image. Once the drawable is ready, it launches a
 * coroutine in the activity's lifecycle scope that applies a blurred cover through the binding. A
 * failed load does nothing extra.
 */
package com.health.luna.business.sleep.aids;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.health.luna.databinding.ActivityStoryDetailsBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CoverImageLoadListener implements RequestListener<Drawable> {
    public final StoryDetailsActivity activity;
    public final ActivityStoryDetailsBinding binding;

    public CoverImageLoadListener(StoryDetailsActivity activity, ActivityStoryDetailsBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves the failure to Glide's normal handling, so the target's own error
        // handling still runs.
        return false;
    }

    @Override
    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target,
                                   @NonNull DataSource dataSource, boolean isFirstResource) {
        // The lifecycle scope ties the coroutine to the activity, so the blur work is cancelled if
        // the activity is destroyed first.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> CoverBlurKt.applyBlurredCover(binding, continuation));
        // Returning false lets Glide still hand the drawable to the target, so the blur runs
        // alongside it rather than replacing it.
        return false;
    }
}
