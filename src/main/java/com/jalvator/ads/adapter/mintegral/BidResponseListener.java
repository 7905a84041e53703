/*
 * Turns the SDK's answer to one client-side bid into the app's bidding result. A failure is passed
 * on to the adapter callback as a message. A success becomes a BidResult carrying the price,
 * currency, bid token and an outcome listener, which later sends the SDK's win or loss notice
 * through the same response. The result is set on the ad info and reported with the elapsed time.
 * It is then recorded in the owning BidRequestTask while the task's finished lock is held.
 */
package com.jalvator.ads.adapter.mintegral;

import android.content.Context;
import android.util.LongSparseArray;

import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;

import app.bidding.BidHolder;
import app.bidding.BidOutcomeListener;
import app.bidding.BidRequestTask;
import app.bidding.BidRequestTask.InitCallback;
import app.bidding.BidRequestTask.InitCallback.BidResultCallback;
import app.bidding.BidResult;

import bidding.AdapterBidCallback;

import ads.report.AdReporter;

public final class BidResponseListener implements BidListennning {

   /**
    * May be null, and then both paths stop without doing anything more. On success it is cast to
    * BidResultCallback, whose owner chain leads to the ad info and the request task.
    */
   private final AdapterBidCallback callback;
   private final Context context;

    public BidResponseListener(AdapterBidCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onFailed(String message) {
        if (callback != null) {
            callback.onBidLoaded(message);
        }
    }

    @Override
    public final void onSuccessed(BidResponsed response) {
        if (response == null) {
            return;
        }
        // Stays 0 when the price text cannot be parsed: "1.25" gives 1.25, while null or "n/a"
        // throws and the exception is swallowed.
        double price = 0;
        try {
            price = Double.parseDouble(response.getPrice());
        } catch (Exception ignored) {
        }
        String cur = response.getCur();
        String bidToken = response.getBidToken();
        BidOutcomeListener outcomeListener = new BidOutcomeListener() {
            @Override
            public void onWin(OptAdInfoInner nextData, OptAdInfoInner curData) {
                response.sendWinNotice(context);
            }

            @Override
            public void onLose(OptAdInfoInner nextData, OptAdInfoInner curData, BidLoseReason reason) {
                // Any reason other than the two below, such as AD_LOAD_FAIL or null, is reported
                // as won but not shown.
                BidLossCode loseCode = BidLossCode.bidWinButNotShow();
                if (reason == BidLoseReason.LOST_TO_HIGHER_BIDDER) {
                    loseCode = BidLossCode.bidPriceNotHighest();
                } else if (reason == BidLoseReason.TIMEOUT) {
                    loseCode = BidLossCode.bidTimeOut();
                }
                response.sendLossNotice(context, loseCode);
            }
        };
        BidResult result = new BidResult(price, cur, bidToken, outcomeListener);
        if (callback != null) {
            BidResultCallback resultCallback = (BidResultCallback) callback;
            resultCallback.owner.inner.setBidInfo(result);
            // Latency is the wall-clock time since the callback's startTime, in milliseconds.
            AdReporter.reportEnquiryPriceResult(resultCallback.owner.inner, System.currentTimeMillis() - resultCallback.startTime, true);
            InitCallback initCallback = resultCallback.owner;
            BidRequestTask task = initCallback.owner;
            OptAdInfoInner adInfo = initCallback.inner;
            // Record this bid; once every bidder has answered, hand all results on
            synchronized (task.finished) {
                // A bid that arrives after the task has finished gets a TIMEOUT loss notice at
                // once. It is still stored and still passed to finishInstance below.
                if (task.finished.get()) {
                    outcomeListener.onLose(adInfo, null, BidLoseReason.TIMEOUT);
                }
                task.bidResults.put(adInfo.getInstanceId(), result);
                // Results are handed on once the number of distinct finished instance ids equals
                // expectedCount. A repeat response from the same instance overwrites its entry and
                // does not raise the count.
                BidRequestTask.finishInstance(task, adInfo);
            }
        }
    }

}
