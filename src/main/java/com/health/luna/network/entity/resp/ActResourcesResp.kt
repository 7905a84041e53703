/*
 * Holds sound, video and nullable image lists, plus a mutable lastUpdateTime that has no
 * JsonFieldName annotation.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

class ActResourcesResp (
    @JsonFieldName("sound_list")
    val soundList: List<SoundEntity>,
    @JsonFieldName("video_list")
    val videoList: List<VideoEntity>,
    @JsonFieldName("img_list")
    val imgList: List<ImageEntity>?,

    var lastUpdateTime:Long
) {
}
