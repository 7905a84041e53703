/*
 * Defines a Room table row for an FAQ entry and makes it Parcelable so it can be passed between
 * Android components. The row holds a question and answer, optional string maps for each, goal and
 * period numbers, tags and a shown flag. writeToParcel and createFromParcel must handle the fields
 * in the same order: the strings, each map behind a 0/1 presence flag and a size, then the ints,
 * the tag list and the flag.
 */
package com.health.luna.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import json.JsonFieldName

/**
 * The column defaults supply an empty string for tags and 0 for alreadyShow when an SQL insert or
 * migration omits those columns.
 */
@Entity(tableName = "AiDoctorFaqEntity")
@TypeConverters(HasMapConverters::class, MutableListConverters::class)
data class AiDoctorFaqEntity(
    @PrimaryKey @field:JsonFieldName("i18n_id") val i18nId: String,
    val answer: String?,
    @field:JsonFieldName("answer_map") val answerMap: HashMap<String, String>?,
    val question: String,
    @field:JsonFieldName("question_map") val questionMap: HashMap<String, String>?,
    val goal: Int,
    val period: Int,
    @ColumnInfo(defaultValue = "") var tags: MutableList<String>? = null,
    @ColumnInfo(defaultValue = "0") val alreadyShow: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(i18nId)
        parcel.writeString(answer)
        val answerMap = answerMap
        // A null map is written as a single 0. Otherwise the code writes 1, the entry count and
        // then key and value pairs, so a two-entry map adds six items.
        if (answerMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(answerMap.size)
            for ((key, value) in answerMap) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        parcel.writeString(question)
        val questionMap = questionMap
        if (questionMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(questionMap.size)
            for ((key, value) in questionMap) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        parcel.writeInt(goal)
        parcel.writeInt(period)
        parcel.writeStringList(tags)
        // The Boolean is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (alreadyShow) 1 else 0)
    }

    /**
     * Returns 0 because none of the fields carries file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiDoctorFaqEntity> {
        // Map entries are read as written, without null checks on keys or values
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AiDoctorFaqEntity {
            // The !! throws if this slot holds null; writeToParcel fills it from a non-null
            // property.
            val i18nId = parcel.readString()!!
            val answer = parcel.readString()
            val answerMap = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val map = HashMap<String?, String?>(size)
                repeat(size) { map[parcel.readString()] = parcel.readString() }
                map as HashMap<String, String>
            }
            val question = parcel.readString()!!
            val questionMap = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val map = HashMap<String?, String?>(size)
                repeat(size) { map[parcel.readString()] = parcel.readString() }
                map as HashMap<String, String>
            }
            val goal = parcel.readInt()
            val period = parcel.readInt()
            // A null list written by writeStringList comes back as null, so tags keeps its null
            // state.
            val tags = parcel.createStringArrayList()
            val alreadyShow = parcel.readInt() != 0
            return AiDoctorFaqEntity(i18nId, answer, answerMap, question, questionMap, goal, period, tags, alreadyShow)
        }

        override fun newArray(size: Int): Array<AiDoctorFaqEntity?> {
            return arrayOfNulls(size)
        }
    }
}
