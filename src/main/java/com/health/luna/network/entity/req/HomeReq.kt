/*
 * Holds the home request fields: optional mood and symptom lists, an optional period, optional
 * article ids to filter, and a required goal. Its hand-written equals and hashCode both use all
 * five properties, which keeps them consistent. The companion turns a pregnancy stage into the
 * period value.
 */
package com.health.luna.network.entity.req

import com.health.luna.business.pregnancy.PregnancyRepository

data class HomeReq(
    val mood: List<Int>? = null,
    val symptom: List<Int>? = null,
    val period: Int? = null,
    val filter_article_ids: List<Long>? = null,
    val goal: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so null or an object of any other class gives false
        // before the cast below runs.
        if (javaClass != other?.javaClass) return false
        other as HomeReq
        // Lists compare element by element in order, so [1, 2] and [2, 1] are unequal; null equals
        // only null.
        if (mood != other.mood) return false
        if (symptom != other.symptom) return false
        if (period != other.period) return false
        if (goal != other.goal) return false
        if (filter_article_ids != other.filter_article_ids) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0. For example, all nulls with goal 5 gives 0, 0, 0, then 31*0+5 = 5,
        // then 31*5+0 = 155.
        var result = mood?.hashCode() ?: 0
        result = 31 * result + (symptom?.hashCode() ?: 0)
        result = 31 * result + (period ?: 0)
        result = 31 * result + goal
        result = 31 * result + (filter_article_ids?.hashCode() ?: 0)
        return result
    }

    // Only mood, symptom and period are printed
    override fun toString(): String {
        return "HomeReq(mood=$mood, symptom=$symptom, period=$period)"
    }

    companion object {
        /**
         * Maps a pregnancy stage to a period code, e.g. MID -> 7; a null stage gives a null
         * period.
         */
        fun convState2PregnancyPeriod(stage: PregnancyRepository.PregnancyStage?): Int? {
            if (stage == null) return null
            // This when is an expression with no else branch, so every stage value has to be
            // matched here for it to compile.
            return when (stage) {
                PregnancyRepository.PregnancyStage.EARLY -> 6
                PregnancyRepository.PregnancyStage.MID -> 7
                PregnancyRepository.PregnancyStage.LATE -> 8
            }
        }
    }
}
