/*
 * Carries a JSON payload, set after construction, together with the fixed queue the event is
 * delivered to.
 */
package event.dispatch;

import event.queue.EventQueue;
import event.queue.QueuedTask;

import org.json.JSONObject;

public final class JsonEventData implements QueuedTask.EventDataCallback {
    public JSONObject json;
    public final EventQueue target;

    public JsonEventData(EventQueue eventQueue) {
        this.target = eventQueue;
    }
}
