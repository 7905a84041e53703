// Stand-in for Bigo Ads' RewardAdInteractionListener.
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
