/*
 * A lazily created singleton over one private preferences file for the ad SDK, holding long values
 * and Gson-serialised objects.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.health.luna.CustomApp;

/** The ad SDK's own key-value store (one preferences file). */
public final class PreferenceStore {

    private static volatile PreferenceStore instance;
    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        // The application context is used, so the store holds no activity.
        preferences = context.getApplicationContext().getSharedPreferences("opt_ad_sdk", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) instance = new PreferenceStore(context);
    }

    public static PreferenceStore getInstance() {
        // Without an earlier init, this falls back to the app's context wrapper; init is
        // synchronized, so racing first calls still make one store.
        if (instance == null) init(CustomApp.getContextWrapper());
        return instance;
    }

    /**
     * The arguments come default first, then key, the reverse of SharedPreferences.getLong.
     */
    public long getLong(long defaultValue, String key) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(long value, String key) {
        preferences.edit().putLong(key, value).apply();
    }

    /** Keeps an object as JSON under the key. */
    public static void save(Object value, String key) {
        getInstance().preferences.edit().putString(key, new Gson().toJson(value)).apply();
    }
}
