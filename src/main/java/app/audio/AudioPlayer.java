/*
 * Plays one audio URI through MediaPlayer and reports its lifecycle to one listener. play tears
 * down any previous playback, prepares synchronously, seeks to the stored start position and
 * starts. A Timer then estimates progress from wall-clock time every 5 ms. Completion, errors and
 * stopPlayback all end in release, which frees the player and clears the listener and URI. A
 * nested holder keeps one shared instance.
 */
package app.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

import app.time.TimeUtils;

public final class AudioPlayer {
    public AudioPlayListener listener;
    public Context context;
    public Uri audioUri;
    public MediaPlayer player;
    public Timer timer;
    /**
     * Wall-clock time when the progress timer started; each tick subtracts it from the current
     * time to estimate elapsed playback.
     */
    public Long startTimeMillis = 0L;
    /**
     * Position in ms applied by the next play call; seekTo stores it even when nothing is playing,
     * and completion resets it to 0.
     */
    public int startPosition = 0;
    /**
     * Last known or estimated playback position, updated by seekTo and by each timer tick.
     */
    public int currentPosition = 0;


    /**
     * Records the position for future plays, but seeks the live player only while it is playing.
     */
    public final void seekTo(int position) {
        this.startPosition = position;
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.player.seekTo(position);
            this.currentPosition = position;
        }
    }
    /**
     * Can be called repeatedly: after the first call the field is null and nothing more happens.
     */
    public final void cancelTimer() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
    }

    public final void startProgressTimer() {
        this.timer = new Timer();
        // Progress is anchored to the player's position when the timer starts, or 0 when there is
        // no player.
        int basePosition;
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            basePosition = mediaPlayer.getCurrentPosition();
        } else {
            basePosition = 0;
        }
        this.currentPosition = basePosition;
        this.startTimeMillis = TimeUtils.currentTimeMillis();
        // Fires immediately and then every 5 ms; exceptions, such as a listener cleared by
        // release, are swallowed so the timer thread keeps running.
        this.timer.schedule(new TimerTask() {
            @Override
            public final void run() {
                try {
                    // Estimates the position as anchor plus elapsed wall time instead of querying
                    // the player, e.g. anchor 2000 ms and 350 ms elapsed gives 2350.
                    currentPosition = basePosition + (int) (TimeUtils.currentTimeMillis() -
                            startTimeMillis.longValue());
                    // Clamped at 0 so a backward clock step never reports a negative position.
                    listener.onProgress(audioUri, Math.max(currentPosition, 0));
                    // The timer cancels itself once playback has ended or the player has been
                    // released.
                    if (player == null || !player.isPlaying()) {
                        cancelTimer();
                    }
                } catch (Exception ignored) {
                }
            }
        }, 0L, 5L);
    }

    /**
     * Reports the current URI as an error, not a completion, before stopping; play calls this
     * first, so interrupting a playback fires onError for the old URI.
     */
    public final void stopPlayback() {
        AudioPlayListener playListener = this.listener;
        if (playListener != null) {
            Uri audioUri = this.audioUri;
            if (audioUri != null) {
                playListener.onError(audioUri);
            }
        }
        cancelTimer();
        release();
    }

    /**
     * The listener and URI are cleared even when there is no player, so later callbacks find
     * nothing to report to.
     */
    public final void release() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            // If stop throws IllegalStateException, reset and release still run.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            try {
                this.player.reset();
                this.player.release();
                this.player = null;
            } catch (IllegalStateException ignored) {
            }
        }
        this.listener = null;
        this.audioUri = null;
    }

    /**
     * A null context or URI is logged and ignored, leaving any current playback running.
     */
    public final void play(Context context, Uri uri, AudioPlayListener playListener) {
        if (context == null || uri == null) {
            Log.e("AudioPlayManager", "startPlay context or audioUri is null.");
            return;
        }
        this.context = context;
        // Tears down the previous playback first, firing onError on the old listener before the
        // new one is installed.
        stopPlayback();
        try {
            this.listener = playListener;
            this.audioUri = uri;
            MediaPlayer mediaPlayer = new MediaPlayer();
            this.player = mediaPlayer;
            // On completion it reports a final progress, stops the timer, calls onComplete, then
            // clears the listener and resets the start position so the next play begins at 0.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public final void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        AudioPlayListener playListener =
                                AudioPlayer.this.listener;
                        if (playListener != null) {
                            // Final progress is the duration but at least 1000: a 600 ms clip
                            // reports 1000, a 45000 ms clip reports 45000.
                            int max = Math.max(AudioPlayer.this.player.getDuration(), 1000);
                            playListener.onProgress(audioUri, max);
                            cancelTimer();
                            AudioPlayer.this.listener.onComplete(audioUri);
                            AudioPlayer.this.listener = null;
                            AudioPlayer.this.startPosition = 0;
                        }
                        // Release runs whether or not a listener was present.
                        AudioPlayer.this.release();
                    } catch (Exception ignored) {
                    }
                }
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            this.player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    AudioPlayer.this.stopPlayback();
                    return true;
                }
            });
            this.player.setDataSource(context, uri);
            // 3 is the music stream type constant.
            this.player.setAudioStreamType(3);
            // Synchronous prepare blocks the calling thread until the source is ready.
            this.player.prepare();
            // Resumes from the stored start position, which stays 0 unless seekTo set it or an
            // earlier play did not complete.
            this.player.seekTo(this.startPosition);
            this.player.start();
            // The progress timer runs only when a listener was supplied.
            AudioPlayListener audioPlayListener = this.listener;
            if (audioPlayListener != null) {
                audioPlayListener.onStart(this.audioUri);
                startProgressTimer();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AudioPlayListener audioPlayListener = this.listener;
            if (audioPlayListener != null) {
                audioPlayListener.onError(uri);
                this.listener = null;
            }
            release();
        }
    }

    /**
     * Holds one shared instance, created when the holder class is first used.
     */
    public static final class SingletonHolder {
        public static final AudioPlayer instance = new AudioPlayer();

    }
}
