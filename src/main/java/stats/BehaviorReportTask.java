/*
 * Runnable that builds one behavior event as a JSON object and hands it to
 * EventReporter.onReportResult, which stores it and may start an upload. The object carries an
 * event name, the behavior id, a timestamp and a fresh random nonce, plus any extra fields. If
 * building the object throws, the trace is printed and the event is dropped.
 */
package stats;

import android.content.Context;
import android.text.TextUtils;

import app.time.AgentCore;
import app.time.EventListener;
import app.time.TimeUtils;

import com.google.gson.JsonObject;

/**
 * Built-in behavior event report.
 */
public final class BehaviorReportTask implements Runnable {
    public final EventReporter owner;
    public final boolean core;
    public final String behaviorId;
    public final JsonObject extras;
    public final Context context;
    public final int threshold;

    public BehaviorReportTask(EventReporter owner, String behaviorId, Context context) {
        this.owner = owner;
        this.core = false;
        this.behaviorId = behaviorId;
        this.extras = null;
        this.context = context;
        // Passed to onReportResult as the threshold, so an upload is considered once the store
        // holds at least 5 events.
        this.threshold = 5;
    }

    @Override
    public void run() {
        EventReporter owner1 = owner;
        boolean core1 = core;
        int threshold1 = threshold;
        Context context1 = context;
        owner1.getClass();
        JsonObject finalJson = null;
        String eventName = core1 ? "coreBehavior" : "clientBehavior";
        EventListener eventListener = AgentCore.instance.eventListener;
        String behaviorId1 = behaviorId;
        try {
            finalJson = new JsonObject();
            finalJson.addProperty("event", eventName);
            finalJson.addProperty("behavior_id", behaviorId1);
            finalJson.addProperty("timestamp", TimeUtils.currentTimeMillis());
            finalJson.addProperty("nonce_id", java.util.UUID.randomUUID().toString());
            JsonObject extras1 = extras;
            if (extras1 != null) {
                // Extra keys are copied after the fixed fields, so an extra named "timestamp"
                // replaces the generated one; empty keys and null values are skipped.
                for (Object keyObject : extras1.keySet()) {
                    String key = (String) keyObject;
                    if (!TextUtils.isEmpty(key)) {
                        com.google.gson.JsonElement element = extras1.get(key);
                        if (element != null) {
                            finalJson.add(key, element);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            finalJson = null;
        }
        if (finalJson != null) {
            // No BaseEvent is given, so no result callback runs after the insert.
            owner1.onReportResult(context1, finalJson, threshold1, null);
        }
    }
}
