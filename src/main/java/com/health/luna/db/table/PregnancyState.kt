package com.health.luna.db.table

/**
 * ING lasts until delivery or termination; UNKNOWN marks an untested, uncertain pregnancy.
 */
enum class PregnancyState {
    /**
     * 正在怀孕（从开始怀孕到 分娩时刻 / 终止妊娠时刻）
     */
    ING,

    /** 分娩 */
    BIRTH,

    /** 终止妊娠 */
    ABORTED,

    /** 未知（孕迹直接24小时之前，未测试认为处于怀孕态但不确定时） */
    UNKNOWN

}
