/*
 * Lazily creates one shared MMKV store with ID app_common, using double-checked locking on a
 * volatile field, and reads strings from it.
 */
package app.storage;

import com.tencent.mmkv.MMKV;

public final class AppCache {

    public static volatile MMKV instance;
    public static volatile boolean ready;

    public static MMKV getCache() {
        if (instance == null) {
            synchronized (AppCache.class) {
                if (instance == null) {
                    instance = MMKV.mmkvWithID("app_common");
                }
            }
        }
        return instance;
    }

    public static String getString(String key) {
        return getCache().decodeString(key);
    }

}
