/*
 * Basic playback commands: play, pause, stop and seek to a position.
 */
package app.playback;

public interface PlaybackControl {
    void play();

    void seek(int position);

    void stop();

    void pause();
}
