/*
 * Room row for one heart-rate reading, with its local cid, server sid, soft-delete flag and cloud
 * sync state.
 */
package com.health.luna.db.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity
data class HeartRateEntity(
    @PrimaryKey var cid: Long = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE, //用户操作cid
    var sid: Long = 0, //服务器id
    var bmpValue: Int,
    var bmpStatus: Int,
    var addTimeStamp: Long, //添加时间
    var remarks: String = "",
    var delStatus: Int = 1,//0表示已删除，1表示未删除
    var syncStatus: Int = 1, //同步状态，0---不需要同步到云端，1---同步到云端中(云端待返回)，2---需要同步到云端，3固定写死，云端下推写入
    @ColumnInfo(defaultValue = "0")
    var hrv:Double=0.0
)
