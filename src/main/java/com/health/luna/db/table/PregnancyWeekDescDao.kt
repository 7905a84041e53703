/*
 * Room data access for stored pregnancy week descriptions: batch upsert, lookup of one week or an
 * inclusive week range, and deletion by local id or of every row.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface PregnancyWeekDescDao {

    /**
     * With REPLACE, an entity whose localId already exists overwrites that row, and the returned
     * list holds the row id of each entity in array order.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdatePregnancyWeekDescEntity(entities: Array<PregnancyWeekDescEntity>): List<Long?>

    /**
     * 查询单条数据，根据条件查询
     */
    @Query("SELECT * FROM PregnancyWeekDescEntity WHERE week =:week limit 1")
    suspend fun queryPregnancyWeekDescEntity(week: Int): PregnancyWeekDescEntity?

    /**
     * 查询数据列表，根据条件查询
     */
    @Query("SELECT * FROM PregnancyWeekDescEntity where week>=:startWeek AND week<=:endWeek")
    suspend fun queryPregnancyWeekDescList(startWeek: Int, endWeek: Int): MutableList<PregnancyWeekDescEntity?>

    @Transaction
    @Query("DELETE FROM PregnancyWeekDescEntity WHERE localId = :localId")
    suspend fun deleteById(localId: Long) // 根据condition删除指定的数据

    @Transaction
    @Query("DELETE FROM PregnancyWeekDescEntity")
    suspend fun deleteAll()

}
