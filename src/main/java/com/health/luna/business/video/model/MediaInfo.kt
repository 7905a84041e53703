/*
 * Holds a media account's profile, with each constructor field tagged with its snake_case JSON
 * key; follow and blacklist states are integer flags.
 */
package com.health.luna.business.video.model

import json.JsonFieldName

data class MediaInfo(
    @JsonFieldName("media_id")
    var mediaId: String,
    @JsonFieldName("media_name")
    var mediaName: String,
    @JsonFieldName("media_icon")
    var mediaIcon: String?,
    @JsonFieldName("media_home_url")
    var mediaHomeUrl: String?,
    @JsonFieldName("about")
    var about: String?,
    @JsonFieldName("contact")
    var contact: String,
    @JsonFieldName("follow_flag")
    var followFlag: Int,
    @JsonFieldName("black_flag")
    var blackFlag: Int,
    @JsonFieldName("follow_time")
    var followTime: Long
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var adPos:Int = 0
}
