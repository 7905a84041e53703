package com.jalvator.ads.optAdApi.bean;

/** The scene an ad is shown in, reported with each show. */
public enum OptAdSceneType {
    OPEN(1), INTER(2), NATIVE(3), BANNER(4), REWARD(5);

    private final int code;

    OptAdSceneType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
