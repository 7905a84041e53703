/*
 * Static holder for a set of product id strings and a Handler bound to the main looper, both
 * created once when the class loads.
 */
package app.pay.types;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

public final class MainHandlerHolder {

    @NotNull
    public static final HashSet<String> productIds;

    /**
     * Posts work onto the main thread whatever thread the caller is on.
     */
    @NotNull
    public static final Handler mainHandler;

    static {
        HashSet<String> set = new HashSet<String>();

        productIds = set;
        Handler handler =
                new Handler(
                        Looper.getMainLooper()
                );
        mainHandler = handler;
    }
}
