// Stand-in for Mintegral's SDK controller (c_2 in the shrunk build): m() is the instance, b() the app id.
package com.mbridge.msdk.foundation.controller;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private String appId = "";

    public static c_2 m() {
        return INSTANCE;
    }

    public String b() {
        return appId;
    }
}
