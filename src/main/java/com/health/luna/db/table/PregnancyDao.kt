/*
 * Room data access for pregnancy records and their prenatal checks, which link to a pregnancy
 * through pregnancyId. Reads treat delStatus 1 as live, while the falseDel updates set delStatus 2
 * and syncStatus 1, so a removed row stays in the table and joins the rows that the syncStatus
 * queries and countUnSyncedPregnancy return. Check queries filter by country, which defaults to
 * LocaleUtils.getCountryCode() evaluated on each call. The push queries default to incomplete
 * checks with reminders on and a push flag of 0, and setting that flag to anything else drops a
 * check from later results.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.tint.LocaleUtils

/**
 *    desc   : 怀孕
 */
@Dao
interface PregnancyDao {

    /**
     * Returns null both when no row has this id and when the row is soft-deleted with delStatus 2.
     */
    @Query("SELECT * FROM PregnancyEntity WHERE id = :id AND delStatus = 1")
    suspend fun queryPregnancyEntity(id: Long): PregnancyEntity?

    @Query("SELECT * FROM PregnancyEntity where delStatus=1 ORDER BY startTime asc")
    suspend fun queryPregnancyList(): List<PregnancyEntity>?

    @Query("SELECT * FROM PregnancyEntity where syncStatus=:syncStatus ORDER BY addTime asc LIMIT :limit")
    suspend fun queryPregnancyBySyncStatus(syncStatus: Int, limit: Int): List<PregnancyEntity>?


    @Query("SELECT * FROM PrenatalCheckEntity WHERE pregnancyId = :pregnancyId AND delStatus = 1 AND country = :country order by prenatalTime asc")
    suspend fun queryPrenatalCheckEntities(pregnancyId: Long,country:String= LocaleUtils.getCountryCode()): List<PrenatalCheckEntity>?

    @Query("SELECT * FROM PrenatalCheckEntity WHERE pregnancyId = :pregnancyId AND delStatus = 1 AND country = :country AND fromServer=:fromServer order by prenatalTime asc")
    suspend fun queryPrenatalCheckEntitiesByServer(pregnancyId: Long,country:String= LocaleUtils.getCountryCode(),fromServer:Boolean = true): List<PrenatalCheckEntity>?


    @Query("SELECT * FROM PrenatalCheckEntity where syncStatus=:syncStatus ORDER BY addTime asc LIMIT :limit")
    suspend fun queryPrenatalCheckBySyncStatus(syncStatus: Int, limit: Int): List<PrenatalCheckEntity>?

    @Query("SELECT * FROM PrenatalCheckEntity WHERE localId in (:localIds)")
    suspend fun queryPrenatalCheckEntityByIds(localIds: List<Long>): List<PrenatalCheckEntity>

    /**
     * Unlike the pregnancy-scoped check queries, this lookup has no delStatus or country filter,
     * so it also returns soft-deleted checks and checks saved under another country code.
     */
    @Query("SELECT * FROM PrenatalCheckEntity WHERE localId = :localId")
    suspend fun queryPrenatalCheckEntityById(localId: Long): PrenatalCheckEntity?

    @Query("SELECT * FROM PrenatalCheckEntity WHERE country = :country")
    suspend fun queryPrenatalCheckEntityByCountry(country:String): List<PrenatalCheckEntity>?

    @Query("SELECT * FROM PrenatalCheckEntity WHERE prenatalDate = :prenatalDate AND delStatus = 1 AND country = :country AND fromServer=:fromServer order by prenatalTime desc limit 1")
    suspend fun queryPrenatalChecksByDate(prenatalDate: String, fromServer:Boolean, country:String): PrenatalCheckEntity?

    //按产检时间倒序获取产检数据
    @Query("SELECT * FROM PrenatalCheckEntity WHERE pregnancyId = :pregnancyId AND delStatus = 1 AND country = :country order by prenatalTime desc")
    suspend fun queryPrenatalCheckEntitiesDesc(pregnancyId: Long,country:String= LocaleUtils.getCountryCode()): List<PrenatalCheckEntity>?

    //获取待推送的产检数据
    @Query("SELECT * FROM PrenatalCheckEntity WHERE pregnancyId = :pregnancyId AND delStatus = 1 AND country = :country And isComplete=:isComplete AND alreadyPushed=:alreadyPushed AND remindSwitch=:remindSwitch order by prenatalTime asc")
    suspend fun queryPrenatalCheckEntitiesForPush(
        pregnancyId: Long,
        country: String = LocaleUtils.getCountryCode(),
        isComplete: Boolean = false,
        alreadyPushed:Int=0,
        remindSwitch:Boolean = true
    ): List<PrenatalCheckEntity>?

    //获取产检完成数据
    @Query("SELECT * FROM PrenatalCheckEntity WHERE pregnancyId = :pregnancyId AND delStatus = 1 AND country = :country And isComplete=:isComplete AND alreadyCompletePushed=:alreadyCompletePushed AND remindSwitch=:remindSwitch order by prenatalTime asc")
    suspend fun queryPrenatalCheckEntitiesForCompletePush(
        pregnancyId: Long,
        country: String = LocaleUtils.getCountryCode(),
        isComplete: Boolean = false,
        alreadyCompletePushed:Int=0,
        remindSwitch:Boolean = true
    ): List<PrenatalCheckEntity>?

