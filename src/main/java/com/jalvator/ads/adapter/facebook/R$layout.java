/*
 * Holds the integer resource id for the view_native_banner layout.
 */
package com.jalvator.ads.adapter.facebook;

public final class R$layout {
    public static final int view_native_banner = 2131559432;
}
