package com.jalvator.ads.optAdApi.renderview;

/** What a show call hands back: the shown ad. */
public interface IRenderView {

    void destroy();

    /** Closes the ad if it is still on screen; true when it closed it. */
    boolean forceClose();
}
