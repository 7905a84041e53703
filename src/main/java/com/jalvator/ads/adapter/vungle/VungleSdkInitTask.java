/*
 * Fetches platform 12 from AdActualManager and starts its init with a null callback.
 */
package com.jalvator.ads.adapter.vungle;

import manager.AdActualManager;

final class VungleSdkInitTask implements Runnable {
    @Override
    public final void run() {
        AdActualManager.getInstance().getPlatform(12).init(null);
    }
}
