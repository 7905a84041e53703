// Stand-in for Vungle 6's settings (v1_2 in the shrunk build), built from its builder a_2 (a, b = disk sizes, c).
package com.vungle.warren;

public class v1_2 {
    final long minimumSpaceForInit;
    final long minimumSpaceForAd;
    final boolean androidIdOptedOut;

    public v1_2(a_2 builder) {
        minimumSpaceForInit = builder.a;
        minimumSpaceForAd = builder.b;
        androidIdOptedOut = builder.c;
    }

    public static class a_2 {
        public long a;
        public long b;
        public boolean c;
    }
}
