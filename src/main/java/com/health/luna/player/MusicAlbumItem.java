/*
 * Album and track model types that bind the player library's generic album, artist and track bases
 * to concrete classes. An album holds a name, cover URL and track list. Each track adds an integer
 * duration and an arbitrary source object on top of the fields passed to its base.
 */
package com.health.luna.player;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;

import java.util.ArrayList;

public class MusicAlbumItem extends BaseAlbumItem<MusicAlbumItem.Music, MusicAlbumItem.Artist> {
    public MusicAlbumItem(String albumName, String coverImgUrl, ArrayList musicList) {
        super(albumName, coverImgUrl, musicList);
    }

    public static class Artist extends BaseArtistItem {
    }

    public static class Music extends BaseMusicItem<Artist> {
        public final int duration;

        public final Object source;

        public Music(String albumName, String coverImgUrl, String songUrl, String name, Artist artist, int duration, int payStatus, Object source) {
            super(name, songUrl, albumName, coverImgUrl, artist);
            this.duration = duration;
            this.source = source;
        }
    }
}
