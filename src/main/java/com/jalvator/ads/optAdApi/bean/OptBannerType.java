package com.jalvator.ads.optAdApi.bean;

/** A banner placement's size; only the 320x50 banner is named by the app. */
public enum OptBannerType {
    TYPE_BANNER_320_50
}
