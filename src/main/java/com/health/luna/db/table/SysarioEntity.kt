package com.health.luna.db.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * cid defaults to a random UUID's high 64 bits with the sign bit cleared, so it is never negative.
 */
@Entity(tableName = "SysarioEntity")
data class SysarioEntity(
    @PrimaryKey
    var cid: Long = (UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE),//客户端生成的唯一ID,主键
    var sid:Long=0L,
    //记录当前时间的时间戳
    var time: Long,
    //记录当天的日期
    var date: String,
    //添加时间
    var addTime:Long,
    //是否是周期的最后一天
    @ColumnInfo(defaultValue = CURRENT_CYCLE_END_FALSE.toString())
    var currentCycleEnd: Int,
    //删除状态 1:正常,2:已删除
    var delStatus:Int=1,
    //同步状态 1:需要同步，2:已同步
    var syncStatus:Int=1,
    //经期流量级别
    var flowLevel:Int=-1
) {
    val isCurrCycledEnd: Boolean
        get() = currentCycleEnd == CURRENT_CYCLE_END_TRUE

    companion object {
        const val CURRENT_CYCLE_END_FALSE = 0
        const val CURRENT_CYCLE_END_TRUE = 1
    }

    /**
     * Only cid, date, delStatus and flowLevel count; rows differing only in sid, time, addTime,
     * currentCycleEnd or syncStatus are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true                // 引用相同直接返回 true
        //使用 javaClass 判断的是类的类型，确保两个对象是相同的类，而不是类的子类或父类
        if (javaClass != other?.javaClass) return false // 类型不同直接返回 false

        other as SysarioEntity
        //只比较部分字段是否相等
        if (cid != other.cid) return false // id 不相同，直接返回 false
        if (date != other.date) return false
        if (delStatus != other.delStatus) return false
        if (flowLevel != other.flowLevel) return false

        return true // 比较的字段都相同，返回 true
    }

    /**
     * Uses the same four fields as equals, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = cid.hashCode()  // 使用 id 的哈希码
        result = 31 * result + date.hashCode()  // 继续添加 date 的哈希码
        result = 31 * result + delStatus  // 继续添加 delStatus 的哈希码
        result = 31 * result + flowLevel  // 继续添加 flowLevel 的哈希码
        return result
    }
}
