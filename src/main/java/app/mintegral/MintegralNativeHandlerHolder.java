/*
 * Holds one Mintegral native handler, either the plain kind or the bid kind. Each constructor sets
 * only its own field and leaves the other null, so a null check tells which kind was stored.
 */
package app.mintegral;

import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;

public final class MintegralNativeHandlerHolder {
    public MBBidNativeHandler bidNativeHandler;
    public MBNativeHandler nativeHandler;

    public MintegralNativeHandlerHolder(MBNativeHandler nativeHandler) {
        this.nativeHandler = nativeHandler;
    }

    public MintegralNativeHandlerHolder(MBBidNativeHandler bidNativeHandler) {
        this.bidNativeHandler = bidNativeHandler;
    }
}
