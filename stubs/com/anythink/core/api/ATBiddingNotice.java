// Stand-in for TopOn's ATBiddingNotice, the win/loss notice a custom bidder may pass with its result.
package com.anythink.core.api;

public interface ATBiddingNotice {
}
