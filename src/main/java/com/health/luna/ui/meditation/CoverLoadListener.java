/*
 * Glide listener for the meditation detail cover image. Once the drawable is ready, it launches a
 * coroutine in the activity's lifecycle scope that runs CoverReadyLoader against the screen's view
 * binding.
 */
package com.health.luna.ui.meditation;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.health.luna.databinding.ActivityMeditationDetailsBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CoverLoadListener implements RequestListener<Drawable> {
    public final MeditationDetailsActivity activity;

    public final ActivityMeditationDetailsBinding binding;

    @Override
    public final boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target,
                                         @NonNull DataSource dataSource, boolean isFirstResource) {
        // Launching in the lifecycle scope ties the loader to the activity, so the coroutine is
        // cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> new CoverReadyLoader(binding).load(continuation));
        // Returning false lets Glide still deliver the drawable to its target; the coroutine runs
        // alongside that.
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves the failure to Glide's normal handling, such as showing an error
        // placeholder.
        return false;
    }

    public CoverLoadListener(MeditationDetailsActivity meditationDetailsActivity, ActivityMeditationDetailsBinding binding) {
        this.activity = meditationDetailsActivity;
        this.binding = binding;
    }
}
