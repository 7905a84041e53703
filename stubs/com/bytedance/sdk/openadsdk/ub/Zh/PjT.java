// Stand-in for a Pangle internal (ub.Zh.PjT) that the code builds and hands one string to through Zh.
package com.bytedance.sdk.openadsdk.ub.Zh;

public class PjT {
    private String value;

    public PjT Zh(String value) {
        this.value = value;
        return this;
    }
}
