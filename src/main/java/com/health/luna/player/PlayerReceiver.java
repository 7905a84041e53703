/*
 * Turns media-button key presses and the player's own notification actions into playback commands
 * on the shared PlayerManager singleton. A media-button intent is unpacked to a KeyEvent and
 * dispatched by key code. Any other intent is dispatched by its action string, and the
 * audio-becoming-noisy broadcast is treated as pause. The stop key and the close action each run
 * the same inline teardown sequence against the player object and MediaPlayerHelper.
 */
package com.health.luna.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;
import android.view.KeyEvent;

import com.kunminx.player.contract.IServiceNotifier;

import com.kunminx.player.PlayingInfoManager;
import com.kunminx.player.b_2;
import com.kunminx.player.bean.dto.StopMusic;
import com.kunminx.player.helper.MediaPlayerHelper;

import java.util.Objects;

public class PlayerReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Logs every delivered action, including a null one, before any filtering.
        Log.d("Player", "=PlayerReceiver= " + intent.getAction());
        // Media-button broadcasts carry the pressed key as a KeyEvent extra; every other action is
        // matched as a plain string below.
        if (Objects.equals(intent.getAction(), Intent.ACTION_MEDIA_BUTTON)) {
            // An intent with no extras, or with extras but no key event, is ignored without
            // effect.
            if (intent.getExtras() == null) {
                return;
            }
            final KeyEvent keyEvent = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
            if (keyEvent == null) {
                return;
            }
            // A button press delivers both a down and an up event; acting only on ACTION_DOWN
            // keeps one press from firing the command twice.
            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return;
            }
            // Key codes not listed here fall through the switch and do nothing.
            switch (keyEvent.getKeyCode()) {
                // The headset hook shares the play/pause toggle, so a single-button headset can
                // both start and pause playback.
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    PlayerManager.INSTANCE.togglePlayback();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    PlayerManager.INSTANCE.startPlayback();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    PlayerManager.INSTANCE.pausePlayback();
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    PlayerManager.INSTANCE.playNext();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    PlayerManager.INSTANCE.playPrevious();
                    break;
                // The album id and meditation category are cleared before the player is torn down;
                // this block repeats the close branch below step for step, so a change to one
                // belongs in both.
                case KeyEvent.KEYCODE_MEDIA_STOP: {
                    // Stop playback, release audio focus and reset the player state
                    PlayerManager.INSTANCE.setLastAlbumId(null);
                    PlayerManager.INSTANCE.setMeditationCategory(null);
                    b_2 controller = PlayerManager.INSTANCE.getPlayer();
                    controller.c = true;
                    MediaPlayerHelper.c().v.a.stop();
                    MediaPlayerHelper.c().v.a.reset();
                    controller.p.abandonAudioFocus(controller.q);
                    PlayingInfoManager infoManager = controller.a;
                    if (infoManager.b == null) {
                        controller.d();
                    }
                    StopMusic stopMusic = controller.o;
                    controller.g.postValue(stopMusic);
                    controller.d = true;
                    controller.l(-1, true);
                    MediaPlayerHelper.c().x = 1000;
                    MediaPlayerHelper.B.w = null;
                    IServiceNotifier callback = controller.k;
                    // The notifier is optional; when controller.k is null the false notification
                    // is skipped.
                    if (callback != null) {
                        callback.a(false);
                    }
                    break;
                }
            }
        } else {
            // Objects.equals above lets a null action reach this point, where requireNonNull
            // throws NullPointerException instead of switching on null. Action strings not listed
            // are ignored.
            switch (Objects.requireNonNull(intent.getAction())) {
                case "pure_music.kunminx.play":
                    PlayerManager.INSTANCE.startPlayback();
                    break;
                case "pure_music.kunminx.pause":
                // Audio becoming noisy, for example when headphones are unplugged, pauses instead
                // of letting sound continue out of the speaker.
                case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    PlayerManager.INSTANCE.pausePlayback();
                    break;
                case "pure_music.kunminx.next":
                    PlayerManager.INSTANCE.playNext();
                    break;
                // Same teardown as the media stop key above, run when the close action arrives.
                case "pure_music.kunminx.close": {
                    // Stop playback, release audio focus and reset the player state
                    PlayerManager.INSTANCE.setLastAlbumId(null);
                    PlayerManager.INSTANCE.setMeditationCategory(null);
                    b_2 controller = PlayerManager.INSTANCE.getPlayer();
                    controller.c = true;
                    MediaPlayerHelper.c().v.a.stop();
                    MediaPlayerHelper.c().v.a.reset();
                    controller.p.abandonAudioFocus(controller.q);
                    PlayingInfoManager infoManager = controller.a;
                    if (infoManager.b == null) {
                        controller.d();
                    }
                    StopMusic stopMusic = controller.o;
                    controller.g.postValue(stopMusic);
                    controller.d = true;
                    controller.l(-1, true);
                    MediaPlayerHelper.c().x = 1000;
                    MediaPlayerHelper.B.w = null;
                    IServiceNotifier callback = controller.k;
                    if (callback != null) {
                        callback.a(false);
                    }
                    break;
                }
                case "pure_music.kunminx.previous":
                    PlayerManager.INSTANCE.playPrevious();
                    break;
            }
        }
    }
}
