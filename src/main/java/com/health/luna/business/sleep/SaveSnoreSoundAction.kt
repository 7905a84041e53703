/*
 * Converts one recorded snore clip to a WAV file and renames it. If the rename succeeds, it tags
 * the entity with the detected type and score, stores it, and files it under its type in a map the
 * caller owns. The caller's Ref holders carry the set of sleep ids and a running counter across
 * calls.
 */
package com.health.luna.business.sleep

import recorder.RecordController
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SleepEntity
import com.health.luna.db.table.SleepSoundFileEntity
import kotlin.jvm.internal.Ref
import java.io.File

suspend fun saveSnoreSoundAction(
    sound: SleepSoundFileEntity,
    type: Int,
    score: Pair<String, Float>,
    sleepIds: Ref.ObjectRef<MutableSet<Long>>,
    sleep: SleepEntity,
    soundGroups: HashMap<Int, MutableList<SleepSoundFileEntity>>,
    soundCount: Ref.IntRef
): Int {
    var path = sound.filePath
    val file = File(path ?: "")
    RecordController.pcmToWav(file, 16000, 1, 16)
    path = path ?: ""
    val newPath = path.replace(".pcm", ".wav")
    if (file.renameTo(File(newPath))) {
        // 修改文件名成功
        sound.detect = true
        sound.read = false
        sound.filePath = newPath
        sound.originSnoreType = type
        sound.snoreType = type
        sound.snoreScore = score.second
        sleepIds.element.add(sleep.id)
        val dao = SQLDatabase.getInstance().sleepSoundDao
        dao.insertSleepSoundFile(sound)

        if (soundGroups.containsKey(type)) {
            // 已有这种鼾声，加入列表并按分数排序
            val list = soundGroups[type]
            if (list != null) {
                list.add(sound)
                // Keeps each group in descending score order, so scores 0.4 then 0.9 become 0.9,
                // 0.4.
                val newList = list.sortedWith { o1, o2 -> compareValues(o2.snoreScore, o1.snoreScore) }
                soundGroups[type] = newList.toMutableList()
            }
        } else {
            // 没遇到过这种鼾声
            soundGroups[type] = mutableListOf(sound)
        }
    }
    // Returns the count from before the increment, and the clip is counted even when the rename
    // failed.
    return soundCount.element++
}
