// Stand-in for Bigo Ads' SplashAd (app open): a plain full-screen "Ad" dialog over the resumed activity.
package sg.bigo.ads.api;

public class SplashAd extends BaseAd {
    public void show() {
        showScreen(null);
    }
}
