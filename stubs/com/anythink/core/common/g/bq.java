// Stand-in for TopOn's unit-group info (bq in the shrunk build), which the code reads its eCPM field K from.
package com.anythink.core.common.g;

public class bq {
    private final double K;

    public bq(double ecpm) {
        K = ecpm;
    }
}
