/*
 * Room DAO over three linked tables: session rows found by sleepId, file rows tied to a session's
 * id through soundId, and volume rows found by soundFileId or sleepId. Inserts overwrite
 * conflicting rows and hand back row ids. The two query methods with bodies chain queries: they
 * look up a session by sleepId, take the first match's id, and then fetch that session's file
 * rows. The range deletes run separately per table, so each table must be trimmed with its own
 * call.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SleepSoundDao {
    /**
     * REPLACE deletes any row with a conflicting key and inserts the new one; the returned ids
     * follow the argument order.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSleepSound(vararg soundEntity: SleepSoundEntity): List<Long>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSleepSoundFile(vararg files: SleepSoundFileEntity): List<Long>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSleepSoundVolume(vararg volume: SleepSoundVolumeEntity): List<Long>

    @Transaction
    @Query("select * from SleepSoundEntity where sleepId =:sleepId")
    suspend fun querySleepSound(sleepId: Long): List<SleepSoundEntity>?

    @Transaction
    @Query("select * from SleepSoundFileEntity order by id desc")
    suspend fun querySleepSoundFileAll(): List<SleepSoundFileEntity>

    /**
     * isDetect defaults to true, so callers that omit it get only detected rows.
     */
    @Transaction
    @Query("select * from SleepSoundFileEntity where soundId =:soundId AND isDetect =:isDetect")
    suspend fun querySleepSoundFile(soundId: Long, isDetect: Boolean = true): List<SleepSoundFileEntity>

    @Transaction
    @Query("select * from SleepSoundFileEntity where soundId =:soundId AND isDetect =:isDetect order by id desc")
    suspend fun querySleepSoundFileDesc(soundId: Long, isDetect: Boolean = true): List<SleepSoundFileEntity>

    /**
     * Rows come back highest snoreScore first, so the first element is the loudest snore of that
     * type.
     */
    @Transaction
    @Query("select * from SleepSoundFileEntity where soundId =:soundId AND snoreType =:soundType AND isDetect =:isDetect order by snoreScore desc")
    suspend fun querySleepSoundFileBySnoreScore(soundId: Long, soundType: Int, isDetect: Boolean = true): List<SleepSoundFileEntity>

    @Transaction
    @Query("select * from SleepSoundFileEntity where soundId =:soundId AND snoreType =:soundType AND isDetect =:isDetect")
    suspend fun querySleepSoundFileWithType(soundId: Long, soundType: Int = 1, isDetect: Boolean = true): List<SleepSoundFileEntity>

    @Query("select * from SleepSoundFileEntity where snoreType =:soundType AND isDetect =:isDetect")
    @Transaction
    suspend fun queryAllSleepSoundFileWithType(soundType: Int = 1, isDetect: Boolean = true): List<SleepSoundFileEntity>

    @Query("select * from SleepSoundFileEntity where soundId =:soundId AND snoreType =:soundType AND isDetect =:isDetect order by id desc")
    suspend fun querySleepSoundFileWithTypeDesc(soundId: Long, soundType: Int = 1, isDetect: Boolean = true): List<SleepSoundFileEntity>


    /**
     * The soundId argument is matched against SleepSoundEntity.sleepId, and the first match's id
     * keys the file query. isDetect only chooses the order: true gives newest id first, false
     * leaves it unordered. Both inner calls keep their default isDetect of true, so only detected
     * rows are returned either way.
     */
    @Transaction
    suspend fun querySleepSoundFileWithSoundType(
        soundId: Long,
        soundType: Int = 1,
        isDetect: Boolean = false
    ): List<SleepSoundFileEntity>? {
        // Returns null when no session has this sleepId; if several do, only the first row's id is
        // used.
        val soundEntity = querySleepSound(soundId)?.firstOrNull()?.id ?: return null
        return if (isDetect) {
            querySleepSoundFileWithTypeDesc(soundEntity, soundType)
        } else {
            querySleepSoundFileWithType(soundEntity, soundType)
        }
    }

    /**
     * Same lookup as above: it resolves the session's id through sleepId, returns null without
     * one, and lets isDetect pick descending-id or unordered detected rows.
     */
    @Transaction
    suspend fun querySleepSoundFileWithSleepId(sleepId: Long,isDetect: Boolean = false): List<SleepSoundFileEntity>? {
        val soundEntity = querySleepSound(sleepId)?.firstOrNull()?.id ?: return null
        return if (isDetect) {
            querySleepSoundFileDesc(soundEntity)
        } else {
            querySleepSoundFile(soundEntity)
        }
    }


    @Transaction
    @Query("select * from SleepSoundVolumeEntity where soundFileId =:soundFileId")
    suspend fun querySleepSoundVolume(soundFileId: Long): List<SleepSoundVolumeEntity>

    /**
     * Room expands the list into the IN clause; an empty list matches no rows.
     */
    @Transaction
    @Query("select * from SleepSoundVolumeEntity where soundFileId in (:soundFileIds)")
    suspend fun querySleepSoundVolumes(soundFileIds: List<Long>): List<SleepSoundVolumeEntity>

    @Transaction
    @Query("select * from SleepSoundVolumeEntity where sleepId =:sleepId")
    suspend fun querySleepSoundVolumeBySleepId(sleepId: Long): List<SleepSoundVolumeEntity>

    @Transaction
    @Query("select * from SleepSoundVolumeEntity where sleepId =:sleepId order by time DESC limit 1")
    suspend fun queryLatestSleepSoundVolumeBySleepId(sleepId: Long): SleepSoundVolumeEntity

    @Query("delete from SleepSoundFileEntity where id =:id")
    @Transaction
    suspend fun deleteSleepFileEntityWithId(id: Long)

    /**
     * Removes every file row of one session; volume rows keyed by those files' ids stay until
     * deleteSleepVolumeEntity is called per file.
     */
    @Transaction
    @Query("delete from SleepSoundFileEntity where soundId =:soundId")
    suspend fun deleteSleepFileEntity(soundId: Long)

    @Transaction
    @Query("delete from SleepSoundVolumeEntity where soundFileId =:soundFileId")
    suspend fun deleteSleepVolumeEntity(soundFileId: Long)

    @Transaction
    @Query("delete from SleepSoundEntity where sleepId =:sleepId")
    suspend fun deleteSleepEntity(sleepId: Long)


    /**
     * Selects sessions outside the window, and both bounds count as outside. With from=100 and
     * to=200, startTime 100 or 200 matches but 150 does not.
     */
    @Transaction
    @Query("select * from SleepSoundEntity where startTime <= :from or startTime >= :to")
    suspend fun querySleepSoundWithDuration(from: Long, to: Long): List<SleepSoundEntity>

    /**
     * Uses the same inclusive outside-window test on time, touching only volume rows.
     */
    @Transaction
    @Query("delete from SleepSoundVolumeEntity where time <= :from or time >= :to")
    suspend fun removeVolumeDataByOutOfRange(from: Long, to: Long)

    @Transaction
    @Query("delete from SleepSoundFileEntity where createTime <= :from or createTime >= :to")
    suspend fun removeFileDataByOutOfRange(from: Long, to: Long)

    @Transaction
    @Query("delete from SleepSoundEntity where startTime <= :from or startTime >= :to")
    suspend fun removeSoundDataByOutOfRange(from: Long, to: Long)
}
