// Stand-in for com.kunminx.player.bean.dto.ChangeMusic (kunminx player, not served): the event of a new track.
package com.kunminx.player.bean.dto;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;

/** Field names as the app reads them (the shrunk library's). */
public class ChangeMusic<B extends BaseAlbumItem<M, A>, M extends BaseMusicItem<A>, A extends BaseArtistItem> {
    /** The track's name. */
    public String n;
    /** The album's name. */
    public String u;
    /** The cover. */
    public String img;
    public String musicId;
    public M music;
    public B album;
}
