/*
 * Holds the app's user settings in one singleton backed by MMKV key-value storage. Most properties
 * read their stored value once, when the object is first used, and keep it in memory. A setter,
 * where there is one, updates memory and then writes the same key to MmkvStore.cachedMmkv, or to
 * the default MMKV instance when that is null. Write failures are printed and swallowed, so memory
 * can change while storage does not. Unit codes, region and user id are read from storage on each
 * access and feed the formatting helpers, which turn stored metric and Celsius values into display
 * text through UnitConverter.
 */
package app.settings2

import android.text.TextUtils

import com.google.gson.reflect.TypeToken
import com.health.luna.business.BusinessRepository
import com.health.luna.model.Constants
import com.health.luna.network.UserControl
import com.health.luna.ui.setting.HomeBgRes
import com.tencent.mmkv.MMKV

import util.DateUtils
import util.MmkvStore

import app.ui.widget.UnitConverter

import json.GsonProvider

/**
 * Properties initialise in textual order when the object is first accessed, so each initialiser's
 * storage read happens then, once per process.
 */
object AppSettings {
    var personalizedUseTime: Long = MmkvStore.getLong("key_personalized_use_time", false)
        set(value) {
            // The equality guard skips the storage write when the same time is assigned again.
            if (field != value) {
                field = value
                // The cachedMmkv-or-default choice is made on every write, so a cached instance
                // set later takes effect on the next assignment.
                try {
                    (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("key_personalized_use_time", value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    /**
     * Rebuilds a list stored as a count key plus one JSON entry per index. For example, a count of
     * 2 with entries "5" and "9" yields [5, 9]. A new list is built on every call.
     */
    fun getPersonalizedUsedIds(): ArrayList<Long>
        {
            val list = arrayListOf<Long>()
            try {
                // A count of zero or less gives an empty range, so the result is an empty list.
                val len = MmkvStore.getInt("key_personalized_used_ids_array_index", false)
                for (i in 0 until len) {
                    val json = MmkvStore.getString("key_personalized_used_ids$i", false)
                    // Empty entries are skipped, so the list can be shorter than the stored count.
                    if (TextUtils.isEmpty(json)) {
                        continue
                    }
                    val rootBean = GsonProvider.getGson()
                        .fromJson<Long>(json, object : TypeToken<Long>() {}.type)
                    list.add(rootBean)
                }
            } catch (e: Exception) {
                // The catch sits outside the loop, so a parse failure ends reading and returns
                // only the entries gathered before it.
                e.printStackTrace()
            }
            return list
        }
    /**
     * Starts at 0 in memory, and the setter writes on every assignment, even when the value
     * repeats.
     */
    var lastShowNoticeGuideTime: Long = 0
        set(value) {
            field = value
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("key_last_show_notice_guide_time", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    var firstShowFumRecommend: Boolean = false
    /**
     * A one-way flag: once true, later calls neither change it nor write. Because memory starts at
     * false in each process, the first call after a restart writes true again.
     */
    fun markFirstShowFumRecommend() {
        if (!firstShowFumRecommend) {
            firstShowFumRecommend = true
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV())
                    .encode("key_is_first_show_fum_recommend_record_sysario", firstShowFumRecommend)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Kept only in memory and reset to the default each time the process starts.
     */
    var timestamps: List<Long> = emptyList()
    var initAppTime = 0L
    /**
     * Has no custom setter, so assigning it changes memory only and the stored value stays as it
     * was.
     */
    var lastPushShowVerTime = MmkvStore.getLong("key_last_push_show_ver_time", true)
    /**
     * Read once and immutable, so a later change in storage is not seen until the process
     * restarts.
     */
    val showSleepReportAct = MmkvStore.getBoolean("key_show_sleep_report_act", true, true)
    /**
     * Finds the Gender whose code matches the stored code. If none matches, WOMAN is used. The
     * setter stores the code, not the ordinal.
     */
    var gender: UserControl.Gender = MmkvStore.getInt(2, "key_be_gender", false).let { code ->
        UserControl.Gender.values().firstOrNull { it.code == code }
    } ?: UserControl.Gender.WOMAN
        set(value) {
            field = value
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("key_be_gender", value.code)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    //0:公制 1:英制，未设置时欧美地区默认英制
    var weightHeightUnit: Int = 0
        get() {
            // The region gives the fallback: 1 (imperial) in Europe/America regions, otherwise 0.
            // For example, in such a region with nothing saved the getter returns 1, and after 0
            // is saved it returns 0.
            var europeAndAmerica = if (Constants.isEuropeAndAmerica()) {
                1
            } else {
                0
            }
            try {
                // decodeInt returns the regional fallback when the key is absent. If the read
                // throws, the fallback computed above is returned.
                europeAndAmerica = (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).decodeInt("key_company_w_h", europeAndAmerica)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return europeAndAmerica
        }
        set(value) {
            // Compared against the stored unit (what the getter reads), so a choice of the region's other unit is kept.
            if (weightHeightUnit != value) {
                field = value
                try {
                    (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("key_company_w_h", value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    //0:℃ 1:℉
    var temperatureUnit: Int = 0
        get() {
            // decodeInt without a default gives 0 for an absent key, so Celsius is the default in
            // every region.
            return try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).decodeInt("key_company_t")
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }
        set(value) {
            // Compared against the stored unit (what the getter reads), as weightHeightUnit's setter does.
            if (temperatureUnit != value) {
                field = value
                try {
                    (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("key_company_t", value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Read once at start-up. The setter writes only when the value differs from memory, and -1
     * means no height has been set.
     */
    var userHeight = MmkvStore.getDouble("key_user_height", -1F)
        set(value) {
            if (field != value) {
                field = value
                try {
                    (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("key_user_height", value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    /**
     * The key joins a fixed prefix with the current user id, so each user has their own weight.
     * After a user switch, the next get reads the new user's key. Reads and writes always use the
     * default MMKV instance, not cachedMmkv.
     */
    var userWeight: Float
        get() {
            val key = "key_user_weight" + UserControl.getUserId()
            return try {
                // -1 marks a weight that has not been set. It is also returned when the read
                // throws.
                MMKV.defaultMMKV().decodeFloat(key, -1F)
            } catch (e: Exception) {
                e.printStackTrace()
                -1F
            }
        }
        set(value) {
            val key = "key_user_weight" + UserControl.getUserId()
            try {
                MMKV.defaultMMKV().encode(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    val userWeightOrDefault: Float
        get() = if (userWeight == -1F) Constants.DEFAULT_WEIGHT() else userWeight
    val userHeightOrDefault: Float
        get() = if (userHeight == -1F) Constants.DEFAULT_HEIGHT() else userHeight

    /**
     * Swaps BG1 and BG_PREPARE to suit whether prepare-pregnancy mode is on, and passes every
     * other background through. For example, stored BG1 with the mode on yields BG_PREPARE. The
     * stored homeBgRes is never changed here.
     */
    val effectiveHomeBgRes: HomeBgRes
        get() = when {
            BusinessRepository.isPreparePregnancy() && homeBgRes == HomeBgRes.BG1 -> HomeBgRes.BG_PREPARE
            !BusinessRepository.isPreparePregnancy() && homeBgRes == HomeBgRes.BG_PREPARE -> HomeBgRes.BG1
            else -> homeBgRes
        }

    fun getWeightUnit():String{
        // Any unit code other than 0 yields "lbs".
        return if(weightHeightUnit != 0){
            "lbs"
        }else{
            "kg"
        }
    }

    /**
     * Goes through convertHeightToUnit, which calls UnitConverter.convertWeight from unit 0 to the
     * current weightHeightUnit. A null input is converted as 0.
     */
    fun getConvertedValue(weight: Float?):Float{
        //weightHeightUnit is 0/1 0:kg;1:lbs
        return convertHeightToUnit(weightHeightUnit, weight)
    }

    fun getDisplayWeight(weight: Float?):Float{
        // Converts through convertWeightToUnit, which uses UnitConverter.convertTemperature from
        // code 0 to the current temperatureUnit.
        return convertWeightToUnit(temperatureUnit, weight)
    }
    fun getTemperatureSymbol():String{
        return if(temperatureUnit==0) "℃" else "℉"
    }
    //this weight is 0/1 0:℃;1:℉
    fun convertWeightToUnitFrom(weight: Float?, from: Int, to: Int): Float {
        // A null value is treated as 0f before conversion.
        return UnitConverter.convertTemperature(from, weight ?: 0f, to, 1)
    }

    fun convertWeightToUnit(to: Int,weight: Float?): Float {
       return convertWeightToUnitFrom(weight, 0, to)
    }

    fun formatWeightValue(value:Float?):String{
        // Converts from unit 0 to the current weightHeightUnit, then rounds to one decimal place.
        val convert = UnitConverter.roundTo(UnitConverter.convertWeight(0, value ?: 0f, weightHeightUnit, 1), 1)
        val intValue = convert.toInt()
        // Whole results drop the decimal part: a rounded 60.0 becomes "60", while 60.5 stays
        // "60.5".
        return if (convert == intValue.toFloat()) "$intValue" else "$convert"
    }

    fun formatWeight(value:Float?):String{
        // The suffix follows the same unit code as the number, so the two always agree.
        return if(weightHeightUnit==0){
            formatWeightValue(value) + "kg"
        }else{
            formatWeightValue(value) + "lbs"
        }
    }

    fun formatTemperature(value: Float?): String {
        // The Celsius branch rounds and trims whole numbers in the same way as formatWeightValue.
        return if (temperatureUnit == 0) {
            val temperature = UnitConverter.roundTo(
                UnitConverter.convertTemperature(0, value ?: 0f, temperatureUnit, 1), 1
            )
            val intValue = temperature.toInt()
            (if (temperature == intValue.toFloat()) "$intValue" else "$temperature") + "℃"
        } else {
            "${getDisplayWeight(value)}℉"
        }
    }


    fun convertHeightToUnitFrom(
        v: Float?,
        from: Int,
        to: Int
    ): Float {
        // Converts with UnitConverter.convertWeight, and a null value is treated as 0f.
        return UnitConverter.convertWeight(from, v ?: 0f, to, 1)
    }
    fun convertHeightToUnit(to: Int,v: Float?): Float {
        return convertHeightToUnitFrom(v, 0, to)
    }
    //this height is 0 or 1; 0:cm;1:inch
    fun convertHeight(v: Float,from:Int, to: Int): Float {
        // -1 is the unset-height marker and is converted as 0, so an unset height shows as zero
        // rather than a negative length.
        return if(v == -1f){
            UnitConverter.convertLength(from, 0f, to, 1)
        }else{
            UnitConverter.convertLength(from, v, to, 1)
        }
    }
    //0/1 本地0:cm 1:inch
    fun formatHeight(v: Float):String{
        // Unit 0 shows rounded centimetres. Any other unit shows feet and inches, computed from
        // the height converted out of unit 0.
        return if(weightHeightUnit==0){
            // Maps the unset marker -1 to 0 before the metric conversion.
            val value = if(v == -1f && v == -1f){
                0f
            }else{
                v
            }
            val height =  UnitConverter.roundTo(UnitConverter.convertLength(0, value, weightHeightUnit, 1), 1)
            val intValue = height.toInt()
            (if(height==intValue.toFloat()) "$intValue" else "$height") + "cm"
        }else{
            //英制显示为 英尺 + 英寸
            val heightBean = UnitConverter.toFeetAndInches(convertHeight(v,0,weightHeightUnit))
            val feet = heightBean.first
            val inches = heightBean.second
            // The inches part is left out when it truncates to 0. For example, a pair of (5, 7)
            // gives "5ft 7in", while (5, 0.4) gives "5ft".
            if(inches.toInt()==0) "${feet}ft" else "${feet}ft ${inches}in"
        }

    }
    val stepTarget: Int
        get() {
            // Read on every access. Both an absent key and a failed read give 6000.
            return try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).decodeInt("key_step_target", 6000)
            } catch (e: Exception) {
                e.printStackTrace()
                6000
            }
        }

    val launchAppCount: Long
        get() {
            return try {
                // Read from the default instance only. An absent key gives 0.
                MMKV.defaultMMKV().decodeLong("key_launcher_app_count3")
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
        }
    val isNewUserGuide: Boolean
        get() {
            return try {
                // An absent key or a failed read counts as still in the new-user guide.
                MMKV.defaultMMKV().decodeBool("key_new_user_guide", true)
            } catch (e: Exception) {
                e.printStackTrace()
                true
            }
        }

    /**
     * The stored ordinal indexes HomeBgRes.values() directly, and the setter saves the ordinal.
     * Saved values therefore depend on the order of the enum constants.
     */
    var homeBgRes: HomeBgRes = HomeBgRes.values()[MmkvStore.getInt(1, "HOME_BG_RES", false)]
        set(value) {
            field = value
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("HOME_BG_RES", value.ordinal)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    fun clearHomeTabPos() {
        try {
            (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("key_home_tab_pos", -1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val isHomeBgReady: Boolean
        get() {
            val effectiveBg = effectiveHomeBgRes
            // effectiveHomeBgRes only swaps BG1 and BG_PREPARE, so this is true exactly when the
            // stored homeBgRes is one of those two.
            return effectiveBg == HomeBgRes.BG_PREPARE || effectiveBg == HomeBgRes.BG1
        }

    /**
     * Read through MmkvStore on every call, so it sees writes from setStepPermissionNeverDenied at
     * once.
     */
    fun isStepPermissionNeverDenied() =
        MmkvStore.getBoolean("key_is_never_denied_step_permission")

    fun setStepPermissionNeverDenied(value: Boolean) {
        try {
            (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("key_is_never_denied_step_permission", value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loaded once, then kept in step with storage by the setter on every assignment.
     */
    var recordPermissionNeverDenied: Boolean = MmkvStore.getBoolean("key_is_never_denied_record_permission")
        set(value) {
            field = value
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("key_is_never_denied_record_permission", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Kept only in memory and false at each process start.
     */
    var isShowGoogleRecommend: Boolean = false

    fun setFcmToken(fcmToken: String) {
        // Each call overwrites the stored token.
        try {
            (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV())
                .encode("key_fcm_token", fcmToken)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * No in-memory copy: every get reads storage through MmkvStore, so a value set here is visible
     * on the next read.
     */
    var noiseTimerType: String
        get() = MmkvStore.getString("noise_timer_type", "MIN60", false)
        set(timerType) {
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("noise_timer_type", timerType)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    fun getMusicPlayMode(): String {
        // Read on every call.
        return MmkvStore.getString("music_play_mode", "LIST_CYCLE", false)
    }

    var musicTimerStartTime: Long
        get() = try {
            (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).decodeLong("music_start_time")
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        set(startTime) {
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("music_start_time", startTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Like noiseTimerType, it reads storage on every get and writes the same key on set.
     */
    var musicTimerType: String
        get() = MmkvStore.getString("music_timer_type", "CANCEL", false)
        set(timerType) {
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("music_timer_type", timerType)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    var pregnancyTotalDays = 0
        get() {
            return try {
                MMKV.defaultMMKV().decodeInt("key_pregnancy_total_days")
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }
        set(value) {
            // Compares with the value the getter reads, so storage is written only when the stored
            // days actually change.
            if (pregnancyTotalDays != value) {
                field = value
                try {
                    (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("key_pregnancy_total_days", value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    fun getUserBirthTime(): Long {
        // 0 stands for "no birth time" when the key is absent or the read fails.
        return try {
            (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).decodeLong("KEY_USER_BE_BORN", 0L)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun getMediaSource(): String {
        return try {
            // A null from storage becomes an empty string.
            MMKV.defaultMMKV().decodeString("key_media_source") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getTimeUnit(): Int {
        var timeUnit: Int
        try {
            // 1 is used when the key is absent or the read fails.
            timeUnit = MMKV.defaultMMKV().decodeInt("key_setting_time_unit", 1)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            timeUnit = 1
        }
        return timeUnit
    }

    fun getOpenAppTime(): Long {
        return try {
            // decodeLong gives 0 for an absent key, and 0 is also the failure result.
            MMKV.defaultMMKV().decodeLong("key_open_app_time")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            0
        }
    }

    fun getLastInitTime(): Long {
        return try {
            MMKV.defaultMMKV().decodeLong("key_last_init_time_20250109")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            0
        }
    }

    fun getSelectLang(): String {
        // Returns the stored language, or an empty string when it is absent or the read fails.
        try {
            val pos = MMKV.defaultMMKV().decodeString("key_select_lang")
            if (pos != null) {
                return pos
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun getLastSaveStepTime(): Long {
        try {
            return MMKV.defaultMMKV().decodeLong("key_last_save_step_time")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 0
    }

    fun getLastCheckUserPowerTime(): Long {
        try {
            // Unlike the neighbouring getters, this one reads cachedMmkv when it is set.
            return (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).decodeLong("last_check_user_power_time")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 0
    }

    fun getMedicineNamePos(): Int {
        return try {
            (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).decodeInt("KEY_MEDICINE_NAME_POS", 1)
        } catch (e: Exception) {
            e.printStackTrace()
            1
        }
    }

    /**
     * 最近一次睡眠id
     */
    var sleepCurEntityId = MmkvStore.getLong(-1L, "sleep_cur_entity_id", false)
        set(value) {
            // Every assignment is written through, even when the id repeats.
            field = value
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("sleep_cur_entity_id", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    /**
     * These values have no setters, so assigning them changes only memory until the next process
     * start.
     */
    var morningBgShowTime = MmkvStore.getLong("key_morning_bg_show_time", false)
    var morningBgUrl = MmkvStore.getString("key_morning_bg_url", false)
    var nightBgShowTime = MmkvStore.getLong("key_night_bg_show_time", false)
    var nightBgUrl = MmkvStore.getString("key_night_bg_url", false)
    var nightTextShowTime = MmkvStore.getLong("key_night_text_show_time", false)
    var nightTextPosition = MmkvStore.getInt("key_night_text_position", false)

    /**
     * Read once when the object initialises.
     */
    var soundGraduallyEntering = MmkvStore.getBoolean("key_sound_gradually_entering", false, true)

    var enterNewUserGuide = MmkvStore.getBoolean("key_enter_new_user_guide", true, true)

    /****上次睡眠监测开始的时间戳*/
    var sleepMonitorStartTime: Long = MmkvStore.getLong("sleep_monitor_start_time", false)

    /****睡眠监测结束的时间戳*/
    var sleepMonitorEndTime: Long = MmkvStore.getLong("sleep_monitor_end_time", false)
        set(value) {
            // The setter persists the end time, while sleepMonitorStartTime above has no setter
            // and so assignments to it stay in memory.
            field = value
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("sleep_monitor_end_time", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    var sleepReportTipShow = MmkvStore.getBoolean("sleep_report_tip_show")
        set(value) {
            field = value
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("sleep_report_tip_show", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    /**
     * Loaded once. With no setters, these push and duration times change only in memory.
     */
    var lastSleepDuration: Long = MmkvStore.getLong("sleep_last_sleep_duration", false)
    var lastWakePushTime = MmkvStore.getLong("last_wake_push_time", false)
    var lastSleepPushTime = MmkvStore.getLong("last_sleep_push_time", false)

    /**
     * Loaded once and kept only in memory after that.
     */
    var mCurEntitySleepScore = MmkvStore.getInt(-1, "sleep_last_sleep_score", false)

    var noReadReportPushId =
        MmkvStore.getLong(-1L, "sleep_no_read_report_push_id", false)
        set(value) {
            // Every assignment is written through to storage.
            field = value
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("sleep_no_read_report_push_id", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    var lastReportTime = MmkvStore.getLong(-1L, "KEY_SLEEP_LAST_REPORT_TIME", false)

    var usedSleepMonitorTime = MmkvStore.getLong("key_used_sleep_monitor", true)

    var sleepSwitchReported = MmkvStore.getBoolean("sleep_sleep_switch_reported", false)
    var forceRefreshSnoreLabel =
        MmkvStore.getBoolean("key_force_refresh_snore_label", true, true)
        set(value) {
            // Writes only when the value changes, and always to the default instance, never
            // cachedMmkv.
            if (field != value) {
                field = value
                try {
                    MMKV.defaultMMKV().encode("key_force_refresh_snore_label", value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

    /**
     * 睡眠ai模型下载重试流程是否触发过
     */
    var isSleepAiDownloadRetryDetected =
        MmkvStore.getBoolean("key_sleep_ai_download_retry_detected", isNewly = true)

    fun isSmartAlarmOpen(): Boolean {
        return try {
            // false when the key is absent or the read fails.
            MMKV.defaultMMKV().decodeBool("key_smart_alarm_open", false)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getSmartAlarmOpenRange(): Int {
        return try {
            // 30 is used when the key is absent or the read fails.
            MMKV.defaultMMKV().decodeInt("key_smart_alarm_open_range", 30)
        } catch (e: Exception) {
            e.printStackTrace()
            30
        }
    }

    /**
     * An in-memory value that starts at 30 each process. It is not loaded from the smart alarm
     * range key.
     */
    var smartAlarmRange = 30

    var sleepMonitorRunning: Boolean = MmkvStore.getBoolean("sleep_monitor_running")
        set(value) {
            // Running state is written on every assignment.
            field = value
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("sleep_monitor_running", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    var wakeAlarmOn = MmkvStore.getBoolean("sleep_wake_alarm_on", true)
        set(value) {
            field = value
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("sleep_wake_alarm_on", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    /**
     * No setter, so an assignment here is not written to storage.
     */
    var wakeVibrateOn = MmkvStore.getBoolean("sleep_wake_vibrate_on", true)
    var sleepAlarmOn = MmkvStore.getBoolean("sleep_sleep_alarm_on", true)
        set(value) {
            field = value
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("sleep_sleep_alarm_on", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    /**
     * With no saved value, the default is built by DateUtils.getTimeFromHourMinute from hour 8 and
     * minute 30.
     */
    var wakeupAlarm: Long = MmkvStore.getLong(
        DateUtils.getTimeFromHourMinute(8, 30), "sleep_wakeup_alarm", false
    )
        set(value) {
            field = value
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("sleep_wakeup_alarm", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    /**
     * The default is 10 * 60 * 1000 = 600000 ms, which is ten minutes. The same default is used
     * for wakeupDelayTime.
     */
    var sleepDelayTime: Long = MmkvStore.getLong(10 * 60 * 1000, "sleep_sleep_delay_time", true)
    var wakeupDelayTime: Long = MmkvStore.getLong(10 * 60 * 1000, "sleep_wakeup_delay_time", true)
    /**
     * The private setter stops the list being replaced from outside, but callers can still change
     * its contents, and nothing in this object writes those changes back.
     */
    var wakeupAlarmWeek: MutableList<Int> = mutableListOf()
        private set

    var sleepAlarmWeek: MutableList<Int> = mutableListOf()
        private set

    /**
     * These flags and sounds have no setters, so assignments change memory only.
     */
    var sleepAlarmWeekSaved = MmkvStore.getBoolean("sleep_sleep_alarm_week_saved", isNewly = true)
    var wakeUpAlarmWeekSaved = MmkvStore.getBoolean("sleep_wakeup_alarm_saved", isNewly = true)
    var wakeupAlarmSound = MmkvStore.getString("sleep_wakeup_alarm_sound", true)
    var sleepAlarmSound = MmkvStore.getString("sleep_sleep_alarm_sound", true)
    var sleepVibrateOn = MmkvStore.getBoolean("sleep_sleep_vibrate_on", true)

    /**
     * With no saved value, the default comes from DateUtils.getTimeFromHourMinute with hour 22 and
     * a null minute.
     */
    var sleepAlarm: Long = MmkvStore.getLong(DateUtils.getTimeFromHourMinute(22, null), "sleep_sleep_alarm", false)
        set(value) {
            field = value
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("sleep_sleep_alarm", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Runs in textual order with the property initialisers, so it must stay below the declarations
     * of wakeupAlarmWeek and sleepAlarmWeek. If it moved above them, add() would hit lists that are
     * not yet set.
     */
    init {
        // Loads both week lists with the same count-plus-indexed-JSON layout used by
        // getPersonalizedUsedIds. Each list has its own try block, so a failure while reading the
        // wake list still lets the sleep list load.
        try {
            val count = MmkvStore.getInt(
                "sleep_wakeup_alarm_week" + "_array_index", true
            )
            // Entries added before a parse failure stay in the list.
            for (i in 0 until count) {
                val json = MmkvStore.getString("sleep_wakeup_alarm_week$i", true)
                if (TextUtils.isEmpty(
                        json
                    )
                ) {
                    continue
                }
                val rootBean = GsonProvider.getGson().fromJson<Int>(json, object : TypeToken<Int>() {}.type)
                wakeupAlarmWeek.add(rootBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val count = MmkvStore
                .getInt("sleep_sleep_alarm_week" + "_array_index", true)
            for (i in 0 until count) {
                val json = MmkvStore.getString("sleep_sleep_alarm_week$i", true)
                if (TextUtils.isEmpty(
                        json
                    )
                ) {
                    continue
                }
                val rootBean = GsonProvider.getGson().fromJson<Int>(json, object : TypeToken<Int>() {}.type)
                sleepAlarmWeek.add(rootBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // How often the widget guide was shown on the sleep monitor page.
    var appWidgetGuideCount: Int = MmkvStore.getInt("key_app_widget_guide_count", false)
        set(value) {
            // Written on every assignment, including repeats.
            field = value
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("key_app_widget_guide_count", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Loaded once, with no setter to persist later changes.
     */
    var recordingTagsShow = MmkvStore.getString("Recording_Tags_Show", false)
    var recordingTagsClick = MmkvStore.getString("Recording_Tags_Click", false)

    /**
     * Starts at 0 in memory, and the setter writes every assignment.
     */
    var lastShowMeasureNoticeGuideTime: Long = 0
        set(value) {
            field = value
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("key_last_show_measure_notice_guide_time", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Writes 0 straight to storage without touching the in-memory lastShowMeasureNoticeGuideTime,
     * which keeps its current value until it is assigned again.
     */
    fun resetLastShowMeasureNoticeGuideTime() {
        try {
            (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("key_last_show_measure_notice_guide_time", 0L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isBiometricSwitchOpen(): Boolean {
        return try {
            // Reads the default instance only. false when absent or on failure.
            MMKV.defaultMMKV().decodeBool("KEY_OPEN_BIOMETRIC_SWITCH", false)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun setBiometricSwitchOpen(isOpen: Boolean) {
        try {
            // Writes to the default instance only, the same one isBiometricSwitchOpen reads.
            MMKV.defaultMMKV().encode("KEY_OPEN_BIOMETRIC_SWITCH", isOpen)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getZalvoNorSyncSequence(): Long {
        return try {
            // 0 when the key is absent or the read fails.
            MMKV.defaultMMKV().decodeLong("key_zalvonor_sync_sequence", 0L)
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Both are kept only in memory and reset when the process starts.
     */
    var timerWorkerCount: Int = 0
    var isTimerWorker: Boolean = false

}
