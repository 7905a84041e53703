/*
 * Holds integer resource ids for views named in this package, such as the native ad title, icon,
 * call-to-action and ad choices container.
 */
package com.jalvator.ads.adapter.facebook;

public final class R$id {
    public static final int ad_choices_container = 2131361875;
    public static final int native_ad_call_to_action = 2131363732;
    public static final int native_ad_social_context = 2131363734;
    public static final int native_ad_sponsored_label = 2131363735;
    public static final int native_ad_title = 2131363736;
    public static final int native_banner_ad_container = 2131363738;
    public static final int native_icon_view = 2131363741;
}
