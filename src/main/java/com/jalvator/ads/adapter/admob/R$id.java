/*
 * Holds the integer resource id for btn_text in this package.
 */
package com.jalvator.ads.adapter.admob;

public final class R$id {
    public static final int btn_text = 2131362404;
}
