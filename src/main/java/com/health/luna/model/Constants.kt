/*
 * Holds app-wide constants: feedback contacts, temperature symbols, body-measurement defaults and
 * limits, unit labels and BMI thresholds. Default height and weight are chosen at call time from
 * the stored gender and the device locale's country, so their results change whenever either
 * setting changes.
 */
package com.health.luna.model

import com.health.luna.network.UserControl
import app.settings2.AppSettings
import java.util.Locale

object Constants {

    /**是否有夜间模式*/
    const val hasNightMode = false

    /**用于接收反馈邮件的账号*/
    const val developerEmail = "support@mail.example"

    /**用于邮件反馈通道 */
    const val feedbackEmail = "support@mail.example"

    /**将App推荐给朋友的分享链接 */
    const val shareLink = "https://play.google.com/store/apps/details?id="

    /**摄氏度*/
    const val TEMPERATURE_DEGREES_CELSIUS = "℃"

    /**华氏度*/
    const val TEMPERATURE_FAHRENHEIT = "℉"

    //默认值
    const val DEFAULT_FEMALE_HEIGHT = 160f
    const val DEFAULT_FEMALE_WEIGHT = 50f
    const val DEFAULT_MALE_HEIGHT = 170f
    const val DEFAULT_MALE_WEIGHT = 60f
    const val DEFAULT_FEMALE_HEIGHT2 = 165f
    const val DEFAULT_FEMALE_WEIGHT2 = 60f
    const val DEFAULT_MALE_HEIGHT2 = 180f
    const val DEFAULT_MALE_WEIGHT2 = 70f

    /**
     * These zero-valued defaults sit beside same-named functions below, which return gender- and
     * region-based values instead.
     */
    const val DEFAULT_TEMPERATURE = 0f
    const val DEFAULT_HEIGHT = 0f
    const val DEFAULT_WEIGHT = 0f
    /**
     * Picks a default height. MAN gets 180 or 170, and any other gender falls to the female branch
     * with 165 or 160. The larger value is used when the locale country is in the Europe/Americas
     * list.
     */
    fun DEFAULT_HEIGHT(): Float {
        return if (AppSettings.gender === UserControl.Gender.MAN) {
            if (isEuropeAndAmerica()) DEFAULT_MALE_HEIGHT2 else DEFAULT_MALE_HEIGHT
        } else {
            if (isEuropeAndAmerica()) DEFAULT_FEMALE_HEIGHT2 else DEFAULT_FEMALE_HEIGHT
        }
    }
    /**
     * Same selection for weight: 70 or 60 for MAN, and 60 or 50 otherwise.
     */
    fun DEFAULT_WEIGHT(): Float {
        return if (AppSettings.gender === UserControl.Gender.MAN) {
            if (isEuropeAndAmerica()) DEFAULT_MALE_WEIGHT2 else DEFAULT_MALE_WEIGHT
        } else {
            if (isEuropeAndAmerica()) DEFAULT_FEMALE_WEIGHT2 else DEFAULT_FEMALE_WEIGHT
        }
    }
    const val MAX_TEMPERATURE = 42f
    const val MAX_HEIGHT = 250f
    const val MAX_WEIGHT = 400f
    const val MIN_TEMPERATURE = 35f
    const val MIN_HEIGHT = 40f
    const val MIN_WEIGHT = 20f
    const val WEIGHT_METRIC = "kg"
    const val HEIGHT_METRIC = "cm"
    const val WEIGHT_IMPERIAL = "lbs"
    const val HEIGHT_IMPERIAL = "ft·in"
    /**
     * Integer unit-system codes, 0 for metric and 1 for imperial, matching the label constants
     * above.
     */
    const val COMPANY_METRIC = 0
    const val COMPANY_IMPERIAL = 1


    const val BMI_NORMAL = 18.5f
    const val BMI_OVERWEIGHT = 25f
    const val BMI_OBESITY = 30f
    const val BMI_MAX = 40f

    //欧美区域:
    fun isEuropeAndAmerica(): Boolean {
        val country = Locale.getDefault().country.uppercase(Locale.ROOT)//中国 -> CN
        val europeAndAmerica =
            "US,CA,MX,BR,AR,CL,CO,PE,GB,DE,FR,IT,ES,NL,BE,CH,AT,SE,NO,DK,FI,IE,PT,GR,PL,CZ,HU,RO,BG,HR,RS,SK,SI,EE,LV,LT,IS,LU,MT,MC,LI,AD,SM,VA,"
        // Searching for "$country," with the trailing comma avoids partial hits, so "US" matches
        // "US,". An empty country would be searched as "," and hit every comma, so the isNotEmpty
        // check makes it return false.
        return country.isNotEmpty() && europeAndAmerica.contains(
            "$country,"
        )
    }
}
