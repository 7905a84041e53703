// Stand-in for Google Mobile Ads' ResponseInfo.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final AdapterResponseInfo loaded = new AdapterResponseInfo();

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loaded;
    }

    @Override
    public String toString() {
        return "{ \"Loaded Adapter Response\": " + loaded + " }";
    }
}
