/*
 * Saves and reads FaqEntity rows.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface FaqDao {

    /**
     * Rows with id 0 get a newly generated id, and the returned row ids follow the array order.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(faqs: Array<FaqEntity>): List<Long>

    @Query("select * from FaqEntity ")
    suspend fun queryAll(): List<FaqEntity>
}
