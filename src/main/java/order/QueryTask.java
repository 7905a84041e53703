package order;

import app.ads3.GooglePayManager;
import app.result.ResultCallback;
import paysdk.PaySdk;

/** A product details query and the listener told its outcome. */
public final class QueryTask {
    public final ProductQuery query;
    public final ResultCallback listener;

    QueryTask(Builder builder) {
        this.query = builder.query;
        this.listener = builder.listener;
    }

    /** Runs the query on the pay client at once when connected, else queues it until the connection is up. */
    public void start() {
        GooglePayManager client = PaySdk.instance.payClient;
        if (client == null) {
            listener.onResult(false, new java.util.ArrayList<>());
            return;
        }
        GooglePayManager.GooglePayStateManager stateManager = client.stateManager;
        stateManager.connectWithRetry("addQueryTask");
        if (stateManager.connected) {
            stateManager.queryDetails(this);
        } else if (!stateManager.pendingTasks.contains(this)) {
            stateManager.pendingTasks.add(this);
        }
    }

    public static final class Builder {
        public ProductQuery query;
        public ResultCallback listener;

        public QueryTask build() {
            return new QueryTask(this);
        }
    }
}
