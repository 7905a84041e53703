// Stand-in for Meta Audience Network's S2SRewardedVideoAdListener (with the rewarded-video callbacks it inherits).
package com.facebook.ads;

public interface S2SRewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();

    void onRewardServerSuccess();

    void onRewardServerFailed();
}
