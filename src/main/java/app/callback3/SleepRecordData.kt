/*
 * List entry whose item type is the DataType ordinal, so reordering the DataType constants changes
 * every item's type.
 */
package app.callback3

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.luna.model.DataType

data class SleepRecordData(
    val type: DataType,
    val recordPlayBean: SleepRecordPlayBean? = null,
    val myRecordSizeBean: RecordSegment? = null,
    val isExpand : Boolean = false
) : MultiItemEntity {

    override val itemType: Int
        get() = type.ordinal
}
