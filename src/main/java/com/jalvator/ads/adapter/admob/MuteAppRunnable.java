/*
 * Run once from AdMobAdPlatform's init. It reads the mute flag from AdConfigManager, sets
 * MobileAds muted with volume 0.0 when the flag is true, and prints any exception instead of
 * throwing it.
 */
package com.jalvator.ads.adapter.admob;

import com.google.android.gms.ads.MobileAds;

import config.AdConfigManager;

/**
 * Mutes ad sound when the ad config asks for it.
 */
public final class MuteAppRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            boolean muted = AdConfigManager.getInstance().isMuted();
            // When the flag is false nothing is changed, so an earlier mute stays in effect.
            if (muted) {
                MobileAds.setAppMuted(true);
                MobileAds.setAppVolume(0.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
