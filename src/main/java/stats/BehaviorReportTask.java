package stats;

import android.content.Context;
import android.text.TextUtils;

import app.time.AgentCore;
import app.time.EventListener;
import app.time.TimeUtils;

import com.google.gson.j_2;

/**
 * Built-in behavior event report.
 */
public final class BehaviorReportTask implements Runnable {
    public final EventReporter owner;
    public final boolean core;
    public final String behaviorId;
    public final j_2 extras;
    public final Context context;
    /**
     * Stored-event count at which onReportResult triggers an upload; this constructor fixes it at
     * 5.
     */
    public final int threshold;

    public BehaviorReportTask(EventReporter owner, String behaviorId, Context context) {
        this.owner = owner;
        this.core = false;
        this.behaviorId = behaviorId;
        this.extras = null;
        this.context = context;
        this.threshold = 5;
    }

    @Override
    public void run() {
        EventReporter owner1 = owner;
        boolean core1 = core;
        int threshold1 = threshold;
        Context context1 = context;
        owner1.getClass();
        j_2 finalJson = null;
        // core is always false here, so events are named clientBehavior.
        String eventName = core1 ? "coreBehavior" : "clientBehavior";
        EventListener eventListener = AgentCore.instance.eventListener;
        String behaviorId1 = behaviorId;
        try {
            finalJson = new j_2();
            finalJson.m("event", eventName);
            finalJson.m("behavior_id", behaviorId1);
            finalJson.l("timestamp", TimeUtils.currentTimeMillis());
            finalJson.m("nonce_id", com.vungle.warren.utility.e.I());
            j_2 extras1 = extras;
            if (extras1 != null) {
                // Extras with empty keys or null values are skipped; the rest are added after the
                // fixed fields.
                for (Object keyObject : extras1.n.keySet()) {
                    String key = (String) keyObject;
                    if (!TextUtils.isEmpty(key)) {
                        com.google.gson.h_2 element = extras1.o(key);
                        if (element != null) {
                            finalJson.j(element, key);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Any failure while building drops the whole event, so no partial event is stored.
            t.printStackTrace();
            finalJson = null;
        }
        if (finalJson != null) {
            owner1.onReportResult(context1, finalJson, threshold1, null);
        }
    }
}
