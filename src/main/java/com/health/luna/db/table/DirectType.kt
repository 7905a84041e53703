/*
 * Int codes for a message's direction: 0 is the sender side and 1 the receiver side.
 */
package com.health.luna.db.table

import androidx.annotation.IntDef

@Target()
@IntDef(
    DirectType.SENDER,
    DirectType.RECEIVER
)
@Retention(AnnotationRetention.SOURCE)
internal annotation class DirectType {
    companion object {
        const val SENDER = 0
        const val RECEIVER = 1
    }
}
