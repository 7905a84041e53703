// Stand-in for Mintegral's MBBidNativeHandler: loads from a bid token like the plain handler.
package com.mbridge.msdk.out;

import android.content.Context;
import java.util.Map;

public class MBBidNativeHandler extends MBNativeHandler {
    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        super(properties, context);
    }

    public void bidLoad(String token) {
        load();
    }

    public void bidRelease() {
        release();
    }
}
