// Stand-in for TopOn's express-ad size helper (v_2 in the shrunk build): b = dp to px.
package com.anythink.expressad.foundation.h;

import android.content.Context;

public class v_2 {
    public static int b(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
