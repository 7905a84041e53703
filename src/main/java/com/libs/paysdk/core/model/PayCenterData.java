/*
 * A plain holder for the pay center's answer, with a getter and setter per field and no checks on
 * the values.
 */
package com.libs.paysdk.core.model;

/** What the pay center answered for an order. */
public class PayCenterData {
    private String pcOrderId;
    /**
     * Stays 0 until setCode is called.
     */
    private int code;

    public String getPcOrderId() {
        return pcOrderId;
    }

    public void setPcOrderId(String pcOrderId) {
        this.pcOrderId = pcOrderId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
