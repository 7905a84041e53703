/*
 * Holds one sleep sound clip's time span, file, volume entries and playback state; currentPlayMsec
 * and isPlaying are mutable and are part of data-class equality.
 */
package app.callback3

import android.net.Uri
import com.health.luna.db.table.SleepSoundFileEntity
import com.health.luna.db.table.SleepSoundVolumeEntity

data class SleepRecordPlayBean(
    val startTime: Long,
    val endTime: Long,
    var currentPlayMsec: Int = 0,
    val uri: Uri,
    var isPlaying: Boolean = false,
    val fileEntity: SleepSoundFileEntity,
    val volumes: List<SleepSoundVolumeEntity>,
    val sleepId: Long = -1
)
