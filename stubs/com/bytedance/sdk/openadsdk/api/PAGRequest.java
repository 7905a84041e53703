// Stand-in for Pangle's PAGRequest, the base of the ad requests.
package com.bytedance.sdk.openadsdk.api;

public class PAGRequest {
    private String adString;

    public void setAdString(String adString) {
        this.adString = adString;
    }
}
