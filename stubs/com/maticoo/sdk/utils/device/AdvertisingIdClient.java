// Stand-in for Maticoo's AdvertisingIdClient: the listener of the advertising-id (GAID) lookup.
package com.maticoo.sdk.utils.device;

public class AdvertisingIdClient {
    public interface OnGetGaidListener {
        void onGetGaid(String gaid);
    }
}
