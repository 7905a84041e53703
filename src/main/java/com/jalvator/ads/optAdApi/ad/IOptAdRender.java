package com.jalvator.ads.optAdApi.ad;

/** A placement whose ads are drawn into a container the app gives (banner, native, mixed, video). */
public interface IOptAdRender extends IOptAd {
}
