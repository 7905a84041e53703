/*
 * Serializable, mutable track record with public fields for URL, cover URL, name, album name and
 * an artist of type A.
 */
package com.kunminx.player.bean.base;

import java.io.Serializable;

public class BaseMusicItem<A extends BaseArtistItem> implements Serializable {
    public String url;
    public String coverUrl;

    public String name;
    public String albumName;
    public A artist;

    /**
     * Leaves every field null for callers that set the public fields afterwards.
     */
    public BaseMusicItem(){
    }

    public BaseMusicItem(String name, String url, String albumName, String coverUrl, A artistName){
        this.name = name;
        this.url = url;
        this.albumName = albumName;
        this.coverUrl = coverUrl;
        this.artist = artistName;
    }
}
