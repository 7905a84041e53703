// Stand-in for Mintegral's video component error reporter (a_2 in the shrunk build): a(tag, message) logs the error for its tag.
package com.mbridge.msdk.video.bt.component;

import android.util.Log;

public class a_2 {
    public void a(Object tag, String message) {
        Log.w("MBridge", tag + ": " + message);
    }
}
