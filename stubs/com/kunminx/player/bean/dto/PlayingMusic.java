// Stand-in for com.kunminx.player.bean.dto.PlayingMusic (kunminx player, not served): the progress of the playing track.
package com.kunminx.player.bean.dto;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;

/** Field names as the app reads them (the shrunk library's). */
public class PlayingMusic<B extends BaseAlbumItem<M, A>, M extends BaseMusicItem<A>, A extends BaseArtistItem> extends ChangeMusic<B, M, A> {
    /** Time played, mm:ss. */
    public String w;
    /** Length, mm:ss. */
    public String x;
    /** Length in ms. */
    public int y;
    /** Position in ms. */
    public int z;
}
