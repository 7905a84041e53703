/*
 * Room access for treatments and their medication time, medication info and mark rows.
 * insertOrUpdate splits each TreatmentsWithAll, stores the treatments first to obtain their row
 * ids, copies those ids into the child rows and then stores each child table within one
 * transaction. Both queries read the aggregates back newest first by addTime.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface TreatmentsDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateTreatmentEntity(entities: Array<TreatmentEntity>):List<Long>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateMedicationTime(times: Array<MedicationTimeEntity>):List<Long>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateMedicationInfo(infos: Array<MedicationInfoEntity>):List<Long>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateMark(marks:Array<MarkEntity>):List<Long>

    @Transaction
    @Delete
    suspend fun delete(entities: Array<TreatmentEntity>)

    //综合方法
    @Transaction
    suspend fun insertOrUpdate(alls: Array<TreatmentsWithAll>) {

        val treatments = alls.map {
            it.treatment
        }.toTypedArray()

        //插入treatment 得出持久化后主键id列表 第一步
        val treatmentIds =
            this.insertOrUpdateTreatmentEntity(treatments)

        // This depends on the returned ids following the input order: the children of alls[1] get
        // treatmentIds[1]. The child objects are changed in place.
        val durations = alls.flatMapIndexed { index, treatmentsWithAll ->
            treatmentsWithAll.medicationTimeList.map {
                //关联真实的id
                it.treatmentId = treatmentIds[index]
                it
            }
        }
        //插入时间
        this.insertOrUpdateMedicationTime(durations.toTypedArray())
        val medicationInfoList =
            alls.flatMapIndexed { index, treatmentsWithAll ->
                treatmentsWithAll.medicationInfoList.map {
                    it.treatmentId = treatmentIds[index]
                    it
                }
            }
        //插入药品
        this.insertOrUpdateMedicationInfo(medicationInfoList.toTypedArray())

        // No treatmentId is assigned to marks here, and a null markList counts as empty.
        val markList = alls.flatMap {
            it.markList?: emptyList()
        }
        //插入标记
        this.insertOrUpdateMark(markList.toTypedArray())

    }

    @Transaction
    @Query("select * from TreatmentEntity  order by addTime desc")
    fun query(): List<TreatmentsWithAll>

    /**
     * Room re-emits this Flow when the tables it reads change, whereas query above returns a
     * single snapshot on the calling thread.
     */
    @Transaction
    @Query("select * from TreatmentEntity  order by addTime desc")
    fun queryAll(): Flow<List<TreatmentsWithAll>>

}
