/*
 * Watches a system setting through a content observer and turns music stream volume changes into a
 * ratio from 0 to 1. When the ratio differs from the last one seen, it is saved here and on the
 * shared volume state. It is then sent to every ad session the event store lists, through the
 * JavaScript bridge as setDeviceVolume.
 */
package volume.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import adtrack.EventStore;
import adtrack.JsBridge;
import adtrack.VolumeState;

import app.adsession.AdSession2;
import app.vast.VastTrackingHelper;

import com.iab.omid.library.mmadbridge.publisher.AdSessionStatePublisher;

public final class VolumeObserver extends ContentObserver {
    public final AudioManager audioManager;
    public float volume;
    public final Context context;
    public final VastTrackingHelper volumeController;
    public final VolumeChangeListener listener;

    public VolumeObserver(Handler handler, Context context, VastTrackingHelper vastTrackingHelper, VolumeState volumeState) {
        super(handler);
        this.context = context;
        // The string is the platform's audio service name, so this yields the AudioManager.
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.volumeController = vastTrackingHelper;
        this.listener = volumeState;
    }

    public float getVolumeRatio() {
        AudioManager audioManager = this.audioManager;
        // Stream 3 is the music stream
        int streamVolume = audioManager.getStreamVolume(3);
        int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        float f = 0.0f;
        // A zero maximum would make the division invalid, and a zero current volume gives 0
        // directly. For example, 7 of 15 gives about 0.467.
        if (streamMaxVolume > 0 && streamVolume > 0) {
            float f2 = (float) streamVolume / streamMaxVolume;
            if (f2 > 1.0f) {
                f2 = 1.0f;
            }
            f = f2;
        }
        return f;
    }

    public void dispatchVolume() {
        float f = volume;
        // The constructor only accepts a VolumeState, so this cast holds.
        VolumeState volumeState = (VolumeState) listener;
        volumeState.volume = f;
        if (volumeState.store == null) {
            volumeState.store = EventStore.INSTANCE;
        }
        for (AdSession2 adSession2 : volumeState.store.getSessions()) {
            AdSessionStatePublisher publisher = adSession2.publisher;
            JsBridge.INSTANCE.call(publisher.i(), "setDeviceVolume", f, publisher.a);
        }
    }


    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float volumeRatio = getVolumeRatio();
        // The cached volume starts at 0, so a first change that still reads 0 sends nothing.
        if ((volumeRatio != volume)) {
            volume = volumeRatio;
            dispatchVolume();
        }
    }
}
