// Stand-in for TopOn's BaseAd, the ad a custom adapter may hand back with its bid.
package com.anythink.core.api;

public abstract class BaseAd {
}
