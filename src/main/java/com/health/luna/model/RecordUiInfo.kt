package com.health.luna.model

import com.health.luna.db.table.SysarioEntity
import com.health.luna.db.table.RecordEntity

/**
 * @param sysarioEntity 最新月经周期数据
 * @param recordEntity 当前记录数据栏目
 * @param tempUiState 体温来源
 */
data class RecordUiInfo(
    val sysarioEntity: SysarioEntity?,
    val recordEntity: RecordEntity,
    val tempUiState: Int,
    val goalChange: Boolean,
    var fromSaveMedication: Boolean = false
)
