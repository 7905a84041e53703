/*
 * Room table of per-day pregnancy descriptions, with fields tied to JSON keys through
 * JsonFieldName and the map fields stored through HasMapConverters. The companion turns fetus
 * length and weight into display strings that follow the unit setting in AppSettings. Those
 * formatters read the current activity or app context for localized text, so they need a running
 * app.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.activity.ActivityStackManager
import app.settings2.AppSettings
import app.ui.widget.UnitConverter
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import json.JsonFieldName
import java.util.HashMap

/**
 * The table's key is localId, generated by Room on insert. The JSON "id" field maps to sid, so
 * server and local ids stay separate.
 */
@Entity(tableName = "PregnancyDayDescEntity")
@TypeConverters(HasMapConverters::class)
data class PregnancyDayDescEntity(
    @PrimaryKey(autoGenerate = true)
    var localId: Long = 0,
    val day: Int,
    @JsonFieldName(value = "fetus_change")
    val fetusChange: HashMap<String, String>?,
    @JsonFieldName(value = "fetus_length")
    val fetusLength: Float,
    @JsonFieldName(value = "fetus_weight")
    val fetusWeight: Float,
    @JsonFieldName(value = "icon_url")
    val iconUrl: String?,
    @JsonFieldName(value = "article_alias_id")
    val articleAliasId: String?,
    @JsonFieldName(value = "id")
    var sid: Long = 0,
    @JsonFieldName(value = "mother_change")
    val motherChange: HashMap<String, String>?,
    var addTime: Long? = null,
    var isLast: Boolean = false,
) {
    companion object {
        /**
         * 长度转换(覆盖美制英制)
         *
         * @param value 待转换值
         * @return 转换后值
         */
        fun convHeightValue(value: Float): String {
            val sValue: String
            // A zero value counts as no measurement and shows the localized App_Insignificant
            // text. It uses the current activity, or the app context wrapper when no activity is
            // found.
            if (value == 0f) {
                sValue =
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Insignificant)
            } else {
                // 0 = metric units
                if (AppSettings.weightHeightUnit == 0) {
                    // In metric mode the value is treated as millimetres. Below 10 it prints the
                    // raw Float, so 5f gives "5.0mm". Otherwise it divides by 10 into centimetres,
                    // so 243f becomes 24.3 and "24.3cm".
                    sValue = if (value < 10) {
                        "${value}mm" // 24mm
                    } else {
                        "${UnitConverter.formatDecimal(value / 10, 1)}cm" // 24.3cm
                    }
                } else {
                    // Any other unit setting passes value/10 (centimetres) to convertLength and
                    // appends "inch".
                    sValue = "${UnitConverter.convertLength(0, value / 10, 1, 1)}inch"
                }
            }
            return sValue
        }

        /**
         * 重量转换(覆盖美制英制)
         *
         * @param value 待转换值
         * @return 转换后值
         */
        fun convWeightValue(value: Float): String {
            val sValue: String

            if (value == 0f) {
                sValue =
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Insignificant)
            } else {
                // 0 = metric units
                if (AppSettings.weightHeightUnit == 0) {
                    // The raw Float is printed in grams, so 24f gives "24.0g"; any other unit
                    // setting goes through gramToOunce and appends "oz".
                    sValue = "${value}g" // 24g
                } else {
                    sValue = "${UnitConverter.gramToOunce(value)}oz"
                }
            }
            return sValue
        }
    }
}
