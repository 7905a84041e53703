/*
 * One FAQ record with a time; faqId is not unique.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity()
data class FaqEntity(
    var faqId: Int,
    var time: Long,
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
)
