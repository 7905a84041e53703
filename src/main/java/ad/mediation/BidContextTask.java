/*
 * Runnable that defers the loader's serial load, so LocalBidHandler can hand it to TaskExecutor
 * instead of running it on the main thread.
 */
package ad.mediation;

import android.content.Context;

public final class BidContextTask implements Runnable {
    public final WaterfallAdLoader loader;
    public final Context context;

    public BidContextTask(WaterfallAdLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void run() {
        loader.loadSerial(context);
    }
}
