// Stand-in for Google Mobile Ads' AdapterResponseInfo: the stand-in ad comes from no known ad source.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    public String getAdSourceId() {
        return "";
    }

    public String getAdSourceInstanceId() {
        return "";
    }

    @Override
    public String toString() {
        return "{ \"Ad Source Name\": \"stand-in\" }";
    }
}
