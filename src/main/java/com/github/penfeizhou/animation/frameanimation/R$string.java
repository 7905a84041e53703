/*
 * Holds one int resource id constant, app_name, for string lookup.
 */
package com.github.penfeizhou.animation.frameanimation;

public final class R$string {

    public static final int app_name = 2131953585;
}
