package home.listener

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.luna.model.SysarioCycle

/** A row of the period history list: a year heading (type 0) or one cycle (type 1). */
class SysarioHistoryItem(
    val type: Int,
    val year: Int = 0,
    val cycle: SysarioCycle? = null
) : MultiItemEntity {
    override val itemType: Int
        get() = type
}
