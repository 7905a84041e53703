// Stand-in for Play Billing's internal precondition check (shortened name as the app calls it).
package com.google.android.gms.internal.play_billing;

public final class zzaa {
    private zzaa() {
    }

    /** The reference, or a NullPointerException with the message when it is null. */
    public static <T> T zzc(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
