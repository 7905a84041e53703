/*
 * Supplies the Meta bidder token used when bidding. getBiddingToken asks BidderTokenProvider for a
 * token on every call, on the caller's thread. refreshBidderToken fetches on a new thread instead
 * and stores any non-null token in tokenReference. The isComputingToken flag lets only one such
 * fetch run at a time. initBid and executeC2SBid do nothing.
 */
package com.jalvator.ads.adapter.facebook;

import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.ads.BidderTokenProvider;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import bidding.AdapterBidCallback;

public class FaceBookBidConfig extends BaseBidConfig {
    private final AtomicReference<String> tokenReference = new AtomicReference<>(null);
    private final AtomicBoolean isComputingToken = new AtomicBoolean(false);

    private void refreshBidderToken(final Context context) {
        // Only the caller that flips the flag from false to true starts a thread. Every other call
        // returns at once until the thread clears the flag.
        if (this.isComputingToken.compareAndSet(false, true)) {
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String bidderToken = BidderTokenProvider.getBidderToken(context);
                        // A null token leaves the previously stored token in place.
                        if (bidderToken != null) {
                            FaceBookBidConfig.this.tokenReference.set(bidderToken);
                        }
                        FaceBookBidConfig.this.isComputingToken.set(false);
                    }
                }).start();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void initBid(Context context) {

    }

    @Override
    public void executeC2SBid(Context context, String appid, OptAdInfoInner optAdInfoInner, AdapterBidCallback adapterBidCallback) {

    }

    /**
     * Fetches a new token on each call and does not read tokenReference.
     */
    @Override
    public String getBiddingToken(@NonNull Context context) {
        return BidderTokenProvider.getBidderToken(context);
    }
}
