// Stand-in for Vungle 6's session tracker (n1_2 in the shrunk build): b() is the instance, d() records an event.
package com.vungle.warren;

import com.vungle.warren.model.SessionData;
import java.util.ArrayList;
import java.util.List;

public class n1_2 {
    private static final n1_2 INSTANCE = new n1_2();
    private final List<SessionData> events = new ArrayList<>();

    public static n1_2 b() {
        return INSTANCE;
    }

    public synchronized void d(SessionData data) {
        events.add(data);
    }
}
