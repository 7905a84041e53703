// Stand-in for Bigo Ads' InterstitialAd: a plain full-screen "Ad" dialog over the resumed activity.
package sg.bigo.ads.api;

public class InterstitialAd extends BaseAd {
    public void show() {
        showScreen(null);
    }
}
