// Stand-in for Bigo Ads' RewardVideoAd: a plain full-screen "Ad" dialog that rewards once shown.
package sg.bigo.ads.api;

public class RewardVideoAd extends BaseAd {
    public void show() {
        showScreen(() -> {
            if (listener instanceof RewardAdInteractionListener) ((RewardAdInteractionListener) listener).onAdRewarded();
        });
    }
}
