// Stand-in for com.kunminx.player.helper.MediaPlayerHelper (kunminx player, not served): the one MediaPlayer.
package com.kunminx.player.helper;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** Member names as the app calls them (the shrunk library's): c() is the instance, v.a the MediaPlayer. */
public final class MediaPlayerHelper {
    public static final MediaPlayerHelper B = new MediaPlayerHelper();

    public interface Listener {
        void onPrepared(MediaPlayer mp);

        void onCompletion(MediaPlayer mp);

        void onError(MediaPlayer mp, int what);
    }

    public static final class Holder {
        public final MediaPlayer a = new MediaPlayer();
    }

    public final Holder v = new Holder();
    /** Extra file formats the app plays. */
    public final List<String> u = new ArrayList<>();
    /** Where "asset:" paths are read. */
    public AssetManager y;
    /** How often the progress is reported, ms. */
    public int x = 1000;
    /** Told of the playing track; null drops it. */
    public Listener w;

    private MediaPlayerHelper() {
        v.a.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        v.a.setOnPreparedListener(mp -> {
            mp.start();
            if (w != null) w.onPrepared(mp);
        });
        v.a.setOnCompletionListener(mp -> {
            if (w != null) w.onCompletion(mp);
        });
        v.a.setOnErrorListener((mp, what, extra) -> {
            if (w != null) w.onError(mp, what);
            return true;
        });
    }

    public static MediaPlayerHelper c() {
        return B;
    }

    /** Plays a path, a URL or "asset:name" from the start. */
    public void play(String path, Listener listener) {
        this.w = listener;
        MediaPlayer mp = v.a;
        try {
            mp.reset();
            if (path.startsWith("asset:") && y != null) {
                AssetFileDescriptor fd = y.openFd(path.substring("asset:".length()));
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
            } else {
                mp.setDataSource(path);
            }
            mp.prepareAsync();
        } catch (Exception e) {
            if (listener != null) listener.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN);
        }
    }
}
