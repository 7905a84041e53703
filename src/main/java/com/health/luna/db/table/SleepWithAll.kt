/*
 * Room query result pairing a sleep session with every classify event whose sleepId matches its
 * id.
 */
package com.health.luna.db.table

import androidx.room.Embedded
import androidx.room.Relation

data class SleepWithAll (
    @Embedded    //@Embedded:内嵌字段
    var sleepEntity: SleepEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "sleepId"
    )
    var sleepClassifyEventList: MutableList<SleepClassifyEventEntity>
)
