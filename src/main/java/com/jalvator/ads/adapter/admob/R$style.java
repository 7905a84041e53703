/*
 * Holds the integer resource ids for two styles used in this package.
 */
package com.jalvator.ads.adapter.admob;

public final class R$style {
    public static final int TransparentTheme = 2132018039;
    public static final int notAnimation = 2132018483;
}
