/*
 * Defines the Room row for one sound label, such as snoring or coughing. It adds in-memory UI
 * state, display text, animation-file lookup and analytics reporting. Room persists the
 * constructor fields; the @Ignore fields live only in memory, and some of them take part in
 * equality. The companion builds preset label lists anew on each access. It also records which
 * id-type pairs have already been reported, keeping that history as an underscore-terminated
 * string in AppSettings and MMKV. An animation file is found by taking the file name from the path
 * of animationUrl and looking it up in a shared local folder.
 */
package com.health.luna.db.table

import android.content.Context
import android.graphics.Bitmap
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.activity.ActivityStackManager
import app.breathe.BreatheSoundPaths
import app.settings2.AppSettings
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.track.EventReport
import com.tencent.mmkv.MMKV
import util.MmkvStore
import kotlinx.coroutines.launch
import scope.ApplicationScope
import json.JsonFieldName
import java.io.File
import java.lang.ref.SoftReference
import java.net.MalformedURLException
import java.net.URL
import kotlin.random.Random

/**
 * 中文描述: 打鼾打呼类型(音频标签)数据库实体类
 * 目前类型分类：
 *              打鼾:  "snoring"
 *              磨牙:  "molar"
 *              放屁:  “fart”
 *              咳嗽:  "cough"
 *              梦话:  "somniloquy"
 *              脚步声:  "footsteps"
 *              动物:  "animal"
 *              环境:  "noise"
 *              人声:  "voice"
 *              其他:  "other"
 */

