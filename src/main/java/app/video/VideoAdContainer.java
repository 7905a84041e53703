package app.video;

import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.tradplus.ads.base.bean.TPCustomMediaVideoAd;

/** The one container the video ads share: the ad's layout, the view that plays it and the shown ad. */
public final class VideoAdContainer {
    public static VideoAdContainer instance;

    public RelativeLayout adContainer;
    public VideoView videoView;
    public TPCustomMediaVideoAd customAd;
}
