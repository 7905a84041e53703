package com.health.luna.ui.meditation;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.load.engine.GlideException;
import com.health.luna.databinding.ActivityMeditationDetailsBinding;

import n0.e;

public final class CoverLoadListener implements e<Drawable> {
    public final MeditationDetailsActivity activity;

    public final ActivityMeditationDetailsBinding binding;

    @Override
    public final void b(Object obj) {
        // Runs in the activity's lifecycle scope, so the work is cancelled when the activity is
        // destroyed.
        kotlinx.coroutines.b_2.b(LifecycleOwnerKt.getLifecycleScope(activity), null, new MeditationDetailsActivity$initCoverView$1$onResourceReady$1(binding, null), 3);
    }

    /**
     * A load failure is ignored and the cover view is left as it is.
     */
    @Override
    public final void g(GlideException e) {
    }

    public CoverLoadListener(MeditationDetailsActivity meditationDetailsActivity, ActivityMeditationDetailsBinding binding) {
        this.activity = meditationDetailsActivity;
        this.binding = binding;
    }
}
