package app.video;

import android.widget.VideoView;

/** The video ad player the network plays into: the container's VideoView. */
public final class VideoViewAdPlayer {
    public final VideoView videoView;

    public VideoViewAdPlayer(VideoView videoView) {
        this.videoView = videoView;
    }
}
