package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/** One message of a dream analyst chat; direct 0 is sent by the user, 1 received. */
@Entity
@TypeConverters(AnalystMessageConverter::class)
data class ZalvoNorMessageEntity(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    var content: AnalystMessageContent? = null,
    val conversationId: Int,
    val direct: Int = 0,
    var status: Int,
    var timestamp: Long? = null
) {
    /** Is -1 when content is null. */
    val msgType: Int
        get() = content?.msgType ?: -1
}
