/*
 * Callback for a failed operation; the exception passed may be null.
 */
package app.transport;

import androidx.annotation.Nullable;

public interface FailureCallback {
    void onFailure(@Nullable Exception exc);
}
