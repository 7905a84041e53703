/*
 * Carries a nullable list that reuses the SnoreLabelEntity database table type.
 */
package com.health.luna.network.entity.resp

import com.health.luna.db.table.SnoreLabelEntity

data class AppAiLabelResp (
    // 标签集合
    val list: List<SnoreLabelEntity>?
)
