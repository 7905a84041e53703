/*
 * Room row pairing a music id with a category id; id is generated on insert when left null.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MusicDownloadEntity(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var musicId: Int,
    var musicCategoryId: Int
)
