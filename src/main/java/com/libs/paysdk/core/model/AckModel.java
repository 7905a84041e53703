package com.libs.paysdk.core.model;

/** A purchase as it is sent to the pay center for checking; the field names are the request's keys. */
public class AckModel {
    public String _payType;
    public String purchase_token;
    public String product_id;
    public String package_name;
}
