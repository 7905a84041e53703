/*
 * Callbacks for the start, progress, completion and error of playing one audio URI.
 */
package app.audio;

import android.net.Uri;

public interface AudioPlayListener {
    void onComplete(Uri audioUri);

    void onError(Uri audioUri);

    void onProgress(Uri audioUri, int progress);

    void onStart(Uri audioUri);
}
