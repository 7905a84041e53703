// Stand-in for Mintegral's Campaign, one native ad: plain texts and no images.
package com.mbridge.msdk.out;

public class Campaign {
    public String getAppName() {
        return "Ad";
    }

    public String getAppDesc() {
        return "Stand-in native ad";
    }

    public String getAdCall() {
        return "Open";
    }

    public String getImageUrl() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public int getAdchoiceSizeWidth() {
        return 0;
    }

    public int getAdchoiceSizeHeight() {
        return 0;
    }
}
