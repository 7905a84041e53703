/*
 * One row for a multi-type list adapter; itemType is DataType's ordinal, so reordering that enum
 * changes row types.
 */
package com.health.luna.business.video.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.luna.model.DataType

data class VideoItemData(
    val dataType: DataType,
    val videoBean: VideoInfo?,
    val adPos: Int = 0
) : MultiItemEntity {
    override val itemType: Int get() = dataType.ordinal
}
