// Stand-in switch for the Vungle 6 stand-ins (not an SDK class): a test sets initFails to make Vungle.init fail.
package com.vungle.warren;

public final class StandIn {
    public static boolean initFails;

    private StandIn() {}
}
