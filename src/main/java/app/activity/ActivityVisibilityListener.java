/*
 * Callback reporting whether a given activity has become visible or hidden.
 */
package app.activity;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface ActivityVisibilityListener {
    void onActivityVisibilityChanged(@NotNull Activity activity, boolean isVisible);
}
