/*
 * Declares the allowed sexual behavior codes 0 to 4 as an IntDef, so Android lint can flag other
 * Int values where the annotation is applied.
 */
package com.health.luna.db.table

import androidx.annotation.IntDef

/**
 * SOURCE retention keeps the annotation out of bytecode, and the TYPE target places it on type
 * uses.
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    SexualBehaviorType.SEXUAL_BEHAVIOR_NOTHING,
    SexualBehaviorType.SEXUAL_BEHAVIOR_NOT_PROTECT,
    SexualBehaviorType.SEXUAL_BEHAVIOR_PROTECT,
    SexualBehaviorType.SEXUAL_BEHAVIOR_MASTURBATE,
    SexualBehaviorType.SEXUAL_BEHAVIOR_CLIMAX
)
annotation class SexualBehaviorType{
    companion object {
        const val SEXUAL_BEHAVIOR_NOTHING = 0//没发生性行为
        const val SEXUAL_BEHAVIOR_NOT_PROTECT = 1//无保护同房
        const val SEXUAL_BEHAVIOR_PROTECT = 2//采取避孕措施同房
        const val SEXUAL_BEHAVIOR_MASTURBATE = 3//自慰
        const val SEXUAL_BEHAVIOR_CLIMAX = 4//高潮
    }
}
