/*
 * Runnable that, when AdConfigManager reports the app as muted, mutes MobileAds and sets its
 * volume to 0; any exception is only printed.
 */
package com.jalvator.ads.adapter.a4g;

import com.google.android.gms.ads.MobileAds;

import config.AdConfigManager;

public final class AppMuteTask implements Runnable {
    @Override
    public final void run() {
        try {
            if (AdConfigManager.getInstance().isMuted()) {
                MobileAds.setAppMuted(true);
                MobileAds.setAppVolume(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
