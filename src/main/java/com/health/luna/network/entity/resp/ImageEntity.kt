/*
 * Describes one image; typeParam and downloaded can change after parsing, imgUrl may be null.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

class ImageEntity(
    val id: Int,
    @field:JsonFieldName("img_url")
    val imgUrl: String? = null,
    val type: Int,
    @field:JsonFieldName("type_param")
    var typeParam: Int,
    var downloaded: Boolean,
)
