// Stand-in for a Mintegral report record (l_2 in the shrunk build), built by b_2(key).a().
package com.mbridge.msdk.foundation.same.report;

public class l_2 {
    private final String key;

    l_2(String key) {
        this.key = key;
    }

    public static class b_2 {
        private final String key;

        public b_2(String key) {
            this.key = key;
        }

        public l_2 a() {
            return new l_2(key);
        }
    }
}
