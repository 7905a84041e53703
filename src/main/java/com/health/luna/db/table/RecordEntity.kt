/*
 * Defines the Room row for one day's health record and the lookups that turn its stored integer
 * codes into icons and localized text. Scalar fields map to columns, and list fields go through
 * the listed type converters. The @Ignore fields hold related temperature, weight and water data
 * that Room does not load, so other code must set them. Companion functions come in pairs per
 * category: an icon lookup and a text lookup that accept the same codes and fall back to a default
 * for any other code. Equality compares recorded content only, not row identity or date.
 */
package com.health.luna.db.table

import com.health.luna.CustomApp

import app.activity.ActivityStackManager
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.appsky.calendar.periodtracker.R

/**
 * Room keeps each list-typed property in a single column through these converter classes;
 * SexualInfoListConverter, for example, writes the SexualInfo list as JSON text.
 */
@Entity(tableName = "RecordEntity")
@TypeConverters(
    IntTypeConverters::class,
    SexualInfoListConverter::class,
    PregnancyTestListConverter::class,
    OvulationTestListConverter::class
)
/**
 * Because autoGenerate is set and id defaults to 0, Room treats 0 as unset and assigns a new row
 * id on insert. time, date and addTime have no defaults, so every constructor call must supply
 * them. As a data class it still generates copy and componentN from all constructor properties,
 * but the equals and hashCode below replace the generated ones.
 */
