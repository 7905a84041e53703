// Stand-in for TopOn's app settings (core.d.b_2 in the shrunk build), got through a(context).
package com.anythink.core.d;

import android.content.Context;

public class b_2 {
    private static b_2 instance;
    private final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    public static synchronized b_2 a(Context context) {
        if (instance == null) instance = new b_2(context);
        return instance;
    }
}
