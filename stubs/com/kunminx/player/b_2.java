// Stand-in for the kunminx player's PlayerController (kunminx player, not served; the app names it com.kunminx.player.b_2): plays the album's tracks.
package com.kunminx.player;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;
import com.kunminx.player.bean.dto.ChangeMusic;
import com.kunminx.player.bean.dto.PlayingMusic;
import com.kunminx.player.bean.dto.StopMusic;
import com.kunminx.player.contract.IServiceNotifier;
import com.kunminx.player.helper.MediaPlayerHelper;

import java.util.Locale;

/** Member names as the app uses them (the shrunk library's). */
public class b_2<B extends BaseAlbumItem<M, A>, M extends BaseMusicItem<A>, A extends BaseArtistItem> {
    public final PlayingInfoManager<B, M, A> a = new PlayingInfoManager<>();
    /** A track has been started. */
    public boolean b;
    /** Paused (also after a stop). */
    public boolean c;
    /** Stopped by the app. */
    public boolean d;
    public final MutableLiveData<ChangeMusic<B, M, A>> e = new MutableLiveData<>();
    public final MutableLiveData<PlayingMusic<B, M, A>> f = new MutableLiveData<>();
    public final MutableLiveData<StopMusic> g = new MutableLiveData<>();
    /** true when paused, false when playing. */
    public final MutableLiveData<Boolean> h = new MutableLiveData<>();
    public IServiceNotifier k;
    /** The app's lock check, held for the app. */
    public Object l;
    public final StopMusic o = new StopMusic();
    public AudioManager p;
    public final AudioManager.OnAudioFocusChangeListener q = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) g();
    };

    private static boolean active;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private M prepared;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (!active) return;
            postProgress();
            handler.postDelayed(this, Math.max(100, MediaPlayerHelper.c().x));
        }
    };

    /** Whether a track is playing now. */
    public static boolean f() {
        return active;
    }

    /** The current track, kept on the info manager. */
    public M d() {
        M music = a.a();
        a.b = music;
        return music;
    }

    /** Pause. */
    public void g() {
        MediaPlayer mp = MediaPlayerHelper.c().v.a;
        if (active && mp.isPlaying()) mp.pause();
        setActive(false);
        c = true;
        h.postValue(true);
    }

    /** Play the current track: resumes it when it is the paused one, else starts it. */
    public void h() {
        if (c && prepared != null && prepared == a.a()) {
            k();
        } else {
            playCurrent();
        }
    }

    /** Play the album's track at albumIndex. */
    public void i(int albumIndex) {
        a.d(albumIndex);
        playCurrent();
    }

    /** Next track. */
    public void j() {
        PlayingInfoManager.RepeatMode mode = a.d;
        if (mode == PlayingInfoManager.RepeatMode.SINGLE_CYCLE) {
            // A skip moves on even in single-cycle mode.
            a.d = PlayingInfoManager.RepeatMode.LIST_CYCLE;
            a.next();
            a.d = mode;
        } else {
            a.next();
        }
        l(-1, true);
        playCurrent();
    }

    /** Resume the paused track. */
    public void k() {
        if (prepared == null) {
            playCurrent();
            return;
        }
        requestFocus();
        MediaPlayerHelper.c().v.a.start();
        c = false;
        d = false;
        setActive(true);
        h.postValue(false);
    }

    /** Makes the album's track at albumIndex current (-1 keeps the current one) and, when changed, tells the observers. */
    public void l(int albumIndex, boolean changed) {
        if (albumIndex >= 0) a.d(albumIndex);
        M music = d();
        if (changed && music != null) {
            ChangeMusic<B, M, A> change = new ChangeMusic<>();
            fill(change, music);
            e.postValue(change);
        }
    }

    private void fill(ChangeMusic<B, M, A> change, M music) {
        change.n = music.name;
        // The app's tracks carry their id as albumName; the album's name is its category id.
        change.musicId = music.albumName;
        change.u = a.g != null ? a.g.name : null;
        change.img = music.coverUrl;
        change.music = music;
        change.album = a.g;
    }

    private void requestFocus() {
        if (p != null) p.requestAudioFocus(q, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    private void setActive(boolean on) {
        boolean was = active;
        active = on;
        b = b || on;
        handler.removeCallbacks(progress);
        if (on) handler.post(progress);
        if (k != null && was != on) k.a(on);
    }

    private void playCurrent() {
        final M music = d();
        if (music == null || music.url == null) return;
        prepared = music;
        c = false;
        d = false;
        requestFocus();
        MediaPlayerHelper.c().play(music.url, new MediaPlayerHelper.Listener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setActive(true);
                h.postValue(false);
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                if (a.d == PlayingInfoManager.RepeatMode.SINGLE_CYCLE) {
                    playCurrent();
                } else {
                    a.next();
                    l(-1, true);
                    playCurrent();
                }
            }

            @Override
            public void onError(MediaPlayer mp, int what) {
                setActive(false);
            }
        });
    }

    private void postProgress() {
        M music = a.b;
        if (music == null) return;
        MediaPlayer mp = MediaPlayerHelper.c().v.a;
        PlayingMusic<B, M, A> playing = new PlayingMusic<>();
        fill(playing, music);
        playing.y = mp.getDuration();
        playing.z = mp.getCurrentPosition();
        playing.w = time(playing.z);
        playing.x = time(playing.y);
        f.postValue(playing);
    }

    private static String time(int ms) {
        int s = Math.max(0, ms) / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d", s / 60, s % 60);
    }
}
