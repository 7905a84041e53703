/*
 * Stores and reads FAQ rows through Room: lists are written with replace-on-key, read in full or
 * filtered by goal, period, tag and a shown flag, and the shown flag is set per row or cleared for
 * all rows. Filters with optional parts build SQL text at run time and run it through the
 * raw-query method.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface AIDoctorFaqDao {

    /**
     * REPLACE removes a row that has the same primary key and inserts the new one, and the result
     * holds one row id per item.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(historyList: List<AiDoctorFaqEntity>): List<Long>

    @Transaction
    @Query("select * from AiDoctorFaqEntity")
    suspend fun queryAllFaq(): List<AiDoctorFaqEntity>

    @Transaction
    @Query("select * from AiDoctorFaqEntity WHERE goal = :goal")
    suspend fun queryAllFaqByGoal(goal: Int = 1): List<AiDoctorFaqEntity>

    @RawQuery
    suspend fun queryAllFaqByCondition(query: SupportSQLiteQuery): List<AiDoctorFaqEntity>

    /**
     * A null or 0 period drops the period filter, and a null alreadyShow drops the shown filter;
     * the default false keeps only unshown rows. For example, goal 2, period 3 and alreadyShow
     * true give WHERE goal = 2 AND period = 3 AND alreadyShow = 1.
     */
    suspend fun queryAllFaqByGoalAndPeriod(
        goal: Int,
        period: Int? = null,
        alreadyShow: Boolean? = false
    ): List<AiDoctorFaqEntity> {
        val queryBuilder = StringBuilder("SELECT * FROM AiDoctorFaqEntity WHERE goal = $goal")

        if (period != null && period != 0) {
            queryBuilder.append(" AND period = $period")
        }

        if (alreadyShow != null) {
            val alreadyShowValue = if (alreadyShow) 1 else 0
            queryBuilder.append(" AND alreadyShow = $alreadyShowValue")
        }
        val query = SimpleSQLiteQuery(queryBuilder.toString())

        return queryAllFaqByCondition(query)
    }

    /** The questions of one stage (the period column) not shown yet. */
    @Query("select * from AiDoctorFaqEntity WHERE period = :category AND alreadyShow = 0")
    suspend fun getAllFaqByCategory(category: Int): List<AiDoctorFaqEntity>

    /** As getAllFaqByCategory, only the questions that carry one of the tags. */
    suspend fun getFaqByTagWithStage(category: Int, tags: List<String>): List<AiDoctorFaqEntity> =
        getAllFaqByCategory(category).filter { faq -> faq.tags.orEmpty().any { it in tags } }

    @Query("UPDATE AiDoctorFaqEntity SET alreadyShow = :alreadyShow WHERE i18nId = :i18nId")
    suspend fun updateAlreadyShowStatus(i18nId: String, alreadyShow: Boolean = false)

    /**
     * Called with the default false, this marks every row as unshown again.
     */
    @Query("UPDATE AiDoctorFaqEntity SET alreadyShow = :alreadyShow")
    suspend fun updateAllAlreadyShowStatus(alreadyShow: Boolean = false)
}
