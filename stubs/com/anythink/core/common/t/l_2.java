// Stand-in for TopOn's resource helper (l_2 in the shrunk build): a = a resource id by name, b = dp to px.
package com.anythink.core.common.t;

import android.content.Context;

public class l_2 {
    public static int a(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int b(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
