// Stand-in for Maticoo's DeviceUtil: keeps the device ids its lookups return and tells the init listener (a: app-set id, b: GAID).
package com.maticoo.sdk.utils.device;

public class DeviceUtil {
    private static String gaid;
    private static String asid;
    private static int asidStatus;

    public static void a(OnInitDeviceListener listener, String id, int status) {
        asid = id;
        asidStatus = status;
        if (listener != null) listener.onInitDevice();
    }

    public static void b(OnInitDeviceListener listener, String id) {
        gaid = id;
        if (listener != null) listener.onInitDevice();
    }

    public static String getGaid() {
        return gaid;
    }

    public static String getAsid() {
        return asid;
    }

    public static int getAsidStatus() {
        return asidStatus;
    }

    /** Told when a device id lookup has answered (the callers name no method; onInitDevice is this stand-in's). */
    public interface OnInitDeviceListener {
        void onInitDevice();
    }

    public interface OnGetASIDListener {
        void onGetASID(String asid, int status);
    }
}
