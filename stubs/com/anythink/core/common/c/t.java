// Stand-in for TopOn's SDK context holder (t in the shrunk build): b() is the instance, g() the application context.
package com.anythink.core.common.c;

import android.content.Context;
import standin.AdScreens;

public class t {
    private static final t INSTANCE = new t();

    public static t b() {
        return INSTANCE;
    }

    public Context g() {
        Context context = AdScreens.context();
        return context == null ? null : context.getApplicationContext();
    }
}
