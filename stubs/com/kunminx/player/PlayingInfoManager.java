// Stand-in for com.kunminx.player.PlayingInfoManager (kunminx player, not served): the play list, where it is, and the repeat mode.
package com.kunminx.player;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;

import java.util.ArrayList;
import java.util.List;

/** Member names as the app uses them (the shrunk library's). */
public class PlayingInfoManager<B extends BaseAlbumItem<M, A>, M extends BaseMusicItem<A>, A extends BaseArtistItem> {
    public enum RepeatMode {
        SINGLE_CYCLE, LIST_CYCLE, RANDOM
    }

    /** Index into the playing list (the shuffled one in RANDOM mode). */
    public int a;
    /** The track last made current. */
    public M b;
    /** Index into the album's own order. */
    public int c;
    public RepeatMode d = RepeatMode.LIST_CYCLE;
    /** The album's tracks in order. */
    public final ArrayList<M> e = new ArrayList<>();
    /** The same tracks shuffled. */
    public final ArrayList<M> f = new ArrayList<>();
    public B g;

    /** The list being played: shuffled in RANDOM mode. */
    public List<M> playingList() {
        return d == RepeatMode.RANDOM ? f : e;
    }

    /** The current track of the playing list, or null when there is none. */
    public M a() {
        List<M> list = playingList();
        return a >= 0 && a < list.size() ? list.get(a) : null;
    }

    /** The album's tracks in order. */
    public List<M> c() {
        return e;
    }

    /** Makes the album's track at albumIndex current. */
    public void d(int albumIndex) {
        c = albumIndex;
        a = albumIndex >= 0 && albumIndex < e.size() ? playingList().indexOf(e.get(albumIndex)) : 0;
    }

    /** Moves to the next track as the repeat mode says (a single cycle stays). */
    void next() {
        List<M> list = playingList();
        if (list.isEmpty() || d == RepeatMode.SINGLE_CYCLE) return;
        a = (a + 1) % list.size();
        c = e.indexOf(list.get(a));
    }
}
