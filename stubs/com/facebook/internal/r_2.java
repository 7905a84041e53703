// Stand-in for the Facebook SDK's internal Utility (shortened names as the app calls them).
package com.facebook.internal;

import com.facebook.FacebookException;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class r_2 {
    private r_2() {
    }

    /** The object's top-level values as strings. */
    public static Map<String, String> h(JSONObject json) {
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = json.optString(key);
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    /** The answer of a Graph "me" request: the user JSON, or the failure. */
    public interface a_2 {
        void a(JSONObject json);

        void b(FacebookException error);
    }
}
