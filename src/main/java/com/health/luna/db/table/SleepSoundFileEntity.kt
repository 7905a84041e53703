/*
 * Room table row for one recorded sleep sound file, tied to a sound by soundId, holding its snore
 * score, snore type and flags for upload, detection, favourite and read state.
 */
package com.health.luna.db.table

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class SleepSoundFileEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var soundId: Long,
    var filePath: String? = null,
    var createTime: Long,
    @ColumnInfo(defaultValue = "0.0")
    var snoreScore: Float = 0f,        //打鼾指数
    @ColumnInfo(defaultValue = "0")
    var isUpload: Boolean = false,   //是否上传
    @ColumnInfo(defaultValue = "1")
    var originSnoreType: Int = 4,   //原始打鼾类型
    @ColumnInfo(defaultValue = "1")
    var snoreType: Int = 1,   //打鼾类型
    @ColumnInfo(defaultValue = "1")
    var isDetect: Boolean = true,    //是否检测可用
    @ColumnInfo(defaultValue = "0")
    var isCollect: Boolean = false,  //是否标记收藏
    @ColumnInfo(defaultValue = "1")
    var isRead: Boolean = true       //默认为已读
):Parcelable
