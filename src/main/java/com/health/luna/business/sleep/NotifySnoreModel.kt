/*
 * Hands a snore model result to an optional suspend callback.
 */
package com.health.luna.business.sleep

import com.health.luna.db.table.SnoreModelEntity

/**
 * 通知Model结果
 */
internal suspend inline fun notifySnoreModel(
    flag: Boolean,
    modelEntity: SnoreModelEntity?,
    noinline function: (suspend (SnoreModelEntity?) -> Unit)?
) {
    // Both branches pass modelEntity unchanged, so null reaches the callback as null.
    when (modelEntity) {
        null -> {
            function?.invoke(null)
        }
        else -> {
            function?.invoke(modelEntity)
        }
    }
}
