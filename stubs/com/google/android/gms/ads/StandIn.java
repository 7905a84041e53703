// Stand-in switches for the Google Mobile Ads stand-ins (not an SDK class): no-fill and the price a test may set.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public final class StandIn {
    /** A test sets this to make every load fail with no fill. */
    public static boolean noFill;
    /** What one impression earns, in micros of USD. */
    public static long valueMicros = 1000;

    private StandIn() {}

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static LoadAdError noFillError() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    public static AdValue paid() {
        return new AdValue(3, "USD", valueMicros);
    }

    public static TextView label(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        return view;
    }

    /** Shows a full-screen ad as a dialog: shown, impression and paid at once, dismissed when it closes. */
    public static void show(Activity activity, FullScreenContentCallback callback, OnPaidEventListener paid, Runnable onShown) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(label(activity));
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (paid != null) paid.onPaidEvent(paid());
        if (onShown != null) onShown.run();
    }

    public static void showFor(Activity activity, FullScreenContentCallback callback, OnPaidEventListener paid, Runnable onShown) {
        if (activity == null) {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(1, "No activity.", "com.google.android.gms.ads"));
            return;
        }
        show(activity, callback, paid, onShown);
    }
}
