package com.libs.paysdk.core.model;

/** The pay center's data for a checked purchase. */
public class AckRspModel {
    public String pc_order_id;
}
