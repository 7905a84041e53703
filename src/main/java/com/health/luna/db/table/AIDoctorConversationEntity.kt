package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/** One AI doctor chat: its last message (kept whole for the history list) and when it last changed. */
@Entity
@TypeConverters(ConversationConverter::class)
data class AIDoctorConversationEntity(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    var lastMessage: AIDoctorMessageEntity? = null,
    var timestamp: Long? = null
)
