/*
 * Serializable album value holding a name, a cover string and a track list of M, where each M uses
 * artist type A; the constructor stores the passed list itself, not a copy.
 */
package com.kunminx.player.bean.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseAlbumItem<M extends BaseMusicItem<A>, A extends BaseArtistItem> implements Serializable {

    public final String name;
    public final String cover;
    public final List<M> musics;

    public BaseAlbumItem(String name, String cover, ArrayList<M> musics){
        this.name = name;
        this.cover = cover;
        this.musics = musics;
    }
}
