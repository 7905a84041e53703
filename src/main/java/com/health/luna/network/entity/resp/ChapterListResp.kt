package com.health.luna.network.entity.resp

/**
 * Holds ChapterEntity items; the list field carries no JsonFieldName annotation.
 */
class ChapterListResp(
    val list: MutableList<ChapterEntity>,
)
