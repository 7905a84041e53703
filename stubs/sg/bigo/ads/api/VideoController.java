// Stand-in for Bigo Ads' VideoController (stand-in ads have no video).
package sg.bigo.ads.api;

public class VideoController {
    private boolean muted;

    public void mute(boolean mute) {
        muted = mute;
    }
}