    @Query("SELECT COUNT(*) FROM PregnancyEntity WHERE syncStatus = 1")
    fun countUnSyncedPregnancy(): Int

    /**
     * 假删除
     * */
    @Transaction
    suspend fun falseDelForPregnancyAndChecksById(id: Long) {
        // Room runs this body in one transaction, so if either update throws, neither the
        // pregnancy nor its checks end up marked deleted.
        falseDelPregnancyById(id)
        // Marks every check with this pregnancyId whatever its country, because this update has no
        // country filter.
        falseDelPrenatalCheckByPregnancyId(id)
    }

    @Transaction
    suspend fun falseDelForPregnancyAndChecksByIds(ids: List<Long>) {
        // Same pairing for many ids; an empty list matches no rows in either IN clause, so nothing
        // changes.
        falseDelPregnancyByIds(ids)
        falseDelPrenatalCheckByPregnancyIds(ids)
    }

    @Query("UPDATE PregnancyEntity SET delStatus = 2 ,syncStatus = 1 WHERE id in (:pregnancyIds)")
    suspend fun falseDelPregnancyByIds(pregnancyIds: List<Long>)

    @Query("UPDATE PrenatalCheckEntity SET delStatus = 2,syncStatus = 1 WHERE pregnancyId in (:pregnancyIds)")
    suspend fun falseDelPrenatalCheckByPregnancyIds(pregnancyIds: List<Long>)

    /**
     * Touches every check of the country across all pregnancies, including rows already at
     * delStatus 2, which get syncStatus 1 again.
     */
    @Query("UPDATE PrenatalCheckEntity SET delStatus = 2,syncStatus = 1 WHERE country = :country")
    suspend fun falseDelPregnancyCheckByCountry(country: String)

    @Query("UPDATE PrenatalCheckEntity SET delStatus = 2,syncStatus = 1 WHERE localId = :localId")
    suspend fun falseDelPrenatalCheckById(localId: Long)

    @Query("UPDATE PrenatalCheckEntity SET delStatus = 2,syncStatus = 1 WHERE localId in (:localId)")
    suspend fun falseDelPrenatalCheckByIds(localId: List<Long>)

    /**
     * 真删除
     * */
    @Transaction
    @Query("DELETE FROM PregnancyEntity WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Removes PregnancyEntity rows outright instead of flagging them, so they no longer appear
     * among syncStatus 1 rows; PrenatalCheckEntity rows with the same pregnancyId are not touched
     * by this statement.
     */
    @Transaction
    @Query("DELETE FROM PregnancyEntity WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)


    @Query("UPDATE PrenatalCheckEntity SET delStatus = 2,syncStatus = 1 WHERE pregnancyId = :pregnancyId")
    suspend fun falseDelPrenatalCheckByPregnancyId(pregnancyId: Long)

    /**
     * Applies even when the row is already at delStatus 2, re-marking it with syncStatus 1.
     */
    @Query("UPDATE PregnancyEntity SET delStatus = 2,syncStatus = 1 WHERE id = :pregnancyId")
    suspend fun falseDelPregnancyById(pregnancyId: Long)

    /**
     * Hard-deletes one check by localId, so it leaves the syncStatus query results as well.
     */
    @Transaction
    @Query("DELETE FROM PrenatalCheckEntity WHERE localId = :id")
    suspend fun deletePrenatalCheckById(id: Long)

    @Transaction
    @Query("DELETE FROM PrenatalCheckEntity WHERE localId IN (:ids)")
    suspend fun deletePrenatalCheckByIds(ids: List<Long>)

    /**
     * Setting syncStatus to 1 puts the check back among rows returned by
     * queryPrenatalCheckBySyncStatus(1, ...), so a push-flag change alone marks it for sync.
     */
    @Query("UPDATE PrenatalCheckEntity SET alreadyPushed = :alreadyPushed,syncStatus = 1 WHERE localId = :localId")
    suspend fun updatePrenatalCheckSetPush(localId: Long,alreadyPushed: Int)

    @Query("UPDATE PrenatalCheckEntity SET alreadyCompletePushed = :alreadyCompletePushed,syncStatus = 1 WHERE localId = :localId")
    suspend fun updatePrenatalCheckSetCompletePush(localId: Long,alreadyCompletePushed: Int)

    /**
     * With REPLACE, an entity that conflicts on a key with a stored row replaces that row instead
     * of failing; the result holds one row id per array element, in array order.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdatePregnancyEntity(entities: Array<PregnancyEntity>): List<Long>

    /**
     * Same upsert rule for checks: saving a check that conflicts with a stored row overwrites it
     * instead of adding a second one.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdatePregnancyCheckEntity(entities: Array<PrenatalCheckEntity>): List<Long>

    /**
     * 获取最新的一个怀孕纪录
     */
    @Query("SELECT * FROM PregnancyEntity where delStatus=1 ORDER BY startTime desc  LIMIT 1")
    suspend fun queryNewestPregnancy(): PregnancyEntity?

}
