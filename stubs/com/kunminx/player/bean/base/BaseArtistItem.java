// Stand-in for com.kunminx.player.bean.base.BaseArtistItem (kunminx player, not served): the artist of a track.
package com.kunminx.player.bean.base;

import java.io.Serializable;

public class BaseArtistItem implements Serializable {
    public String name;
}
