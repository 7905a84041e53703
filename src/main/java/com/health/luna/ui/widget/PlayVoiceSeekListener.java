/*
 * Forwards waveform seek bar events to a PlayVoiceButton and its playListener, skipping the
 * listener calls when no listener is set.
 */
package com.health.luna.ui.widget;

public final class PlayVoiceSeekListener implements WaveformSeekBar.WaveformSeekListener {
    public final PlayVoiceButton button;

    public PlayVoiceSeekListener(PlayVoiceButton button) {
        this.button = button;
    }

    @Override
    public WaveformSeekBar.SeekInfo getSeekInfo() {
        // Returns null when the button has no listener.
        if (button.playListener != null) {
            return button.playListener.getWaveform2();
        } else {
            return null;
        }
    }

    @Override
    public void onTrackingStart() {

    }

    @Override
    public void onTrackingStop() {

    }

    @Override
    public void onProgressChanged(float progress, boolean fromUser) {
        // Only user drags are forwarded; the progress is scaled by the button's maximum, so 0.4 of
        // 5000 sets position 2000.
        if (fromUser) {
            button.setCurrentPlayProgress((int) (button.getMaxProgress() * progress));

            if (button.playListener != null) {
                button.playListener.onSeekProgress(progress);
            }
        }
    }

    @Override
    public void onWaveformSelected(WaveformSeekBar.WaveformSelection selection) {
        if (button.playListener != null) {
            button.playListener.onWaveformChanged(selection);
        }
    }
}
