/*
 * Holds the integer resource id for the activity_amaze layout.
 */
package com.jalvator.ads.adapter.admob;

public final class R$layout {
    public static final int activity_amaze = 2131558450;
}
