/*
 * Contract for walking a view tree and describing a view's on-screen bounds as JSON.
 */
package exposure;

import android.view.View;

import org.json.JSONObject;

public interface ExposureCollector {
    interface ExposureCallback {
    }

    void traverse(View view, JSONObject parent, ExposureCollector.ExposureCallback callback, boolean zOrder);

    JSONObject viewInfo(View view);
}
