/*
 * Room entity holding one medication's name, total amount, per-dose amount and unit for a
 * treatment. Rows are removed with their TreatmentEntity through the cascading foreign key on the
 * indexed treatmentId column.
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
data class MedicationInfoEntity(
    //外键:TreatmentEntity 表id
    var treatmentId: Long,
    //药名
    var name: String,
    //总量
    var all: Float,
    //用量
    var once: Float,
    //单位
    var unit:String,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0
)
