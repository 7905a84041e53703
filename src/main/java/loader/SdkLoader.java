package loader;

import android.content.Context;

/**
 * Loads the heart-rate native library (libxinjing) once per process.
 */
public class SdkLoader {

    private static boolean loaded;

    public synchronized void load(Context context) {
        if (!loaded) {
            System.loadLibrary("xinjing");
            loaded = true;
        }
    }
}
