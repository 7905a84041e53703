/*
 * Int codes for flow level. FLOW_LEVEL_n equals n minus 1, so level 3 is stored as 2, and -1 means
 * unknown.
 */
package com.health.luna.db.table

import androidx.annotation.IntDef

@Target(AnnotationTarget.TYPE)
@IntDef(
    FlowLevel.FLOW_LEVEL_UNKNOWN,
    FlowLevel.FLOW_LEVEL_1,
    FlowLevel.FLOW_LEVEL_2,
    FlowLevel.FLOW_LEVEL_3,
    FlowLevel.FLOW_LEVEL_4,
    FlowLevel.FLOW_LEVEL_5
)
@Retention(AnnotationRetention.SOURCE)
internal annotation class FlowLevel {
    companion object {
        const val FLOW_LEVEL_UNKNOWN = -1

        const val FLOW_LEVEL_1 = 0
        const val FLOW_LEVEL_2 = 1
        const val FLOW_LEVEL_3 = 2
        const val FLOW_LEVEL_4 = 3
        const val FLOW_LEVEL_5 = 4
    }
}