@Entity
data class SnoreLabelEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,//数据主键_id，自增长，唯一
    var type: Int = 0,  //类型，比如打鼾，磨牙等，可以以0~X表示
    @JsonFieldName("ai_tag")
    var aiTag: String? = null, // ai_tag 标签，英文字母描述，比如"snoring" "molar" "fart", "cough", "other"
    var name: String? = null, //名称，为空时按 type 显示默认文案
    @JsonFieldName("ai_flag")
    var aiFlag: Int = 0, //1-AI支持    0-AI暂时无法支持
    @JsonFieldName("icon_url")
    var iconUrl: String? = null,   //icon图标地址
    @JsonFieldName("animation_url")
    var animationUrl: String? = null,  //对应动画地址，本地映射动画
    var updateTime: Long = 0L, //插入或者修改时间
) {

    companion object {
        //AI 音频 标签
        const val SNORE_LABEL_SNORE = "snoring"
        const val SNORE_LABEL_MOLAR = "molar"
        const val SNORE_LABEL_FART = "fart"
        const val SNORE_LABEL_COUGH = "cough"
        const val SNORE_LABEL_SOMNILOQUY = "somniloquy"
        const val SNORE_LABEL_NOISE = "noise"
        const val SNORE_LABEL_FOOTSTEPS = "footsteps"
        const val SNORE_LABEL_ANIMAL = "animal"
        const val SNORE_LABEL_VOICE = "voice"
        const val SNORE_LABEL_OTHER = "other"
        /**
         * Values for aiFlag.
         */
        const val AI_FLAG_SUPPORT = 1   //ai支持
        const val AI_FLAG_UN_SUPPORT = 0   //ai不支持

        private const val SNORE_LOTTIE_DIR = "/snore_lottie"
        /**
         * Resolved through BreatheSoundPaths on every read rather than cached, so it reflects
         * whatever that helper returns at call time.
         */
        val snoreLottieDir: String
            get() = BreatheSoundPaths.getFolderPath(SNORE_LOTTIE_DIR)

        /**
         * Reports Recording_Tags_Show at most once per id-type pair, asynchronously on
         * ApplicationScope. Example: with an empty history, id 12 and type 3 report From Molar and
         * store 12-3_. A second call with the same pair splits that into 12-3 and an empty piece,
         * finds a match and returns.
         */
        fun checkReportRecordingTags(id: Long, type: Int) {
            ApplicationScope.launch {
                val value = "${id}-${type}"
                // Matching whole split pieces keeps 1-1 from matching inside 11-1.
                val cacheValueList = AppSettings.recordingTagsShow.split("_")
                if (cacheValueList.contains(value)) {
                    return@launch
                }
                EventReport.reportEventPairs("Recording_Tags_Show", getSoundTLabelReportText(type))
                val cacheValue = "${AppSettings.recordingTagsShow}${value}_"
                if (AppSettings.recordingTagsShow != cacheValue) {
                    AppSettings.recordingTagsShow = cacheValue
                    try {
                        // Mirrors the history into MMKV under the event name, falling back to the
                        // default instance when no cached one exists. A storage error is only
                        // printed, and the AppSettings copy stays updated.
                        val store = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                        store.encode("Recording_Tags_Show", cacheValue)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * Same once-per-pair reporting for Recording_Tags_Click, but it runs directly on the
         * caller's thread instead of launching a coroutine.
         */
        fun checkReportRecordingClickTags(id: Long, type: Int) {
            val value = "${id}-${type}"
            val cacheValueList = AppSettings.recordingTagsClick.split("_")
            if (cacheValueList.contains(value)) {
                return
            }
            EventReport.reportEventPairs("Recording_Tags_Click", getSoundTLabelReportText(type))
            val cacheValue = "${AppSettings.recordingTagsClick}${value}_"
            if (AppSettings.recordingTagsClick != cacheValue) {
                AppSettings.recordingTagsClick = cacheValue
                try {
                    val store = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                    store.encode("Recording_Tags_Click", cacheValue)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Maps a label type to the analytics parameter. The key is always From, and type 4, like
         * any unlisted type, reports Other.
         */
        fun getSoundTLabelReportText(labelType: Int): Pair<String, String> {
            return when (labelType) {
                1 -> Pair("From", "Snoring")
                2 -> Pair("From", "Somniloquy")
                3 -> Pair("From", "Molar")
                5 -> Pair("From", "Cough")
                6 -> Pair("From", "Flart")
                7 -> Pair("From", "Footsteps")
                8 -> Pair("From", "Animals")
                9 -> Pair("From", "Environment")
                10 -> Pair("From", "Voices")
                else -> Pair("From", "Other")
            }
        }

        /**
         * Builds five new entries on every read, each with a random count from 4 to 9, since the
         * upper bound of nextInt is exclusive. Only the first entry is marked read, and the last
         * one, type 4, is selected.
         */
        val fakerLabels: MutableList<SnoreLabelEntity>
            get() {
                val result = mutableListOf<SnoreLabelEntity>()
                var entry1 = SnoreLabelEntity(
                    type = 1,
                    aiTag = SNORE_LABEL_SNORE,
                    aiFlag = AI_FLAG_SUPPORT
                ).apply {
                    this.count = Random.nextInt(4, 10)
                    this.isRead = true
                }
                result.add(entry1)
                var entry2 = SnoreLabelEntity(
                    type = 7,
                    aiTag = SNORE_LABEL_FOOTSTEPS,
                    aiFlag = AI_FLAG_SUPPORT
                ).apply {
                    this.count = Random.nextInt(4, 10)
                    this.isRead = false
                }
                result.add(entry2)
                var entry3 = SnoreLabelEntity(
                    type = 2,
                    aiTag = SNORE_LABEL_SOMNILOQUY,
                    aiFlag = AI_FLAG_SUPPORT
                ).apply {
                    this.count = Random.nextInt(4, 10)
                    this.isRead = false
                }
                result.add(entry3)
                var entry4 = SnoreLabelEntity(
                    type = 8,
                    aiTag = SNORE_LABEL_ANIMAL,
                    aiFlag = AI_FLAG_SUPPORT
                ).apply {
                    this.count = Random.nextInt(4, 10)
                    this.isRead = false
                }
                result.add(entry4)
                var entry5 = SnoreLabelEntity(
                    type = 4,
                    aiTag = SNORE_LABEL_OTHER,
                    aiFlag = AI_FLAG_SUPPORT
                ).apply {
                    this.count = Random.nextInt(4, 10)
                    this.isRead = false
                }
                result.add(entry5)
                result.last().isSelect = true
                return result
            }

        /**
         * Builds all ten label types afresh on every read, in the order 1, 2, 3, 6, 5, 7, 8, 10,
         * 9, 4. UI fields stay at their defaults: count 0, read, not selected.
         */
        val allLabels: MutableList<SnoreLabelEntity>
            get() {
                val result = mutableListOf<SnoreLabelEntity>()
                var entry = SnoreLabelEntity(
                    type = 1,
                    aiTag = SNORE_LABEL_SNORE,
                    aiFlag = AI_FLAG_SUPPORT
                )
                result.add(entry)
                entry = SnoreLabelEntity(
                    type = 2,
                    aiTag = SNORE_LABEL_SOMNILOQUY,
                    aiFlag = AI_FLAG_SUPPORT
                )
                result.add(entry)
                entry = SnoreLabelEntity(
                    type = 3,
                    aiTag = SNORE_LABEL_MOLAR,
                    aiFlag = AI_FLAG_SUPPORT
                )
                result.add(entry)
                entry = SnoreLabelEntity(
                    type = 6,
                    aiTag = SNORE_LABEL_FART,
                    aiFlag = AI_FLAG_SUPPORT
                )
                result.add(entry)
                entry = SnoreLabelEntity(
                    type = 5,
                    aiTag = SNORE_LABEL_COUGH,
                    aiFlag = AI_FLAG_SUPPORT
                )
                result.add(entry)
                entry = SnoreLabelEntity(
                    type = 7,
                    aiTag = SNORE_LABEL_FOOTSTEPS,
                    aiFlag = AI_FLAG_SUPPORT
                )
                result.add(entry)
                entry = SnoreLabelEntity(
                    type = 8,
                    aiTag = SNORE_LABEL_ANIMAL,
                    aiFlag = AI_FLAG_SUPPORT
                )
                result.add(entry)
                entry = SnoreLabelEntity(
                    type = 10,
                    aiTag = SNORE_LABEL_VOICE,
                    aiFlag = AI_FLAG_SUPPORT
                )
                result.add(entry)
                entry = SnoreLabelEntity(
                    type = 9,
                    aiTag = SNORE_LABEL_NOISE,
                    aiFlag = AI_FLAG_SUPPORT
                )
                result.add(entry)
                entry = SnoreLabelEntity(
                    type = 4,
                    aiTag = SNORE_LABEL_OTHER,
                    aiFlag = AI_FLAG_SUPPORT
                )
                result.add(entry)
                return result
            }

        /**
         * Four-entry list of types 1, 2, 3 and 5, new on every read. The last entry, type 5, is
         * marked selected and read.
         */
        val emptyLabels: MutableList<SnoreLabelEntity>
            get() {
                val result = mutableListOf<SnoreLabelEntity>()
                var entry = SnoreLabelEntity(
                    type = 1,
                    aiTag = SNORE_LABEL_SNORE,
                    aiFlag = AI_FLAG_SUPPORT
                )
                result.add(entry)
                entry = SnoreLabelEntity(
                    type = 2,
                    aiTag = SNORE_LABEL_SOMNILOQUY,
                    aiFlag = AI_FLAG_SUPPORT
                )
                result.add(entry)
                entry = SnoreLabelEntity(
                    type = 3,
                    aiTag = SNORE_LABEL_MOLAR,
                    aiFlag = AI_FLAG_SUPPORT
                )
                result.add(entry)
                entry = SnoreLabelEntity(
                    type = 5,
                    aiTag = SNORE_LABEL_COUGH,
                    aiFlag = AI_FLAG_SUPPORT
                )
                result.add(entry)
                result.last().isSelect = true
                result.last().isRead = true
                return result
            }
    }

    //ui 辅助字段 ,带*内存字段，仅ui使用
    @Ignore
    var count = 0 //计数
    /**
     * Room ignores these fields. Of them, count, isRead and isSelect take part in equals and
     * hashCode, while iconBmp and duration do not.
     */
    @Ignore
    var isRead = true   //已读状态
    @Ignore
    var isSelect: Boolean = false // *是否选中, 主要用于 ui 列表
    @Ignore
    @Transient
    var iconBmp: SoftReference<Bitmap>? = null // *icon bitmap
    /**
     * Not stored, and not part of equality or toString.
     */
    @Ignore
    var duration: Long = 0

    //名称为空时，按类型取默认文案
    val soundTypeText: String
        get() {
            // A non-empty stored name wins over the type's default text.
            if (!name.isNullOrEmpty()) {
                return name!!
            }
            // String lookup uses the current activity when there is one, else the application
            // context wrapper.
            val context: Context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
            // Type 4 has no case here, so it and any unknown type get App_Video_text14. For
            // example, a null name with type 6 returns the App_Flart string.
            return when (type) {
                1 -> context.getString(R.string.App_Sleep5)
                2 -> context.getString(R.string.App_Somniloquy)
                3 -> context.getString(R.string.App_Molar)
                5 -> context.getString(R.string.App_Cough)
                6 -> context.getString(R.string.App_Flart)
                7 -> context.getString(R.string.App_Footsteps)
                8 -> context.getString(R.string.App_Animals)
                9 -> context.getString(R.string.App_Environment)
                10 -> context.getString(R.string.App_Voices)
                else -> context.getString(R.string.App_Video_text14)
            }
        }

    /**
     * Turns animationUrl into a local File built only from the URL's path part, dropping scheme,
     * host and query. A string the URL constructor rejects as malformed gives null.
     */
    private fun getFile(): File? {
        try {
            return File(URL(animationUrl).path)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Example: a URL whose path is /anim/snore.json gives snore.json.
     */
    fun getFileName(): String? = getFile()?.name

    /**
     * Looks the animation up by file name alone inside snoreLottieDir, so two URLs ending in the
     * same name share one local file.
     */
    fun getSnoreLottieFile(): File {
        return File(snoreLottieDir, getFileName() ?: "")
    }

    fun snoreLottieFileExist(): Boolean {
        val sourceFileg = getSnoreLottieFile()
        // A zero-length file counts as missing, as does a directory.
        return sourceFileg.isFile && sourceFileg.length() > 0
    }


    /**
     * Compares the label fields plus the in-memory count, isSelect and isRead, but not id,
     * updateTime, iconBmp or duration. Two rows with different ids but the same content are
     * therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)return true
        if (javaClass != other?.javaClass)  return false
        other as SnoreLabelEntity
        if (type != other.type) return false
        if (aiTag != other.aiTag)   return false
        if (name != other.name) return false
        if (aiFlag != other.aiFlag) return false
        if (iconUrl != other.iconUrl)  return false
        if (animationUrl != other.animationUrl)  return false
        if (count != other.count) return false
        if (isSelect != other.isSelect)   return false
        if (isRead != other.isRead)    return false
        return true
    }

    /**
     * Hashes exactly the fields that equals compares, keeping the equals and hashCode contract.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (aiTag?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + aiFlag
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (animationUrl?.hashCode() ?: 0)
        result = 31 * result + count
        result = 31 * result + isSelect.hashCode()
        result = 31 * result + isRead.hashCode()
        return result
    }

    /**
     * Lists only stored columns; the in-memory UI fields are left out.
     */
    override fun toString(): String {
        return "SnoreLabelEntity(id=$id, type=$type, aiTag=$aiTag, name=$name, aiFlag=$aiFlag, iconUrl=$iconUrl, animationUrl=$animationUrl, updateTime=$updateTime)"
    }
}
