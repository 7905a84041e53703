package init;

import androidx.annotation.NonNull;

/**
 * Result of one ad platform's initialization, reported with the platform's id.
 */
public interface PlatformInitCallback {

    void onInitSuccess(int platformId);

    void onInitFailure(int platformId, @NonNull InitError error);
}
