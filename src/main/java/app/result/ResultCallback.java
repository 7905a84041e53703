package app.result;

import java.util.ArrayList;

/** Told whether a product details query found products, with the details it got. */
public interface ResultCallback {
    void onResult(boolean success, ArrayList<?> list);
}