data class RecordEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    /**
     * 日期的时间戳
     */
    var time: Long,

    var date: String,

    /**
     * 添加时的时间戳
     */
    var addTime: Long,

    /**
     * 性行为
     */
    var sexualList: List<SexualInfo>? = null,

    /**
     * 症状
     */
    var symptomsList: List<Int>? = null,

    /**
     * 白带类型
     */
    var leucorrheaList: List<Int>? = null,

    /**
     * 心情
     */
    var moodList: List<Int>? = null,

    /**
     * 心情自定义
     */
    var moodText: String? = null,

    /**
     * 食欲
     */
    var appetiteList: List<Int>? = null,

    /**
     * 消化排便
     */
    var digestionDefecationTypeList: List<Int>? = null,

    /**
     * 浮肿
     */
    var edemaList: List<Int>? = null,
    /**
     * 验孕试纸
     */
    var pregnancyList: List<PregnancyTestInfo>? = null,
    /**
     * 排卵试纸
     */
    var ovulationTestList: List<OvulationTestPaperInfo>? = null,

    /**
     * 体温ID
     */
    var temperatureId: Long? = null,

    /**
     * 体重ID
     */
    var weightId: Long? = null,

    /**
     * 是否有喝水记录
     */
    var hasWater: Boolean? = false,

    /**
     * 吃药的ID
     */
    var medicineList: List<Int>? = null
) {
    /**
     * Not stored by Room and left out of equals, so toggling it never changes whether two records
     * compare equal.
     */
    @Ignore
    var contentExpand = false

    /**
     * Not persisted and not compared in equals; it stays null until other code sets it.
     */
    @Ignore
    var cutOffText: String? = null

    /**
     * Room leaves this null; equals and hashCode read only its temperature value and ignore
     * temperatureId.
     */
    @Ignore
    var temperatureEntity: TemperatureEntity? = null

    /**
     * Like temperatureEntity, this is never loaded by Room, and equality uses only its weight
     * value, not weightId.
     */
    @Ignore
    var weightEntity: WeightEntity? = null

    /**
     * Each instance starts with its own empty list that is never persisted. equals and hashCode
     * use only the sum of capacity, so lists with different entries but equal totals match; for
     * example [200, 300] and [500] both total 500.
     */
    @Ignore
    var waterList = mutableListOf<WaterEntity>()

    companion object {
        // This list is shared by the whole process and can be changed. getMedicineName(id)
        // searches only this list, so it returns an empty string for every id until other code
        // fills it.
        var medicineDataList = mutableListOf<TreatmentsWithAll>()

        // Only codes 0, 1 and 2 have their own icon. SexualBehaviorType codes 3 and 4, and any
        // other value, get the shared fallback icon.
        fun getSexualBehaviorIcon(data: Int): Int {
            return when (data) {
                0 -> {
                    R.drawable.svg_record_sexual_behavior_01
                }
                1 -> {
                    R.drawable.svg_record_sexual_behavior_02
                }
                2 -> {
                    R.drawable.svg_record_sexual_behavior_03
                }
                else -> {
                    R.drawable.svg_record_sexual_behavior_other
                }
            }
        }

        // Accepts the same codes as getSexualBehaviorIcon, so the icon and the label stay paired.
        // Each branch reads the string from the current activity and uses
        // CustomApp.getContextWrapper() when getCurrentActivity() returns null. Unmatched codes
        // get App_Video_text14.
        fun getSexualBehaviorValue(data: Int): String {
            return when (data) {
                0 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record5)
                }
                1 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record6)
                }
                2 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record7)
                }
                else -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Video_text14)
                }
            }
        }

        // Only codes 4, 5, 6, 10 and 12 have their own icon; every other symptom code, including 0
        // to 3, 7 to 9 and 11, shares the fallback.
        fun getSymptomsIcon(data: Int): Int {
            return when (data) {
                4 -> {
                    R.drawable.svg_record_symptoms_05
                }
                5 -> {
                    R.drawable.svg_record_symptoms_06
                }
                6 -> {
                    R.drawable.svg_record_symptoms_07
                }
                10 -> {
                    R.drawable.svg_record_symptoms_11
                }
                12 -> {
                    R.drawable.svg_record_symptoms_13
                }
                else -> {
                    R.drawable.svg_record_symptoms_other
                }
            }
        }

        // Has the same five-code key set as getSymptomsIcon; convSymptomsList2Text calls it once
        // for each list element.
        fun getSymptomsValue(data: Int): String {
            return when (data) {
                4 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record15)
                }
                5 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record16)
                }
                6 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record17)
                }
                10 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record21)
                }
                12 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record23)
                }
                else -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Video_text14)
                }
            }
        }

        // Codes 1, 2, 3, 4 and 8 map to their own icons; 0, 5, 6, 7 and any other value share the
        // fallback icon.
        fun getLeucorrheaIcon(data: Int): Int {
            return when (data) {
                1 -> {
                    R.drawable.svg_record_leucorrhea_02
                }
                2 -> {
                    R.drawable.svg_record_leucorrhea_03
                }
                3 -> {
                    R.drawable.svg_record_leucorrhea_04
                }
                4 -> {
                    R.drawable.svg_record_leucorrhea_05
                }
                8 -> {
                    R.drawable.svg_record_leucorrhea_09
                }
                else -> {
                    R.drawable.svg_record_leucorrhea_other
                }
            }
        }

        // Its key set matches getLeucorrheaIcon, and convLeucorrheaList2Text calls it once for
        // each code.
        fun getLeucorrheaValue(data: Int): String {
            return when (data) {
                1 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record27)
                }
                2 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record28)
                }
                3 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record29)
                }
                4 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record30)
                }
                8 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record67)
                }
                else -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Video_text14)
                }
            }
        }

        // Codes 0, 5, 8, 9 and 11 take their icons from mipmap resources, while the fallback for
        // other codes is a drawable.
        fun getMoodIcon(data: Int): Int {
            return when (data) {
                0 -> {
                    R.mipmap.ic_mood_01
                }
                5 -> {
                    R.mipmap.ic_mood_02
                }
                8 -> {
                    R.mipmap.ic_mood_03
                }
                9 -> {
                    R.mipmap.ic_mood_04
                }
                11 -> {
                    R.mipmap.ic_mood_05
                }
                else -> {
                    R.drawable.svg_mood_other
                }
            }
        }

        // Has the same key set as getMoodIcon. Unmatched codes return the fallback string that the
        // sexual, symptom, leucorrhea, pregnancy and ovulation text lookups also use.
        fun getMoodValue(data: Int): String {
            return when (data) {
                0 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Mood3)
                }
                5 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Mood13)
                }
                8 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Mood19)
                }
                9 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Mood21)
                }
                11 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Mood25)
                }
                else -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Video_text14)
                }
            }
        }

        // Appetite has no separate fallback: code 2, and any value other than 0 or 1 (negatives
        // included), gets the third icon.
        fun getAppetiteIcon(data: Int): Int {
            return when (data) {
                0 -> {
                    R.drawable.svg_appetite_01
                }
                1 -> {
                    R.drawable.svg_appetite_02
                }
                else -> {
                    R.drawable.svg_appetite_03
                }
            }
        }

        // Mirrors getAppetiteIcon, so any code other than 0 or 1 reads as App_Appetite3 rather
        // than the generic fallback string.
        fun getAppetiteValue(data: Int): String {
            return when (data) {
                0 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Appetite1)
                }
                1 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Appetite2)
                }
                else -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Appetite3)
                }
            }
        }

        // Codes 0 to 4 select icons 01 to 05; code 5 and every other value land on icon 06.
        fun getDigestionDefecationIcon(data: Int): Int {
            return when (data) {
                0 -> {
                    R.drawable.svg_digestion_01
                }
                1 -> {
                    R.drawable.svg_digestion_02
                }
                2 -> {
                    R.drawable.svg_digestion_03
                }
                3 -> {
                    R.drawable.svg_digestion_04
                }
                4 -> {
                    R.drawable.svg_digestion_05
                }
                else -> {
                    R.drawable.svg_digestion_06
                }
            }
        }

        // Splits codes the same way as the icon lookup: any code outside 0 to 4 returns
        // App_Digestion_Defecation6.
        fun getDigestionDefecationValue(data: Int): String {
            return when (data) {
                0 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Digestion_Defecation1)
                }
                1 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Digestion_Defecation2)
                }
                2 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Digestion_Defecation3)
                }
                3 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Digestion_Defecation4)
                }
                4 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Digestion_Defecation5)
                }
                else -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Digestion_Defecation6)
                }
            }
        }

        // Like appetite, edema has three outcomes: code 0, code 1, and everything else sharing the
        // third icon.
        fun getEdemaIcon(data: Int): Int {
            return when (data) {
                0 -> {
                    R.drawable.svg_edema_01
                }
                1 -> {
                    R.drawable.svg_edema_02
                }
                else -> {
                    R.drawable.svg_edema_03
                }
            }
        }

        // Pairs with getEdemaIcon, so any value other than 0 or 1 reads as App_Edema3.
        fun getEdemaValue(data: Int): String {
            return when (data) {
                0 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Edema1)
                }
                1 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Edema2)
                }
                else -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Edema3)
                }
            }
        }

        // The resource suffixes run in reverse of the codes: 0 picks test_03, 1 picks test_02 and
        // 3 picks test_01. Code 2 has no branch and gets the fallback icon.
        fun getPregnancyTestIcon(data: Int): Int {
            return when (data) {
                0 -> {
                    R.drawable.svg_record_preguancy_test_03
                }
                1 -> {
                    R.drawable.svg_record_preguancy_test_02
                }
                3 -> {
                    R.drawable.svg_record_preguancy_test_01
                }
                else -> {
                    R.drawable.svg_record_preguancy_test_other
                }
            }
        }

        // Code 0 reuses App_Record5, the same string getSexualBehaviorValue returns for 0. Codes 1
        // and 3 share their strings with getOvulationTestPaperValue.
        fun getPregnancyTestValue(data: Int): String {
            return when (data) {
                0 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record5)
                }
                1 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record36)
                }
                3 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record38)
                }
                else -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Video_text14)
                }
            }
        }

        // Codes 0, 1 and 3 pick test_paper_01, 02 and 03 in that order; code 2 and all other
        // values use the fallback icon.
        fun getOvulationTestPaperIcon(data: Int): Int {
            return when (data) {
                0 -> {
                    R.drawable.svg_record_test_paper_01
                }
                1 -> {
                    R.drawable.svg_record_test_paper_02
                }
                3 -> {
                    R.drawable.svg_record_test_paper_03
                }
                else -> {
                    R.drawable.svg_record_test_paper_other
                }
            }
        }

        // Only the text for code 0 differs from getPregnancyTestValue; codes 1 and 3 and the
        // fallback return the same strings.
        fun getOvulationTestPaperValue(data: Int): String {
            return when (data) {
                0 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record35)
                }
                1 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record36)
                }
                3 -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record38)
                }
                else -> {
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Video_text14)
                }
            }
        }

        // Temperature, weight, water and medicine each use one fixed icon, whatever their stored
        // value.
        fun getTemperatureIcon() = R.drawable.svg_icon_small_temperature

        fun getWeightIcon() = R.drawable.svg_icon_small_weight

        fun getWaterIcon() = R.drawable.svg_icon_small_water

        fun getMedicineIcon() = R.drawable.svg_record_taking_medicine

        // Does a linear search of the shared medicineDataList, widening the Int id to Long to
        // compare with treatment.id. When several entries share the id, the first match wins. It
        // returns an empty string when nothing matches or the list is empty.
        fun getMedicineName(id: Int): String {
            return medicineDataList.find { it.treatment.id == id.toLong() }?.treatment?.name ?: ""
        }

        // Runs the same search against a list the caller supplies, so the result does not depend
        // on medicineDataList having been filled.
        fun getMedicineName(id: Int, list: List<TreatmentsWithAll>): String {
            return list.find { it.treatment.id == id.toLong() }?.treatment?.name ?: ""
        }

        // Returns null for a null or empty list; otherwise it appends each code's text followed by
        // splitText. For example, [4, 5] with "/" gives text4/text5/. trim removes only
        // surrounding whitespace, so the final separator stays unless splitText is itself
        // whitespace.
        fun convSymptomsList2Text(list: List<Int>? = null, splitText: String = "/"): String? {
            if (list.isNullOrEmpty()) return null
            var text = ""
            list.forEach {
                val currText = getSymptomsValue(it)
                // Duplicate codes are not merged: [4, 4] yields the same text twice.
                text = "$text$currText$splitText"
            }
            return text.trim()
        }

        // Uses the same joining rule as convSymptomsList2Text, with getLeucorrheaValue for each
        // code; an unknown code appears as the fallback string.
        fun convLeucorrheaList2Text(list: List<Int>? = null, splitText: String = "/"): String? {
            if (list.isNullOrEmpty()) return null
            var text = ""
            list.forEach {
                val currText = getLeucorrheaValue(it)
                text = "$text$currText$splitText"
            }
            return text.trim()
        }

        // Uses the same joining rule with getMoodValue; moodText is not read here.
        fun convMoodList2Text(list: List<Int>? = null, splitText: String = "/"): String? {
            if (list.isNullOrEmpty()) return null
            var text = ""
            list.forEach {
                val currText = getMoodValue(it)
                text = "$text$currText$splitText"
            }
            return text.trim()
        }

        // JvmName renames this getter to medicineIcon on the JVM. Without it, the getter would
        // have the same JVM signature as the getMedicineIcon() function and clash with it; both
        // return the same drawable.
        @get:JvmName("medicineIcon")
        val MedicineIcon: Int
            get() {
                return R.drawable.svg_record_taking_medicine
            }
    }

    /**
     * Returns true when every list except sexualList is null or empty, moodText is null or empty,
     * both ids are null and hasWater is null or false. sexualList is not checked, so a record
     * holding only sexual entries still counts as empty. For example, hasWater = true on its own
     * makes the result false.
     */
    fun checkRecordOtherEmpty(): Boolean {
        return symptomsList.isNullOrEmpty() &&
                leucorrheaList.isNullOrEmpty() &&
                moodList.isNullOrEmpty() &&
                moodText.isNullOrEmpty() &&
                medicineList.isNullOrEmpty() &&


                appetiteList.isNullOrEmpty() &&
                digestionDefecationTypeList.isNullOrEmpty() &&
                edemaList.isNullOrEmpty() &&

                pregnancyList.isNullOrEmpty() &&
                ovulationTestList.isNullOrEmpty() &&

                temperatureId == null &&
                weightId == null &&
                (hasWater == null || hasWater == false)
    }

    /**
     * Compares content only. id, time, date, addTime, temperatureId, weightId, hasWater,
     * contentExpand and cutOffText are skipped, so records for different days with identical
     * entries compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Also returns false for null, because other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false

        other as RecordEntity

        // List comparison depends on order: the same codes in a different order make the records
        // unequal.
        if (this.sexualList != other.sexualList) return false

        if (this.symptomsList != other.symptomsList) return false

        if (this.leucorrheaList != other.leucorrheaList) return false

        if (this.moodList != other.moodList) return false

        if (this.moodText != other.moodText) return false

        if (this.appetiteList != other.appetiteList) return false

        if (this.digestionDefecationTypeList != other.digestionDefecationTypeList) return false

        if (this.edemaList != other.edemaList) return false

        if (this.pregnancyList != other.pregnancyList) return false

        if (this.ovulationTestList != other.ovulationTestList) return false

        // A missing entity yields null here, so two records with no attached temperature entity
        // compare equal on this field.
        if (this.temperatureEntity?.temperature != other.temperatureEntity?.temperature) return false

        if (this.weightEntity?.weight != other.weightEntity?.weight) return false

        // The capacities are summed as Double and narrowed to Float before comparing, and hashCode
        // hashes the same Float. For example, [200, 300] and [500] both give 500f.
        if (this.waterList.sumOf { it.capacity.toDouble() }.toFloat() != other.waterList.sumOf { it.capacity.toDouble() }.toFloat()) return false

        if (this.medicineList != other.medicineList) return false

        return true
    }

    /**
     * Mirrors equals field for field and uses the same forms for temperature, weight and the water
     * total, so the fields equals skips do not affect the hash.
     */
    override fun hashCode(): Int {
        // Chains the fields with a multiplier of 31, and each null field contributes 0.
        var result = sexualList?.hashCode() ?: 0
        result = 31 * result + (symptomsList?.hashCode() ?: 0)
        result = 31 * result + (leucorrheaList?.hashCode() ?: 0)
        result = 31 * result + (moodList?.hashCode() ?: 0)
        result = 31 * result + (moodText?.hashCode() ?: 0)
        result = 31 * result + (appetiteList?.hashCode() ?: 0)
        result = 31 * result + (digestionDefecationTypeList?.hashCode() ?: 0)
        result = 31 * result + (edemaList?.hashCode() ?: 0)
        result = 31 * result + (pregnancyList?.hashCode() ?: 0)
        result = 31 * result + (ovulationTestList?.hashCode() ?: 0)
        result = 31 * result + (temperatureEntity?.temperature?.hashCode() ?: 0)
        result = 31 * result + (weightEntity?.weight?.hashCode() ?: 0)
        result = 31 * result + (waterList.sumOf { it.capacity.toDouble() }.toFloat().hashCode())
        result = 31 * result + (medicineList?.hashCode() ?: 0)
        return result
    }
}


const val RECORD_TYPE_OTHER = 9999//其它
