package com.jalvator.ads.admanager.log;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Turns a throwable into its stack trace text for the ad log and the exception reports. */
public final class ThrowableLogHelper {
    private ThrowableLogHelper() {
    }

    public static String exception(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
