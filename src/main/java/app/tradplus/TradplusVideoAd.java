/*
 * Wraps a TradPlus TPMediaVideo for one ad id and plays it inside a view container shared by all
 * instances. loadAd builds the media video, applies an optional preset strategy and attaches the
 * play and load listeners. It then creates a fresh RelativeLayout and VideoView in the shared
 * container before loading. showAd later moves that layout into the caller's view and starts
 * playback, and release destroys the started ad and the media video. showAd returns false until
 * loadAd has run.
 */
package app.tradplus;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.NativeAdapter;
import com.tradplus.ads.open.mediavideo.TPMediaVideo;
import manager.AdActualManager;
import com.health.luna.CustomApp;
import app.video.VideoAdContainer;
import app.video.VideoViewAdPlayer;

import java.util.HashMap;

public final class TradplusVideoAd extends NativeAdapter<TPMediaVideo> {

    public final String tag = TradplusVideoAd.class.getSimpleName();
    public TPMediaVideo mediaVideo;
    public VideoAdContainer videoContainer;
    public String adId = "";

    public TradplusVideoAd(AdStatusListener listener) {
        super(listener);
    }

    /**
     * Destroys the ad taken at show time, if any, then the media video. The listeners call this
     * after a failed load, a skip or the end of playback.
     */
    @Override
    public final void release() {
        if (videoContainer != null && videoContainer.customAd != null) {
            videoContainer.customAd.onDestroy();
        }
        if (mediaVideo != null) {
            mediaVideo.onDestroy();
        }
    }

    @Override
    public final boolean showAd(ViewGroup container) {
        AdLog.d("third", "[Tradplus] [视频] 开始调用show，adId：" + adId);
        // Nothing is shown unless a load has set up the container and media video, the caller
        // passed a view and the SDK reports ready.
        if (videoContainer != null && mediaVideo != null && container != null) {
            if (mediaVideo.isReady()) {
                View playView = videoContainer.adContainer;
                // An Android view may have only one parent, so the layout is detached from any
                // earlier container before it is added.
                if (playView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) playView.getParent()).removeView(playView);
                }
                container.addView(playView);
                if (mediaVideo.isReady()) {
                    videoContainer.customAd = mediaVideo.getVideoAd();
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    videoContainer.adContainer.addView(videoContainer.videoView, params);
                    HashMap map = new HashMap<>();
                    map.put("data", "" + System.currentTimeMillis());
                    videoContainer.customAd.setCustomShowData(map);
                    videoContainer.customAd.start("adSceneId");
                }
                // Returns true once the first readiness check passed, even if the second one fails
                // and playback does not start.
                return true;
            }
        }
        return false;
    }

    public final void loadAd(String adId, String strategy) {
        this.adId = adId;
        AdLog.d("third", "[Tradplus] [视频] 开始加载，adId：" + adId);
        Context context = CustomApp.getContextWrapper();
        mediaVideo = new TPMediaVideo(context, adId);
        if (strategy != null) {
            AdLog.d("third", "[Tradplus] [视频] 设置预置策略，adId：" + adId + ", size：" + strategy.length());
            mediaVideo.setDefaultConfig(strategy);
        }
        boolean autoLoadCallback = true;
        mediaVideo.setAutoLoadCallback(autoLoadCallback);
        // 全局共用一个视频容器
        synchronized (VideoAdContainer.class) {
            // Created lazily under the class lock so that all loads share one instance. Each later
            // load replaces its adContainer and videoView, which affects every ad holding it.
            if (VideoAdContainer.instance == null) {
                VideoAdContainer.instance = new VideoAdContainer();
            }
            videoContainer = VideoAdContainer.instance;
        }
        // While the new media video is not ready, the id is removed from the platform's loaded
        // set, so the onAdLoaded that follows is not refused as a duplicate.
        if (videoContainer != null && autoLoadCallback) {
            boolean noAvailable = mediaVideo == null || mediaVideo != null && !mediaVideo.isReady();
            if (noAvailable) {
                removeLoadedAdId();
            }
        } else {
            removeLoadedAdId();
        }
        mediaVideo.setAdListener(new TradplusVideoListener(this, adId));
        mediaVideo.setAllAdLoadListener(new TradplusVideoLoadListener(this, adId));
        videoContainer.adContainer = new RelativeLayout(context);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        videoContainer.videoView = new VideoView(context);
        VideoViewAdPlayer player = new VideoViewAdPlayer(videoContainer.videoView);
        mediaVideo.loadAd(videoContainer.adContainer, player);
    }

    /**
     * Uses the id set by loadAd, which is empty before the first load.
     */
    public final void removeLoadedAdId() {
        AdPlatform third = AdActualManager.getInstance().getPlatform(22);
        if (third instanceof TradplusPlatform) {
            ((TradplusPlatform) third).removeLoadedAdId(adId);
        }
    }
}
