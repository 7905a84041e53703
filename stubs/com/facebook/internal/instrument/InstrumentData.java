// Stand-in for the Facebook SDK's crash instrument report: the report goes to the log, nothing is sent.
package com.facebook.internal.instrument;

import android.util.Log;

public final class InstrumentData {
    private final Throwable throwable;
    private final Type type;

    public InstrumentData(Throwable throwable, Type type) {
        this.throwable = throwable;
        this.type = type;
    }

    /** Saves the report (shortened name as the app calls it). */
    public void c() {
        Log.w("InstrumentData", "report " + type, throwable);
    }

    public enum Type {
        FensaTix
    }
}
