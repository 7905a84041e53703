package com.jalvator.ads.optAdApi.renderview;

/** What a show call hands back: the shown ad. */
public interface IRenderView {
}
