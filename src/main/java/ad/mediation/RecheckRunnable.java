package ad.mediation;

public final class RecheckRunnable implements Runnable {
    public final ShowCheckListener listener;

    public RecheckRunnable(ShowCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        StringBuilder builder = new StringBuilder("[");
        ShowCheckListener showCheckListener = this.listener;
        android.support.v4.media.a_2.x(builder, showCheckListener.adUnitId, "] 缓存被用，准备重新检查", "algorithm");
        // An internal check, so while another check runs it neither notifies nor queues a retry.
        showCheckListener.loader.checkCache(true);
    }
}
