/*
 * Returns the snore label list from the local database, downloading it from the server when the
 * table is empty, when the first row is more than a day old, or when
 * AppSettings.forceRefreshSnoreLabel is set. On a refresh with changes, labels the server no
 * longer sends are removed: their lottie files are deleted and their recorded sounds move to type
 * 4. Stale animation files are deleted and the stored rows are replaced. Afterwards
 * SnoringDetector.classIndexMap is rebuilt if anything changed or
 * SnoreRepository.labelsInitialized is false.
 */
package com.health.luna.business.sleep

import api.LunaApiClient
import app.audio2.SnoringDetector
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SnoreLabelEntity
import app.settings2.AppSettings
import app.time.TimeUtils

/**
 * The listener runs only in the refresh branch, with the cached list and before the network call.
 * The result is null or empty when nothing was cached and the download failed.
 */
internal suspend fun loadAiLabel(listener: (suspend (List<SnoreLabelEntity>) -> Unit)?): List<SnoreLabelEntity>? {
    val dao = SQLDatabase.getInstance().snoreLabelDao()
    var localEntities: List<SnoreLabelEntity>? = dao.querySnoreLabelEntities()
    val now = TimeUtils.currentTimeMillis()
    var updated = false
    // With an empty table the download is the only source, and any failure is just printed.
    if (localEntities.isNullOrEmpty()) {
        try {
            val newEntities = LunaApiClient.api.getSnoringSoundTypes().execute().body()?.data?.list
            if (!newEntities.isNullOrEmpty()) {
                newEntities.forEach {
                    it.updateTime = now
                }
                localEntities = newEntities
                dao.insertSnoreLabelEntity(*newEntities.toTypedArray())
                updated = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else if (now - localEntities.first().updateTime <= 24 * 60 * 60 * 1000L && !AppSettings.forceRefreshSnoreLabel) {
        // Cached labels are recent enough and no refresh was requested
    } else {
        // This branch is reached when the first row's age exceeds 86,400,000 ms or a refresh is
        // forced. For example, updateTime 1,000 and now 86,401,001 give an age of 86,400,001,
        // which is past the limit.
        listener?.invoke(localEntities)
        try {
            val oldEntities: List<SnoreLabelEntity> = localEntities
            val newEntities = LunaApiClient.api.getSnoringSoundTypes().execute().body()?.data?.list
            // This compares the lists element by element with SnoreLabelEntity equality. If they
            // are equal, only updateTime is renewed, so the cache counts as fresh for another day.
            if (oldEntities == newEntities) {
                oldEntities.forEach {
                    it.updateTime = now
                }
                dao.insertSnoreLabelEntity(*oldEntities.toTypedArray())
            } else {
                updated = true
                // A null or empty reply clears the table, so the class map below falls back to its
                // defaults.
                if (newEntities.isNullOrEmpty()) {
                    dao.clear()
                    localEntities = newEntities
                } else {
                    // Labels whose type is no longer delivered by the server
                    val removedEntities = arrayListOf<SnoreLabelEntity>()
                    oldEntities.forEach {
                        // Labels are matched by type alone.
                        val match = newEntities.find { e -> e.type == it.type }
                        if (match == null) {
                            removedEntities.add(it)
                        }
                    }
                    if (removedEntities.isNotEmpty()) {
                        for (entity in removedEntities) {
                            if (entity.snoreLottieFileExist()) {
                                entity.getSnoreLottieFile().delete()
                            }
                            // Type 4 is the fallback target, so its sounds are left as they are.
                            if (entity.type != 4) {
                                // Recorded sounds of a removed label fall back to type 4
                                val soundDao = SQLDatabase.getInstance().sleepSoundDao
                                val soundFiles = soundDao.queryAllSleepSoundFileWithType(entity.type)
                                if (!soundFiles.isNullOrEmpty()) {
                                    soundFiles.forEach {
                                        it.snoreType = 4
                                    }
                                    soundDao.insertSleepSoundFile(*soundFiles.toTypedArray())
                                }
                            }
                        }
                        dao.delete(*removedEntities.toTypedArray())
                    }
                    // Old labels whose animation changed; their cached lottie files are stale
                    val changedEntities = newEntities.mapNotNull { newEntity ->
                        newEntity.updateTime = now
                        // An old label counts only if its animationUrl is non-empty, differs from
                        // the new one, and its file exists. Running this also stamps updateTime on
                        // every new entity.
                        oldEntities.find {
                            newEntity.type == it.type &&
                                (newEntity.animationUrl ?: "") != (it.animationUrl ?: "") &&
                                !it.animationUrl.isNullOrEmpty() &&
                                it.snoreLottieFileExist()
                        }
                    }
                    changedEntities.forEach {
                        it.getSnoreLottieFile().delete()
                    }
                    // All old rows are deleted before inserting, so the table holds exactly the
                    // server's list.
                    dao.delete(*oldEntities.toTypedArray())
                    localEntities = newEntities
                    dao.insertSnoreLabelEntity(*newEntities.toTypedArray())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // For example, tags "snore" (type 1) and "cough" (type 2) give {snore=1, cough=2}. If a tag
    // repeats, the later type wins.
    if (updated || !SnoreRepository.labelsInitialized) {
        val classIndexMap = linkedMapOf<String, Int>()
        localEntities?.filter {
            it.aiFlag == 1 && !it.aiTag.isNullOrEmpty()
        }?.forEach {
            classIndexMap[it.aiTag ?: ""] = it.type
        }
        if (classIndexMap.isEmpty()) {
            classIndexMap["snoring"] = 1
            classIndexMap["other"] = 4
        }
        SnoringDetector.classIndexMap = classIndexMap
        SnoreRepository.labelsInitialized = true
    }
    // The flag is cleared even when the download failed.
    AppSettings.forceRefreshSnoreLabel = false
    return localEntities
}
