/*
 * Room entity for one scheduled medication time of a treatment, with an on/off switch. The
 * cascading foreign key on treatmentId deletes these rows when their TreatmentEntity is deleted.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = TreatmentEntity::class,
            parentColumns = ["id"],
            childColumns = ["treatmentId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["treatmentId"])]
)
data class MedicationTimeEntity(
    //外键:TreatmentEntity 表id
    var treatmentId: Long,

    //服药时间
    var time: Long,

    //是否开启
    var isOn: Boolean,

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0
)
