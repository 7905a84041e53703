/*
 * Ad callback that starts the stored Intent from the given activity. onStart calls startActivity
 * without any checks.
 */
package com.health.luna.business.measure.heartrate.ui;

import android.content.Intent;

import ads.NoOpAdCallback;

import androidx.appcompat.app.AppCompatActivity;

public final class HeartRateStartAdapter extends NoOpAdCallback {
    public final AppCompatActivity activity;
    public final Intent intent;

    public HeartRateStartAdapter(AppCompatActivity appCompatActivity, Intent intent) {
        this.activity = appCompatActivity;
        this.intent = intent;
    }

    @Override
    public final void onStart() {
        this.activity.startActivity(this.intent);
    }

    @Override
    public final void setMuted(boolean isMuted) {
        // setMuted starts the Intent only when the activity is non-null and neither finishing nor
        // destroyed. Otherwise the call is dropped silently.
        if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.startActivity(this.intent);
        }
    }
}
