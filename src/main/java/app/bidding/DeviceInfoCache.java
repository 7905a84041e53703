/*
 * Process-wide device values, filled lazily by BidDispatcher while it holds INSTANCE's monitor.
 */
package app.bidding;

public final class DeviceInfoCache {
    public interface ResultCallback {
    }

    public static final DeviceInfoCache INSTANCE = new DeviceInfoCache();

    public String packageName;
    public String carrier;
    public String mccmnc;
    public int height;
    public int width;
}
