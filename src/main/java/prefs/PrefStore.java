package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.health.luna.CustomApp;

/** The pay SDK's preferences: the saved state of each purchase under the key of its pay type and product. */
public final class PrefStore {
    public static final PrefStore instance = new PrefStore();

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    private PrefStore() {
    }

    /** Opens the preferences and their editor once. */
    public synchronized void ensureEditor() {
        if (preferences == null) {
            preferences = CustomApp.getContextWrapper().getSharedPreferences("pay_sdk", Context.MODE_PRIVATE);
            editor = preferences.edit();
        }
    }
}
