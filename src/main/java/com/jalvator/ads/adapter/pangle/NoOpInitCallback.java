/*
 * Implements PlatformInitCallback with empty methods, so the caller ignores both success and
 * failure of platform initialization.
 */
package com.jalvator.ads.adapter.pangle;

import androidx.annotation.NonNull;

import init.PlatformInitCallback;
import init.InitError;

public final class NoOpInitCallback implements PlatformInitCallback {

    @Override
    public final void onInitFailure(int adPlatformId, @NonNull InitError error) {
        // no op
    }

    @Override
    public final void onInitSuccess(int adPlatformId) {
        // no op
    }
}
