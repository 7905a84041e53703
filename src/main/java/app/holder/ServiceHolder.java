/*
 * Holds two static instances, built once when the class initializes and shared by every caller
 * that reads these fields.
 */
package app.holder;

import org.jetbrains.annotations.NotNull;

public final class ServiceHolder {

    @NotNull
    public static final com.google.android.exoplayer2.text.a_2 subtitleDecoder = new com.google.android.exoplayer2.text.a_2(11);
    @NotNull
    public static final com.mbridge.msdk.dycreator.baseview.a_2 dynamicViewCreator = new com.mbridge.msdk.dycreator.baseview.a_2();
}
