// Stand-in for a TopOn express-ad bridge helper (h_2 in the shrunk build); the code calls only a(), which has nothing to do here.
package com.anythink.expressad.atsignalcommon.windvane;

public class h_2 {
    public static void a() {
    }
}
