/*
 * Room entity for one pregnancy week's description, with string maps stored through
 * HasMapConverters, fetus length and weight ranges, an icon URL and an article alias.
 * convHeightValue and convWeightValue turn the min and max values into display strings. They read
 * AppSettings.weightHeightUnit to choose the units, and fall back to the App_Insignificant string
 * when the minimum is zero.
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

/**
 * localId is the Room primary key, and leaving it 0 lets Room generate it on insert. The JSON
 * field id is held separately in sid.
 */
@Entity(tableName = "PregnancyWeekDescEntity")
@TypeConverters(HasMapConverters::class)
data class PregnancyWeekDescEntity(
    @PrimaryKey(autoGenerate = true)
    var localId: Long = 0,

    @JsonFieldName("analog_text")
    val analogText: HashMap<String, String>?,

    @JsonFieldName("develop_point")
    val developPoint: HashMap<String, String>?,

    @JsonFieldName("fetus_change")
    val fetusChange: HashMap<String, String>?,

    @JsonFieldName("fetus_length")
    val fetusLength: Float,

    @JsonFieldName("fetus_length_max")
    val fetusLengthMax: Float,

    @JsonFieldName("fetus_length_min")
    val fetusLengthMin: Float,

    @JsonFieldName("fetus_weight")
    val fetusWeight: Float,

    @JsonFieldName("fetus_weight_max")
    val fetusWeightMax: Float,

    @JsonFieldName("fetus_weight_min")
    val fetusWeightMin: Float,

    @JsonFieldName("icon_url")
    val iconUrl: String?,

    @JsonFieldName("article_alias_id")
    val articleAliasId: String?,

    @JsonFieldName("id")
    var sid: Long = 0,

    val week: Int,
    var addTime: Long? = null
) {
    /**
     * With unit 0, min 12 and max 25 become formatDecimal(1.2, 1)~formatDecimal(2.5, 1) followed
     * by cm; other units pass the same centimetre values to convertLength and end with inch.
     */
    fun convHeightValue():String{
        return if (fetusLengthMin == 0f) {
            // Reads the string from the current activity when there is one, otherwise from the app
            // context wrapper.
            ActivityStackManager.getCurrentActivity()?.getString(R.string.App_Insignificant)
                ?: CustomApp.getContextWrapper().getString(R.string.App_Insignificant)
        } else {
         val  value= if (AppSettings.weightHeightUnit == 0) {
                // Only the minimum picks millimetres, so min 8 and max 12 give 8.0~12.0mm, because
                // Float toString keeps the .0.
                if (fetusLengthMin < 10) {
                    fetusLengthMin
                        .toString() + "~" + fetusLengthMax + "mm"
                } else {
                    "${
                        UnitConverter.formatDecimal(
                            fetusLengthMin  / 10f,
                            1
                        )
                    }~${
                        UnitConverter.formatDecimal(
                            fetusLengthMax  / 10f, 1
                        )
                    }cm"
                }
            } else {
                "${
                    UnitConverter.convertLength(
                        0,
                        fetusLengthMin / 10f, 1, 1
                    )
                }~${
                    UnitConverter.convertLength(
                        0,
                        fetusLengthMax  / 10f, 1,
                        1
                    )
                }inch"
            }
            value
        }
    }

    fun convWeightValue():String{
        return if (fetusWeightMin == 0f) {
            ActivityStackManager.getCurrentActivity()?.getString(R.string.App_Insignificant)
                ?: CustomApp.getContextWrapper().getString(R.string.App_Insignificant)
        } else {
            // Any unit other than 0 converts both ends with gramToOunce and labels them oz.
            val  value= if (AppSettings.weightHeightUnit == 0) {
                // Float toString keeps the fraction, so min 1 and max 4 print 1.0~4.0g.
                fetusWeightMin
                        .toString() + "~" + fetusWeightMax + "g"
            } else {
                "${
                    UnitConverter.gramToOunce(

                            fetusWeightMin
                        )
                }~${
                    UnitConverter.gramToOunce(

                            fetusWeightMax
                        )
                }oz"
            }
            value
        }
    }
}
