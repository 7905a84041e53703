/*
 * Queues one event on its target queue when run. The owner's event data is wrapped in a task,
 * linked back to that queue and appended, and processing is started only if the queue is idle.
 */
package event.dispatch;

import event.queue.EventQueue;
import event.queue.EventTask;

public final class DispatchTask implements Runnable {
    public final EventDispatcher owner;

    public DispatchTask(EventDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JsonEventData eventData = owner.eventData;
        EventTask eventTask = new EventTask(eventData);
        EventQueue eventQueue = eventData.target;
        eventTask.queue = eventQueue;
        eventQueue.tasks.add(eventTask);
        // Start processing if nothing is running yet
        if (eventQueue.current == null) {
            eventQueue.runNext();
        }
    }
}
