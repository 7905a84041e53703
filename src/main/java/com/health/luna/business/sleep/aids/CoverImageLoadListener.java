package com.health.luna.business.sleep.aids;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.load.engine.GlideException;
import com.health.luna.databinding.ActivityStoryDetailsBinding;

import imageload.ImageLoadListener;
import kotlinx.coroutines.BuildersKt;

public final class CoverImageLoadListener implements ImageLoadListener<Drawable> {
    public final StoryDetailsActivity activity;
    public final ActivityStoryDetailsBinding binding;

    public CoverImageLoadListener(StoryDetailsActivity activity, ActivityStoryDetailsBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onLoadFailed(GlideException e) {
    }

    @Override
    public void onResourceReady(Drawable resource) {
        // The follow-up runs in the activity's lifecycle scope. Only the binding is handed on, not
        // the loaded drawable.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
        BuildersKt.b(scope, null, new StoryDetailsActivity$initCoverView$1$onResourceReady$1(binding, null), 3);
    }
}
